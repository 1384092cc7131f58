package com.syneno.photocollage3d.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;
import android.widget.ImageView;

/**
 * Base of the template lists: loads preview drawables as thumbnails and keeps them in memory,
 * keyed by resource id, so scrolling back does not decode them again.
 */
public class CacheActivity extends Activity {

    private LruCache<Integer, Bitmap> gridImageCache;

    /** Sets the thumbnail of drawable resId on imageView, decoding it only on the first call. */
    public void loadGridImage(int resId, ImageView imageView) {
        if (gridImageCache == null) {
            // An eighth of the heap, counted in bytes.
            gridImageCache = new LruCache<Integer, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(Integer key, Bitmap bitmap) {
                    return bitmap.getByteCount();
                }
            };
        }
        Bitmap bitmap = gridImageCache.get(resId);
        if (bitmap == null) {
            // The lists show three previews a row, so a third of the screen width is enough.
            bitmap = decodeThumbnail(resId, getResources().getDisplayMetrics().widthPixels / 3);
            if (bitmap != null) {
                gridImageCache.put(resId, bitmap);
            }
        }
        imageView.setImageBitmap(bitmap);
    }

    /** Decodes resId with the largest power-of-two sample size that keeps both sides >= size. */
    private Bitmap decodeThumbnail(int resId, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resId, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= size
                && options.outHeight / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(getResources(), resId, options);
    }
}
