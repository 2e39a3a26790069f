/*
 * Binds products to RecyclerView rows showing a photo, name, fee and address, and lets a search
 * string narrow the rows. items holds the full list and itemsFiltered the rows shown; both start
 * as the same list. Counting, binding and clicks all index itemsFiltered. The filter builds its
 * matches off the main thread, and publishResults swaps them in.
 */
package com.soltatro.ui;

import android.content.Context;
import android.util.Log;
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
import com.soltatro.data.local.model.Product;

import in.myspace.R;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> implements Filterable
{
    public ProductAdapterListener listener;
    public List<Product> items;
    public List<Product> itemsFiltered;

    public Context context;

    public interface ProductAdapterListener {
        void onSelected(Product product);
    }

    public ProductAdapter(Context context, List<Product> items, ProductAdapterListener listener)
    {
        this.context = context;
        this.listener = listener;
        this.items = items;
        this.itemsFiltered = items;
    }

    @Override
    public Filter getFilter()
    {
        return new Filter()
        {
            @Override
            public FilterResults performFiltering(CharSequence charSequence)
            {
                // Matching is a case-insensitive substring test on area, city or property name.
                // For example, "pu" keeps a row whose city is "Pune".
                String charString = charSequence.toString().toLowerCase();
                // Runs on the worker thread, so the shown list is swapped only in publishResults.
                List<Product> matches;
                if (charString.isEmpty()) {
                    // An empty query hands back the full list itself, not a copy, so every product
                    // shows again.
                    matches = items;
                } else {
                    ArrayList<Product> filteredList = new ArrayList<>();
                    for (Product row : items) {
                        if (row.getArea().toLowerCase().contains(charString.toLowerCase()) || row.getCity().toLowerCase().contains(charString) || row.getPropertyName().toLowerCase().contains(charString)) {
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
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread. It redraws every row because all positions may have
                // shifted.
                itemsFiltered = (ArrayList<Product>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView txtName, txtDescription, txtPrice;
        public ImageView imageView;
        public ViewHolder(View view)
        {
            super(view);
            txtName = view.findViewById(R.id.txtName);
            txtDescription = view.findViewById(R.id.txtDescription);
            imageView = view.findViewById(R.id.imgProductIcon);
            txtPrice = view.findViewById(R.id.txtPrice);

            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view) {
                    // Reads itemsFiltered at the holder's current position, so after filtering the
                    // listener gets the product on screen, not the one at that index in the full
                    // list.
                    listener.onSelected(itemsFiltered.get(getAdapterPosition()));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return itemsFiltered.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        Product product = itemsFiltered.get(position);
        String newLine = "\n";
        String city = product.getCity();
        String address = product.getAddress();
        String area = product.getArea();
        product.getPhone1();
        Log.i("Image URL India",position+"URL:"+product.getImageUrlS().get(0));
        // Each product needs at least one image URL, since get(0) feeds both the log line and the
        // thumbnail.
        Glide.with(MySpace.getAppContext()).load(product.getImageUrlS().get(0)).into(holder.imageView);
        holder.txtName.setText(product.getName());
        // Holders are reused, so an empty fee must clear the text, or the row would keep an
        // earlier product's price. A fee of "5000" shows as "₹ 5000".
        if(!product.getFees().isEmpty()) {
            holder.txtPrice.setText("\u20B9" + " " + product.getFees());
        }else{
            holder.txtPrice.setText("");
        }
        // The address goes on its own line, followed by area and city joined with a comma and no
        // space.
        holder.txtDescription.setText(address+newLine+area+","+city);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup,int i)
    {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mysapce, viewGroup, false);
        return new ViewHolder(itemView);
    }
}
