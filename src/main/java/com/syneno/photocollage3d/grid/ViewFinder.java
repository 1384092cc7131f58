package com.syneno.photocollage3d.grid;

import android.util.SparseArray;
import android.view.View;

public class ViewFinder
{
// looks up a child view once and keeps it in the parent's tag for later calls
public static <T extends View> T findCachedView(View view, int id)
{
// The tag must be null or a SparseArray. Any other tag object fails this cast.
SparseArray<View> cachedViews = (SparseArray<View>)view.getTag();
if(cachedViews == null)
{
cachedViews = new SparseArray();
view.setTag(cachedViews);
}
View cachedView = cachedViews.get(id);
if(cachedView == null)
{
cachedView = view.findViewById(id);
cachedViews.put(id, cachedView);
}
return (T)cachedView;
}
}
