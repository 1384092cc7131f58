// Stand-in for the quick-action popup menu library's ActionItem: one entry of a QuickActionMenu, an
// id handed back when it is picked, a title and an optional icon.
package quickaction.popup.menu;

import android.graphics.drawable.Drawable;

public class ActionItem {
    final int actionId;
    final String title;
    final Drawable icon;

    public ActionItem(int actionId, String title, Drawable icon) {
        this.actionId = actionId;
        this.title = title;
        this.icon = icon;
    }
}
