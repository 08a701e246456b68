/*
 * Binds the reply's list of direct members to a ListView, one row per list entry in order, using
 * the position as the item id. getView inflates my_directs_row only when the ListView passes in no
 * recycled view. It caches that row's three TextViews in a ViewHolder stored as the view's tag, so
 * rebinding a recycled row skips the findViewById lookups.
 */
package com.lannorel.android.MyDirects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannorel.android.R;

import java.util.List;

/**
 * One my_directs_row per direct member: name, code and join date.
 */
public class MyDirectsAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<MyDirect> directs;

    public MyDirectsAdapter(Context context, List<MyDirect> directs) {
        // Only the inflater is taken from the context; the list is kept by reference as given.
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.directs = directs;
    }

    @Override
    public int getCount() {
        return directs.size();
    }

    @Override
    public Object getItem(int position) {
        return directs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Items have no ids of their own, so the position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View currentView;
        ViewHolder viewHolder;
        if (convertView == null) {
            currentView = mInflater.inflate(R.layout.my_directs_row, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.NameTextView = (TextView) currentView.findViewById(R.id.my_direct_name);
            viewHolder.CodeTextView = (TextView) currentView.findViewById(R.id.my_direct_code);
            viewHolder.JoinDateTextView = (TextView) currentView.findViewById(R.id.my_direct_join_date);
            currentView.setTag(viewHolder);
        } else {
            // A recycled row was inflated by the branch above, so its tag holds the ViewHolder set
            // then.
            viewHolder = (ViewHolder) convertView.getTag();
            currentView = convertView;
        }
        MyDirect direct = directs.get(position);
        viewHolder.NameTextView.setText(direct.getMemName());
        viewHolder.CodeTextView.setText(direct.getCodeNo());
        // The join date is shown exactly as the reply carries it, with only the "Joined " prefix
        // added.
        viewHolder.JoinDateTextView.setText("Joined " + direct.getJoinDate());
        return currentView;
    }

    private class ViewHolder {
        private TextView NameTextView;
        private TextView CodeTextView;
        private TextView JoinDateTextView;
    }
}
