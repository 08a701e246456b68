package com.lannorel.android;

/**
 * One drawer row: a section header when built from a title alone, else a name with its icon.
 */
public class NavDrawerItem {

	private String title;
	private String itemName;
	private int imgResID;

	public NavDrawerItem(String title) {
		this.title = title;
	}

	public NavDrawerItem(String itemName, int imgResID) {
		this.itemName = itemName;
		this.imgResID = imgResID;
	}

	public String getTitle() {
		return title;
	}

	public String getItemName() {
		return itemName;
	}

	public int getImgResID() {
		return imgResID;
	}
}
