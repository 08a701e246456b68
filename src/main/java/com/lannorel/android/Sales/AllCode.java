package com.lannorel.android.Sales;

/**
 * One entry of the AllCodes list of the sales reply, filled by Gson.
 */
public class AllCode {
}
