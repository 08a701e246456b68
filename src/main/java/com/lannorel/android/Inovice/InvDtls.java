package com.lannorel.android.Inovice;

/**
 * One line of the InvDtls array of the invoice reply, filled by Gson.
 */
public class InvDtls {
}
