/*
 * Callback interface through which a chosen filter object is passed to a receiver such as
 * FilterApplyListener.
 */
package com.syneno.imageremaker;

public interface FilterSelectListener {
    void onFilterSelected(jp.co.cyberagent.android.gpuimage.s gpuImageFilter);
}
