/*
 * Turns a list of ShopDtls into rows of the franchisee_row layout, each showing a shop's name,
 * address and phone number. getView caches the three TextViews in a ViewHolder stored as the row's
 * tag. Recycled rows therefore skip findViewById and only have their texts replaced, which keeps
 * scrolling long lists cheap.
 */
package com.lannorel.android.Franchisees;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lannorel.android.R;

import java.util.List;

/**
 * Rows of the franchisee list: each shop's name, address and phone number.
 */
public class FranchiseeAdapter extends ArrayAdapter<ShopDtls> {

    private LayoutInflater mInflater;

    public FranchiseeAdapter(Context context, List<ShopDtls> objects) {
        super(context, R.layout.franchisee_row, objects);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no row can be reused. The new row is inflated with the parent
        // for its layout params but not attached, since the ListView adds it itself.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.franchisee_row, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.ShopNameTextView = (TextView) convertView.findViewById(R.id.shop_name);
            viewHolder.AddressTextView = (TextView) convertView.findViewById(R.id.shop_address);
            viewHolder.PhoneTextView = (TextView) convertView.findViewById(R.id.shop_phone);
            convertView.setTag(viewHolder);
        } else {
            // A reused row keeps the holder it was given when it was inflated, so its cached
            // TextViews refer to this row's own views.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // getItem returns the element at this position in the list given to the constructor, so
        // rows follow that list's order.
        ShopDtls shop = getItem(position);
        viewHolder.ShopNameTextView.setText(shop.getShopName());
        viewHolder.AddressTextView.setText(shop.getAddress());
        viewHolder.PhoneTextView.setText(shop.getPhoneNo());
        return convertView;
    }

    private class ViewHolder {
        private TextView ShopNameTextView;
        private TextView AddressTextView;
        private TextView PhoneTextView;
    }
}
