package com.syneno.instapicframe;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

/**
 * Brings the media store up to date for a path whose file has just been deleted: from API 18 a
 * scan of that one path, below it the whole external storage announced as mounted (the same split
 * as FramesActivity.getBitmapFromIntent).
 */
class ImageScanner {

    void scanFile(Context context, String path, int sdkVersion) {
        if (sdkVersion >= 18) {
            MediaScannerConnection.scanFile(context, new String[] { path }, null, null);
        } else {
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED",
                    Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
    }
}
