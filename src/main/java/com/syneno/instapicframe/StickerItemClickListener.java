/*
 * Turns a tap in the sticker grid into a drawable id, using the array that matches the fragment's
 * currentGroup. It reports that id to the fragment's listener when one is set, then removes the
 * fragment.
 */
package com.syneno.instapicframe;

import android.view.View;
import android.widget.AdapterView;

class StickerItemClickListener implements AdapterView.OnItemClickListener {
    final StickerFragment fragment;
    StickerItemClickListener(final StickerFragment f){
        this.fragment = f;
    }
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                            long arg3) {

        // Groups 1 to 6 pick the birthday, doodle, emotion, love, text and wedding arrays. Any
        // other group leaves resourceId at 0, and that 0 is still passed on. For example, group 3
        // and position 2 give emotionIds[2]. The position must be within the chosen array's
        // length.
        int resourceId = 0;
        if (fragment.currentGroup == 1) {
            resourceId = fragment.birthdayIds[+position];
        }
        if (fragment.currentGroup == 2) {
            resourceId = fragment.doodleIds[+position];
        }
        if (fragment.currentGroup == 3) {
            resourceId = fragment.emotionIds[+position];
        }
        if (fragment.currentGroup == 4) {
            resourceId = fragment.loveIds[+position];
        }
        if (fragment.currentGroup == 5) {
            resourceId = fragment.textStickerIds[+position];
        }
        if (fragment.currentGroup == 6) {
            resourceId = fragment.weddingIds[+position];
        }
        if (fragment.listener != null)
            fragment.listener.onSelected(resourceId);
        fragment.getActivity()
                .getFragmentManager()
                .beginTransaction()
                .remove(fragment)
                .commit();
    }
}
