/*
 * Turns an array of FAQDtls into rows of the faq_row layout, each showing a question above its
 * answer. getView caches a row's two TextViews in a ViewHolder stored as the row's tag.
 * findViewById therefore runs only when a row is first inflated, and recycled rows just get new
 * texts.
 */
package com.lannorel.android.FAQs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lannorel.android.R;

/**
 * Rows of the FAQ list: each question with its answer below it.
 */
public class FAQAdapter extends ArrayAdapter<FAQDtls> {

    private LayoutInflater mInflater;

    public FAQAdapter(Context context, FAQDtls[] objects) {
        super(context, R.layout.faq_row, objects);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means the list has no recycled row to offer, so a new one is inflated
        // without attaching it to the parent; the ListView adds it itself.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.faq_row, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.QuestionTextView = (TextView) convertView.findViewById(R.id.faq_question);
            viewHolder.AnswerTextView = (TextView) convertView.findViewById(R.id.faq_answer);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries the holder set when it was first created.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        FAQDtls faq = getItem(position);
        viewHolder.QuestionTextView.setText(faq.getQuestion());
        viewHolder.AnswerTextView.setText(faq.getAnswer());
        return convertView;
    }

    private class ViewHolder {
        private TextView QuestionTextView;
        private TextView AnswerTextView;
    }
}
