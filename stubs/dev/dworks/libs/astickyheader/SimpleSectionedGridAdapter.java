// Stand-in for AStickyHeader's SimpleSectionedGridAdapter (dev.dworks.libs:astickyheader), which is
// not served here. Own code, public members the app calls only: it wraps a BaseAdapter and puts a
// full-row header before the first item of each section of a GridView.
package dev.dworks.libs.astickyheader;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class SimpleSectionedGridAdapter extends BaseAdapter {

    /** A section: its title and the base adapter position of its first item. */
    public static class Section {
        final int firstPosition;
        final CharSequence title;

        public Section(int firstPosition, CharSequence title) {
            this.firstPosition = firstPosition;
            this.title = title;
        }

        public CharSequence getTitle() {
            return title;
        }
    }

    private static final int KIND_ITEM = 0;
    private static final int KIND_HEADER = 1;
    private static final int KIND_FILLER = 2;

    private final Context context;
    private final BaseAdapter baseAdapter;
    private GridView gridView;
    private Section[] sections = new Section[0];
    // One entry per grid cell: its kind and, for items, the base position; for headers the section.
    private final ArrayList<int[]> cells = new ArrayList<>();
    private int builtColumns = -1;

    /**
     * Headers here are plain TextViews built in code with a fixed style. In AStickyHeader, the
     * constructor also takes a layout resource and view ids, and headers are inflated from that
     * layout.
     */
    public SimpleSectionedGridAdapter(Context context, BaseAdapter baseAdapter) {
        this.context = context;
        this.baseAdapter = baseAdapter;
        baseAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                builtColumns = -1;
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                builtColumns = -1;
                notifyDataSetInvalidated();
            }
        });
    }

    public void setGridView(GridView gridView) {
        this.gridView = gridView;
        builtColumns = -1;
    }

    public void setSections(Section... sections) {
        this.sections = sections.clone();
        Arrays.sort(this.sections, new Comparator<Section>() {
            @Override
            public int compare(Section a, Section b) {
                return Integer.compare(a.firstPosition, b.firstPosition);
            }
        });
        builtColumns = -1;
        notifyDataSetChanged();
    }

    private int columns() {
        if (gridView == null) {
            return 1;
        }
        int n = gridView.getNumColumns();
        return n > 0 ? n : 1;
    }

    private void build() {
        int columns = columns();
        if (columns == builtColumns) {
            return;
        }
        builtColumns = columns;
        cells.clear();
        int count = baseAdapter.getCount();
        int s = 0;
        for (int i = 0; i < count; i++) {
            while (s < sections.length && sections[s].firstPosition <= i) {
                // The header starts a new row and fills it.
                while (cells.size() % columns != 0) {
                    cells.add(new int[]{KIND_FILLER, -1});
                }
                cells.add(new int[]{KIND_HEADER, s});
                for (int c = 1; c < columns; c++) {
                    cells.add(new int[]{KIND_HEADER, -1});
                }
                s++;
            }
            cells.add(new int[]{KIND_ITEM, i});
        }
    }

    @Override
    public int getCount() {
        build();
        return cells.size();
    }

    @Override
    public Object getItem(int position) {
        build();
        int[] cell = cells.get(position);
        if (cell[0] == KIND_ITEM) {
            return baseAdapter.getItem(cell[1]);
        }
        return cell[0] == KIND_HEADER && cell[1] >= 0 ? sections[cell[1]] : null;
    }

    @Override
    public long getItemId(int position) {
        build();
        int[] cell = cells.get(position);
        return cell[0] == KIND_ITEM ? baseAdapter.getItemId(cell[1]) : -1 - position;
    }

    @Override
    public int getViewTypeCount() {
        return baseAdapter.getViewTypeCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        build();
        int[] cell = cells.get(position);
        if (cell[0] == KIND_ITEM) {
            return baseAdapter.getItemViewType(cell[1]);
        }
        return baseAdapter.getViewTypeCount() + (cell[0] == KIND_HEADER ? 0 : 1);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        build();
        int[] cell = cells.get(position);
        return cell[0] == KIND_ITEM && baseAdapter.isEnabled(cell[1]);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        build();
        int[] cell = cells.get(position);
        if (cell[0] == KIND_ITEM) {
            return baseAdapter.getView(cell[1], convertView, parent);
        }
        if (cell[0] == KIND_FILLER) {
            View filler = convertView != null ? convertView : new View(context);
            filler.setVisibility(View.INVISIBLE);
            return filler;
        }
        // The header's first cell shows the title; the rest of its row is the same bar, empty.
        TextView header = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (8 * density);
        header.setPadding(pad, pad, pad, pad);
        header.setSingleLine(true);
        header.setTextSize(16);
        header.setTypeface(Typeface.DEFAULT_BOLD);
        header.setTextColor(Color.DKGRAY);
        header.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        header.setText(cell[1] >= 0 ? sections[cell[1]].title : "");
        return header;
    }
}
