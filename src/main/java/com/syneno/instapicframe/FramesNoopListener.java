/*
 * Implements a.a.a.g with an empty a(); the stored FramesActivity is never read.
 */
package com.syneno.instapicframe;

class FramesNoopListener implements a.a.a.g {
    final FramesActivity activity;
    FramesNoopListener(final FramesActivity activity){
        this.activity = activity;
    }
    @Override
    public void a() {

    }
}
