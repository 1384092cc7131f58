/*
 * Turns a tap in the font list into a typeface loaded from the app's assets. It stores that
 * typeface in TextActivity.typeface and applies it to textEdit.
 */
package com.syneno.instapicframe;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

class TextFontItemClickListener implements AdapterView.OnItemClickListener {
    final TextActivity activity;

    TextFontItemClickListener(final TextActivity act){
        this.activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                            long arg3) {
        // Positions 0 to 9 each map to one asset font file; for example, position 3 loads
        // Calcula.ttf. Each named file must be present in assets, because Typeface.createFromAsset
        // throws when it cannot find a font.
        if(position==0){
            activity.typeface = Typeface.createFromAsset(activity.getAssets(),"Creator_Campotype_smcp.otf");
        }else if(position==1){
            activity.typeface = Typeface.createFromAsset(activity.getAssets(),"Gangnam.ttf");
        }else if(position==2){
            activity.typeface = Typeface.createFromAsset(activity.getAssets(),"GREEB___.ttf");
        }else if(position==3){
            activity.typeface = Typeface.createFromAsset(activity.getAssets(),"Calcula.ttf");
        }else if(position==4){
            activity.typeface = Typeface.createFromAsset(activity.getAssets(),"Little Snorlax.ttf");
        }else if(position==5){
            activity.typeface = Typeface.createFromAsset(activity.getAssets(),"Miss Smarty Pants Skinny.ttf");
        }else if(position==6){
            activity.typeface = Typeface.createFromAsset(activity.getAssets(),"Miss Smarty Pants.ttf");
        }else if(position==7){
            activity.typeface = Typeface.createFromAsset(activity.getAssets(),"POSTOFFICE.ttf");
        }else if(position==8){
            activity.typeface = Typeface.createFromAsset(activity.getAssets(),"riesling.ttf");
        }else if(position==9){
            activity.typeface = Typeface.createFromAsset(activity.getAssets(),"beacon.ttf");
        }
        // A position outside 0 to 9 loads nothing and reapplies the typeface already stored in the
        // activity.
        activity.textEdit.setTypeface(activity.typeface);

    }

}
