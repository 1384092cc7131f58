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

/**
 * Sticker picker with six groups shown as tabs above one grid. Tapping a tab swaps the grid's
 * adapter and moves the marker under that tab. Taps on grid items go to StickerItemClickListener.
 */
public class StickerFragment extends Fragment implements View.OnClickListener {

	private GridView stickerGrid;
	private ImageView group1Button, group2Button, group3Button, group4Button,
			group5Button, group6Button;
	private View marker1, marker2, marker3, marker4, marker5, marker6;
	StickerSelectListener listener;

	/**
	 * Groups map in tab order: 1 birthday (16), 2 doodle (22), 3 emotion (26), 4 love (18), 5 text
	 * stickers (24), 6 wedding (22).
	 */
	int[] birthdayIds = { Drawable2.birthday01, Drawable2.birthday02,
			Drawable2.birthday03, Drawable2.birthday04, Drawable2.birthday05,
			Drawable2.birthday06, Drawable2.birthday07, Drawable2.birthday08,
			Drawable2.birthday09, Drawable2.birthday10, Drawable2.birthday11,
			Drawable2.birthday12, Drawable2.birthday13, Drawable2.birthday14,
			Drawable2.birthday15, Drawable2.birthday16 };

	int[] doodleIds = { Drawable2.doodle01, Drawable2.doodle02,
			Drawable2.doodle03, Drawable2.doodle04, Drawable2.doodle05,
			Drawable2.doodle06, Drawable2.doodle07, Drawable2.doodle08,
			Drawable2.doodle09, Drawable2.doodle10, Drawable2.doodle11,
			Drawable2.doodle12, Drawable2.doodle13, Drawable2.doodle14,
			Drawable2.doodle15, Drawable2.doodle16, Drawable2.doodle17,
			Drawable2.doodle18, Drawable2.doodle19, Drawable2.doodle20,
			Drawable2.doodle21, Drawable2.doodle22 };

	int[] emotionIds = { Drawable2.emotion01, Drawable2.emotion02,
			Drawable2.emotion03, Drawable2.emotion04, Drawable2.emotion05,
			Drawable2.emotion06, Drawable2.emotion07, Drawable2.emotion08,
			Drawable2.emotion09, Drawable2.emotion10, Drawable2.emotion11,
			Drawable2.emotion12, Drawable2.emotion13, Drawable2.emotion14,
			Drawable2.emotion15, Drawable2.emotion16, Drawable2.emotion17,
			Drawable2.emotion18, Drawable2.emotion19, Drawable2.emotion20,
			Drawable2.emotion21, Drawable2.emotion22, Drawable2.emotion23,
			Drawable2.emotion24, Drawable2.emotion25, Drawable2.emotion26 };

	int[] loveIds = { Drawable2.love01, Drawable2.love02, Drawable2.love03,
			Drawable2.love04, Drawable2.love05, Drawable2.love06,
			Drawable2.love07, Drawable2.love08, Drawable2.love09,
			Drawable2.love10, Drawable2.love11, Drawable2.love12,
			Drawable2.love13, Drawable2.love14, Drawable2.love15,
			Drawable2.love16, Drawable2.love17, Drawable2.love18 };

	int[] textStickerIds = { Drawable2.text_sticker01, Drawable2.text_sticker02,
			Drawable2.text_sticker03, Drawable2.text_sticker04,
			Drawable2.text_sticker05, Drawable2.text_sticker06,
			Drawable2.text_sticker07, Drawable2.text_sticker08,
			Drawable2.text_sticker09, Drawable2.text_sticker10,
			Drawable2.text_sticker11, Drawable2.text_sticker12,
			Drawable2.text_sticker13, Drawable2.text_sticker14,
			Drawable2.text_sticker15, Drawable2.text_sticker16,
			Drawable2.text_sticker17, Drawable2.text_sticker18,
			Drawable2.text_sticker19, Drawable2.text_sticker20,
			Drawable2.text_sticker21, Drawable2.text_sticker22,
			Drawable2.text_sticker23, Drawable2.text_sticker24 };

	int[] weddingIds = { Drawable2.wedding01, Drawable2.wedding02,
			Drawable2.wedding03, Drawable2.wedding04, Drawable2.wedding05,
			Drawable2.wedding06, Drawable2.wedding07, Drawable2.wedding08,
			Drawable2.wedding09, Drawable2.wedding10, Drawable2.wedding11,
			Drawable2.wedding12, Drawable2.wedding13, Drawable2.wedding14,
			Drawable2.wedding15, Drawable2.wedding16, Drawable2.wedding17,
			Drawable2.wedding18, Drawable2.wedding19, Drawable2.wedding20,
			Drawable2.wedding21, Drawable2.wedding22 };

	/**
	 * One-based and matches the tab number. It starts at 1 to agree with the birthday adapter and
	 * marker1 set in onCreateView.
	 */
	int currentGroup = 1;

	/**
	 * ShareActivity sets itself here before committing the fragment. The listener is not saved
	 * with the fragment's state.
	 */
	public void setListener(StickerSelectListener listener) {
		this.listener = listener;
	}

	
	  /**
	   * Each branch sets the group, gives the grid a new adapter and leaves exactly one marker
	   * visible. Clicks from any other view match no branch and are ignored. A new group needs an
	   * array, a tab, a marker and a branch here, plus a GONE line for its marker in every other
	   * branch and in onCreateView.
	   */
	  @Override public void onClick(View v) { 
		  
		  if
	  (v.getId() == ViewIds.stickerGroup1) { 
		  currentGroup = 1; 
	  // A new adapter on every tap resets the grid to the top of the group.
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

		View view = inflater.inflate(LayoutIds.sticker_fragment_layout,
				container, false);

		
		stickerGrid = (GridView) view.findViewById(ViewIds.stickerGridView);
		 // The initial state is group 1. This adapter, currentGroup and the visible marker1 below
		 // must agree.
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

		stickerGrid.setOnItemClickListener(new StickerItemClickListener(this));

		LinearLayout backLayout = (LinearLayout) view
				.findViewById(ViewIds.imgButtonBack);
		backLayout.setOnClickListener(new StickerCloseClickListener(this));

		((TextView) view.findViewById(ViewIds.titleActionBar))
				.setText("Select a Sticker");
		((LinearLayout) view.findViewById(ViewIds.buttonTick))
				.setVisibility(View.GONE);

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
		// A key listener only receives keys while its view holds focus. Taking focus here lets
		// StickerBackKeyListener see key presses.
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener(new StickerBackKeyListener(this));
	}
}
