/*
 * Gives a ViewPager one page per image URL, each an inflated slider layout whose ImageView is
 * loaded by Glide. The page view doubles as its key: instantiateItem adds and returns it,
 * isViewFromObject compares by identity, and destroyItem removes it.
 */
package com.soltatro.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.MySpace;
import com.bumptech.glide.Glide;

import in.myspace.R;

import java.util.ArrayList;

public class SliderPagerAdapter extends PagerAdapter{
    public Activity activity;
    public ArrayList<String> imageArraylist;
    public LayoutInflater layoutInflater;

    public SliderPagerAdapter(Activity activity,ArrayList<String> imageArraylist)
    {
        this.activity = activity;
        this.imageArraylist = imageArraylist;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        layoutInflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.layout_slider,container,false);

        final ImageView mapImage = view .findViewById(R.id.imgmaps);
        Glide.with(MySpace.getAppContext()).load(imageArraylist.get(position)).into(mapImage);
        // PagerAdapter leaves adding the page to the adapter, so without this line the page never
        // appears.
        container.addView(view);
        return view ;
    }

    @Override
    public int getCount() {
        return imageArraylist.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
