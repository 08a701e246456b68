// Stand-in for Google Maps, which needs Google Play services that no machine here has.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    public static final float HUE_ORANGE = 30.0f;

    private BitmapDescriptorFactory() {
    }

    /** A default marker coloured with the given hue, in degrees on the 0-360 colour wheel. */
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
