/*
 * Lists image folders. onCreateView inflates the layout, sets the title bar to "Album", starts a
 * FolderLoadTask with this fragment and attaches a FolderItemClickListener. groupByFolder turns a
 * flat list of image URIs into one row per folder, with a cover image and a count, and then
 * installs the adapter.
 */
package com.syneno.instapicframe;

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

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class GalaryFolderListFragment extends Fragment {

	private ListView listView;
	List<Uri> imageUris;
	Context context;

	String getFolderName(Uri uri) {
		String parts[] = uri.toString().split("/");
		return parts[parts.length - 2];
	}

	/**
	 * Folders keep first-seen order, and the first URI met in each folder becomes that folder's
	 * cover in imageUris, so folders and imageUris line up by index; imageUris is replaced on each
	 * call.
	 */
	void groupByFolder(List<Uri> uris) {

		List<String> folders = new ArrayList<String>();
		imageUris = new ArrayList<Uri>();

		Hashtable<String, Integer> folderCount = new Hashtable<String, Integer>();

		for (Uri uri : uris) {
			String folder = getFolderName(uri);
			if (folders.contains(folder)) {
				// Repeat folder: the stored count goes up by one, e.g. a third image in "Camera"
				// turns 2 into 3.
				int count = folderCount.get(folder);
				count++;
				folderCount.remove(folder);
				folderCount.put(folder, count);

			} else {
				folders.add(folder);
				imageUris.add(uri);
				folderCount.put(folder, 1);
			}
		}

		Log.i("", "");
		// listView is assigned in onCreateView, so this must run after the view has been created.
		FolderListAdapter folderListAdapter = new FolderListAdapter(this, folders, imageUris, folderCount);
		listView.setAdapter(folderListAdapter);
	}

	public boolean isGifFile(String path) {
		return path.endsWith(".GIF") || path.endsWith(".gif");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(LayoutIds.galary_folder_fragment, container, false);
		listView = (ListView) view.findViewById(ViewIds.listViewImageFolders);
		context = getActivity();
		TextView titleBar = (TextView) getActivity().findViewById(ViewIds.titleActionBar);
		titleBar.setText("Album");
		new FolderLoadTask(this).execute();
		listView.setOnItemClickListener(new FolderItemClickListener(this));

		return view;
	}
}
