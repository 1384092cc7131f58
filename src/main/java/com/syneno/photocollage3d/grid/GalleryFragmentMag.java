/*
 * Fragment that shows the images of one folder in a grid: it sets the action-bar title to the
 * folder name, starts a gallery load task and sends grid taps to an item click handler. The folder
 * URI and title come from the constructor, or from the arguments bundle when the fragment was
 * created through the empty constructor. The static adapter field is shared so that the selection
 * activity can refresh the grid after an image is removed.
 */
package com.syneno.photocollage3d.grid;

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

public class GalleryFragmentMag extends Fragment {

    GridView gridView;
    Uri folderUri;
    public static GalleryAdapter galleryAdapter;
    SelectImagesActivityMag activity;
    private String title;

    public GalleryFragmentMag() {
    }

    public GalleryFragmentMag(SelectImagesActivityMag act, Uri folderUri, String title) {
        activity = act;
        this.folderUri = folderUri;
        this.title = title;
        // The folder is kept in the arguments, so the grid can be rebuilt by the system.
        Bundle folder = new Bundle();
        folder.putParcelable("folderUri", folderUri);
        folder.putString("title", title);
        setArguments(folder);
    }

    /**
     * Decodes only the bounds, not the pixels, to test a path. A missing file is logged and leaves
     * the sizes unset, and the check below then rejects them.
     */
    final boolean isValidImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        FileInputStream in = null;
        try {
            in = new FileInputStream(path);
            BitmapFactory.decodeStream(in, null, options);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Both 0 and -1 count as invalid, since either means the stream did not yield image
        // dimensions.
        if (options.outWidth == 0 || options.outWidth == -1 || options.outHeight == 0 || options.outHeight == -1)
            return false;
        return true;
    }

    /**
     * Matches only the .gif and .GIF endings. Other casings are not treated as GIFs.
     */
    public boolean isGif(String path) {
        boolean isGif = false;
        if (path.endsWith(".GIF") || path.endsWith(".gif"))
            isGif = true;
        else
            isGif = false;
        return isGif;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragView = inflater.inflate(R.layout.gallery_fragment, container, false);

        gridView = (GridView) fragView.findViewById(R.id.gallery_grid);
        // A null activity means the empty constructor was used, so all three fields are restored
        // from the host and the arguments before the load task starts.
        if (activity == null) {
            activity = (SelectImagesActivityMag) getActivity();
            folderUri = getArguments().getParcelable("folderUri");
            title = getArguments().getString("title");
        }
        new GalleryLoadTask(this).execute();
        TextView titleView = (TextView) getActivity().findViewById(R.id.titleActionBar);
        titleView.setText(title);

        gridView.setOnItemClickListener(new GalleryItemClickListener(this));

        return fragView;
    }

}
