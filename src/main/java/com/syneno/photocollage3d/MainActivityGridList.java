package com.syneno.photocollage3d;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.syneno.photocollage3d.view.CacheActivity;
import com.syneno.stickygridheader.SimpleSectionedGridAdapter;
import com.syneno.stickygridheader.ui.PinnedSectionGridView;

import java.util.ArrayList;

/**
 * Template list of the PIP or poster mode: previews in sections "1".."5" by photo count. The
 * section of a tapped preview is the number of photos the picker collects, and its index within
 * the section is the template the editor opens.
 */
public class MainActivityGridList extends CacheActivity {
    ArrayList<Integer> gridImages;
    long selectedGridId;
    int positionOfImageInGrid;
    boolean pip;
    boolean poster;
    private PinnedSectionGridView gridView;
    private InterstitialAd interstitialAd;
    private int[][] previews;

    /**
     * One row per editor EditorActivity_<N>GridPip, as long as its template arrays (15, 15, 13, 9,
     * 8). The 2-photo editor has no previews; its template strip shows the overlays pip2grid_k_1.
     */
    private int[][] pipPreviews = {
            {R.drawable.pipprev1, R.drawable.pipprev2, R.drawable.pipprev3, R.drawable.pipprev4, R.drawable.pipprev5, R.drawable.pipprev6, R.drawable.pipprev7, R.drawable.pipprev8, R.drawable.pipprev9, R.drawable.pipprev10, R.drawable.pipprev11, R.drawable.pipprev12, R.drawable.pipprev13, R.drawable.pipprev14, R.drawable.pipprev15},
            {R.drawable.pip2grid_1_1, R.drawable.pip2grid_2_1, R.drawable.pip2grid_3_1, R.drawable.pip2grid_4_1, R.drawable.pip2grid_5_1, R.drawable.pip2grid_6_1, R.drawable.pip2grid_7_1, R.drawable.pip2grid_8_1, R.drawable.pip2grid_9_1, R.drawable.pip2grid_10_1, R.drawable.pip2grid_11_1, R.drawable.pip2grid_12_1, R.drawable.pip2grid_13_1, R.drawable.pip2grid_14_1, R.drawable.pip2grid_15_1},
            {R.drawable.pipprev3_1, R.drawable.pipprev3_2, R.drawable.pipprev3_3, R.drawable.pipprev3_4, R.drawable.pipprev3_5, R.drawable.pipprev3_6, R.drawable.pipprev3_7, R.drawable.pipprev3_8, R.drawable.pipprev3_9, R.drawable.pipprev3_10, R.drawable.pipprev3_11, R.drawable.pipprev3_12, R.drawable.pipprev3_13},
            {R.drawable.pipprev4_1, R.drawable.pipprev4_2, R.drawable.pipprev4_3, R.drawable.pipprev4_4, R.drawable.pipprev4_5, R.drawable.pipprev4_6, R.drawable.pipprev4_7, R.drawable.pipprev4_8, R.drawable.pipprev4_9},
            {R.drawable.pipprev5_1, R.drawable.pipprev5_2, R.drawable.pipprev5_3, R.drawable.pipprev5_4, R.drawable.pipprev5_5, R.drawable.pipprev5_6, R.drawable.pipprev5_7, R.drawable.pipprev5_8}};

    /**
     * One row per EditorActivity_<N>GridPoster (10, 10, 10, 6, 6 templates). The 3- and 4-photo
     * editors have no previews; these are what their template strips show (poster3grid_k_1,
     * postermask4grid_k_1).
     */
    private int[][] posterPreviews = {
            {R.drawable.posterprev1, R.drawable.posterprev2, R.drawable.posterprev3, R.drawable.posterprev4, R.drawable.posterprev5, R.drawable.posterprev6, R.drawable.posterprev7, R.drawable.posterprev8, R.drawable.posterprev9, R.drawable.posterprev10},
            {R.drawable.posterprev2_1, R.drawable.posterprev2_2, R.drawable.posterprev2_3, R.drawable.posterprev2_4, R.drawable.posterprev2_5, R.drawable.posterprev2_6, R.drawable.posterprev2_7, R.drawable.posterprev2_8, R.drawable.posterprev2_9, R.drawable.posterprev2_10},
            {R.drawable.poster3grid_1_1, R.drawable.poster3grid_2_1, R.drawable.poster3grid_3_1, R.drawable.poster3grid_4_1, R.drawable.poster3grid_5_1, R.drawable.poster3grid_6_1, R.drawable.poster3grid_7_1, R.drawable.poster3grid_8_1, R.drawable.poster3grid_9_1, R.drawable.poster3grid_10_1},
            {R.drawable.postermask4grid_1_1, R.drawable.postermask4grid_2_1, R.drawable.postermask4grid_3_1, R.drawable.postermask4grid_4_1, R.drawable.postermask4grid_5_1, R.drawable.postermask4grid_6_1},
            {R.drawable.posterprev5_1, R.drawable.posterprev5_2, R.drawable.posterprev5_3, R.drawable.posterprev5_4, R.drawable.posterprev5_5, R.drawable.posterprev5_6}};

    /**
     * Maps a flat position to its section, the photo count 1..5, and stores the index within the
     * section in positionOfImageInGrid. A position past the last section returns 0.
     */
    int calculateGroup(int position) {
        int start = 0;
        for (int group = 0; group < previews.length; group++) {
            if (position >= start && position < start + previews[group].length) {
                positionOfImageInGrid = position - start;
                return group + 1;
            }
            start += previews[group].length;
        }
        return 0;
    }

    /** Fills gridImages section by section and shows them under the headers "1".."5". */
    private void setupGrid() {
        gridImages = new ArrayList<Integer>();
        ArrayList<SimpleSectionedGridAdapter.Section> sections = new ArrayList<SimpleSectionedGridAdapter.Section>();
        for (int group = 0; group < previews.length; group++) {
            sections.add(new SimpleSectionedGridAdapter.Section(gridImages.size(), String.valueOf(group + 1)));
            for (int id : previews[group]) {
                gridImages.add(id);
            }
        }
        gridView = (PinnedSectionGridView) findViewById(R.id.gridView);
        gridView.setShadowVisible(false);
        SimpleSectionedGridAdapter adapter = new SimpleSectionedGridAdapter(this, new GridImageAdapter(this, this), R.layout.grid_item_header, R.id.header_layout, R.id.header);
        adapter.setGridView(gridView);
        adapter.setSections(sections.toArray(new SimpleSectionedGridAdapter.Section[0]));
        gridView.setAdapter(adapter);
        // Replaced by GridItemClickListener at the end of onCreate.
        gridView.setOnItemClickListener(new GridItemLogClickListener(this));
    }

    void requestNewInterstitial() {
        interstitialAd.loadAd(new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build());
    }

    /** Shows the interstitial if one has loaded (MainActivityGridAdListener opens the picker when it closes), else opens the picker. */
    void onGridSelected(long id) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new MainActivityGridAdListener(this));
        } else {
            Intent intent = new Intent(this, SelectImagesActivity.class);
            intent.putExtra("NoOfSelectdImage", calculateGroup((int) id));
            intent.putExtra("positionOfImageInGrid", positionOfImageInGrid);
            intent.putExtra("pip", pip);
            intent.putExtra("poster", poster);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.main_activity);
        // SecondActivity puts the mode as an int ("pip" 1, "poster" 2); the picker reads booleans.
        pip = getIntent().getIntExtra("pip", 0) == 1;
        poster = getIntent().getIntExtra("poster", 0) == 2;
        previews = pip ? pipPreviews : posterPreviews;
        setupGrid();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        requestNewInterstitial();
        gridView.setOnItemClickListener(new GridItemClickListener(this));
    }
}
