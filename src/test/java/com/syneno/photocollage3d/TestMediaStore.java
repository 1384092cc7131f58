package com.syneno.photocollage3d;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/**
 * The MediaStore for the picker tests, installed with Robolectric.setupContentProvider under
 * "media": the pickers' query lists every path, newest first; a lookup by path finds none.
 */
public class TestMediaStore extends ContentProvider {
    public String[] paths = {};
    public boolean onCreate() { return true; }
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor rows = new MatrixCursor(projection);
        if (selection == null) for (String path : paths) rows.addRow(new Object[] {path, 0});
        return rows;
    }
    public String getType(Uri uri) { return null; }
    public Uri insert(Uri uri, ContentValues values) { return null; }
    public int delete(Uri uri, String where, String[] args) { return 0; }
    public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
}
