// Stand-in for it.sephiroth.android.library.widget.HListView (not served here): a horizontal list
// built from android widgets, a HorizontalScrollView holding one row of the adapter's item views.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class HListView extends AdapterView<ListAdapter> {

    private final LinearLayout row;
    private ListAdapter adapter;
    private int[] rowTypes = new int[0];
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillRow();
        }

        @Override
        public void onInvalidated() {
            fillRow();
        }
    };

    public HListView(Context context) {
        this(context, null);
    }

    public HListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillRow();
    }

    /**
     * Rebuilds the row from the adapter, offering each old item view back for reuse when it was
     * built for the same view type.
     */
    private void fillRow() {
        View[] old = new View[row.getChildCount()];
        for (int i = 0; i < old.length; i++) {
            old[i] = row.getChildAt(i);
        }
        row.removeAllViews();
        if (adapter == null) {
            rowTypes = new int[0];
            return;
        }
        int[] types = new int[adapter.getCount()];
        for (int i = 0; i < types.length; i++) {
            types[i] = adapter.getItemViewType(i);
        }
        // Builds a view for every item at once, while the library's HListView builds only the
        // visible ones and recycles the rest as they scroll.
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            int type = adapter.getItemViewType(i);
            // An old view is offered back only at the same position with the same type, not from a
            // shared pool of views sorted by type as in the library.
            View convert = i < old.length && i < rowTypes.length && rowTypes[i] == type ? old[i] : null;
            View item = adapter.getView(i, convert, row);
            if (item.getParent() instanceof ViewGroup) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    performItemClick(v, position, adapter.getItemId(position));
                }
            });
            item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    OnItemLongClickListener l = getOnItemLongClickListener();
                    return l != null && l.onItemLongClick(HListView.this, v, position,
                            adapter.getItemId(position));
                }
            });
            row.addView(item);
        }
        rowTypes = types;
    }
}
