/*
 * Library callback that turns each bitmap it receives into a rounded-corner copy and appends that
 * copy to the list given at construction.
 */
package com.syneno.imageremaker;

import android.graphics.Bitmap;

import java.util.ArrayList;

final class FilterResultCollector implements jp.co.cyberagent.android.gpuimage.f<Bitmap> {
    final ArrayList results;

    FilterResultCollector(ArrayList arrayList) {
        this.results = arrayList;
    }

    public void a(Bitmap b) {
        // The rounded copy is made before the input is recycled, because roundCorners still reads
        // its pixels.
        Bitmap b2 = ImageEffects.roundCorners(b);
        if (b != null && !b.isRecycled()) {
            b.recycle();
            // The input bitmap is recycled and a collection is requested, so only the rounded copy
            // keeps pixel memory.
            System.gc();
        }
        this.results.add(b2);
    }
}
