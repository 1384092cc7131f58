/*
 * Click handler for an image-filter thumbnail. It looks up the resource id for the tapped view
 * and, if that id differs from the one already selected, saves it, applies effect 24, and renders
 * the current bitmap through gpuImage.b into the preview. On NullPointerException or
 * OutOfMemoryError it shows the unfiltered bitmap and passes it to gpuImage.a instead.
 */
package com.syneno.imageremaker;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

class ImageFilterClickListener implements View.OnClickListener {
    final int[] ids;
    final ImageView imageView;
    final ImageRemake remake;

    ImageFilterClickListener(ImageRemake remake, int[] iArr, ImageView imageView) {
        this.remake = remake;
        this.ids = iArr;
        this.imageView = imageView;
    }

    public void onClick(View view) {
        remake.filterMode = true;
        // The view id is an index into ids, so it must lie between 0 and ids.length - 1. For
        // example, with three ids, view id 1 selects ids[1]. selectedResourceId is static, so the
        // same id is shared by every listener and repeat taps do nothing.
        if (ImageRemake.selectedResourceId != ids[imageView.getId()]) {
            ImageRemake.selectedResourceId = ids[imageView.getId()];
            remake.applyEffect(24);
            try {
                Bitmap b = remake.gpuImage.b(remake.currentBitmap);
                remake.previewImageView.setImageBitmap(b);
            } catch (NullPointerException | OutOfMemoryError e) {
                remake.previewImageView.setImageBitmap(remake.currentBitmap);
                remake.gpuImage.a(remake.currentBitmap);
            } catch (Exception ex) {
            }
        }
    }
}
