/*
 * Lets the user browse six sticker categories in a grid. Each category button swaps in a new
 * ImageGridAdapter over that category's drawable array and shows only its own marker. Grid taps go
 * to StickerItemClickListener and the header's back area to DoneClickListener, both handed this
 * fragment. onCreateView starts on the first category, and onResume takes focus so
 * StickerBackKeyListener gets the Back key.
 */
package com.syneno.photocollage3d.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syneno.photocollage3d.R;
import com.syneno.photocollage3d.adapter.ImageGridAdapter;

public class StickerFragment extends Fragment implements View.OnClickListener {

	/**
	 * Stored as given by setListener; nothing here checks it for null.
	 */
	OnStickerSelectedListener listener;

	public void setListener(OnStickerSelectedListener listener) {
		this.listener = listener;
	}

	/**
	 * Sixteen birthday drawables, shown for group 1 and when the fragment opens; array order is
	 * the order handed to the grid adapter.
	 */
	int[] birthdayStickers = new int[] { R.drawable.birthday01,
			R.drawable.birthday02, R.drawable.birthday03,
			R.drawable.birthday04, R.drawable.birthday05,
			R.drawable.birthday06, R.drawable.birthday07,
			R.drawable.birthday08, R.drawable.birthday09,
			R.drawable.birthday10, R.drawable.birthday11,
			R.drawable.birthday12, R.drawable.birthday13,
			R.drawable.birthday14, R.drawable.birthday15,
			R.drawable.birthday16, };

	/**
	 * Twenty-two doodle drawables for group 2.
	 */
	int[] doodleStickers = new int[] { R.drawable.doodle01, R.drawable.doodle02,
			R.drawable.doodle03, R.drawable.doodle04, R.drawable.doodle05,
			R.drawable.doodle06, R.drawable.doodle07, R.drawable.doodle08,
			R.drawable.doodle09, R.drawable.doodle10, R.drawable.doodle11,
			R.drawable.doodle12, R.drawable.doodle13, R.drawable.doodle14,
			R.drawable.doodle15, R.drawable.doodle16, R.drawable.doodle17,
			R.drawable.doodle18, R.drawable.doodle19, R.drawable.doodle20,
			R.drawable.doodle21, R.drawable.doodle22, };

	/**
	 * Twenty-six emotion drawables for group 3.
	 */
	int[] emotionStickers = new int[] { R.drawable.emotion01,
			R.drawable.emotion02, R.drawable.emotion03, R.drawable.emotion04,
			R.drawable.emotion05, R.drawable.emotion06, R.drawable.emotion07,
			R.drawable.emotion08, R.drawable.emotion09, R.drawable.emotion10,
			R.drawable.emotion11, R.drawable.emotion12, R.drawable.emotion13,
			R.drawable.emotion14, R.drawable.emotion15, R.drawable.emotion16,
			R.drawable.emotion17, R.drawable.emotion18, R.drawable.emotion19,
			R.drawable.emotion20, R.drawable.emotion21, R.drawable.emotion22,
			R.drawable.emotion23, R.drawable.emotion24, R.drawable.emotion25,
			R.drawable.emotion26, };

	/**
	 * Eighteen love drawables for group 4.
	 */
	int[] loveStickers = new int[] { R.drawable.love01, R.drawable.love02,
			R.drawable.love03, R.drawable.love04, R.drawable.love05,
			R.drawable.love06, R.drawable.love07, R.drawable.love08,
			R.drawable.love09, R.drawable.love10, R.drawable.love11,
			R.drawable.love12, R.drawable.love13, R.drawable.love14,
			R.drawable.love15, R.drawable.love16, R.drawable.love17,
			R.drawable.love18, };

	/**
	 * Twenty-four text drawables for group 5.
	 */
	int[] textStickers = new int[] { R.drawable.text_sticker01,
			R.drawable.text_sticker02, R.drawable.text_sticker03,
			R.drawable.text_sticker04, R.drawable.text_sticker05,
			R.drawable.text_sticker06, R.drawable.text_sticker07,
			R.drawable.text_sticker08, R.drawable.text_sticker09,
			R.drawable.text_sticker10, R.drawable.text_sticker11,
			R.drawable.text_sticker12, R.drawable.text_sticker13,
			R.drawable.text_sticker14, R.drawable.text_sticker15,
			R.drawable.text_sticker16, R.drawable.text_sticker17,
			R.drawable.text_sticker18, R.drawable.text_sticker19,
			R.drawable.text_sticker20, R.drawable.text_sticker21,
			R.drawable.text_sticker22, R.drawable.text_sticker23,
			R.drawable.text_sticker24, };

	/**
	 * Twenty-two wedding drawables for group 6.
	 */
	int[] weddingStickers = new int[] { R.drawable.wedding01,
			R.drawable.wedding02, R.drawable.wedding03, R.drawable.wedding04,
			R.drawable.wedding05, R.drawable.wedding06, R.drawable.wedding07,
			R.drawable.wedding08, R.drawable.wedding09, R.drawable.wedding10,
			R.drawable.wedding11, R.drawable.wedding12, R.drawable.wedding13,
			R.drawable.wedding14, R.drawable.wedding15, R.drawable.wedding16,
			R.drawable.wedding17, R.drawable.wedding18, R.drawable.wedding19,
			R.drawable.wedding20, R.drawable.wedding21, R.drawable.wedding22, };
	private GridView stickerGrid;

	/**
	 * Category buttons, all routed to this fragment's onClick, which tells them apart by view id.
	 */
	private ImageView group1Button;
	private ImageView group2Button;
	private ImageView group3Button;
	private ImageView group4Button;
	private ImageView group5Button;
	private ImageView group6Button;

	/**
	 * Markers, one per button; after onCreateView and after every button case, exactly one is
	 * VISIBLE, the one matching selectedGroup.
	 */
	private View marker1View;
	private View marker2View;
	private View marker3View;
	private View marker4View;
	private View marker5View;
	private View marker6View;

	/**
	 * Number of the shown category, 1 to 6. It starts at 1 to match the birthday grid set in
	 * onCreateView, and each button case updates it before swapping the adapter.
	 */
	int selectedGroup = 1;

	@Override
	public void onClick(View v) {
		// Each case takes the same three steps: record the group number, replace the grid adapter
		// with one over the category's array, and set its marker VISIBLE while the other five
		// become GONE. Adding a category means a new array, button, marker and case, plus a GONE
		// line in every existing case.
		switch (v.getId()) {
		case R.id.stickerGroup1:
			selectedGroup = 1;
			// A fresh adapter on every tap makes the grid rebuild its cells from the new array;
			// nothing from the previous category is kept.
			stickerGrid
					.setAdapter(new ImageGridAdapter(birthdayStickers, getActivity()));

			marker1View.setVisibility(View.VISIBLE);
			marker2View.setVisibility(View.GONE);
			marker3View.setVisibility(View.GONE);
			marker4View.setVisibility(View.GONE);
			marker5View.setVisibility(View.GONE);
			marker6View.setVisibility(View.GONE);
			break;
		case R.id.stickerGroup2:
			selectedGroup = 2;
			stickerGrid.setAdapter(new ImageGridAdapter(doodleStickers, getActivity()));
			marker1View.setVisibility(View.GONE);
			marker2View.setVisibility(View.VISIBLE);
			marker3View.setVisibility(View.GONE);
			marker4View.setVisibility(View.GONE);
			marker5View.setVisibility(View.GONE);
			marker6View.setVisibility(View.GONE);
			break;
		case R.id.stickerGroup3:
			selectedGroup = 3;
			stickerGrid.setAdapter(new ImageGridAdapter(emotionStickers, getActivity()));
			marker1View.setVisibility(View.GONE);
			marker2View.setVisibility(View.GONE);
			marker3View.setVisibility(View.VISIBLE);
			marker4View.setVisibility(View.GONE);
			marker5View.setVisibility(View.GONE);
			marker6View.setVisibility(View.GONE);
			break;
		case R.id.stickerGroup4:
			selectedGroup = 4;
			stickerGrid.setAdapter(new ImageGridAdapter(loveStickers, getActivity()));
			marker1View.setVisibility(View.GONE);
			marker2View.setVisibility(View.GONE);
			marker3View.setVisibility(View.GONE);
			marker4View.setVisibility(View.VISIBLE);
			marker5View.setVisibility(View.GONE);
			marker6View.setVisibility(View.GONE);
			break;
		case R.id.stickerGroup5:
			selectedGroup = 5;
			stickerGrid.setAdapter(new ImageGridAdapter(textStickers, getActivity()));
			marker1View.setVisibility(View.GONE);
			marker2View.setVisibility(View.GONE);
			marker3View.setVisibility(View.GONE);
			marker4View.setVisibility(View.GONE);
			marker5View.setVisibility(View.VISIBLE);
			marker6View.setVisibility(View.GONE);
			break;
		case R.id.stickerGroup6:
			selectedGroup = 6;
			stickerGrid.setAdapter(new ImageGridAdapter(weddingStickers, getActivity()));
			marker1View.setVisibility(View.GONE);
			marker2View.setVisibility(View.GONE);
			marker3View.setVisibility(View.GONE);
			marker4View.setVisibility(View.GONE);
			marker5View.setVisibility(View.GONE);
			marker6View.setVisibility(View.VISIBLE);
			break;

		// Any other view id changes nothing, so selectedGroup, the grid and the markers stay as
		// they were.
		default:
			break;
		}

	}

	/**
	 * Root of the inflated layout, from which every control below is looked up.
	 */
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with attachToRoot false, because the fragment manager attaches the returned
		// view itself.
		rootView = inflater.inflate(R.layout.sticker_fragment_layout, container, false);
		stickerGrid = (GridView) rootView.findViewById(R.id.stickerGridView);
		// The grid opens on the birthday array, consistent with selectedGroup = 1 and with marker
		// 1 shown below.
		stickerGrid.setAdapter(new ImageGridAdapter(birthdayStickers,
				getActivity()));

		group1Button = (ImageView)rootView.findViewById(R.id.stickerGroup1);
		group2Button = (ImageView)rootView.findViewById(R.id.stickerGroup2);
		group3Button = (ImageView)rootView.findViewById(R.id.stickerGroup3);
		group4Button = (ImageView)rootView.findViewById(R.id.stickerGroup4);
		group5Button = (ImageView)rootView.findViewById(R.id.stickerGroup5);
		group6Button = (ImageView)rootView.findViewById(R.id.stickerGroup6);

		// All six buttons share this fragment as their listener.
		group1Button.setOnClickListener(this);
		group2Button.setOnClickListener(this);
		group3Button.setOnClickListener(this);
		group4Button.setOnClickListener(this);
		group5Button.setOnClickListener(this);
		group6Button.setOnClickListener(this);
		stickerGrid.setOnItemClickListener(new StickerItemClickListener(
				this));

		// The back area in this fragment's own header is bound to DoneClickListener, which
		// receives this fragment.
		LinearLayout backClick = (LinearLayout) rootView
				.findViewById(R.id.imgButtonBack);
		backClick.setOnClickListener(new DoneClickListener(this));
		((TextView) rootView.findViewById(R.id.titleActionBar))
				.setText("Select a Sticker");
		// The title and tick are looked up in this fragment's layout, not the activity's; the tick
		// is hidden here.
		LinearLayout tickClick = (LinearLayout) rootView
				.findViewById(R.id.buttonTick);
		tickClick.setVisibility(View.GONE);
		// Markers are looked up before any tap can reach onClick, which uses all six; the initial
		// visibility matches group 1.
		marker1View = rootView.findViewById(R.id.markerGroup1);
		marker2View = rootView.findViewById(R.id.markerGroup2);
		marker3View = rootView.findViewById(R.id.markerGroup3);
		marker4View = rootView.findViewById(R.id.markerGroup4);
		marker5View = rootView.findViewById(R.id.markerGroup5);
		marker6View = rootView.findViewById(R.id.markerGroup6);

		marker1View.setVisibility(View.VISIBLE);
		marker2View.setVisibility(View.GONE);
		marker3View.setVisibility(View.GONE);
		marker4View.setVisibility(View.GONE);
		marker5View.setVisibility(View.GONE);
		marker6View.setVisibility(View.GONE);

		return rootView;
	}

	@Override
	public void onResume() {

		super.onResume();
		// The root view must be focusable in touch mode and hold focus, or the key listener below
		// never receives the Back key.
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		// Set in onResume, so a new handler replaces the old one each time the fragment returns to
		// the foreground.
		getView().setOnKeyListener(new StickerBackKeyListener(this));
	}

}
