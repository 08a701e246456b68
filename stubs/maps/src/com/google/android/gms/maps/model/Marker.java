// Stand-in for Google Maps, which needs Google Play services that no machine here has.
package com.google.android.gms.maps.model;

/**
 * A marker added to a GoogleMap, holding its options' position, title and snippet.
 */
public final class Marker {
    private final LatLng position;
    private final String title;
    private final String snippet;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
