// Stand-in for Google Maps, which needs Google Play services that no machine here has.
package com.google.android.gms.maps.model;

/**
 * A marker icon; here only the hue of a default marker.
 */
public final class BitmapDescriptor {
    private final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }

    public float getHue() {
        return hue;
    }
}
