/*
 * Feeds the product list to a ListView with the name and amount of each product on its row; count
 * and items come from the list passed in, the item id is the position, and recycled rows keep
 * their two TextViews in a ViewHolder tag.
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
 * Shows one product per row: its name and amount in the product_row layout.
 */
public class ProductListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<ProductDatum> ProductData;

    public ProductListAdapter(Context context, List<ProductDatum> ProductData) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.ProductData = ProductData;
    }

    @Override
    public int getCount() {
        // An empty list yields zero rows.
        return ProductData.size();
    }

    @Override
    public Object getItem(int position) {
        return ProductData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View currentView;
        ViewHolder viewHolder;
        // A new row is inflated only when the ListView offers none to recycle; both TextViews are
        // looked up once and kept in the tag.
        if (convertView == null) {
            currentView = mInflater.inflate(R.layout.product_row, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.ProdNameTextView = (TextView) currentView.findViewById(R.id.product_row_name);
            viewHolder.ProdAmtTextView = (TextView) currentView.findViewById(R.id.product_row_amount);
            currentView.setTag(viewHolder);
        } else {
            currentView = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both texts are set on every call because a recycled row still shows the previous
        // product.
        viewHolder.ProdNameTextView.setText(ProductData.get(position).getProdName());
        // ProdAmt is shown as the string received; nothing here formats it.
        viewHolder.ProdAmtTextView.setText(ProductData.get(position).getProdAmt());
        return currentView;
    }

    private class ViewHolder {
        private TextView ProdNameTextView;
        private TextView ProdAmtTextView;
    }
}
