/*
 * Feeds sub-categories to a ListView with the same row layout the category list uses; count and
 * items come from the list passed in, the item id is the position, and recycled rows keep a
 * ViewHolder in their tag.
 */
package com.lannorel.android.Product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannorel.android.R;

import java.util.List;

/**
 * Shows one sub-category name per row in the product_cat_name view of the product_cat_row layout.
 */
public class ProductSubCatAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<ProductSubCatResponsePojo.ProdSubCat> SubCatData;

    public ProductSubCatAdapter(Context context, List<ProductSubCatResponsePojo.ProdSubCat> SubCatData) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.SubCatData = SubCatData;
    }

    @Override
    public int getCount() {
        // An empty list gives a count of zero, so the ListView shows no rows.
        return SubCatData.size();
    }

    @Override
    public Object getItem(int position) {
        return SubCatData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View currentView;
        ViewHolder viewHolder;
        // Only when no recycled row is offered is a new one inflated and its TextView looked up
        // once.
        if (convertView == null) {
            currentView = mInflater.inflate(R.layout.product_cat_row, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.SubCatNameTextView = (TextView) currentView.findViewById(R.id.product_cat_name);
            currentView.setTag(viewHolder);
        } else {
            currentView = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Set on both paths, since a recycled row still shows the name it held before.
        viewHolder.SubCatNameTextView.setText(SubCatData.get(position).getSubCatName());
        return currentView;
    }

    private class ViewHolder {
        private TextView SubCatNameTextView;
    }
}
