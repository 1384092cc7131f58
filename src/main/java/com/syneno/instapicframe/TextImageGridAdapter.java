/*
 * Grid adapter that shows one ImageView for each entry in TextActivity.sizeImages. Each image is
 * stretched to fill its cell over backgroundRes. The item and its id are both the position itself.
 */
package com.syneno.instapicframe;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

class TextImageGridAdapter extends BaseAdapter {
    Context context;
    /**
     * This is the background drawable id applied to every cell. It stays 0 unless it is assigned
     * from outside, and setBackgroundResource(0) removes any background.
     */
    int backgroundRes;
    final TextActivity activity;
    public TextImageGridAdapter(final TextActivity activity, TextActivity context){
        this.activity = activity;
        this.context = context;
    }

    @Override
    public int getCount() {
        return activity.sizeImages.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call creates a fresh ImageView, and convertView is ignored.
        ImageView imv = new ImageView(context);
        imv.setImageResource(activity.sizeImages[position]);
        imv.setScaleType(ImageView.ScaleType.FIT_XY);
        imv.setBackgroundResource(backgroundRes);

        return imv;

    }
}
