/*
 * Checks that the resource ids kept in the holder classes (LayoutIds, ViewIds, AnimRes, ColorRes,
 * DimenIds) equal those in the generated R classes, and that the layout they name inflates with
 * the expected views. Under Robolectric the ids resolve against the running application's merged
 * resources, so the app's and the multitouch library's R values can be compared directly.
 */
package com.syneno.instapicframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void layoutInflatedByItsHolderValueHoldsTheHolderViews() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        // attachToRoot is true, so the inflated views become children of root and findViewById on
        // root can reach them.
        LayoutInflater.from(context).inflate(LayoutIds.clipart, root, true);
        assertTrue(root.findViewById(ViewIds.del) instanceof ImageButton);
        assertTrue(root.findViewById(ViewIds.rotate) instanceof ImageButton);
        assertTrue(root.findViewById(ViewIds.sacle) instanceof ImageButton);
        assertNotNull(root.findViewById(ViewIds.image));
        View picture = root.findViewById(ViewIds.clipart);
        assertNotNull(picture);
        // The found view carries the id from the multitouch library's R, which shows that the
        // library and the app resolve to one shared id value.
        assertEquals(com.veldevia.multitouch.R.id.clipart, picture.getId());
    }

    @Test
    public void pinnedValuesNameTheSameResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals(R.layout.clipart, LayoutIds.clipart);
        assertEquals(R.anim.scale, AnimRes.scale);
        assertEquals(R.color.framebg, ColorRes.framebg);
        assertEquals(R.color.white, ColorRes.white);
        assertEquals(R.dimen.picmaker_topbg_height, DimenIds.picmaker_topbg_height);
        // The library's drawable and style ids must equal the app's, because both R classes are
        // built from the same merged resources.
        assertEquals(R.drawable.bordernew, com.veldevia.multitouch.R.drawable.bordernew);
        assertEquals(R.style.AppTheme, com.veldevia.multitouch.R.style.AppTheme);
        // The id resolves to a name in the photocollage3d package, not in instapicframe, so the
        // ids belong to the application package.
        assertEquals("com.syneno.photocollage3d:id/sacle", res.getResourceName(ViewIds.sacle));
        // A colour int of 0 has alpha 0, so the transparent colour resource must be fully
        // transparent.
        assertEquals(0, res.getColor(ColorRes.transparent, null));
        assertNotNull(android.view.animation.AnimationUtils.loadAnimation(
                RuntimeEnvironment.getApplication(), AnimRes.scale));
    }
}
