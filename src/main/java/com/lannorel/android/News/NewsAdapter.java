/*
 * Binds the reply's NewsDtls array to a ListView, one row per element in array order, with the
 * position as the item id. getView inflates news_row only when no recycled view is passed in. It
 * keeps that row's three TextViews in a ViewHolder on the view's tag, so recycled rows are rebound
 * without lookups.
 */
package com.lannorel.android.News;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannorel.android.R;
import com.lannorel.android.Utils.Utility;

/**
 * One news_row a news item: title, text and the date as Utility.ShowDate writes it.
 */
public class NewsAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private NewsDtls[] NewsData;

    public NewsAdapter(Context context, NewsDtls[] NewsData) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The array is kept by reference as given; getCount reports its length.
        this.NewsData = NewsData;
    }

    @Override
    public int getCount() {
        return NewsData.length;
    }

    @Override
    public Object getItem(int position) {
        return NewsData[position];
    }

    @Override
    public long getItemId(int position) {
        // Items have no ids of their own, so the position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.news_row, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.TitleTextView = (TextView) convertView.findViewById(R.id.news_title);
            viewHolder.DetailsTextView = (TextView) convertView.findViewById(R.id.news_text);
            viewHolder.DateTextView = (TextView) convertView.findViewById(R.id.news_date);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row was inflated by the branch above, so its tag holds the ViewHolder set
            // then.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.TitleTextView.setText(NewsData[position].getTitle());
        viewHolder.DetailsTextView.setText(NewsData[position].getDetails());
        // The raw NDate string goes through Utility.ShowDate, and the row shows whatever that
        // returns.
        viewHolder.DateTextView.setText(Utility.ShowDate(NewsData[position].getNDate()));
        return convertView;
    }

    private class ViewHolder {
        private TextView TitleTextView;
        private TextView DetailsTextView;
        private TextView DateTextView;
    }
}
