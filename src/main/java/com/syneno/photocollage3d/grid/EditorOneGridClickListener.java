package com.syneno.photocollage3d.grid;

import android.view.View;

/**
 * Reloads the editor image for the clicked view and shifts the first and second bitmaps into the
 * third and fourth slots.
 */
class EditorOneGridClickListener implements View.OnClickListener {
    final EditorActivity_1GridMag editor;
    EditorOneGridClickListener(EditorActivity_1GridMag editActivity) {
        editor=editActivity;
    }
    // This onClick listener is used for changing images on click
    @Override
    public void onClick(View view) {
        // While the popup is shown, image changes are not allowed
        if(!editor.popupShown) {
            try {
                // Only reload when a different image was clicked
                if(EditorActivity_1GridMag.gridPosition!=view.getId()) {
                    EditorActivity_1GridMag.gridPosition=view.getId();
                    // The bitmaps shown until now move to the third and fourth slots; the next
                    // switch to another template recycles them.
                    if ((editor.thirdBitmap != null) && (editor.thirdBitmap != editor.firstBitmap) && !editor.thirdBitmap.isRecycled()) {
                        editor.thirdBitmap.recycle();
                        editor.thirdBitmap = null;
                    }
                    editor.thirdBitmap = editor.firstBitmap;
                    if ((editor.fourthBitmap != null) && (editor.fourthBitmap != editor.secondBitmap) && !editor.fourthBitmap.isRecycled()) {
                        editor.fourthBitmap.recycle();
                        editor.fourthBitmap = null;
                    }
                    editor.fourthBitmap = editor.secondBitmap;
                    new BitmapLoadTask1(editor).execute(view.getId());
                }
            } catch (Exception e) {
                // Dismisses the dialog so a failed load does not leave the progress dialog on
                // screen.
                if ((editor.progressDialog != null) && editor.progressDialog.isShowing()) {
                    editor.progressDialog.dismiss();
                }
                System.gc();
                e.printStackTrace();
            }
        }
    }
}
