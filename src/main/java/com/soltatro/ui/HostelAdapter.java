/*
 * Shows a list of MySpaceModel listings as rows with name, fee, address and first image, and
 * filters them by a text query. items holds the full list and itemsFiltered the rows on screen;
 * both start as the same list, and every count, bind and tap reads itemsFiltered. The filter keeps
 * rows whose area, city, property name, type or address contains the query, ignoring case, and
 * publishResults swaps the result in and refreshes. A row tap passes the listing at that filtered
 * position to the listener.
 */
package com.soltatro.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.MySpace;
import com.bumptech.glide.Glide;
import com.soltatro.data.local.model.MySpaceModel;

import in.myspace.R;

import java.util.ArrayList;
import java.util.List;

public class HostelAdapter extends RecyclerView.Adapter<HostelAdapter.ViewHolder> implements Filterable {
    public List<MySpaceModel> items;
    /**
     * Starts as the very list given for items, not a copy, and is replaced by each filter result.
     */
    public List<MySpaceModel> itemsFiltered;
    public HostelAdapterListener listener;


    public interface HostelAdapterListener {
        void onSelected(MySpaceModel model);
    }


    public HostelAdapter(Context context, List<MySpaceModel> items, HostelAdapterListener listener) {
        this.items = items;
        this.itemsFiltered = items;
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // constraint must be non-null; toLowerCase here uses the default locale.
                String charString = constraint.toString().toLowerCase();
                // The shown list is left alone here; publishResults swaps it on the UI thread.
                List<MySpaceModel> matches;
                if (charString.isEmpty()) {
                    // An empty query restores the full list.
                    matches = items;
                } else {
                    // performFiltering runs on Filter's worker thread. publishResults runs on the
                    // UI thread, sets the list and refreshes.
                    List<MySpaceModel> filteredList = new ArrayList<>();
                    for (MySpaceModel row : items) {
                        // The query "pune" keeps a row whose city is "Pune" or whose address
                        // contains "Pune Road"; a row matching several fields is still added once.
                        // None of these five getters may return null.
                        if (row.getArea().toLowerCase().contains(charString.toLowerCase())||row.getCity().toLowerCase().contains(charString.toLowerCase())||row.getPropertyName().toLowerCase().contains(charString.toLowerCase())||row.getPropertyType().toLowerCase().contains(charString.toLowerCase())||row.getAddress().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    matches = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = matches;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // The cast requires results.values to be an ArrayList at runtime; for an empty
                // query it is items itself.
                itemsFiltered = (ArrayList<MySpaceModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return itemsFiltered.size();
    }





    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MySpaceModel item = itemsFiltered.get(position);
        String address=item.getAddress();
        String area=item.getArea();
        String city=item.getCity();

        // Only the first image is loaded, using the context from MySpace.getAppContext(); with no
        // images the image view is not touched.
        if(item.getImages()!=null&&!item.getImages().isEmpty())
        {
            Glide.with(MySpace.getAppContext()).load(item.getImages().get(0)).into(holder.imageView);
        }

        holder.txtName.setText(item.getPropertyName());
        // A fee of "500" shows as "₹ 500" with a space; a null or empty fee clears the text so a
        // reused row does not keep an old price.
        if(item.getFees()!=null&&!item.getFees().isEmpty())
        holder.txtPrice.setText("\u20b9" + " "+ item.getFees());
        else
            holder.txtPrice.setText("");
        holder.txtDescription.setText(address+ "\n" + area + "," + city);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mysapce, parent, false);

        return new ViewHolder(itemView);
    }


    public class ViewHolder extends RecyclerView.ViewHolder  {
        public TextView txtName,txtDescription,txtPrice;
        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            txtName =  itemView.findViewById(R.id.txtName);
            txtDescription =  itemView.findViewById(R.id.txtDescription);
            imageView =  itemView.findViewById(R.id.imgProductIcon);
            txtPrice =  itemView.findViewById(R.id.txtPrice);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition indexes itemsFiltered, so the tapped row's listing comes
                    // from the filtered list, not from items.
                    listener.onSelected(itemsFiltered.get(getAdapterPosition()));
                }
            });

        }


    }


}
