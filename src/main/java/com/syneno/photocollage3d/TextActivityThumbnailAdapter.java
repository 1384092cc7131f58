/*
 * Adapter that renders each drawable id in activity.fontDrawables as an ImageView stretched to
 * fit, using background as its background resource. Positions index straight into that array,
 * which also gives the count.
 */
package com.syneno.photocollage3d;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

class TextActivityThumbnailAdapter extends BaseAdapter {
    final TextActivity activity;
    int background;
    Context context;

    public TextActivityThumbnailAdapter(TextActivity activity, TextActivity textEditActivityContext) {
        this.activity = activity;
        this.context = textEditActivityContext;
    }

    public int getCount() {
        return activity.fontDrawables.length;
    }

    public Object getItem(int position) {
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Builds a fresh ImageView on each call and ignores convertView.
        ImageView imageView = new ImageView(this.context);
        imageView.setImageResource(activity.fontDrawables[position]);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setBackgroundResource(this.background);
        return imageView;
    }
}
