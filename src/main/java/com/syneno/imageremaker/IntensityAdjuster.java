/*
 * Maps an integer intensity onto the 0.0 to 5.0 range with mapRange and passes it to the
 * adjuster's filter through its float setter a.
 */
package com.syneno.imageremaker;

class IntensityAdjuster extends FilterAdjuster<jp.co.cyberagent.android.gpuimage.as> {
    final AdjusterHost panel;

    IntensityAdjuster(AdjusterHost panel) {
        super(panel);
        this.panel=panel;
    }

    @Override
    public void adjust(int intensity) {
        getFilter().a(mapRange(intensity, 0.0f, 5.0f));
    }
}
