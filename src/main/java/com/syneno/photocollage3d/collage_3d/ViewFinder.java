package com.syneno.photocollage3d.collage_3d;

import android.util.SparseArray;
import android.view.View;

public class ViewFinder {
    // Looks up a child view, caching the results in the parent view's tag
    public static <T extends View> T findView(View view, int id) {
        // The tag must be null or a SparseArray, otherwise the cast throws. A child that is not
        // found is stored as null and looked up again on the next call.
        SparseArray viewCache = (SparseArray) view.getTag();

        if (viewCache == null) {
            viewCache = new SparseArray();
            view.setTag(viewCache);
        }
        View childView = (View) viewCache.get(id);

        if (childView == null) {
            childView = (View) view.findViewById(id);
            viewCache.put(id, childView);
        }
        return (T)childView;
    }
}
