/*
 * Maps an integer value onto the 2000 to 8000 range with mapRange and passes it to the adjuster's
 * filter through its float setter a.
 */
package com.syneno.imageremaker;

class TemperatureAdjuster extends FilterAdjuster<jp.co.cyberagent.android.gpuimage.ba> {
    final AdjusterHost panel;

    TemperatureAdjuster(AdjusterHost panel) {
        super(panel);
        this.panel=panel;
    }

    @Override
    public void adjust(int temperature) {
        getFilter().a(mapRange(temperature, 2000.0f, 8000.0f));
    }
}
