package com.syneno.photocollage3d.fragments;

/**
 * Callback for the sticker picker; it receives 0 when no group matches.
 */
public interface OnStickerSelectedListener {
		/**
		 * This method will be invoked when a sticker is selected
		 *
		 * @param stickerCode Integer id of the selected sticker
		 */
		void onStickerSelected(int stickerCode);
	}
