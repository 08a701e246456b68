/*
 * Renders the drawer's NavDrawerItem list. For each item it shows either a title-only header row
 * or an icon-and-name row, depending on whether getTitle() is non-null. Rows are recycled, and
 * each row's child views are cached in a holder kept in the view's tag.
 */
package com.lannorel.android;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class NavDrawerListAdapter extends ArrayAdapter<NavDrawerItem> {

	/**
	 * Must be an Activity, because getView casts it to get the layout inflater.
	 */
	Context context;
	/**
	 * The same list instance handed to the superclass; getView reads items from it by position.
	 */
	List<NavDrawerItem> drawerItemList;
	int layoutResID;

	public NavDrawerListAdapter(Context context, int layoutResourceID, List<NavDrawerItem> listItems) {
		super(context, layoutResourceID, listItems);
		this.context = context;
		drawerItemList = listItems;
		layoutResID = layoutResourceID;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		DrawerItemHolder drawerHolder;
		View view = convertView;

		NavDrawerItem dItem = this.drawerItemList.get(position);

		// A new row is inflated once and its child views are cached in a holder. A recycled row
		// takes that holder back from its tag, which avoids repeated lookups.
		if (view == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			drawerHolder = new DrawerItemHolder();

			// Inflates drawer_item_row whatever layout id the constructor received.
			view = inflater.inflate(R.layout.drawer_item_row, parent, false);
			drawerHolder.ItemName = (TextView) view.findViewById(R.id.drawer_txt_Name);
			drawerHolder.icon = (ImageView) view.findViewById(R.id.drawer_icon);
			drawerHolder.title = (TextView) view.findViewById(R.id.txt_drawerTitle);
			drawerHolder.itemLayout = (LinearLayout) view.findViewById(R.id.img_txt_drawerLayout);
			view.setTag(drawerHolder);

		} else {
			drawerHolder = (DrawerItemHolder) view.getTag();

		}

		// Section headers show only their title; regular rows show icon and name
		if (dItem.getTitle() != null) {
			drawerHolder.itemLayout.setVisibility(LinearLayout.GONE);
			drawerHolder.title.setText(dItem.getTitle());
		  drawerHolder.title.setVisibility(LinearLayout.VISIBLE);

		} else {
			// Both branches set the visibility of both parts, because a recycled view may last
			// have shown the other kind of row.
			drawerHolder.itemLayout.setVisibility(LinearLayout.VISIBLE);
			drawerHolder.title.setVisibility(LinearLayout.GONE);
			// getImgResID must name an existing drawable, or getDrawable throws
			// Resources.NotFoundException.
			drawerHolder.icon.setImageDrawable(view.getResources().getDrawable(dItem.getImgResID()));
			drawerHolder.ItemName.setText(dItem.getItemName());

		}

		return view;
	}

	/**
	 * View cache stored as each row's tag so that rebinding skips findViewById.
	 */
	private static class DrawerItemHolder {
		TextView ItemName;
		LinearLayout headerLayout,spinnerLayout,itemLayout;
		TextView title;
		ImageView icon;

	}

}
