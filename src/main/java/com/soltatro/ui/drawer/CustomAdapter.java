/*
 * Binds a list of DataModel entries to item_service rows, each showing the entry's name and a
 * checkbox set from its checked flag. getView reuses recycled rows through a ViewHolder kept in
 * the view tag, so the two child lookups happen only when a row is first inflated. getCount and
 * getItem read the same list the caller passed in, so the caller's edits to that list are what the
 * adapter counts and binds.
 */
package com.soltatro.ui.drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soltatro.data.local.model.DataModel;

import in.myspace.R;

import java.util.ArrayList;

public class CustomAdapter extends ArrayAdapter {
    /**
     * The same list instance is handed to ArrayAdapter and kept here; getCount and getItem read
     * this field rather than the superclass copy.
     */
    public ArrayList<DataModel> dataSet;
    public Context mContext;

    // View lookup cache
    public static class ViewHolder {
        public CheckBox checkBox;
        public TextView txtName;

        private ViewHolder() {}
    }

    public CustomAdapter(ArrayList<DataModel> data, Context context) {
        super(context, R.layout.item_service, data);
        this.dataSet = data;
        this.mContext=context;

    }

    @Override
    public int getCount() {
        return dataSet.size();
    }
    @Override
    public DataModel getItem(int position) {
        return dataSet.get(position);
    }

    /**
     * Binds one row: a fresh row is inflated and its holder stored in the tag, while a recycled
     * row gets its holder back from the tag; both paths then reset the name and checkbox from the
     * item at this position.
     */
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        final View result;

        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because the list attaches the row itself; passing parent still
            // gives the row its layout params.
            convertView = inflater.inflate(R.layout.item_service, parent, false);
            viewHolder.txtName = (TextView) convertView.findViewById(R.id.txtName);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
            result=convertView;

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            result=convertView;
        }

        DataModel item = getItem(position);
        viewHolder.txtName.setText(item.name);
        // The checked state is set on every bind, reused rows included, so a recycled checkbox
        // always shows this item's flag, not the previous one's.
        viewHolder.checkBox.setChecked(item.checked);
        return result;
    }
}
