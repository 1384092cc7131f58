/*
 * On click, closes StickerFragment by committing a transaction that removes it from its activity's
 * fragment manager.
 */
package com.syneno.instapicframe;

import android.view.View;

class StickerCloseClickListener implements android.view.View.OnClickListener {
    final StickerFragment fragment;
    StickerCloseClickListener(final StickerFragment f){
        this.fragment = f;
    }
    @Override
    public void onClick(View v) {

        fragment.getActivity()
                .getFragmentManager()
                .beginTransaction()
                .remove(fragment)
                .commit();
    }
}
