/*
 * Four fixed string arrays list the choices for relation, state, bank and account type. Each
 * array's element order is the order in which its choices are offered. Nothing here is computed or
 * changed at run time.
 */
package com.lannorel.android.Utils;

/**
 * The choices of the profile form's spinners.
 */
public class Constants {

    public static final String[] Relation_Type = {"Father", "Mother", "Wife", "Husband", "Son", "Daughter", "Brother", "Sister", "Other"};

    public static final String[] StateList = {"Andhra Pradesh", "Gujarat", "Karnataka", "Kerala", "Madhya Pradesh",
            "Maharashtra", "Rajasthan", "Tamil Nadu", "Telangana", "Uttar Pradesh", "West Bengal"};

    public static final String[] Bank_Type = {"State Bank of India", "Bank of Baroda", "Punjab National Bank",
            "Canara Bank", "HDFC Bank", "ICICI Bank", "Axis Bank"};

    public static final String[] Account_Type = {"Savings", "Current"};
}
