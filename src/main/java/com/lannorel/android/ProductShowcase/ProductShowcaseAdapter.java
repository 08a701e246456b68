/*
 * Binds each ShowcaseDtls from the array given to the constructor to one product_showcase_row
 * view. A ViewHolder is kept in each row's tag so that ListView can recycle rows without repeating
 * findViewById.
 */
package com.lannorel.android.ProductShowcase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.lannorel.android.R;
import com.lannorel.android.Utils.N_TelController;

/**
 * Rows of the showcase: the product's image, loaded through the app's ImageLoader, and its name.
 */
public class ProductShowcaseAdapter extends ArrayAdapter<ShowcaseDtls> {

    private LayoutInflater mInflater;

    public ProductShowcaseAdapter(Context context, ShowcaseDtls[] objects) {
        super(context, R.layout.product_showcase_row, objects);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when ListView has none to recycle. Its two views are looked up
        // once and stored in the tag for later binds.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.product_showcase_row, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.ProductImageView = (NetworkImageView) convertView.findViewById(R.id.showcase_image);
            viewHolder.ProductNameTextView = (TextView) convertView.findViewById(R.id.showcase_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ShowcaseDtls product = getItem(position);
        viewHolder.ProductNameTextView.setText(product.getProductName());
        // setImageUrl runs on every bind, so a recycled row's image switches to the new item's URL
        // instead of keeping the previous product's picture.
        viewHolder.ProductImageView.setImageUrl(product.getProductImage(), N_TelController.getInstance().getImageLoader());
        return convertView;
    }

    private class ViewHolder {
        private NetworkImageView ProductImageView;
        private TextView ProductNameTextView;
    }
}
