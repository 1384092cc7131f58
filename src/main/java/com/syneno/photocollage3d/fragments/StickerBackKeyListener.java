/*
 * Closes the sticker picker on Back: when the key is released, it re-enables the activity's save
 * control and removes the fragment, consuming the event.
 */
package com.syneno.photocollage3d.fragments;

import android.app.FragmentManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.syneno.photocollage3d.R;

class StickerBackKeyListener implements View.OnKeyListener {
	final StickerFragment fragment;
	StickerBackKeyListener(StickerFragment stickerFragment) {
		this.fragment = stickerFragment;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Key presses and all other keys return false, so they pass on to other handlers.
		if (event.getAction() == KeyEvent.ACTION_UP
				&& keyCode == KeyEvent.KEYCODE_BACK) {

			Log.i("Fragment...", "back press");
			fragment.getActivity().findViewById(R.id.save)
					.setEnabled(true);
			FragmentManager fm = fragment.getActivity().getFragmentManager();
			fm.beginTransaction().remove(fragment).commit();
			return true;
		}
		return false;
	}
}
