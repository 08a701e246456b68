/*
 * Static, stateless helpers for screens: reformatting date strings for display, checking text
 * fields, showing a short toast, testing connectivity and sending the user back to login in a
 * fresh task. Each date helper parses with an input pattern and then formats with a display
 * pattern. On a parse failure it prints the stack trace and returns null, so callers must handle
 * null.
 */
package com.lannorel.android.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Patterns;
import android.widget.Toast;

import com.lannorel.android.Login.LoginActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;

public class Utility {

	/**
	 * Drops the time: input shaped like MM/dd/yyyy hh:mm:s aa comes back as weekday, day, short
	 * month name and year.
	 */
	public static String ShowDate(String date_org){

		DateFormat originalFormat =  new SimpleDateFormat("MM/dd/yyyy hh:mm:s aa");
		String result=null;
		Date date;
		
		try {

			date = originalFormat.parse(date_org);
			DateFormat displayFormat  = new SimpleDateFormat("EEE dd MMM yyyy");
			result = displayFormat.format(date);
			
		} catch (ParseException e) {
			e.printStackTrace();
		}
	return result;
	
	}
	
	/**
	 * Same parse as ShowDate, but the output keeps the hour, minute and AM/PM marker.
	 */
	public static String ShowTrainingDate(String date_org){

		DateFormat originalFormat =  new SimpleDateFormat("MM/dd/yyyy hh:mm:s aa");
		String result=null;
		Date date;
		
		try {

			date = originalFormat.parse(date_org);
			DateFormat displayFormat  = new SimpleDateFormat("EEE dd MMM yyyy hh:mm aa");
			result = displayFormat.format(date);
			
		} catch (ParseException e) {
			e.printStackTrace();
		}
	return result;
	
	}
	
	/**
	 * Only the exact empty string counts, so whitespace-only text returns false; a null field
	 * throws NullPointerException.
	 */
	public static boolean isEmpty(String field) {
		if (field.equals("")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * matches() requires the whole string to fit the platform EMAIL_ADDRESS pattern, not just a
	 * substring.
	 */
	public static boolean isValidEmail(String field) {
		final Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(field);
		if (matcher.matches()) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Input and output patterns are the same, so this normalizes: a single-digit day or month
	 * comes back zero-padded. Because SimpleDateFormat is lenient by default, out-of-range values
	 * roll over into later months or years.
	 */
	public static String ShowUpdateDate(String date_org){

		DateFormat originalFormat =  new SimpleDateFormat("dd/MM/yyyy");
		String result=null;
		Date date;
		
		try {

			date = originalFormat.parse(date_org);
			DateFormat displayFormat  = new SimpleDateFormat("dd/MM/yyyy");
			result = displayFormat.format(date);
			
		} catch (ParseException e) {
			e.printStackTrace();
		}
	return result;
	
	}
	
	/**
	 * Same normalization as ShowUpdateDate, with the month first.
	 */
	public static String ShowSalesDate(String date_org){

		DateFormat originalFormat =  new SimpleDateFormat("MM/dd/yyyy");
		String result=null;
		Date date;
		
		try {

			date = originalFormat.parse(date_org);
			DateFormat displayFormat  = new SimpleDateFormat("MM/dd/yyyy");
			result = displayFormat.format(date);
			
		} catch (ParseException e) {
			e.printStackTrace();
		}
	return result;
	
	}

	public static void showMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
	
	public static boolean isInternet(Context context) {
		final ConnectivityManager conMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns true while a network is still connecting; with no active network it returns
		// false.
		if (conMgr.getActiveNetworkInfo() != null
				&& conMgr.getActiveNetworkInfo().isConnectedOrConnecting()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * NEW_TASK with CLEAR_TASK empties the current task, so Back cannot return to earlier screens.
	 * NEW_TASK also lets a non-activity context start the login screen.
	 */
	public static void LoginRedirect(Context context) {
		Intent intent = new Intent(context, LoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);
	}
}
