package com.syneno.imageremaker;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Applies effect number effect (0 to 23, the order of ImageEffects) to the photo off the UI
 * thread and shows the result.
 */
class ToolTask extends AsyncTask<Void, Void, Bitmap> {
    final ImageRemake remake;
    final int effect;

    ToolTask(ImageRemake remake, int effect) {
        this.remake = remake;
        this.effect = effect;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        remake.applyEffect(effect);
        return remake.gpuImage.b(remake.currentBitmap);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        remake.previewImageView.setImageBitmap(bitmap);
    }
}
