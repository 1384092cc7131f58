/*
 * Holds places API options in final fields, set through a package-private constructor from a
 * builder.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api$ApiOptions$Optional;

public final class PlacesOptions
implements Api$ApiOptions$Optional {
    public final String ami;
    public final String amj;
    public final int amk;

    PlacesOptions(PlacesOptions$Builder builder) {
        // the builder supplies no string values
        this.ami = null;
        this.amj = null;
        // The int is copied once, so later changes to the builder leave this object unchanged.
        this.amk = builder.amk;
    }
}
