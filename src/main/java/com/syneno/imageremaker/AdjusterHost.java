/*
 * Chooses one slider adjuster from the runtime type of the filter it is built with, testing three
 * filter classes in order. adjust then forwards each slider position to that adjuster. For any
 * other filter, or null, adjust does nothing.
 */
package com.syneno.imageremaker;

/**
 * Holds the adjuster for the chosen filter; filters that have none ignore the slider.
 */
class AdjusterHost {
    private final FilterAdjuster<?> adjuster;

    AdjusterHost(jp.co.cyberagent.android.gpuimage.s filter) {
        if (filter instanceof jp.co.cyberagent.android.gpuimage.az) {
            adjuster = new AmountAdjuster(this).filter(filter);
        } else if (filter instanceof jp.co.cyberagent.android.gpuimage.as) {
            adjuster = new IntensityAdjuster(this).filter(filter);
        } else if (filter instanceof jp.co.cyberagent.android.gpuimage.ba) {
            adjuster = new TemperatureAdjuster(this).filter(filter);
        } else {
            adjuster = null;
        }
    }

    void adjust(int percentage) {
        if (adjuster != null) {
            adjuster.adjust(percentage);
        }
    }
}
