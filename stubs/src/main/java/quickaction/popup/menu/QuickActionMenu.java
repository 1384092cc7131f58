// Stand-in for the quick-action popup menu library's QuickActionMenu: a PopupWindow built in code
// that lists its action items (icon and title each). Picking one tells the a.a.a.f listener the
// item's place and id, then closes the menu; whenever the menu closes, the a.a.a.g listener is
// told.
package quickaction.popup.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QuickActionMenu extends a.a.a.d {
    private final Context context;
    private final LinearLayout itemsLayout;
    private final PopupWindow popup;
    private final List<ActionItem> items = new ArrayList<>();
    private a.a.a.f itemClickListener;
    private a.a.a.g dismissListener;

    /**
     * orientation: 1 stacks the items in a column, any other value puts them in a row (the values
     * of LinearLayout.VERTICAL and HORIZONTAL).
     */
    public QuickActionMenu(Context context, int orientation) {
        this.context = context;
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(orientation == LinearLayout.VERTICAL
                ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        itemsLayout.setBackgroundColor(Color.DKGRAY);
        popup = new PopupWindow(itemsLayout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside (or Back) close the menu.
        popup.setBackgroundDrawable(new ColorDrawable(Color.DKGRAY));
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.a();
                }
            }
        });
    }

    public void addActionItem(ActionItem item) {
        final int pos = items.size();
        final ActionItem actionItem = item;
        items.add(item);

        LinearLayout itemView = new LinearLayout(context);
        itemView.setOrientation(LinearLayout.VERTICAL);
        itemView.setGravity(Gravity.CENTER);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        itemView.setPadding(padding, padding, padding, padding);
        if (item.icon != null) {
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(item.icon);
            itemView.addView(iconView);
        }
        TextView titleView = new TextView(context);
        titleView.setText(item.title);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER);
        itemView.addView(titleView);
        itemView.setClickable(true);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.a(QuickActionMenu.this, pos, actionItem.actionId);
                }
                c();
            }
        });
        itemsLayout.addView(itemView);
    }

    public void setOnActionItemClickListener(a.a.a.f listener) {
        itemClickListener = listener;
    }

    public void setOnDismissListener(a.a.a.g listener) {
        dismissListener = listener;
    }

    /** Opens the menu below anchor, moved by (xOffset, yOffset) pixels. */
    public void show(View anchor, int xOffset, int yOffset) {
        popup.showAsDropDown(anchor, xOffset, yOffset);
    }

    /** Closes the menu if it is open. */
    @Override
    public void c() {
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }
}
