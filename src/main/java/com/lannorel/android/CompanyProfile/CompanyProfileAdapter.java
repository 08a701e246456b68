/*
 * Supplies a list with one row per string in the array passed in. getView inflates a row, keeps
 * its text view in a ViewHolder stored as the row's tag, and sets that view to the string at the
 * row's position.
 */
package com.lannorel.android.CompanyProfile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannorel.android.R;

public class CompanyProfileAdapter  extends BaseAdapter {

    private final String TAG = CompanyProfileAdapter.class.getSimpleName();
    private LayoutInflater mInflater;
    private String[] StringData ;
    private Context context ;
    /**
     * The array is held by reference and must be non-null, since getCount reads its length.
     */
    public CompanyProfileAdapter (Context context,String[] StringData) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.StringData=StringData;
    }

    @Override
    public int getCount() {
        return StringData.length;
    }

    @Override
    public Object getItem(int position) {
        return this.StringData[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View currentView = null;
        ViewHolder viewHolder;
        // No row is being recycled, so one is inflated with attachToRoot false, because the list
        // adds the row itself.
        if (convertView == null) {
            viewHolder = new ViewHolder();

            currentView = mInflater.inflate(R.layout.activity_company__profile_, parent, false);



            currentView.setTag(viewHolder);


          viewHolder.ComapnyProfileTextView=(TextView)currentView.findViewById(R.id.company_profile_text);



        } else {


            // A recycled row already carries its holder, so the view lookup is not repeated.
            viewHolder=(ViewHolder)convertView.getTag();


            currentView = convertView;
        }

        viewHolder.ComapnyProfileTextView.setText(this.StringData[position]);

        return  currentView;
    }
    private class ViewHolder{

       private TextView ComapnyProfileTextView;



    }
}
