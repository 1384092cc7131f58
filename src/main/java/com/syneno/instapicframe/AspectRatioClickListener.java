/*
 * Resizes the canvas to one of seven preset shapes when a preset button is tapped, then lays the
 * frames out again and marks that preset as selected. The preset comes from the id of the button
 * given at construction, not from the clicked view. Ids 0 to 6 give square, 3:2, 2:3, 4:3, 3:4,
 * 2:1 and 1:2. Each case writes width and height into the activity's shared canvasParams, applies
 * them to canvasLayout2, calls layoutFrames with the current borderWidth and then selectButton.
 */
package com.syneno.instapicframe;

import android.view.View;
import android.widget.Button;

class AspectRatioClickListener implements View.OnClickListener {
    final FramesActivity activity;
    final Button button;

    AspectRatioClickListener(FramesActivity activity, Button presetAspectBtn) {
        this.activity = activity;
        this.button = presetAspectBtn;
    }

    @Override
    public void onClick(View v) {
        // While busy is set, a click changes nothing, not even the selected button.
        if (activity.busy) return;

        // Any id outside 0 to 6 falls to the empty default, so nothing is resized.
        switch (button.getId()) {
            case 0:
                activity.adDisplayed = true;
                // Square: both sides take maxImages, so 900 gives 900 by 900.
                activity.canvasParams.width = activity.maxImages;

                activity.canvasParams.height = activity.maxImages;

                // setLayoutParams hands the changed params back so the view takes the new size,
                // and requestLayout then asks for a new layout pass.
                activity.canvasLayout2.setLayoutParams(activity.canvasParams);

                activity.canvasLayout2.requestLayout();
                // layoutFrames runs after the resize so the frames are placed inside the new
                // canvas size.
                activity.layoutFrames(activity.borderWidth);
                activity.selectButton(0);
                break;
            case 1:
                activity.adDisplayed = false;
                activity.canvasParams.width = activity.maxImages;
                // Height is truncated by integer division, so maxImages 1000 gives 1000 wide by
                // 666 high.
                activity.canvasParams.height = activity.maxImages * 2 / 3;
                activity.canvasLayout2.setLayoutParams(activity.canvasParams);
                activity.canvasLayout2.requestLayout();
                activity.layoutFrames(activity.borderWidth);
                activity.selectButton(1);
                break;
            case 2:
                activity.adDisplayed = true;
                // Portrait 2:3, so maxImages 900 gives 600 wide by 900 high.
                activity.canvasParams.width = activity.maxImages * 2 / 3;
                activity.canvasParams.height = activity.maxImages;
                activity.canvasLayout2.setLayoutParams(activity.canvasParams);
                activity.canvasLayout2.requestLayout();
                activity.layoutFrames(activity.borderWidth);
                activity.selectButton(2);
                break;
            case 3:
                activity.adDisplayed = false;
                activity.canvasParams.width = activity.maxImages;
                // 4:3, so maxImages 900 gives 900 wide by 675 high.
                activity.canvasParams.height = activity.maxImages * 3 / 4;
                activity.canvasLayout2.setLayoutParams(activity.canvasParams);
                activity.canvasLayout2.requestLayout();
                activity.layoutFrames(activity.borderWidth);
                activity.selectButton(3);
                break;
            case 4:
                activity.adDisplayed = true;
                // Portrait 3:4, so maxImages 900 gives 675 wide by 900 high.
                activity.canvasParams.width = activity.maxImages * 3 / 4;
                activity.canvasParams.height = activity.maxImages;
                activity.canvasLayout2.setLayoutParams(activity.canvasParams);
                activity.canvasLayout2.requestLayout();
                activity.layoutFrames(activity.borderWidth);
                activity.selectButton(4);
                break;
            case 5:
                activity.adDisplayed = false;
                activity.canvasParams.width = activity.maxImages;
                // 2:1, so maxImages 900 gives 900 wide by 450 high.
                activity.canvasParams.height = activity.maxImages * 1 / 2;
                activity.canvasLayout2.setLayoutParams(activity.canvasParams);
                activity.layoutFrames(activity.borderWidth);
                activity.selectButton(5);
                activity.canvasLayout2.requestLayout();
                break;
            case 6:
                activity.adDisplayed = true;
                // Portrait 1:2, so maxImages 900 gives 450 wide by 900 high.
                activity.canvasParams.width = activity.maxImages * 1 / 2;
                activity.canvasParams.height = activity.maxImages;
                activity.canvasLayout2.setLayoutParams(activity.canvasParams);
                activity.canvasLayout2.requestLayout();
                activity.layoutFrames(activity.borderWidth);
                activity.selectButton(6);
                break;
            default:
        }
    }
}
