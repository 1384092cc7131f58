/*
 * Receives a chosen filter, hands it to the activity's applyFilter, and then calls a() on the
 * activity's gpuImage, in that order.
 */
package com.syneno.imageremaker;

class FilterApplyListener implements FilterSelectListener {
    final ImageRemake remake;

    FilterApplyListener(ImageRemake remake) {
        this.remake = remake;
    }

    @Override
    public void onFilterSelected(jp.co.cyberagent.android.gpuimage.s gPUImageFilter) {
        remake.applyFilter(gPUImageFilter);
        remake.gpuImage.a();
    }
}
