/*
 * Constants that name the two custom permissions under the app's package.
 */
package com.renleria.thtclub;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE="com.renleria.thtclub.permission.C2D_MESSAGE";
		public static final String MAPS_RECEIVE="com.renleria.thtclub.permission.MAPS_RECEIVE";
	}
}
