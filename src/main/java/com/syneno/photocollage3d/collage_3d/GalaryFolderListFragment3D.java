/*
 * Lists image folders, one row per folder, and hosts the first screen of the image picker.
 * onCreateView binds the ListView, starts FolderListLoadTask and sets a FolderItemClickListener.
 * buildFolderList groups image uris by folder name and passes parallel lists of names, one sample
 * uri per folder, and per-folder counts to FolderListAdapter. buildFolderList reads listView, so
 * it may run only after onCreateView has set it.
 */
package com.syneno.photocollage3d.collage_3d;

import android.app.ActionBar;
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

public class GalaryFolderListFragment3D extends Fragment {
    SelectImagesActivity3D activity;
    ActionBar actionBar;
    private ListView listView;
    Context context;
    List<Uri> folderUris;

    /**
     * Used when the system recreates the fragment; activity then stays null until onCreateView
     * fills it from getActivity().
     */
    public GalaryFolderListFragment3D() {
    }

    public GalaryFolderListFragment3D(SelectImagesActivity3D activity, ActionBar actionBar) {
        this.activity = activity;
        this.actionBar = actionBar;
    }

    // The folder name is the second-to-last path segment of the image uri.
    String getFolderName(Uri uri) {
        // For ".../DCIM/Camera/a.jpg" the split ends [..., "Camera", "a.jpg"], so "Camera" is
        // returned; a string with no slash gives a one-element array and index -1 throws.
        String[] split = uri.toString().split("/");
        return split[split.length - 2];
    }

    void buildFolderList(List<Uri> galleryList) {
        // alreadyDone keeps folder names in first-seen order, and folderUris holds each folder's
        // first uri at the same index. For a/x, b/y, a/z the result is names [a, b], uris [a/x,
        // b/y] and counts a=2, b=1.
        List<String> alreadyDone = new ArrayList();
        this.folderUris = new ArrayList();
        Hashtable<String, Integer> hash = new Hashtable();

        for (Uri selectedImagePath : galleryList) {
            String folderPath = getFolderName(selectedImagePath);
            if (alreadyDone.contains(folderPath)) {
                Integer countInt = hash.get(folderPath);
                // Remove-then-put simply replaces the count with one more.
                hash.remove(folderPath);
                hash.put(folderPath, Integer.valueOf(countInt.intValue() + 1));
            } else {
                alreadyDone.add(folderPath);
                this.folderUris.add(selectedImagePath);
                hash.put(folderPath, Integer.valueOf(1));
            }
        }
        Log.i("", "");
        this.listView.setAdapter(new FolderListAdapter(this, alreadyDone, this.folderUris, hash));
    }

    public boolean isGif(String path) {
        // Only these two exact casings match; ".Gif" returns false.
        return path.endsWith(".GIF") || path.endsWith(".gif");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.galary_folder_fragment, container, false);
        this.listView = (ListView) rootView.findViewById(R.id.listViewImageFolders);
        this.context = getActivity();
        // Set by the two-argument constructor; otherwise this is a restored instance and the host
        // activity is used.
        if (this.activity == null) {
            this.activity = (SelectImagesActivity3D) getActivity();
        }
        ((TextView) getActivity().findViewById(R.id.titleActionBar)).setText("Album");
        new FolderListLoadTask(this).execute(new Void[0]);
        this.listView.setOnItemClickListener(new FolderItemClickListener(this));
        return rootView;
    }
}
