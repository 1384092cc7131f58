/*
 * Shows a sticker picker with six groups of drawables, showing one group in the grid at a time.
 * onCreateView wires six group buttons to onClick, which swaps the grid's ImageAdapter to that
 * group's id array, records the group in currentGroup and leaves only that group's marker visible.
 * Grid taps go to StickerItemClickListener, and the back button and back key go to close
 * listeners, each given this fragment. The StickerSelectListener passed to setListener is the link
 * back to the host; ShareActivity sets it before it commits the fragment.
 */
package com.syneno.instapicframe;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StickerFragment extends Fragment implements View.OnClickListener {

	private GridView stickerGrid;
	private ImageView group1Button, group2Button, group3Button, group4Button,
			group5Button, group6Button;
	private View marker1, marker2, marker3, marker4, marker5, marker6;
	/**
	 * This has to be set before the picker is shown; ShareActivity sets it through setListener.
	 */
	StickerSelectListener listener;

	/**
	 * Group 1 holds 16 stickers and is the grid that onCreateView shows first.
	 */
	int[] birthdayIds = { R.drawable.birthday01, R.drawable.birthday02,
			R.drawable.birthday03, R.drawable.birthday04, R.drawable.birthday05,
			R.drawable.birthday06, R.drawable.birthday07, R.drawable.birthday08,
			R.drawable.birthday09, R.drawable.birthday10, R.drawable.birthday11,
			R.drawable.birthday12, R.drawable.birthday13, R.drawable.birthday14,
			R.drawable.birthday15, R.drawable.birthday16 };

	/**
	 * Group 2 holds 22 stickers.
	 */
	int[] doodleIds = { R.drawable.doodle01, R.drawable.doodle02,
			R.drawable.doodle03, R.drawable.doodle04, R.drawable.doodle05,
			R.drawable.doodle06, R.drawable.doodle07, R.drawable.doodle08,
			R.drawable.doodle09, R.drawable.doodle10, R.drawable.doodle11,
			R.drawable.doodle12, R.drawable.doodle13, R.drawable.doodle14,
			R.drawable.doodle15, R.drawable.doodle16, R.drawable.doodle17,
			R.drawable.doodle18, R.drawable.doodle19, R.drawable.doodle20,
			R.drawable.doodle21, R.drawable.doodle22 };

	/**
	 * Group 3 holds 26 stickers.
	 */
	int[] emotionIds = { R.drawable.emotion01, R.drawable.emotion02,
			R.drawable.emotion03, R.drawable.emotion04, R.drawable.emotion05,
			R.drawable.emotion06, R.drawable.emotion07, R.drawable.emotion08,
			R.drawable.emotion09, R.drawable.emotion10, R.drawable.emotion11,
			R.drawable.emotion12, R.drawable.emotion13, R.drawable.emotion14,
			R.drawable.emotion15, R.drawable.emotion16, R.drawable.emotion17,
			R.drawable.emotion18, R.drawable.emotion19, R.drawable.emotion20,
			R.drawable.emotion21, R.drawable.emotion22, R.drawable.emotion23,
			R.drawable.emotion24, R.drawable.emotion25, R.drawable.emotion26 };

	/**
	 * Group 4 holds 18 stickers.
	 */
	int[] loveIds = { R.drawable.love01, R.drawable.love02, R.drawable.love03,
			R.drawable.love04, R.drawable.love05, R.drawable.love06,
			R.drawable.love07, R.drawable.love08, R.drawable.love09,
			R.drawable.love10, R.drawable.love11, R.drawable.love12,
			R.drawable.love13, R.drawable.love14, R.drawable.love15,
			R.drawable.love16, R.drawable.love17, R.drawable.love18 };

	/**
	 * Group 5 holds 24 stickers.
	 */
	int[] textStickerIds = { R.drawable.text_sticker01, R.drawable.text_sticker02,
			R.drawable.text_sticker03, R.drawable.text_sticker04,
			R.drawable.text_sticker05, R.drawable.text_sticker06,
			R.drawable.text_sticker07, R.drawable.text_sticker08,
			R.drawable.text_sticker09, R.drawable.text_sticker10,
			R.drawable.text_sticker11, R.drawable.text_sticker12,
			R.drawable.text_sticker13, R.drawable.text_sticker14,
			R.drawable.text_sticker15, R.drawable.text_sticker16,
			R.drawable.text_sticker17, R.drawable.text_sticker18,
			R.drawable.text_sticker19, R.drawable.text_sticker20,
			R.drawable.text_sticker21, R.drawable.text_sticker22,
			R.drawable.text_sticker23, R.drawable.text_sticker24 };

	/**
	 * Group 6 holds 22 stickers.
	 */
	int[] weddingIds = { R.drawable.wedding01, R.drawable.wedding02,
			R.drawable.wedding03, R.drawable.wedding04, R.drawable.wedding05,
			R.drawable.wedding06, R.drawable.wedding07, R.drawable.wedding08,
			R.drawable.wedding09, R.drawable.wedding10, R.drawable.wedding11,
			R.drawable.wedding12, R.drawable.wedding13, R.drawable.wedding14,
			R.drawable.wedding15, R.drawable.wedding16, R.drawable.wedding17,
			R.drawable.wedding18, R.drawable.wedding19, R.drawable.wedding20,
			R.drawable.wedding21, R.drawable.wedding22 };

	/**
	 * This 1-based group number follows the order of the arrays above and starts at 1 to match the
	 * grid built in onCreateView.
	 */
	int currentGroup = 1;

	public void setListener(StickerSelectListener listener) {
		this.listener = listener;
	}

	
	  /**
	   * Each group button maps to one id array; for example, stickerGroup3 shows emotionIds and
	   * sets currentGroup to 3. A new adapter is built on every tap, so the grid starts again from
	   * its first item. Exactly one marker is left visible, and an id that matches no group
	   * changes nothing.
	   */
	  @Override public void onClick(View v) { 
		  
		  if
	  (v.getId() == ViewIds.stickerGroup1) { 
		  currentGroup = 1; 
	  stickerGrid.setAdapter(new ImageAdapter(birthdayIds,getActivity()));
	  marker1.setVisibility(View.VISIBLE);
	  marker2.setVisibility(View.GONE);
	  marker3.setVisibility(View.GONE);
	  marker4.setVisibility(View.GONE);
	  marker5.setVisibility(View.GONE);
	  marker6.setVisibility(View.GONE);
	  }

	  if (v.getId() == ViewIds.stickerGroup2) { currentGroup = 2;
	  stickerGrid.setAdapter(new ImageAdapter(doodleIds, getActivity()));
	  marker1.setVisibility(View.GONE); marker2.setVisibility(View.VISIBLE);
	  marker3.setVisibility(View.GONE); marker4.setVisibility(View.GONE);
	  marker5.setVisibility(View.GONE); marker6.setVisibility(View.GONE); }
	  
	  if (v.getId() == ViewIds.stickerGroup3) { currentGroup = 3;
	  stickerGrid.setAdapter(new ImageAdapter(emotionIds, getActivity()));
	  marker1.setVisibility(View.GONE); marker2.setVisibility(View.GONE);
	  marker3.setVisibility(View.VISIBLE); marker4.setVisibility(View.GONE);
	  marker5.setVisibility(View.GONE); marker6.setVisibility(View.GONE); }
	  
	  if (v.getId() == ViewIds.stickerGroup4) { currentGroup = 4;
	  stickerGrid.setAdapter(new ImageAdapter(loveIds, getActivity()));
	  marker1.setVisibility(View.GONE); marker2.setVisibility(View.GONE);
	  marker3.setVisibility(View.GONE); marker4.setVisibility(View.VISIBLE);
	  marker5.setVisibility(View.GONE); marker6.setVisibility(View.GONE); }
	  
	  if (v.getId() == ViewIds.stickerGroup5) { currentGroup = 5;
	  stickerGrid.setAdapter(new ImageAdapter(textStickerIds, getActivity()));
	  marker1.setVisibility(View.GONE); marker2.setVisibility(View.GONE);
	  marker3.setVisibility(View.GONE); marker4.setVisibility(View.GONE);
	  marker5.setVisibility(View.VISIBLE); marker6.setVisibility(View.GONE); }
	  
	  if (v.getId() == ViewIds.stickerGroup6) { currentGroup = 6;
	  stickerGrid.setAdapter(new ImageAdapter(weddingIds, getActivity()));
	  marker1.setVisibility(View.GONE); marker2.setVisibility(View.GONE);
	  marker3.setVisibility(View.GONE); marker4.setVisibility(View.GONE);
	  marker5.setVisibility(View.GONE); marker6.setVisibility(View.VISIBLE); }
	 
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Passing attachToRoot as false leaves the fragment manager to add the view to its holder.
		View view = inflater.inflate(LayoutIds.sticker_fragment_layout,
				container, false);

		
		stickerGrid = (GridView) view.findViewById(ViewIds.stickerGridView);
		 // The grid starts on group 1, matching currentGroup and the marker state set below.
		 stickerGrid.setAdapter(new
				 ImageAdapter(birthdayIds,getActivity())); 
		 group1Button = (ImageView) view.findViewById(ViewIds.stickerGroup1);
		  group2Button = (ImageView) view.findViewById(ViewIds.stickerGroup2);
		  group3Button = (ImageView) view.findViewById(ViewIds.stickerGroup3);
		  group4Button = (ImageView) view.findViewById(ViewIds.stickerGroup4);
		  group5Button = (ImageView) view.findViewById(ViewIds.stickerGroup5);
		  group6Button = (ImageView) view.findViewById(ViewIds.stickerGroup6);
		  
		group1Button.setOnClickListener(this);
		group2Button.setOnClickListener(this);
		group3Button.setOnClickListener(this);
		group4Button.setOnClickListener(this);
		group5Button.setOnClickListener(this);
		group6Button.setOnClickListener(this);

		// The item listener is given this fragment rather than the activity.
		stickerGrid.setOnItemClickListener(new StickerItemClickListener(this));

		// The shared action-bar layout is reused here: its back control closes the picker, its
		// title is set to the picker's text and its tick button is hidden.
		LinearLayout backLayout = (LinearLayout) view
				.findViewById(ViewIds.imgButtonBack);
		backLayout.setOnClickListener(new StickerCloseClickListener(this));

		((TextView) view.findViewById(ViewIds.titleActionBar))
				.setText("Select a Sticker");
		((LinearLayout) view.findViewById(ViewIds.buttonTick))
				.setVisibility(View.GONE);

		// The markers start with only group 1 visible, to match the grid shown first.
		marker1 = view.findViewById(ViewIds.markerGroup1);
		marker2 = view.findViewById(ViewIds.markerGroup2);
		marker3 = view.findViewById(ViewIds.markerGroup3);
		marker4 = view.findViewById(ViewIds.markerGroup4);
		marker5 = view.findViewById(ViewIds.markerGroup5);
		marker6 = view.findViewById(ViewIds.markerGroup6);

		marker1.setVisibility(View.VISIBLE);
		marker2.setVisibility(View.GONE);
		marker3.setVisibility(View.GONE);
		marker4.setVisibility(View.GONE);
		marker5.setVisibility(View.GONE);
		marker6.setVisibility(View.GONE);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener(new StickerBackKeyListener(this));
	}
}
