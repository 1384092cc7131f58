/*
 * Closes the popup on EditorActivity_6Grid3D by emptying adContainer, hiding layoutContainer and
 * asking for new native ads.
 */
package com.syneno.photocollage3d.collage_3d;

import android.view.View;

class ResetClickListener6 implements View.OnClickListener {
	final EditorActivity_6Grid3D activity;

	ResetClickListener6(EditorActivity_6Grid3D editorActivity_6Grid3D) {
		activity = editorActivity_6Grid3D;
	}

	@Override
	public void onClick(View view) {
		activity.adContainer.removeAllViews();
		// 8 is View.GONE, so the hidden container takes no layout space.
		activity.layoutContainer.setVisibility(8);
		activity.popupVisible = false;
		activity.clipArt.checkadVisibility(activity.popupVisible);
		activity.loadNativeAds();
	}
}
