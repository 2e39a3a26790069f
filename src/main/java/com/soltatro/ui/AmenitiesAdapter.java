/*
 * Shows a list of strings in a RecyclerView, one platform simple_list_item_1 row each, whose text1
 * view gets the string at that position. The list is kept by reference, so RecyclerView picks up
 * later changes to it only after it is notified.
 */
package com.soltatro.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The detail screen's amenities: one row per service name.
 */
public class AmenitiesAdapter extends RecyclerView.Adapter<AmenitiesAdapter.ViewHolder> {

    public Context context;
    public List<String> services;

    public AmenitiesAdapter(Context context, List<String> services) {
        this.context = context;
        this.services = services;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txtName.setText(services.get(position));
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, while a null list throws here.
        return services.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName;

        public ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(android.R.id.text1);
        }
    }
}
