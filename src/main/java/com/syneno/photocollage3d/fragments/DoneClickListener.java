/*
 * Closes the sticker fragment when its done control is tapped, removing it through the activity's
 * fragment manager, then re-enables the activity's save view.
 */
package com.syneno.photocollage3d.fragments;

import android.view.View;

import com.syneno.photocollage3d.R;

class DoneClickListener implements View.OnClickListener {

	final StickerFragment fragment;

	DoneClickListener(StickerFragment stickerFragment) {
		fragment = stickerFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().getFragmentManager().beginTransaction().remove(fragment).commit();
		fragment.getActivity().findViewById(R.id.save).setEnabled(true);
	}
}
