// Stand-in for the share screen of the "com.photo.sharekit" library. The editors start it with the
// saved picture's Uri as the Intent data (and a "NativeAdId" extra for the library's native ad,
// which has no ad service here and is not used). It offers the picture to other apps with
// ACTION_SEND through a chooser, then finishes.
package com.photo.sharekit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.Locale;

public class Photoshare extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri imageUri = getIntent().getData();
        if (imageUri != null) {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType(mimeTypeOf(imageUri));
            send.putExtra(Intent.EXTRA_STREAM, imageUri);
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(send, "Share image"));
        }
        finish();
    }

    /**
     * The type a content Uri's provider gives; for a file, image/png if its name ends in .png and
     * image/jpeg otherwise (the editors save PNG or JPEG).
     */
    private String mimeTypeOf(Uri uri) {
        if ("content".equals(uri.getScheme())) {
            String type = getContentResolver().getType(uri);
            if (type != null) {
                return type;
            }
        }
        String name = uri.getLastPathSegment();
        if (name != null && name.toLowerCase(Locale.ROOT).endsWith(".png")) {
            return "image/png";
        }
        return "image/jpeg";
    }
}
