/*
 * Handles clicks on the gradient choices of EditorActivity_1GridPip. The clicked view's id decides
 * what happens: 0 opens the image picker, and 1 to 15 show one of fifteen bundled gradient images
 * in the square image view. The bitmap shown before the click is held in exportBitmap during the
 * switch and recycled afterward, but only if a different bitmap replaced it. Clicks are ignored
 * while a popup is showing.
 */
package com.syneno.photocollage3d;

import android.graphics.BitmapFactory;
import android.view.View;

class PipGradientClickListener implements View.OnClickListener {
    final EditorActivity_1GridPip pip;

    PipGradientClickListener(EditorActivity_1GridPip editorActivity_1GridPip) {
        pip = editorActivity_1GridPip;
    }

    @Override
    public void onClick(View v) {
        // With a popup showing, every branch is skipped, so nothing is decoded or recycled.
        if (!pip.popupShowing) {
            // exportBitmap briefly holds the outgoing background so it can be compared with the
            // new one and recycled after it.
            pip.exportBitmap = pip.textBitmap;
            // View ids act as positions: 0 is the picker entry, and 1 to 15 map to gradiantbig1 to
            // gradiantbig15. Any other id leaves textBitmap unchanged.
            switch (v.getId()) {
                case 0:
                    // textBitmap is not changed in this branch, so the check below finds the same
                    // bitmap in both fields and keeps it.
                    pip.openImagePicker();
                    break;
                case 1:
                    // decodeResource returns a new bitmap on every call, so choosing the same
                    // gradient twice still gives a distinct object and the earlier copy is
                    // recycled.
                    pip.textBitmap = BitmapFactory.decodeResource(pip.getResources(), R.drawable.gradiantbig1);
                    pip.squareImageView.setImageBitmap(pip.textBitmap);
                    break;
                case 2:
                    pip.textBitmap = BitmapFactory.decodeResource(pip.getResources(), R.drawable.gradiantbig2);
                    pip.squareImageView.setImageBitmap(pip.textBitmap);
                    break;
                case 3:
                    pip.textBitmap = BitmapFactory.decodeResource(pip.getResources(), R.drawable.gradiantbig3);
                    pip.squareImageView.setImageBitmap(pip.textBitmap);
                    break;
                case 4:
                    pip.textBitmap = BitmapFactory.decodeResource(pip.getResources(), R.drawable.gradiantbig4);
                    pip.squareImageView.setImageBitmap(pip.textBitmap);
                    break;
                case 5:
                    pip.textBitmap = BitmapFactory.decodeResource(pip.getResources(), R.drawable.gradiantbig5);
                    pip.squareImageView.setImageBitmap(pip.textBitmap);
                    break;
                case 6:
                    pip.textBitmap = BitmapFactory.decodeResource(pip.getResources(), R.drawable.gradiantbig6);
                    pip.squareImageView.setImageBitmap(pip.textBitmap);
                    break;
                case 7:
                    pip.textBitmap = BitmapFactory.decodeResource(pip.getResources(), R.drawable.gradiantbig7);
                    pip.squareImageView.setImageBitmap(pip.textBitmap);
                    break;
                case 8:
                    pip.textBitmap = BitmapFactory.decodeResource(pip.getResources(), R.drawable.gradiantbig8);
                    pip.squareImageView.setImageBitmap(pip.textBitmap);
                    break;
                case 9:
                    pip.textBitmap = BitmapFactory.decodeResource(pip.getResources(), R.drawable.gradiantbig9);
                    pip.squareImageView.setImageBitmap(pip.textBitmap);
                    break;
                case 10:
                    pip.textBitmap = BitmapFactory.decodeResource(pip.getResources(), R.drawable.gradiantbig10);
                    pip.squareImageView.setImageBitmap(pip.textBitmap);
                    break;
                case 11:
                    pip.textBitmap = BitmapFactory.decodeResource(pip.getResources(), R.drawable.gradiantbig11);
                    pip.squareImageView.setImageBitmap(pip.textBitmap);
                    break;
                case 12:
                    pip.textBitmap = BitmapFactory.decodeResource(pip.getResources(), R.drawable.gradiantbig12);
                    pip.squareImageView.setImageBitmap(pip.textBitmap);
                    break;
                case 13:
                    pip.textBitmap = BitmapFactory.decodeResource(pip.getResources(), R.drawable.gradiantbig13);
                    pip.squareImageView.setImageBitmap(pip.textBitmap);
                    break;
                case 14:
                    pip.textBitmap = BitmapFactory.decodeResource(pip.getResources(), R.drawable.gradiantbig14);
                    pip.squareImageView.setImageBitmap(pip.textBitmap);
                    break;
                case 15:
                    pip.textBitmap = BitmapFactory.decodeResource(pip.getResources(), R.drawable.gradiantbig15);
                    pip.squareImageView.setImageBitmap(pip.textBitmap);
                    break;
            }
            // Worked case: with bitmap A showing, clicking id 3 decodes gradiantbig3 into B. A is
            // non-null, differs from B and is not recycled, so A is recycled and exportBitmap set
            // to null. Clicking id 0 instead leaves A in both fields and nothing is recycled.
            if (pip.exportBitmap != null && pip.exportBitmap != pip.textBitmap && !pip.exportBitmap.isRecycled()) {
                pip.exportBitmap.recycle();
                pip.exportBitmap = null;
            }
        }
    }
}
