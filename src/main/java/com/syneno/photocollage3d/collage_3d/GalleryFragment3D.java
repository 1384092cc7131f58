/*
 * Shows the images of one folder in a grid. The folder uri and title come from the constructor or,
 * after the system recreates the fragment with the no-arg constructor, from the arguments bundle.
 * onCreateView restores these if needed, starts GalleryLoadTask, sets the host's title and
 * attaches GalleryItemClickListener. The static adapter lets SelectImagesActivity3D refresh the
 * grid when an image is removed from the selection.
 */
package com.syneno.photocollage3d.collage_3d;

import android.app.ActionBar;
import android.app.Fragment;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.syneno.photocollage3d.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class GalleryFragment3D extends Fragment {
    /**
     * Static and shared with SelectImagesActivity3D.removeImage, which checks it for null before
     * calling notifyDataSetChanged.
     */
    public static GalleryAdapter adapter;
    SelectImagesActivity3D activity;
    GridView gridView;
    private String title;
    Uri uri;

    public GalleryFragment3D() {
    }

    public GalleryFragment3D(SelectImagesActivity3D activity, Uri folderUri, ActionBar actionBar, String folderTitle) {
        this.activity = activity;
        this.uri = folderUri;
        this.title = folderTitle;
        // The folder is kept in the arguments, so the grid can be rebuilt by the system.
        Bundle folder = new Bundle();
        folder.putParcelable("folderUri", folderUri);
        folder.putString("title", folderTitle);
        setArguments(folder);
    }

    // Decodes only the image bounds to check that the file is a readable image.
    final boolean isValidImage(String path) {
        boolean z = true;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            FileInputStream in = new FileInputStream(path);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // outWidth stays 0 when the file could not be opened, and BitmapFactory sets -1 when it
        // cannot decode. Either value, in width or height, makes the image invalid.
        if (options.outWidth == 0 || options.outWidth == -1 || options.outHeight == 0 || options.outHeight == -1) {
            z = false;
        }
        return z;
    }

    public boolean isGif(String path) {
        return path.endsWith(".GIF") || path.endsWith(".gif");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.gallery_fragment, container, false);
        this.gridView = (GridView) rootView.findViewById(R.id.gallery_grid);
        // A null activity means the fragment was recreated, so the folder and title must be read
        // back from the arguments saved by the other constructor.
        if (this.activity == null) {
            this.activity = (SelectImagesActivity3D) getActivity();
            this.uri = getArguments().getParcelable("folderUri");
            this.title = getArguments().getString("title");
        }
        new GalleryLoadTask(this).execute(new Void[0]);
        ((TextView) getActivity().findViewById(R.id.titleActionBar)).setText(this.title);
        this.gridView.setOnItemClickListener(new GalleryItemClickListener(this));
        return rootView;
    }
}
