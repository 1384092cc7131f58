/*
 * Builds PlacesOptions, whose int field is copied from amk, which starts at zero.
 */
package com.google.android.gms.location.places;

public class PlacesOptions$Builder {
    int amk = 0;

    public PlacesOptions build() {
        return new PlacesOptions(this);
    }
}
