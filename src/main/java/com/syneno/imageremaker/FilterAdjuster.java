package com.syneno.imageremaker;

/**
 * A slider adjuster for one kind of filter: adjust maps the slider position (0 to 100) onto the
 * filter's own range.
 */
abstract class FilterAdjuster<T extends jp.co.cyberagent.android.gpuimage.s> {
    private T filter;

    FilterAdjuster(AdjusterHost host) {
    }

    @SuppressWarnings("unchecked")
    FilterAdjuster<T> filter(jp.co.cyberagent.android.gpuimage.s filter) {
        this.filter = (T) filter;
        return this;
    }

    T getFilter() {
        return filter;
    }

    abstract void adjust(int percentage);

    float mapRange(int percentage, float start, float end) {
        return (end - start) * percentage / 100.0f + start;
    }
}
