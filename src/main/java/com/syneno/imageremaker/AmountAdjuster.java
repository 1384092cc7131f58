/*
 * Maps an integer amount onto the 0.0 to 1.0 range with mapRange and passes the result to the
 * adjuster's filter through its float setter a.
 */
package com.syneno.imageremaker;

class AmountAdjuster extends FilterAdjuster<jp.co.cyberagent.android.gpuimage.az> {
    final AdjusterHost panel;

    AmountAdjuster(AdjusterHost panel) {
        super(panel);
        this.panel=panel;
    }

    @Override
    public void adjust(int amount) {
        getFilter().a(mapRange(amount, 0.0f, 1.0f));
    }
}
