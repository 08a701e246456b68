/*
 * Declares one constant: the app's C2D_MESSAGE permission name string.
 */
package com.lannorel.android;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE="com.lannorel.android.permission.C2D_MESSAGE";
	}
}
