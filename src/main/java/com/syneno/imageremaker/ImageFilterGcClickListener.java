/*
 * Works like ImageFilterClickListener. It maps the tapped view's id through ids and, for a new
 * selection, applies effect 24 and previews gpuImage.b(currentBitmap). The difference is that
 * NullPointerException and OutOfMemoryError are handled separately, and only the out-of-memory
 * path also requests a garbage collection.
 */
package com.syneno.imageremaker;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

class ImageFilterGcClickListener implements View.OnClickListener {
    final int[] ids;
    final ImageView imageView;
    final ImageRemake remake;

    ImageFilterGcClickListener(ImageRemake remake, int[] iArr, ImageView imageView) {
        this.remake = remake;
        this.ids = iArr;
        this.imageView = imageView;
    }

    public void onClick(View view) {
        Bitmap b = null;
        remake.filterMode = true;
        // Tapping the item that is already selected changes nothing except filterMode, because the
        // static selectedResourceId already matches.
        if (ImageRemake.selectedResourceId != ids[imageView.getId()]) {
            ImageRemake.selectedResourceId = ids[imageView.getId()];
            remake.applyEffect(24);
            try {
                b = remake.gpuImage.b(remake.currentBitmap);
                remake.previewImageView.setImageBitmap(b);
            } catch (NullPointerException ex) {
                remake.previewImageView.setImageBitmap(remake.currentBitmap);
                remake.gpuImage.a(remake.currentBitmap);
            } catch (OutOfMemoryError ex) {
                remake.previewImageView.setImageBitmap(remake.currentBitmap);
                remake.gpuImage.a(remake.currentBitmap);
                // This runs after the fallback image is set, so the preview is restored even if
                // the collection frees little memory.
                System.gc();
            } catch (Exception e) {
            }
        }
    }
}
