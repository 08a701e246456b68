/*
 * Serves a fixed TrainingDtls array to a ListView: count, item and id come from the array and
 * position, and getView fills a training_row. Each newly inflated row is tagged with a ViewHolder
 * of its three text views, so a recycled row reuses them without another findViewById.
 */
package com.lannorel.android.Training;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannorel.android.R;
import com.lannorel.android.Utils.Utility;

/**
 * One training_row a session: title, place and the date and time as Utility.ShowTrainingDate
 * writes it.
 */
public class TrainingAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private TrainingDtls[] TrainingData;

    public TrainingAdapter(Context context, TrainingDtls[] TrainingData) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.TrainingData = TrainingData;
    }

    @Override
    public int getCount() {
        return TrainingData.length;
    }

    @Override
    public Object getItem(int position) {
        return TrainingData[position];
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, as the rows have no key of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.training_row, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.TitleTextView = (TextView) convertView.findViewById(R.id.training_title);
            viewHolder.PlaceTextView = (TextView) convertView.findViewById(R.id.training_place);
            viewHolder.DateTextView = (TextView) convertView.findViewById(R.id.training_date);
            // This tag is what the else branch reads back when the list recycles the row.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every field is rewritten, since a recycled row still shows its earlier session.
        viewHolder.TitleTextView.setText(TrainingData[position].getTitle());
        viewHolder.PlaceTextView.setText(TrainingData[position].getPlace());
        // TDate goes in raw; ShowTrainingDate gives the text shown.
        viewHolder.DateTextView.setText(Utility.ShowTrainingDate(TrainingData[position].getTDate()));
        return convertView;
    }

    private class ViewHolder {
        private TextView TitleTextView;
        private TextView PlaceTextView;
        private TextView DateTextView;
    }
}
