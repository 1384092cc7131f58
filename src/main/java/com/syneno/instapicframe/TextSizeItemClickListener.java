/*
 * Turns a tap in the size list into a text size, stores it in TextActivity.textSize and applies it
 * to textEdit. Only the list position decides the size; the clicked view and row id are not read.
 */
package com.syneno.instapicframe;

import android.view.View;
import android.widget.AdapterView;

class TextSizeItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * This is the activity whose textSize field and textEdit view this listener updates.
     */
    final TextActivity activity;
    TextSizeItemClickListener(final TextActivity act){
        this.activity = act;
    }

    /**
     * Each of positions 0 to 19 sets textSize and textEdit to the same value. Any other position
     * matches no branch and changes neither.
     */
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                            long arg3) {
        // Sizes grow by 4 from 22, so size = 22 + 4 × position: position 0 gives 22, position 5
        // gives 42 and position 19 gives 98. TextView.setTextSize with one argument reads the
        // value as scaled pixels, so the size on screen also follows the user's font-scale
        // setting.
        if(position==0){
            activity.textSize = 22;
            activity.textEdit.setTextSize(22);
        }else if(position==1){
            activity.textSize = 26;
            activity.textEdit.setTextSize(26);
        }else if(position==2){
            activity.textSize = 30;
            activity.textEdit.setTextSize(30);
        }else if(position==3){
            activity.textSize = 34;
            activity.textEdit.setTextSize(34);
        }else if(position==4){
            activity.textSize = 38;
            activity.textEdit.setTextSize(38);
        }else if(position==5){
            activity.textSize = 42;
            activity.textEdit.setTextSize(42);
        }else if(position==6){
            activity.textSize = 46;
            activity.textEdit.setTextSize(46);
        }else if(position==7){
            activity.textSize = 50;
            activity.textEdit.setTextSize(50);
        }else if(position==8){
            activity.textSize = 54;
            activity.textEdit.setTextSize(54);
        }else if(position==9){
            activity.textSize = 58;
            activity.textEdit.setTextSize(58);
        }else if(position==10){
            activity.textSize = 62;
            activity.textEdit.setTextSize(62);
        }else if(position==11){
            activity.textSize = 66;
            activity.textEdit.setTextSize(66);
        }else if(position==12){
            activity.textSize = 70;
            activity.textEdit.setTextSize(70);
        }else if(position==13){
            activity.textSize = 74;
            activity.textEdit.setTextSize(74);
        }else if(position==14){
            activity.textSize = 78;
            activity.textEdit.setTextSize(78);
        }else if(position==15){
            activity.textSize = 82;
            activity.textEdit.setTextSize(82);
        }else if(position==16){
            activity.textSize = 86;
            activity.textEdit.setTextSize(86);
        }else if(position==17){
            activity.textSize = 90;
            activity.textEdit.setTextSize(90);
        }else if(position==18){
            activity.textSize = 94;
            activity.textEdit.setTextSize(94);
        }else if(position==19){
            activity.textSize = 98;
            activity.textEdit.setTextSize(98);
        }
    }

}
