/*
 * Turns a tapped grid position into a sticker code from the array of the fragment's selected
 * group, passes it to the fragment's listener if one is set, then removes the fragment.
 */
package com.syneno.photocollage3d.fragments;

import android.view.View;
import android.widget.AdapterView;

class StickerItemClickListener implements AdapterView.OnItemClickListener {

	final StickerFragment fragment;

	StickerItemClickListener(StickerFragment stickerFragment) {
		fragment = stickerFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {

		// Stays 0 when selectedGroup is outside 1 to 6, so 0 is reported; position must index the
		// chosen array.
		int sticker = 0;
		if (fragment.selectedGroup == 1) {
			sticker = fragment.birthdayStickers[position];
		}
		if (fragment.selectedGroup == 2) {
			sticker = fragment.doodleStickers[position];
		}
		if (fragment.selectedGroup == 3) {
			sticker = fragment.emotionStickers[position];
		}
		if (fragment.selectedGroup == 4) {
			sticker = fragment.loveStickers[position];
		}
		if (fragment.selectedGroup == 5) {
			sticker = fragment.textStickers[position];
		}
		if (fragment.selectedGroup == 6) {
			sticker = fragment.weddingStickers[position];
		}
		if (fragment.listener != null) {
			fragment.listener.onStickerSelected(sticker);
		}
		// Unlike the done button, this path leaves the save view's enabled state as it was.
		fragment.getActivity().getFragmentManager().beginTransaction().remove(fragment).commit();
	}
}
