/*
 * Shows the device's photos grouped into albums. onCreateView inflates the list, starts a
 * FolderLoadTask and installs the tap handler. When the task finishes, it calls showFolders, which
 * groups paths by parent folder name and installs a FolderListAdapter. The activity and context
 * fields are shared with the task, adapter and click listener, and folderCovers holds one path per
 * row for the click handler.
 */
package com.syneno.photocollage3d.fragments;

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
import com.syneno.photocollage3d.SelectImagesActivity;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class GalaryFolderListFragment extends Fragment {
	Context context;
	SelectImagesActivity activity;
	private ListView  listView;
	List<Uri> folderCovers;

	public GalaryFolderListFragment() {
	}

	public GalaryFolderListFragment(SelectImagesActivity activity) {
		this.activity = activity;
	}

	/**
	 * Takes the second-to-last path segment, the parent folder's name: "/sdcard/Pictures/a.jpg"
	 * splits into "", "sdcard", "Pictures", "a.jpg" and yields "Pictures". A path with no slash
	 * gives index -1 and throws.
	 */
	String getFolderName(Uri uri) {
		String uriString = uri.toString();
		String uriSplit[] = uriString.split("/");
		return uriSplit[uriSplit.length - 2];
	}

	void showFolders(List<Uri> folders) {
		List<String> folderNames;

		folderNames = new ArrayList<String>();
		folderCovers = new ArrayList<Uri>();
		Hashtable<String, Integer> hashTable = new Hashtable<String, Integer>();
		// Counts images per folder; the first image found becomes the folder's cover
		for (Uri uri : folders) {
			// The loader sorts newest first, so each cover is the newest image in its folder;
			// folders with the same name under different parents merge into one row.
			String label = getFolderName(uri);

			if (folderNames.contains(label)) {
				int val = hashTable.get(label) + 1;
				hashTable.remove(label);
				hashTable.put(label, val);
			} else {
				folderNames.add(label);
				folderCovers.add(uri);
				hashTable.put(label, 1);
			}
		}
		Log.i("", "");
		FolderListAdapter adapter;
		adapter = new FolderListAdapter(this, folderNames, folderCovers, hashTable);
		listView.setAdapter(adapter);

	}

	public boolean isGifFile(String uri) {

		return (uri.endsWith(".GIF") || uri.endsWith(".gif"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.galary_folder_fragment, container, false);
		listView = (ListView)rootView.findViewById(R.id.listViewImageFolders);
		context = getActivity();
		// A fragment rebuilt through the empty constructor has no activity, so it is taken from
		// the host.
		if (activity == null) {
			activity = (SelectImagesActivity) getActivity();
		}
		((TextView) getActivity().findViewById(R.id.titleActionBar))
		.setText("Album");
		// The task is started after listView is assigned, since showFolders writes the adapter
		// into it.
		FolderLoadTask task = new FolderLoadTask(this);
		task.execute();
		listView.setOnItemClickListener(new FolderItemClickListener( this));
		return rootView;
	}
}
