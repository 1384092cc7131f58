/*
 * Shows collage templates as a sectioned grid. buildData flattens six preview arrays into imageIds
 * and records a label and start position for each non-empty array. setupGrid turns those into
 * sections of a SimpleSectionedGridAdapter on a PinnedSectionGridView. getItemType reverses that
 * flattening, turning a flat position into its section number and leaving the offset within the
 * section in selectedPosition. onCreate also creates and loads an interstitial ad, then installs
 * GridItemClickListener as the grid's click handler.
 */
package com.syneno.photocollage3d.collage_3d;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.syneno.photocollage3d.R;
import com.syneno.photocollage3d.view.CacheActivity;
import com.syneno.stickygridheader.SimpleSectionedGridAdapter;
import com.syneno.stickygridheader.ui.PinnedSectionGridView;

import java.util.ArrayList;

public class MainActivityGridList3D extends CacheActivity {
	/**
	 * All preview ids in section order, one entry per flat grid position.
	 */
	ArrayList<Integer> imageIds;
	/**
	 * Offset within its section of the last position resolved by getItemType; it is left unchanged
	 * when the position falls outside every section.
	 */
	int selectedPosition;
	private GridImageAdapter adapter;
	private InterstitialAd interstitialAd;
	private PinnedSectionGridView gridView;
	private ArrayList<String> sectionLabels;
	/**
	 * Flat index where each section starts, parallel to sectionLabels.
	 */
	private ArrayList<Integer> sectionStartPositions;
	private ArrayList<SimpleSectionedGridAdapter.Section> sections = new ArrayList();
	private int[] onePreviewIds = new int[]{R.drawable.one_prev1, R.drawable.one_prev2, R.drawable.one_prev3, R.drawable.one_prev4, R.drawable.one_prev5, R.drawable.one_prev6, R.drawable.one_prev7, R.drawable.one_prev8, R.drawable.one_prev9, R.drawable.one_prev10, R.drawable.one_prev11, R.drawable.one_prev12, R.drawable.one_prev13, R.drawable.one_prev14, R.drawable.one_prev15, R.drawable.one_prev16, R.drawable.one_prev17, R.drawable.one_prev18, R.drawable.one_prev19, R.drawable.one_prev20, R.drawable.one_prev21, R.drawable.one_prev22, R.drawable.one_prev23, R.drawable.one_prev24, R.drawable.one_prev25, R.drawable.one_prev26};
	private int[] twoPreviewIds = new int[]{R.drawable.two_prev1, R.drawable.two_prev2, R.drawable.two_prev3, R.drawable.two_prev4, R.drawable.two_prev5, R.drawable.two_prev6, R.drawable.two_prev7, R.drawable.two_prev8, R.drawable.two_prev9, R.drawable.two_prev10, R.drawable.two_prev11, R.drawable.two_prev12};
	private int[] threePreviewIds = new int[]{R.drawable.three_prev1, R.drawable.three_prev2, R.drawable.three_prev3, R.drawable.three_prev4, R.drawable.three_prev5, R.drawable.three_prev6, R.drawable.three_prev7, R.drawable.three_prev8, R.drawable.three_prev9, R.drawable.three_prev10, R.drawable.three_prev11, R.drawable.three_prev12, R.drawable.three_prev13, R.drawable.three_prev14, R.drawable.three_prev15, R.drawable.three_prev16};
	private int[] fourPreviewIds = new int[]{R.drawable.four_prev1, R.drawable.four_prev2, R.drawable.four_prev3, R.drawable.four_prev4, R.drawable.four_prev5, R.drawable.four_prev6, R.drawable.four_prev7, R.drawable.four_prev8, R.drawable.four_prev9, R.drawable.four_prev10};
	private int[] fivePreviewIds = new int[]{R.drawable.five_prev1, R.drawable.five_prev2, R.drawable.five_prev3, R.drawable.five_prev4, R.drawable.five_prev5};
	private int[] sixPreviewIds = new int[]{R.drawable.six_prev1, R.drawable.six_prev2, R.drawable.six_prev3};

	// Maps a grid position to its section (1-6) and stores the offset within that section.
	int getItemType(int position) {
		// Sections are tested in buildData's order and empty arrays are skipped the same way, so
		// both methods agree on every offset. With sizes 26, 12, 16, 10, 5 and 3, position 30
		// fails the first range, length becomes 26, and 30 falls in [26, 38), so the result is 2
		// with selectedPosition 4.
		int length;
		if (this.onePreviewIds != null && this.onePreviewIds.length > 0) {
			length = 0 + this.onePreviewIds.length;
			// Section 1 starts at 0, so the position itself is the offset.
			if (position >= 0 && position < this.onePreviewIds.length) {
				this.selectedPosition = position;
				return 1;
			}
		} else {
			length = 0;
		}
		if (this.twoPreviewIds != null && this.twoPreviewIds.length > 0) {
			if (position >= length && position < this.twoPreviewIds.length + length) {
				this.selectedPosition = position - length;
				return 2;
			}
			length += this.twoPreviewIds.length;
		}
		if (this.threePreviewIds != null && this.threePreviewIds.length > 0) {
			if (position >= length && position < this.threePreviewIds.length + length) {
				this.selectedPosition = position - length;
				return 3;
			}
			length += this.threePreviewIds.length;
		}
		if (this.fourPreviewIds != null && this.fourPreviewIds.length > 0) {
			if (position >= length && position < this.fourPreviewIds.length + length) {
				this.selectedPosition = position - length;
				return 4;
			}
			length += this.fourPreviewIds.length;
		}
		if (this.fivePreviewIds != null && this.fivePreviewIds.length > 0) {
			if (position >= length && position < this.fivePreviewIds.length + length) {
				this.selectedPosition = position - length;
				return 5;
			}
			length += this.fivePreviewIds.length;
		}
		if (this.sixPreviewIds != null && this.sixPreviewIds.length > 0 && position >= length && position < this.sixPreviewIds.length + length) {
			this.selectedPosition = position - length;
			return 6;
		}
		// Positions below 0 or at or past the total (72 with the current arrays) match no section.
		return 0;
	}

	private void setupGrid() {
		this.gridView = (PinnedSectionGridView) findViewById(R.id.gridView);
		this.gridView.setShadowVisible(false);
		this.adapter = new GridImageAdapter(this, this);
		// Pairs each start position with the label at the same index; both lists come from
		// buildData, which must run first.
		for (int i = 0; i < this.sectionStartPositions.size(); i++) {
			this.sections.add(new SimpleSectionedGridAdapter.Section(this.sectionStartPositions.get(i).intValue(), this.sectionLabels.get(i)));
		}
		// Wraps the item adapter so header rows built from grid_item_header are inserted at each
		// section start.
		SimpleSectionedGridAdapter simpleSectionedGridAdapter = new SimpleSectionedGridAdapter(this, this.adapter, R.layout.grid_item_header, R.id.header_layout, R.id.header);
		simpleSectionedGridAdapter.setGridView(this.gridView);
		simpleSectionedGridAdapter.setSections(this.sections.toArray(new SimpleSectionedGridAdapter.Section[0]));
		this.gridView.setAdapter(simpleSectionedGridAdapter);
		this.gridView.setOnItemClickListener(new GridClickLogListener(this));
	}

	private void buildData() {
		this.imageIds = new ArrayList();
		this.sectionLabels = new ArrayList();
		this.sectionStartPositions = new ArrayList();
		// count is the next section's start; with the current arrays the sections start at 0, 26,
		// 38, 54, 64 and 69.
		int count = 0;
		if (this.onePreviewIds != null && this.onePreviewIds.length > 0) {
			this.sectionLabels.add("1");
			this.sectionStartPositions.add(Integer.valueOf(0));
			count = 0 + this.onePreviewIds.length;
			for (int id : this.onePreviewIds) {
				this.imageIds.add(Integer.valueOf(id));
			}
		}
		if (this.twoPreviewIds != null && this.twoPreviewIds.length > 0) {
			this.sectionLabels.add("2");
			this.sectionStartPositions.add(Integer.valueOf(count));
			count += this.twoPreviewIds.length;
			for (int id : this.twoPreviewIds) {
				this.imageIds.add(Integer.valueOf(id));
			}
		}
		if (this.threePreviewIds != null && this.threePreviewIds.length > 0) {
			this.sectionLabels.add("3");
			this.sectionStartPositions.add(Integer.valueOf(count));
			count += this.threePreviewIds.length;
			for (int id : this.threePreviewIds) {
				this.imageIds.add(Integer.valueOf(id));
			}
		}
		if (this.fourPreviewIds != null && this.fourPreviewIds.length > 0) {
			this.sectionLabels.add("4");
			this.sectionStartPositions.add(Integer.valueOf(count));
			count += this.fourPreviewIds.length;
			for (int id : this.fourPreviewIds) {
				this.imageIds.add(Integer.valueOf(id));
			}
		}
		if (this.fivePreviewIds != null && this.fivePreviewIds.length > 0) {
			this.sectionLabels.add("5");
			this.sectionStartPositions.add(Integer.valueOf(count));
			count += this.fivePreviewIds.length;
			for (int id : this.fivePreviewIds) {
				this.imageIds.add(Integer.valueOf(id));
			}
		}
		// count is not advanced here because no section follows the sixth.
		if (this.sixPreviewIds != null && this.sixPreviewIds.length > 0) {
			this.sectionLabels.add("6");
			this.sectionStartPositions.add(Integer.valueOf(count));
			for (int id : this.sixPreviewIds) {
				this.imageIds.add(Integer.valueOf(id));
			}
		}
	}

	final void loadInterstitialAd() {
		// interstitialAd must already exist with its ad unit id set, as onCreate ensures before
		// the first call.
		this.interstitialAd.loadAd(new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build());
	}

	public void showInterstitial(long delay) {
		// Does nothing if no ad has finished loading; GridAdListener is attached only when an ad
		// is actually shown.
		if (this.interstitialAd.isLoaded()) {
			this.interstitialAd.show();
			this.interstitialAd.setAdListener(new GridAdListener(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, which hides the status bar.
		getWindow().setFlags(1024, 1024);
		setContentView(R.layout.main_activity);
		// buildData must precede setupGrid, which reads the section lists it fills.
		buildData();
		setupGrid();
		this.interstitialAd = new InterstitialAd(this);
		// The ad unit id is set before loadInterstitialAd, which builds and sends the request.
		this.interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
		loadInterstitialAd();
		// This replaces the logging listener set in setupGrid, because an AdapterView holds only one
		// item click listener.
		this.gridView.setOnItemClickListener(new GridItemClickListener(this));
	}
}
