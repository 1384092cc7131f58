package com.syneno.stickygridheader.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.syneno.stickygridheader.SimpleSectionedGridAdapter;

/**
 * A GridView over a SimpleSectionedGridAdapter that keeps the header of the section at the top
 * pinned while scrolling; the next section's header pushes it up. An optional shadow is drawn
 * under the pinned header.
 */
public class PinnedSectionGridView extends GridView {

    private boolean shadowVisible = true;
    private final GradientDrawable shadow =
            new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0x50000000, 0});
    private View pinnedView;
    private int pinnedPosition = -1;

    public PinnedSectionGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShadowVisible(boolean visible) {
        shadowVisible = visible;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!(getAdapter() instanceof SimpleSectionedGridAdapter) || getChildCount() == 0) {
            return;
        }
        SimpleSectionedGridAdapter adapter = (SimpleSectionedGridAdapter) getAdapter();
        int first = getFirstVisiblePosition();
        int header = adapter.getHeaderPosition(first);
        // Nothing to pin before the first header, or while the header row itself shows in full.
        if (header < 0 || (header == first && getChildAt(0).getTop() >= getPaddingTop())) {
            return;
        }
        if (header != pinnedPosition) {
            pinnedView = adapter.getView(header, pinnedView, this);
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            pinnedView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            pinnedView.layout(0, 0, pinnedView.getMeasuredWidth(), pinnedView.getMeasuredHeight());
            pinnedPosition = header;
        }
        int height = pinnedView.getHeight();
        // The next header on screen pushes the pinned one up as it reaches it.
        int offset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (first + i > header && adapter.isHeader(first + i)) {
                offset = Math.min(0, getChildAt(i).getTop() - getPaddingTop() - height);
                break;
            }
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
        pinnedView.draw(canvas);
        if (shadowVisible) {
            shadow.setBounds(0, height, pinnedView.getWidth(),
                    height + (int) (4 * getResources().getDisplayMetrics().density));
            shadow.draw(canvas);
        }
        canvas.restore();
    }
}
