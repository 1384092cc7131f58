/*
 * Caches a grid cell's ImageView for ImageAdapter, with a back-reference to the adapter.
 */
package com.syneno.instapicframe;

import android.widget.ImageView;

public class ViewHolder{
    ImageView imageView;
    final ImageAdapter adapter;	
    
    public ViewHolder(ImageAdapter adapter){
        this.adapter=adapter;
    }
}
