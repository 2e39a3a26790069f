/*
 * Binds MainItem icons, titles and descriptions into item_mysapce rows and turns a row tap into a
 * start of NavigationActivity. The tapped position goes out as the string extra "type", so rows 0,
 * 1 and 2 send "0", "1" and "2".
 */
package com.soltatro.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.data.local.model.MainItem;

import in.myspace.R;

import java.util.ArrayList;

/**
 * The home screen's categories. Tapping the row at position p opens NavigationActivity with the
 * "type" extra p, the tab that NavigationActivity starts on.
 */
public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder> {

    public ArrayList<MainItem> items;

    public MainAdapter(ArrayList<MainItem> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, so the adapter needs no Context of its own.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mysapce, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MainItem item = items.get(position);
        holder.imageView.setImageResource(item.icon);
        holder.txtName.setText(item.title);
        holder.txtDescription.setText(item.description);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName, txtDescription;
        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            imageView = itemView.findViewById(R.id.imgProductIcon);
            // The listener is set once, when the holder is created, and reads the position on
            // every tap, so a recycled holder reports the row it shows now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), NavigationActivity.class);
                    // getAdapterPosition gives NO_POSITION (-1) while the holder is being removed
                    // or rebound, and a tap at that moment would send "-1".
                    intent.putExtra("type", String.valueOf(getAdapterPosition()));
                    v.getContext().startActivity(intent);
                }
            });
        }
    }
}
