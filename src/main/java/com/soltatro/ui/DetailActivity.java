/*
 * Shows one listing passed in as a JSON string under the intent extra "gson": name and address, an
 * optional fee and call button, an image slider that advances on its own, a map button and an
 * amenities list. onCreate deserializes the model, then initComponent looks up the views that
 * setToolbarTitle, setSliderPagerAdapter and setAmenitiesAdapter use, so that order must hold. A
 * Timer posts through a main-thread Handler to step pagePosition through the slider every two
 * seconds, and onDestroy cancels it. Call and map taps hand off to the dialer and the maps app
 * through intents.
 */
package com.soltatro.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.soltatro.data.local.model.MySpaceModel;

import in.myspace.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class DetailActivity extends AppCompatActivity {


    public Toolbar mTopToolbar;
    public LinearLayout llDots;
    /**
     * Set once in onCreate before any other setup; all later methods read it directly, so it must
     * be non-null from then on.
     */
    public MySpaceModel mProduct;
    public ImageView imgmaps;

    public SliderPagerAdapter sliderPagerAdapter;
    public ArrayList<String> sliderImageList;
    public ViewPager vpSlider;
    public Button btnCall;
    public TextView txtName,txtFees,txtDesc;
    public RecyclerView rvFacilities;
    public LinearLayout llfees;
    /**
     * Index the auto-swipe last selected. Only the Update runnable changes it; onPageSelected is
     * empty, so after a manual swipe the next tick still counts on from this stored index.
     */
    public int pagePosition = 0;
    public AmenitiesAdapter mAmenitiesAdapter;
    private Timer swipeTimer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myspace_detail);
        String myobject = getIntent().getStringExtra("gson");

        // Deserialize the product passed as JSON in the intent
        mProduct = new Gson().fromJson(myobject, MySpaceModel.class);
        sliderImageList = new ArrayList<>();
        // initComponent must come first: it assigns the toolbar, text views, slider and list that
        // the three calls after it use.
        initComponent();
        setToolbarTitle();
        setSliderPagerAdapter();
        setAmenitiesAdapter();

        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // The count wraps after the last index: with 3 images it goes 1, 2, 0.
                if (pagePosition >= sliderImageList.size() - 1) {
                    pagePosition = 0;
                } else {
                    pagePosition = pagePosition + 1;
                }
                vpSlider.setCurrentItem(pagePosition, true);
            }
        };

        // The TimerTask runs on the Timer's own thread. Posting through a Handler created here on
        // the main thread moves the page change onto the UI thread. The first tick comes after 100
        // ms, then one every 2000 ms, until onDestroy cancels the timer.
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 100, 2000);
    }

    @Override
    protected void onDestroy() {
        // Stops the Timer's thread from posting further page changes once the activity is being
        // destroyed.
        swipeTimer.cancel();
        super.onDestroy();
    }
    public TextView[] textViews;

    /**
     * Rebuilds the dot row from scratch: clears llDots, adds one dark bullet per product image,
     * then recolors the bullet at currentPage lighter. For 3 images and currentPage 1 the row
     * shows three dots with the middle one highlighted; currentPage must be below the image count.
     */
    private void addBottomDots(int currentPage) {
        textViews = new TextView[(this.mProduct.getImages().size())];
        this.llDots.removeAllViews();
        for (int i = 0; i < textViews.length; i++) {
            this.textViews[i] = new TextView(this);
            this.textViews[i].setText(Html.fromHtml("&#8226;"));
            this.textViews[i].setTextSize(35);
            this.textViews[i].setTextColor(Color.parseColor("#1E2128"));
            this.llDots.addView(this.textViews[i]);
        }
        // Skips the highlight when there are no images, since indexing the empty array would
        // throw.
        if (textViews.length > 0)
            this.textViews[currentPage].setTextColor(Color.parseColor("#8390A1"));
    }

    private void initComponent() {
        mTopToolbar = (Toolbar) findViewById(R.id.toolbardetail);
        this.vpSlider = (ViewPager) findViewById(R.id.vpSlider);
        this.txtName = findViewById(R.id.txtName);
        this.txtDesc = findViewById(R.id.txtDesc);
        this.btnCall=findViewById(R.id.btnCall);
        this.txtFees=findViewById(R.id.txtFees);
        this.llfees=findViewById(R.id.llfees);
        this.rvFacilities=findViewById(R.id.rvFacilities);
        this.imgmaps=findViewById(R.id.imgmaps);
        // getPhoneNumbers and getFees must not be null here. An empty string leaves the button or
        // fee row at the visibility the layout gives it.
        if(!mProduct.getPhoneNumbers().isEmpty())
            this.btnCall.setVisibility(View.VISIBLE);
        if(!mProduct.getFees().isEmpty())
        {
        this.llfees.setVisibility(View.VISIBLE);
            // The rupee sign is prefixed with no space, so a fee of "500" shows as "₹500".
            this.txtFees.setText("\u20b9"+mProduct.getFees());
        }



        this.btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile=mProduct.getPhoneNumbers();
                // Only the first number of a comma-separated list is dialled, with spaces removed:
                // "12 34, 56 78" becomes "1234".
                if(mobile.contains(",")) {
                    int intIndex = mobile.indexOf(",");
                    mobile = mobile.substring(0, intIndex);
                }
                openDialer(mobile.replace(" ",""));
            }
        });

        this.imgmaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String adddress=mProduct.getAddress();
                String area=mProduct.getArea();
                String city=mProduct.getCity();
                String fulladress=mProduct.getPropertyName()+", "+adddress+", "+area+", "+city;
                // Coordinates 0,0 with q= make the maps app search the text, joined with commas
                // and encoded for the URI.
                Uri gmmIntentUri = Uri.parse("geo:0,0?q="+Uri.encode(fulladress));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // Limits the view intent to the Google Maps app package instead of letting the
                // system pick a handler.
                mapIntent.setPackage("com.google.android.apps.maps");
               startActivity(mapIntent);
            }
        });

    }
    private void setAmenitiesAdapter() {
        // When services is null or empty the list gets no adapter, layout manager or divider at
        // all.
        if(mProduct.getServices()!=null&&!mProduct.getServices().isEmpty())
        {
            Drawable mDivider = ContextCompat.getDrawable(this, R.drawable.list_divider);
        // Draws the list_divider drawable between rows through DividerItemDecorator.
        DividerItemDecorator  mDividerItemDecoration=new DividerItemDecorator(mDivider);
         rvFacilities.addItemDecoration(mDividerItemDecoration);
        mAmenitiesAdapter = new AmenitiesAdapter(this, mProduct.getServices());
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
            rvFacilities.setLayoutManager(mLayoutManager);
            rvFacilities.setItemAnimator(new DefaultItemAnimator());
            rvFacilities.setAdapter(mAmenitiesAdapter);
            // The list does not take part in nested scrolling with its parent.
            rvFacilities.setNestedScrollingEnabled(false);
            mAmenitiesAdapter.notifyDataSetChanged();
        }
    }

    private void setSliderPagerAdapter() {

        // Fills sliderImageList, which the Update runnable reads to wrap pagePosition; getImages
        // must be non-null. This runs before the timer is scheduled, so the first tick already
        // sees the full count.
        this.sliderImageList.addAll(mProduct.getImages());
        this.sliderPagerAdapter = new SliderPagerAdapter(this, this.sliderImageList);
        this.vpSlider.setAdapter(this.sliderPagerAdapter);
        this.vpSlider.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
            }
        });
    }

    private void setToolbarTitle() {
        mTopToolbar.setTitle(mProduct.getPropertyName());
        mTopToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        this.txtName.setText(mProduct.getPropertyName());
        // Address on one line, then area and city joined by a comma with no space, the same format
        // HostelAdapter uses for its rows.
        this.txtDesc.setText(mProduct.getAddress()+ "\n" + mProduct.getArea() + "," + mProduct.getCity());

    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still has to place the
     * call.
     */
    public void openDialer(String phoneNumber){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }
}
