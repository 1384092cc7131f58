/*
 * Receives the resource id of the sticker chosen in StickerFragment.
 */
package com.syneno.instapicframe;

public interface StickerSelectListener {
    public void onSelected(int resid);
}
