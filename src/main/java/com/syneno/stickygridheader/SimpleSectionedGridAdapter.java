package com.syneno.stickygridheader;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Wraps a grid adapter and splits its items into sections. Each section starts on a new row with
 * a header row: the header cell (the header layout showing the section title) followed by empty
 * filler cells, and the previous section's last row is padded with empty cells. Headers and
 * fillers are disabled, so only items reach the item click listener; an item's id is the wrapped
 * adapter's id.
 */
public class SimpleSectionedGridAdapter extends BaseAdapter {

    /** One section: the wrapped position of its first item and its title. */
    public static class Section {
        int firstPosition;
        CharSequence title;

        public Section(int firstPosition, CharSequence title) {
            this.firstPosition = firstPosition;
            this.title = title;
        }
    }

    // Cell values: a wrapped position (>= 0), FILLER, or -1 - n for the header of section n.
    private static final int FILLER = Integer.MIN_VALUE;

    private final Context context;
    private final BaseAdapter baseAdapter;
    private final int headerLayoutRes;
    private final int headerLayoutId;
    private final int headerTextViewId;
    private GridView gridView;
    private Section[] sections = new Section[0];
    private final ArrayList<Integer> cells = new ArrayList<Integer>();
    private int builtColumns;
    // The cell last handed out for a row's first column; fillers take its height.
    private View rowStartView;

    public SimpleSectionedGridAdapter(Context context, BaseAdapter baseAdapter, int headerLayoutRes,
            int headerLayoutId, int headerTextViewId) {
        this.context = context;
        this.baseAdapter = baseAdapter;
        this.headerLayoutRes = headerLayoutRes;
        this.headerLayoutId = headerLayoutId;
        this.headerTextViewId = headerTextViewId;
        baseAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                build();
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
        build();
    }

    public void setGridView(GridView gridView) {
        this.gridView = gridView;
        // A header draws across its whole row, over the filler cells beside it.
        gridView.setClipChildren(false);
        build();
    }

    public void setSections(Section[] sections) {
        this.sections = sections;
        build();
        notifyDataSetChanged();
    }

    private int columns() {
        // GridView knows its column count only once measured; until then one column is assumed.
        return gridView != null && gridView.getNumColumns() > 0 ? gridView.getNumColumns() : 1;
    }

    private void build() {
        builtColumns = columns();
        cells.clear();
        int section = 0;
        for (int position = 0; position < baseAdapter.getCount(); position++) {
            while (section < sections.length && sections[section].firstPosition == position) {
                padRow();
                cells.add(-1 - section);
                padRow();
                section++;
            }
            cells.add(position);
        }
    }

    private void padRow() {
        while (cells.size() % builtColumns != 0) {
            cells.add(FILLER);
        }
    }

    /** Whether the cell at position is a section header. */
    public boolean isHeader(int position) {
        int cell = cells.get(position);
        return cell < 0 && cell != FILLER;
    }

    /** The position of the header of the section that holds position, or -1 before any header. */
    public int getHeaderPosition(int position) {
        for (int i = position; i >= 0; i--) {
            if (isHeader(i)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        // GridView counts the cells again once it has measured its columns; the rows follow them.
        if (builtColumns != columns()) {
            build();
        }
        return cells.size();
    }

    @Override
    public Object getItem(int position) {
        int cell = cells.get(position);
        return cell >= 0 ? baseAdapter.getItem(cell) : null;
    }

    @Override
    public long getItemId(int position) {
        int cell = cells.get(position);
        return cell >= 0 ? baseAdapter.getItemId(cell) : -1;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        int cell = cells.get(position);
        return cell >= 0 && baseAdapter.isEnabled(cell);
    }

    @Override
    public int getViewTypeCount() {
        return baseAdapter.getViewTypeCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        int cell = cells.get(position);
        if (cell >= 0) {
            return baseAdapter.getItemViewType(cell);
        }
        return cell == FILLER ? baseAdapter.getViewTypeCount() + 1 : baseAdapter.getViewTypeCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int cell = cells.get(position);
        View view;
        if (cell >= 0) {
            view = baseAdapter.getView(cell, convertView, parent);
        } else if (cell == FILLER) {
            view = convertView != null ? convertView : new View(context);
            // GridView takes a row's height from its last cell, so a filler is as tall as the
            // row's first cell, which it has already measured.
            int height = rowStartView != null ? rowStartView.getMeasuredHeight() : 0;
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            view = convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(headerLayoutRes, parent, false);
            ((TextView) view.findViewById(headerTextViewId)).setText(sections[-1 - cell].title);
            if (gridView != null && gridView.getWidth() > 0) {
                view.findViewById(headerLayoutId).getLayoutParams().width =
                        gridView.getWidth() - gridView.getPaddingLeft() - gridView.getPaddingRight();
            }
        }
        if (position % builtColumns == 0) {
            rowStartView = view;
        }
        return view;
    }
}
