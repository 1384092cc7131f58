/*
 * Fragment that lists the folders holding images for the picker: when its view is created it
 * titles the action bar, starts a folder load task and sends list taps to a folder click handler.
 * populateFolders groups a list of image URIs by parent folder into three parallel results, the
 * folder names, one cover URI for each folder and an image count for each folder, and gives them
 * to the list adapter.
 */
package com.syneno.photocollage3d.grid;

import android.app.Fragment;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.syneno.photocollage3d.R;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class GalaryFolderListFragmentMag extends Fragment {

    private ListView listView;
    Context context;
    SelectImagesActivityMag activity;

    public GalaryFolderListFragmentMag() {
    }

    public GalaryFolderListFragmentMag(SelectImagesActivityMag act) {
        activity = act;

    }

    List<Uri> imageUris;

    String extractFolderName(Uri fileUri) {
        String path = fileUri.toString();
        String[] parts = path.split("/");
        String fileName = parts[parts.length - 2];
        return fileName;
    }

    /**
     * The first URI seen for a folder becomes its cover in imageUris, at the same index as its
     * name in folderNames. Later URIs only raise the count, so three images under DCIM give one
     * entry with count 3.
     */
    void populateFolders(final List<Uri> imageList) {
        final List<String> folderNames = new ArrayList<>();
        imageUris = new ArrayList<>();
        final Hashtable<String, Integer> folderImages = new Hashtable<>();
        for (Uri imagePath : imageList) {

            final String folderName = extractFolderName(imagePath);
            if (!folderNames.contains(folderName)) {
                folderNames.add(folderName);
                imageUris.add(imagePath);
                folderImages.put(folderName, 1);
            } else {
                Integer noOfImages = folderImages.get(folderName);
                folderImages.remove(folderName);
                folderImages.put(folderName, noOfImages + 1);
            }

        }
        Log.i("", "");
        listView.setAdapter(new FolderListAdapter(this, folderNames, imageUris, folderImages));
    }

    /**
     * True only for paths ending in .gif or .GIF. A mixed-case ending such as .Gif does not match.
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

        View fragView = inflater.inflate(R.layout.galary_folder_fragment, container, false);
        listView = (ListView) fragView.findViewById(R.id.listViewImageFolders);

        context = getActivity();
        // The no-argument constructor leaves activity null, so it is taken from the host, which
        // must be a SelectImagesActivityMag or the cast throws.
        if (activity == null) {
            activity = (SelectImagesActivityMag) getActivity();
        }
        // The title view belongs to the host layout, so it is looked up through the activity
        // rather than this fragment's view.
        TextView title = (TextView) getActivity().findViewById(R.id.titleActionBar);
        title.setText("Album");

        new FolderLoadTask(this).execute();

        listView.setOnItemClickListener(new FolderClickListener(this));
        return fragView;
    }
}
