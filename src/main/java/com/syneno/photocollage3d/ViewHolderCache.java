/*
 * Memoizes child views per parent view, keyed by id, using the parent's tag as the store. Recycled
 * adapter cells such as the grid tiles reuse the stored lookups.
 */
package com.syneno.photocollage3d;

import android.util.SparseArray;
import android.view.View;

public class ViewHolderCache {

    // Caches child views in the view's tag to avoid repeated findViewById lookups
    @SuppressWarnings("unchecked")
    public static <T extends View> T findCachedView(View v, int id) {
        // The tag must be empty or already this SparseArray; any other tag object makes this cast
        // throw ClassCastException.
        SparseArray<View> viewHolder = (SparseArray<View>) v.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            v.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (null == childView) {
            childView = v.findViewById(id);
            // A child that is not found is stored as null, so it is looked up again on the next
            // call.
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
