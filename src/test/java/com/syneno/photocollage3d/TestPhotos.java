/*
 * Writes count one-colour 40 x 40 PNG files to DCIM/photo<k>.png under external storage, fills
 * photo k with COLORS[k], and returns their paths in order. A test can then read a pixel's colour
 * to see which photo landed there. Count must not exceed COLORS.length, which is six.
 */
package com.syneno.photocollage3d;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** The editor tests' photos: count one-colour 40 x 40 PNGs in DCIM/, photo k in COLORS[k]. */
public final class TestPhotos {
    public static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};

    public static ArrayList<String> write(int count) throws IOException {
        ArrayList<String> paths = new ArrayList<>();
        for (int k = 0; k < count; k++) {
            File file = new File(Environment.getExternalStorageDirectory(), "DCIM/photo" + k + ".png");
            file.getParentFile().mkdirs();
            Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            photo.eraseColor(COLORS[k]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so every pixel keeps the exact COLORS value that tests compare
                // against.
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getPath());
        }
        return paths;
    }
}
