/*
 * Closes the popup on EditorActivity_5Grid3D by emptying the ad placeholder, hiding the container
 * and asking for new native ads.
 */
package com.syneno.photocollage3d.collage_3d;

import android.view.View;

class ClearClickListener5 implements View.OnClickListener {
	final EditorActivity_5Grid3D activity;

	ClearClickListener5(EditorActivity_5Grid3D editorActivity_5Grid3D) {
		this.activity = editorActivity_5Grid3D;
	}

	@Override
	public void onClick(View view) {
		this.activity.popupAdPlaceholder.removeAllViews();
		// 8 is View.GONE, so the hidden container takes no layout space.
		this.activity.popupContainer.setVisibility(8);
		this.activity.popupVisible = false;
		this.activity.clipArt.checkadVisibility(this.activity.popupVisible);
		this.activity.loadNativeAds();
	}
}
