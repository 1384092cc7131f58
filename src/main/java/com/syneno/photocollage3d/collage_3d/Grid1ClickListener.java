package com.syneno.photocollage3d.collage_3d;

import android.view.View;

/**
 * Clicks are ignored while popupShown is true.
 */
class Grid1ClickListener implements View.OnClickListener {
    final EditorActivity_1Grid3D editor;

    Grid1ClickListener(EditorActivity_1Grid3D editorActivity) {
        this.editor = editorActivity;
    }

    @Override
    public void onClick(View view) {
        if (!this.editor.popupShown) {
            // The old bitmap is recycled before the reference is replaced, unless it is null, still
            // on screen or already recycled.
            if (!(this.editor.croppedBitmap == null || this.editor.croppedBitmap == this.editor.pickedBitmap || this.editor.croppedBitmap.isRecycled())) {
                this.editor.croppedBitmap.recycle();
                this.editor.croppedBitmap = null;
            }
            this.editor.croppedBitmap = this.editor.pickedBitmap;
            if (!(this.editor.sourceBitmap == null || this.editor.sourceBitmap == this.editor.scaledBitmap || this.editor.sourceBitmap.isRecycled())) {
                this.editor.sourceBitmap.recycle();
                this.editor.sourceBitmap = null;
            }
            this.editor.sourceBitmap = this.editor.scaledBitmap;
            try {
                // The swaps above ran first, so they kept the bitmaps on screen.
                new Grid1BitmapLoadTask(this.editor).execute(Integer.valueOf(view.getId()));
            } catch (Exception e) {
                if (this.editor.progressDialog != null && this.editor.progressDialog.isShowing()) {
                    this.editor.progressDialog.dismiss();
                }
                System.gc();
                e.printStackTrace();
            }
        }
    }
}
