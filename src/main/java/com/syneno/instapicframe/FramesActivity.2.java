package com.syneno.instapicframe;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

/**
 * Activity that serves as its own click, touch and seek-bar listener. The method below turns a
 * drag on a selected cell's edge handle into a resize call, chosen by frame style, selected cell
 * and handle id.
 */
public class FramesActivity extends Activity implements View.OnClickListener, View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener {

    /**
     * The cells of the active frame style. They are matched to canvasLayout by view id. Every cell
     * a style's case names must be non-null while that style is active. Each cell check in a case
     * is a separate if, so every getId() in that case is evaluated even after an earlier branch
     * has matched.
     */
    FrameLayout firstFrame, frame3;
    /**
     * fourthFrame is first read by style 8. fifthFrame to seventhFrame are first read by style 20.
     * eighthFrame and ninthFrame are read only by style 35, so that style needs all nine cells
     * set.
     */
    private FrameLayout frame2, fourthFrame, fifthFrame, sixthFrame, seventhFrame, eighthFrame, ninthFrame;
    
    RelativeLayout container;
    
    /**
     * Selects the case in dispatchFrameTransition. Only 2 to 27 and 31 to 35 have one. Any other
     * value makes no resize call, though positionHandles still runs.
     */
    int frameStyle;
    /**
     * The selected cell. It must be non-null, because every case reads its getId(). It is compared
     * by id, not by reference. Two cells with the same id would therefore both take their branches
     * on one drag, and a view that is none of the cells takes no branch.
     */
    FrameLayout canvasLayout;
    
    // Moves the borders between the cells of the current frame style when one of the
    // selected cell's edge handles (view ids 5 to 8) is dragged.
    private void dispatchFrameTransition(View v, int layoutPosition, int buttonPosition,
            float firstY, float leftX, float rightX, float secondY) {

        // Runs for every style and handle before the switch. It therefore runs even when no branch
        // below matches, and it sees the cells before this call resizes any of them.
        positionHandles(canvasLayout);

        // Wherever a handle id is tested, 5 and 6 go to resizeWidth and 7 and 8 go to
        // adjustLayoutHeights or resizeHeight. A cell with no test, or with an else, sends the
        // other handles to the single call it has. A handle a cell does not list does nothing for
        // that style. layoutPosition and buttonPosition are passed through unchanged to every
        // call.
        switch (frameStyle) {

        // -- frame 2 ------------------------------------------------
        case 2:
            // No handle id is tested, so all four handles on either cell go to resizeWidth. Both
            // cells pass firstFrame as the first layout. The fourth layout is frame2 from
            // firstFrame and firstFrame from frame2. This pairing recurs through most styles: the
            // cell whose handle is 5 or 7 passes the neighbour as the fourth layout, and the cell
            // across that edge, using 6 or 8, repeats the first layout.
            if (canvasLayout.getId() == firstFrame.getId()) {
                resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, frame2, null);
            }
            // This is the other half of the pair above. Here the fourth layout repeats firstFrame
            // instead of naming frame2.
            if (canvasLayout.getId() == frame2.getId()) {
                resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
            }
            break;

        // -- frame 3 ------------------------------------------------
        case 3:
            // Same pairing as style 2, but every handle on either cell goes to
            // adjustLayoutHeights.
            if (canvasLayout.getId() == firstFrame.getId()) {
                adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, frame2, null);
            }
            if (canvasLayout.getId() == frame2.getId()) {
                adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
            }
            break;

        // -- frame 4 ------------------------------------------------
        case 4:
            // firstFrame and frame3 test no handle id, so any of the four handles on them resizes.
            if (canvasLayout.getId() == firstFrame.getId()) {
                resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame2, null, frame2, null);
            }
            // frame2 has an edge on each side. Handle 5 calls resizeWidth with frame2 and frame3.
            // Every other handle, 7 and 8 included, calls it with firstFrame and frame2.
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, null, null, frame3, null);
                } else {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame2, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                resizeWidth(v, layoutPosition, buttonPosition, frame2, null, null, frame2, null);
            }
            break;

        // -- frame 5 ------------------------------------------------
        case 5:
            // firstFrame and frame2 send handle 7 to a call with identical layout arguments
            // (firstFrame and frame3). frame3 answers only handle 8.
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, frame3, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, frame2, null);
                }
            }
            // Handle 5 on frame2 and handles 5 to 7 on frame3 have no branch in this style.
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, frame3, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            // Handle 8 here is the pair of handle 7 on firstFrame and frame2: it passes firstFrame
            // in both the first and fourth layout slots.
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            break;

        // -- frame 6 ------------------------------------------------
        case 6:
            // firstFrame answers only handle 5. Its other handles have no branch in this style.
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, frame2, null);
                }
            }
            // Here the height calls pair frame2 with frame3, not firstFrame with frame3 as in
            // style 5.
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame2, null, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame2, null, null, frame2, null);
                }
            }
            break;

        // -- frame 7 ------------------------------------------------
        case 7:
            // frame3 sends handle 5 to the same resizeWidth call as firstFrame. frame2 answers
            // only handle 6.
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, frame2, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, frame2, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            break;

        // -- frame 8 ------------------------------------------------
        case 8:
            // First style to read fourthFrame.getId(), so fourthFrame must be non-null from here
            // on. firstFrame and frame3 share the handle 5 call. firstFrame and frame2 share the
            // handle 7 call.
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, frame2, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, frame2, null);
                }
            }
            // fourthFrame's handle 6 and handle 8 calls match frame2's handle 6 call and frame3's
            // handle 8 call.
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            break;

        // -- frame 9 ------------------------------------------------
        case 9:
            // firstFrame answers only handle 7. It fills the second layout slot with frame2 as
            // well as the fourth.
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame2, null, frame2, null);
                }
            }
            // frame2 and frame3 make identical height calls for handle 7, and again for handle 8.
            // They differ only on handles 5 and 6.
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame2, null, null, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame2, null, firstFrame, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, null, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame2, null, null, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame2, null, firstFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, null, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame2, null, null, frame2, null);
                }
            }
            break;

        // -- frame 10 -----------------------------------------------
        case 10:
            // firstFrame and frame2 send handle 5 to the same call, with frame3 in both the second
            // and fourth slots.
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, frame2, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame3, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame3, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, fourthFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame3, null, firstFrame, null);
                }
            }
            // fourthFrame tests no handle id, so all four handles go to resizeWidth, including 7
            // and 8.
            if (canvasLayout.getId() == fourthFrame.getId()) {
                resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
            }
            break;

        // -- frame 11 -----------------------------------------------
        case 11:
            // firstFrame and frame2 send handle 7 to the same call, with frame3 in the second and
            // fourth slots.
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame3, null, frame3, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame3, null, frame3, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame3, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
            }
            break;

        // -- frame 12 -----------------------------------------------
        case 12:
            // firstFrame tests no handle id, so all four handles go to resizeWidth.
            if (canvasLayout.getId() == firstFrame.getId()) {
                resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame2, null, frame2, null);
            }
            // Unlike style 4, frame2 here lists handles 5 and 6 only, so its handles 7 and 8 do
            // nothing.
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, null, null, frame3, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame2, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, fourthFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, null, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, null, null, frame2, null);
                }
            }
            break;

        // -- frame 13 -----------------------------------------------
        case 13:
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame2, null, frame2, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, fourthFrame, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame2, null, null, frame3, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame2, null, firstFrame, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, fourthFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame2, null, null, frame2, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, fourthFrame, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            break;

        // -- frame 14 -----------------------------------------------
        case 14:
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame2, frame3, null, frame3, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame2, frame3, null, frame2, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            break;

        // -- frame 15 -----------------------------------------------
        case 15:
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, frame3, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, fourthFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, frame3, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
            }
            break;

        // -- frame 16 -----------------------------------------------
        case 16:
            // In this style the height calls leave the first layout null and put firstFrame in the
            // second slot.
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, null, firstFrame, null, frame2, null);
                }
            }
            // frame2 sends handle 7 to adjustLayoutHeights and every other handle, 8 included, to
            // resizeWidth.
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, null, firstFrame, null, firstFrame, null);
                } else {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, frame3, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, null, firstFrame, null, firstFrame, null);
                }
                // v carries a single id, so this else-if behaves the same as the separate ifs used
                // elsewhere.
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, fourthFrame, null);
                } else if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, frame3, null, frame2, null);
                }
            }
            // As with frame2, any handle other than 7 goes to resizeWidth here.
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, null, firstFrame, null, firstFrame, null);
                } else {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
            }
            break;

        // -- frame 17 -----------------------------------------------
        case 17:
            // Only resizeWidth is used in this style. firstFrame and fourthFrame ignore the handle
            // id. frame2 and frame3 split on handle 5 versus any other handle.
            if (canvasLayout.getId() == firstFrame.getId()) {
                resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame2, null, frame2, null);
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, frame3, null, frame3, null);
                } else {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame2, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, fourthFrame, null);
                } else {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, frame3, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
            }
            break;

        // -- frame 18 -----------------------------------------------
        case 18:
            // firstFrame tests no handle id, so all four handles go to adjustLayoutHeights.
            if (canvasLayout.getId() == firstFrame.getId()) {
                adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame2, null, frame2, null);
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame2, null, null, frame3, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame2, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame2, null, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame2, null, null, frame2, null);
                }
            }
            break;

        // -- frame 19 -----------------------------------------------
        case 19:
            // Several width calls in this style leave the first layout null. Handle 5 on
            // firstFrame fills the second and third slots with frame2 and frame3.
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, frame3, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, null, frame2, frame3, frame2, null);
                }
            }
            // frame2 tests no handle id, so all four handles go to this one resizeWidth call.
            if (canvasLayout.getId() == frame2.getId()) {
                resizeWidth(v, layoutPosition, buttonPosition, null, frame2, null, fourthFrame, null);
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, fourthFrame, null, fourthFrame, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, null, frame2, null, frame2, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            break;

        // -- frame 20 -----------------------------------------------
        case 20:
            // First style to read fifthFrame, sixthFrame and seventhFrame ids, so all three must
            // be non-null. firstFrame and frame2 share the handle 5 call.
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, fourthFrame, null, fourthFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, fourthFrame, null, fourthFrame, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, fourthFrame, null, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    // One of the few calls that fills the third layout slot, here with sixthFrame.
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, fourthFrame, sixthFrame, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, fourthFrame, fifthFrame, firstFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, fourthFrame, null, fourthFrame, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, fourthFrame, null, null, fifthFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, fourthFrame, null, firstFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, fourthFrame, null, firstFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, fourthFrame, null, null, sixthFrame, null);
                }
            }
            if (canvasLayout.getId() == fifthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, fourthFrame, null, null, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, fourthFrame, null, firstFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, fourthFrame, null, null, sixthFrame, null);
                }
            }
            if (canvasLayout.getId() == sixthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, fourthFrame, null, null, fifthFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, fourthFrame, null, firstFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, fourthFrame, null, null, fourthFrame, null);
                }
            }
            // seventhFrame makes the same handle 6 and handle 8 calls as fifthFrame's handle 6 and
            // sixthFrame's handle 8.
            if (canvasLayout.getId() == seventhFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, fourthFrame, null, null, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, fourthFrame, null, null, fourthFrame, null);
                }
            }
            break;

        // -- frame 21 -----------------------------------------------
        case 21:
            // Handle 5 on firstFrame and handle 5 on fourthFrame both leave the first layout null
            // and pass frame2, but differ in the third slot.
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, null, frame2, frame3, frame2, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame3, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 7) {
                    // This call fills the first slot with null, the second and fourth with
                    // fifthFrame, and the third with firstFrame.
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, null, fifthFrame, firstFrame, fifthFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, null, frame2, null, fourthFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, null, fifthFrame, null, fifthFrame, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, fourthFrame, null, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame3, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, null, fifthFrame, null, fifthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame3, null, firstFrame, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, null, frame2, null, frame2, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
            }
            // fifthFrame answers only handle 8. It passes fifthFrame and frame3, not one layout
            // repeated.
            if (canvasLayout.getId() == fifthFrame.getId()) {
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, null, fifthFrame, null, frame3, null);
                }
            }
            break;

        // -- frame 22 -----------------------------------------------
        case 22:
            // firstFrame, frame2 and frame3 all send handle 7 to the same call with firstFrame and
            // fifthFrame.
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame2, null, frame2, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, null, fifthFrame, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, null, null, frame3, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame2, null, firstFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, null, fifthFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, null, null, frame2, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, null, fifthFrame, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame2, null, frame2, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, sixthFrame, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == fifthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame2, frame3, firstFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, null, firstFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, fifthFrame, null, null, sixthFrame, null);
                }
            }
            if (canvasLayout.getId() == sixthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame2, frame3, firstFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, fifthFrame, null, null, fifthFrame, null);
                }
            }
            break;

        // -- frame 23 -----------------------------------------------
        case 23:
            // firstFrame and frame2 share the handle 5 call, with frame3 in the second and fourth
            // slots.
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame3, null, frame3, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame3, null, frame3, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, fifthFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame3, null, firstFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, fourthFrame, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, fifthFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame3, null, firstFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == fifthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, fifthFrame, null, null, sixthFrame, null);
                }
            }
            if (canvasLayout.getId() == sixthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, fifthFrame, null, null, fifthFrame, null);
                }
            }
            break;

        // -- frame 24 -----------------------------------------------
        case 24:
            // firstFrame's width call fills the third slot with frame3 while leaving the second
            // null.
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, frame3, frame2, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame3, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, fourthFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame3, null, firstFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, fifthFrame, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, frame2, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, fourthFrame, null, frame3, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame3, null, firstFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, fifthFrame, null);
                }
            }
            if (canvasLayout.getId() == fifthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == sixthFrame.getId()) {
                // v carries a single id, so this else-if gives the same result as two separate
                // ifs.
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, frame2, null);
                } else if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, fourthFrame, null, frame3, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
            }
            break;

        // -- frame 25 -----------------------------------------------
        case 25:
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame3, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame3, fifthFrame, firstFrame, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, frame3, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, fifthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame3, null, firstFrame, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, fourthFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, frame3, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, fifthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame3, null, firstFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == fifthFrame.getId()) {
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, frame3, fourthFrame, frame2, null);
                }
            }
            break;

        // -- frame 26 -----------------------------------------------
        case 26:
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, fourthFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame2, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, fourthFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame2, null, null, frame3, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame2, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame2, null, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame2, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == fifthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame2, null, null, frame3, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame2, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == sixthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame2, null, null, frame2, null);
                }
            }
            break;

        // -- frame 27 -----------------------------------------------
        case 27:
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, fourthFrame, null);
                }
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame2, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, fourthFrame, null);
                }
                // As above, only one of 5 or 6 can match for a given v.
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, null, null, frame3, null);
                } else if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame2, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, fourthFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, null, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame2, null, frame2, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == fifthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, null, null, frame3, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, frame2, null, firstFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == sixthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame2, null, null, frame2, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            break;

        // -- frame 31 -----------------------------------------------
        case 31:
            // firstFrame, frame2, frame3 and fourthFrame all send handle 5 to the same call with
            // firstFrame and fifthFrame.
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, fifthFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame2, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, fifthFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, fifthFrame, frame3, null, frame3, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, frame2, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, fifthFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, fifthFrame, frame3, null, frame2, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, fifthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == fifthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 7) {
                    // fifthFrame's handle 7 puts firstFrame in the third slot, and frame3 in the
                    // second and fourth.
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, fifthFrame, frame3, firstFrame, frame3, null);
                }
            }
            if (canvasLayout.getId() == sixthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 8) {
                    // sixthFrame's handle 8 differs from frame3's handle 8 only in the third slot,
                    // which holds fourthFrame instead of null.
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, fifthFrame, frame3, fourthFrame, frame2, null);
                }
            }
            break;

        // -- frame 32 -----------------------------------------------
        case 32:
            // firstFrame and frame2 share the handle 7 call. Their width calls differ in the third
            // and fourth slots.
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, frame3, fifthFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 6) {
                    // Fills the second to fourth slots with fifthFrame, sixthFrame and
                    // fourthFrame. This is the same call fifthFrame makes for handle 6, except
                    // that fifthFrame leaves the third slot null.
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, sixthFrame, fourthFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, null, fifthFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == fifthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, fifthFrame, sixthFrame, null, sixthFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, null, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == sixthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, fifthFrame, null, null, fifthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
            }
            break;

        // -- frame 33 -----------------------------------------------
        case 33:
            // firstFrame and frame2 share the handle 5 call, with frame3 as the fourth layout.
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, frame3, null);
                }
                if (v.getId() == 7) {
                    // One of the few height calls that fills the third slot, here with frame3.
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, frame3, fifthFrame, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, frame3, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, sixthFrame, fourthFrame, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, fourthFrame, null, fourthFrame, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, null, fifthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, fourthFrame, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == fifthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, null, fourthFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, fifthFrame, null, null, sixthFrame, null);
                }
            }
            if (canvasLayout.getId() == sixthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, fifthFrame, null, null, fifthFrame, null);
                }
            }
            break;

        // -- frame 34 -----------------------------------------------
        case 34:
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, frame3, fifthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, null, firstFrame, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, sixthFrame, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, null, firstFrame, null, frame3, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, fourthFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, null, firstFrame, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, null, fifthFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, null, null, frame3, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, null, firstFrame, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == fifthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, fifthFrame, sixthFrame, null, sixthFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, fifthFrame, null, fourthFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, null, firstFrame, null, firstFrame, null);
                }
            }
            if (canvasLayout.getId() == sixthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, fifthFrame, null, null, fifthFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, null, firstFrame, null, firstFrame, null);
                }
            }
            break;

        // -- frame 35 -----------------------------------------------
        case 35:
            // This style uses nine cells, so seventhFrame to ninthFrame must be non-null. Edges
            // spanning cells of unequal height go to resizeHeight. Its extra slot receives a cell
            // picked on each call from the current heights, so the pick can change between calls
            // once the heights cross.
            if (canvasLayout.getId() == firstFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, frame2, null);
                }
                if (v.getId() == 7) {
                    FrameLayout h;
                    // h is the shorter of frame3 and sixthFrame, and a tie picks sixthFrame. For
                    // example, heights 300 and 420 pick frame3, while 300 and 300 pick sixthFrame.
                    // View.getHeight() is 0 before the first layout pass, so two unmeasured cells
                    // also pick sixthFrame.
                    if (frame3.getHeight() < sixthFrame.getHeight()) {
                        h = frame3;
                    } else {
                        h = sixthFrame;
                    }
                    resizeHeight(v, layoutPosition, buttonPosition, firstFrame, frame2, frame3, sixthFrame, null, h, null, null);
                }
            }
            if (canvasLayout.getId() == frame2.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, firstFrame, null, null, firstFrame, null);
                }
                if (v.getId() == 7) {
                    FrameLayout h;
                    // Same pick and the same call as handle 7 on firstFrame.
                    if (frame3.getHeight() < sixthFrame.getHeight()) {
                        h = frame3;
                    } else {
                        h = sixthFrame;
                    }
                    resizeHeight(v, layoutPosition, buttonPosition, firstFrame, frame2, frame3, sixthFrame, null, h, null, null);
                }
            }
            if (canvasLayout.getId() == frame3.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, fifthFrame, null, fifthFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, fourthFrame, null, fourthFrame, null);
                }
                if (v.getId() == 8) {
                    FrameLayout h;
                    // The test compares fourthFrame with seventhFrame but chooses between frame3
                    // and sixthFrame. fourthFrame taller picks frame3; otherwise, ties included,
                    // sixthFrame is picked. For example, 250 against 180 picks frame3, and 180
                    // against 250 or 200 against 200 picks sixthFrame. Here h goes in the last
                    // slot, and firstFrame takes the slot that holds h for handle 7.
                    if (fourthFrame.getHeight() > seventhFrame.getHeight()) {
                        h = frame3;
                    } else {
                        h = sixthFrame;
                    }
                    resizeHeight(v, layoutPosition, buttonPosition, firstFrame, frame2, frame3, sixthFrame, null, firstFrame, null, h);
                }
            }
            if (canvasLayout.getId() == fourthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, fifthFrame, null, fifthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, frame3, fourthFrame, null, frame3, null);
                }
                if (v.getId() == 7) {
                    FrameLayout h;
                    // The test compares frame3 with sixthFrame but chooses between fourthFrame and
                    // seventhFrame. frame3 taller picks fourthFrame; otherwise, ties included,
                    // seventhFrame is picked. For example, 400 against 350 picks fourthFrame, and
                    // 350 against 350 picks seventhFrame.
                    if (frame3.getHeight() > sixthFrame.getHeight()) {
                        h = fourthFrame;
                    } else {
                        h = seventhFrame;
                    }
                    resizeHeight(v, layoutPosition, buttonPosition, fourthFrame, null, null, null, null, eighthFrame, null, h);
                }
            }
            if (canvasLayout.getId() == fifthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, fifthFrame, null, null, sixthFrame, null);
                }
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, frame3, fifthFrame, null, frame3, null);
                }
                if (v.getId() == 8) {
                    FrameLayout h;
                    // Same pick and the same call as handle 8 on frame3.
                    if (fourthFrame.getHeight() > seventhFrame.getHeight()) {
                        h = frame3;
                    } else {
                        h = sixthFrame;
                    }
                    resizeHeight(v, layoutPosition, buttonPosition, firstFrame, frame2, frame3, sixthFrame, null, firstFrame, null, h);
                }
                if (v.getId() == 7) {
                    FrameLayout h;
                    // Same pick and the same call as handle 7 on fourthFrame.
                    if (frame3.getHeight() > sixthFrame.getHeight()) {
                        h = fourthFrame;
                    } else {
                        h = seventhFrame;
                    }
                    resizeHeight(v, layoutPosition, buttonPosition, fourthFrame, null, null, null, null, eighthFrame, null, h);
                }
            }
            if (canvasLayout.getId() == sixthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, fifthFrame, null, null, fifthFrame, null);
                }
                if (v.getId() == 7) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, sixthFrame, seventhFrame, null, seventhFrame, null);
                }
                if (v.getId() == 8) {
                    FrameLayout h;
                    // Same pick and the same call as handle 8 on frame3 and fifthFrame.
                    if (fourthFrame.getHeight() > seventhFrame.getHeight()) {
                        h = frame3;
                    } else {
                        h = sixthFrame;
                    }
                    resizeHeight(v, layoutPosition, buttonPosition, firstFrame, frame2, frame3, sixthFrame, null, firstFrame, null, h);
                }
            }
            if (canvasLayout.getId() == seventhFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, fifthFrame, null, null, fifthFrame, null);
                }
                if (v.getId() == 8) {
                    adjustLayoutHeights(v, layoutPosition, buttonPosition, sixthFrame, seventhFrame, null, sixthFrame, null);
                }
                if (v.getId() == 7) {
                    FrameLayout h;
                    // Same pick and the same call as handle 7 on fourthFrame and fifthFrame.
                    if (frame3.getHeight() > sixthFrame.getHeight()) {
                        h = fourthFrame;
                    } else {
                        h = seventhFrame;
                    }
                    resizeHeight(v, layoutPosition, buttonPosition, fourthFrame, null, null, null, null, eighthFrame, null, h);
                }
            }
            // eighthFrame and ninthFrame answer only handles 5 or 6 and handle 8. Their handle 8
            // calls are identical.
            if (canvasLayout.getId() == eighthFrame.getId()) {
                if (v.getId() == 5) {
                    resizeWidth(v, layoutPosition, buttonPosition, eighthFrame, null, null, ninthFrame, null);
                }
                if (v.getId() == 8) {
                    FrameLayout h;
                    // h is the shorter of fourthFrame and seventhFrame, and a tie picks
                    // seventhFrame. For example, 200 against 260 picks fourthFrame, and 260
                    // against 260 picks seventhFrame.
                    if (fourthFrame.getHeight() < seventhFrame.getHeight()) {
                        h = fourthFrame;
                    } else {
                        h = seventhFrame;
                    }
                    resizeHeight(v, layoutPosition, buttonPosition, fourthFrame, null, null, null, null, h, null, null);
                }
            }
            if (canvasLayout.getId() == ninthFrame.getId()) {
                if (v.getId() == 6) {
                    resizeWidth(v, layoutPosition, buttonPosition, eighthFrame, null, null, eighthFrame, null);
                }
                if (v.getId() == 8) {
                    FrameLayout h;
                    // Same pick and the same call as handle 8 on eighthFrame.
                    if (fourthFrame.getHeight() < seventhFrame.getHeight()) {
                        h = fourthFrame;
                    } else {
                        h = seventhFrame;
                    }
                    resizeHeight(v, layoutPosition, buttonPosition, fourthFrame, null, null, null, null, h, null, null);
                }
            }
            break;
        }
    }
}
