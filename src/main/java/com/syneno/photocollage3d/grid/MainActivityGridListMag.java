/*
 * Start screen that shows every collage template preview in one grid with pinned section headers,
 * one section for each group of drawables numbered 1 to 6. onCreate builds a flat list of preview
 * ids together with each section's start index and title, wraps a grid adapter in a sectioned
 * adapter, and prepares an interstitial ad. When a template is chosen, calculateGroup turns its
 * flat position into a group number and an index inside that group, and both go to the image
 * picker. If an interstitial is loaded, it is shown first and the slot id is handed to a close
 * listener.
 */
package com.syneno.photocollage3d.grid;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.syneno.photocollage3d.R;
import com.syneno.photocollage3d.view.CacheActivity;
import com.syneno.stickygridheader.SimpleSectionedGridAdapter;
import com.syneno.stickygridheader.ui.PinnedSectionGridView;

import java.util.ArrayList;

public class MainActivityGridListMag extends CacheActivity {
    private PinnedSectionGridView gridView;
    private GridAdapter gridAdapter;
    /**
     * setupGrid appends to this list and never clears it, so it relies on setupGrid running once
     * for each activity instance.
     */
    private ArrayList<SimpleSectionedGridAdapter.Section> sections = new ArrayList<SimpleSectionedGridAdapter.Section>();
    /**
     * Parallel lists filled by buildImageList: entry i holds the flat start position and the title
     * of section i.
     */
    private ArrayList<Integer> sectionStartPositions;
    private ArrayList<String> sectionTitles;
    /**
     * Every preview drawable id in group order, group 1 first. A flat position in this list is the
     * slot id that calculateGroup maps back to a group.
     */
    ArrayList<Integer> imageIds;
    private InterstitialAd interstitialAd;
    /**
     * Index inside its group of the last position that calculateGroup matched. It is set as a side
     * effect and read right after that call.
     */
    int selectedPosition;
    /**
     * Preview drawables for each group. The group number is passed to the picker as
     * NoOfSelectdImage, which is both the number of images to pick and the choice of the 1- to
     * 6-grid editor there.
     */
    private int[] group1Previews = new int[]{R.drawable.prev_one1, R.drawable.prev_one2, R.drawable.prev_one3, R.drawable.prev_one4, R.drawable.prev_one5, R.drawable.prev_one6, R.drawable.prev_one7, R.drawable.prev_one8, R.drawable.prev_one9};
    private int[] group2Previews = new int[]{R.drawable.prev_two1, R.drawable.prev_two2, R.drawable.prev_two3, R.drawable.prev_two4, R.drawable.prev_two5, R.drawable.prev_two6, R.drawable.prev_two7, R.drawable.prev_two8, R.drawable.prev_two9};
    private int[] group3Previews = new int[]{R.drawable.prev_three1, R.drawable.prev_three2, R.drawable.prev_three3, R.drawable.prev_three4, R.drawable.prev_three5, R.drawable.prev_three6};
    private int[] group4Previews = new int[]{R.drawable.prev_four1, R.drawable.prev_four2, R.drawable.prev_four3, R.drawable.prev_four4, R.drawable.prev_four5, R.drawable.prev_four6};
    private int[] group5Previews = new int[]{R.drawable.prev_five1, R.drawable.prev_five2, R.drawable.prev_five3, R.drawable.prev_five4, R.drawable.prev_five5, R.drawable.prev_five6};
    private int[] group6Previews = new int[]{R.drawable.prev_six1, R.drawable.prev_six2, R.drawable.prev_six3, R.drawable.prev_six4, R.drawable.prev_six5};

    /**
     * Walks the groups in order, with start holding the flat index of the current group's first
     * item. With the current sizes of 9, 9, 6, 6, 6 and 5, position 20 is past group 1 (0 to 8)
     * and group 2 (9 to 17) and lands in group 3, which starts at 18. It returns 3 and sets
     * selectedPosition to 2. A position outside every group returns 0 and leaves selectedPosition
     * unchanged.
     */
    int calculateGroup(int position) {
        int slotGroup = 0;
        int start = 0;

        // Group 1 advances start before its test, unlike the later groups, but the range it tests
        // is still 0 to length minus 1.
        if (group1Previews != null && group1Previews.length > 0) {
            start += group1Previews.length;
            if (position >= 0 && position < start) {
                slotGroup = 1;
                selectedPosition = position;
                return slotGroup;
            }
        }

        if (group2Previews != null && group2Previews.length > 0) {
            if (position >= start && position < start + group2Previews.length) {
                slotGroup = 2;
                selectedPosition = position - start;
                return slotGroup;
            }
            // start moves past a group only after that group's test fails, so each later test
            // begins at that group's first flat index.
            start += group2Previews.length;
        }

        if (group3Previews != null && group3Previews.length > 0) {
            if (position >= start && position < start + group3Previews.length) {
                slotGroup = 3;
                selectedPosition = position - start;
                return slotGroup;
            }
            start += group3Previews.length;
        }

        if (group4Previews != null && group4Previews.length > 0) {
            if (position >= start && position < start + group4Previews.length) {
                slotGroup = 4;
                selectedPosition = position - start;
                return slotGroup;
            }
            start += group4Previews.length;
        }

        if (group5Previews != null && group5Previews.length > 0) {
            if (position >= start && position < start + group5Previews.length) {
                slotGroup = 5;
                selectedPosition = position - start;
                return slotGroup;
            }
            start += group5Previews.length;
        }

        if (group6Previews != null && group6Previews.length > 0) {
            if (position >= start && position < start + group6Previews.length) {
                slotGroup = 6;
                selectedPosition = position - start;
                return slotGroup;
            }

        }
        return slotGroup;
    }

    /**
     * Must run after buildImageList, because the loop below reads the section lists that
     * buildImageList fills.
     */
    private void setupGrid() {
        gridView = (PinnedSectionGridView) this.findViewById(R.id.gridView);
        gridView.setShadowVisible(false);
        gridAdapter = new GridAdapter(this, this);
        // Add all sections
        for (int i = 0; i < sectionStartPositions.size(); i++) {
            sections.add(new SimpleSectionedGridAdapter.Section(sectionStartPositions.get(i), sectionTitles.get(i)));
        }
        // The sectioned adapter wraps gridAdapter and uses the given header layout and view ids
        // for the section titles.
        SimpleSectionedGridAdapter simpleSectionedGridAdapter = new SimpleSectionedGridAdapter(this, gridAdapter, R.layout.grid_item_header, R.id.header_layout, R.id.header);
        simpleSectionedGridAdapter.setGridView(gridView);
        simpleSectionedGridAdapter.setSections(sections.toArray(new SimpleSectionedGridAdapter.Section[0]));
        gridView.setAdapter(simpleSectionedGridAdapter);
        // onCreate later sets another item listener on the same grid, and that one replaces this
        // listener.
        gridView.setOnItemClickListener(new GridLogClickListener(this));
    }

    /**
     * Each group that is present adds its title, its start index and its ids. With the current
     * arrays the sections start at 0, 9, 18, 24, 30 and 36 with titles 1 to 6, and imageIds holds
     * 41 ids.
     */
    private void buildImageList() {
        imageIds = new ArrayList<>();
        sectionTitles = new ArrayList<>();
        sectionStartPositions = new ArrayList<>();
        int start = 0;
        if (group1Previews != null && group1Previews.length > 0) {
            sectionTitles.add("1");
            sectionStartPositions.add(start);
            start += group1Previews.length;
            for (Integer id : group1Previews) {
                imageIds.add(id);
            }
        }
        if (group2Previews != null && group2Previews.length > 0) {
            sectionTitles.add("2");
            sectionStartPositions.add(start);
            start += group2Previews.length;
            for (Integer id : group2Previews) {
                imageIds.add(id);
            }
        }
        if (group3Previews != null && group3Previews.length > 0) {
            sectionTitles.add("3");
            sectionStartPositions.add(start);
            start += group3Previews.length;
            for (Integer id : group3Previews) {
                imageIds.add(id);
            }
        }
        if (group4Previews != null && group4Previews.length > 0) {
            sectionTitles.add("4");
            sectionStartPositions.add(start);
            start += group4Previews.length;
            for (Integer id : group4Previews) {
                imageIds.add(id);
            }
        }
        if (group5Previews != null && group5Previews.length > 0) {
            sectionTitles.add("5");
            sectionStartPositions.add(start);
            start += group5Previews.length;
            for (Integer id : group5Previews) {
                imageIds.add(id);
            }
        }
        // The last group does not advance start, because no section follows it.
        if (group6Previews != null && group6Previews.length > 0) {
            sectionTitles.add("6");
            sectionStartPositions.add(start);
            for (Integer id : group6Previews) {
                imageIds.add(id);
            }
        }
    }

    /**
     * Loads a new interstitial ad.
     */
    final void loadInterstitialAd() {
        // Create ad request.
        AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);
    }

    /**
     * slotId is a flat position in imageIds. Without a ready ad it is converted by calculateGroup
     * in the first putExtra, and that call must come first because it sets selectedPosition, which
     * the next putExtra reads.
     */
    public void onImageSelected(long slotId) {
        // Show the interstitial if ready, otherwise open the image picker directly
        if (interstitialAd.isLoaded()) {
            // The close listener is attached after show() and receives this activity and the slot
            // id.
            interstitialAd.show();
            interstitialAd.setAdListener(new SelectionAdCloseListener(this, slotId));
        } else {
            Intent i = new Intent(this, SelectImagesActivityMag.class);
            i.putExtra("NoOfSelectdImage", calculateGroup((int) slotId));
            i.putExtra("positionOfImageInGrid", selectedPosition);
            startActivity(i);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before setContentView, so the layout is inflated into a window
        // that already has the flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main_activity);
        // buildImageList must come before setupGrid, whose section loop reads the lists it fills.
        buildImageList();
        setupGrid();

        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

        // The first interstitial is requested once the ad unit id is set, so it may already be
        // loaded when a template is tapped.
        loadInterstitialAd();

        // Replaces the listener that setupGrid attached, so grid taps go to GridItemClickListener.
        gridView.setOnItemClickListener(new GridItemClickListener(this));
    }
}
