/*
 * Closes StickerFragment when Back is released, by removing it through its activity's fragment
 * manager.
 */
package com.syneno.instapicframe;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

class StickerBackKeyListener implements View.OnKeyListener{
    final StickerFragment fragment;
    StickerBackKeyListener(final StickerFragment f){
        this.fragment = f;
    }

    @Override
    public boolean onKey(View arg0, int keyCode, KeyEvent event) {
        // Only the release is handled, so the key-down event passes through and each press removes
        // the fragment once.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            Log.i("Fragment...", "back press");

            fragment.getActivity().getFragmentManager().beginTransaction().remove(fragment).commit();
            // Returning true consumes the Back release so it is not handled further.
            return true;// Capture onKey
        }
        return false; // Don't capture
    }
}
