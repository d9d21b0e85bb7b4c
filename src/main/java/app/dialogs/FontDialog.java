/*
 * Shows a grid of font names in a dialog and reports the picked index to a listener. onCreate
 * builds the grid and its adapter over the list passed in, and taps go to FontItemClickListener,
 * which receives the dialog itself. The adapter reads selectedIndex when it binds each row to
 * colour the chosen one, and show scrolls the grid to that index before the dialog appears.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.next.babyphotoframes.R;

import java.util.ArrayList;
import java.util.List;

import photoframe.DialogStyler;

/**
 * Modal dialog rendering a grid of font names with the selected one highlighted.
 */
public final class FontDialog extends Dialog {

    /**
     * Receives the index of the chosen font.
     */
    public interface OnFontSelectListener {
        void onFontSelected(int fontIndex);
    }

    public final Activity activity;
    public final OnFontSelectListener listener;
    public final List<String> fonts;
    /**
     * Defaults to the first font. The adapter compares it with each row position, so it must be a
     * valid position for the highlight to appear.
     */
    public int selectedIndex = 0;
    public GridView gridView;
    public FontAdapter adapter;


    public FontDialog(Activity activity, ArrayList<String> fontNames, OnFontSelectListener listener) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.listener = listener;
        // The list is kept by reference and shared with the adapter, so any change to it appears
        // on the next redraw.
        this.fonts = fontNames;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogne_fonts);
        DialogStyler.apply(this);
        setCanceledOnTouchOutside(true);
        gridView = (GridView) findViewById(R.id.lv);
        adapter = new FontAdapter(activity, fonts);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new FontItemClickListener(this));
    }

    @Override
    public final void show() {
        // On the first show the grid is still null, because onCreate runs inside super.show. Only
        // later shows restore the scroll position.
        if (gridView != null) {
            gridView.setSelection(selectedIndex);
        }
        super.show();
    }

    /**
     * Plain grid adapter highlighting the currently selected row.
     */
    public final class FontAdapter extends BaseAdapter {

        public final LayoutInflater inflater;
        public final List<String> items;

        public FontAdapter(Activity context, List<String> items) {
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.items = items;
        }

        @Override
        public final int getCount() {
            return items.size();
        }

        @Override
        public final Object getItem(int position) {
            return null;
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled. A new row is inflated and given a holder only when none is passed
            // in; otherwise the holder stored as its tag is reused.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_listselect, parent, false);
                holder = new ViewHolder();
                holder.label = (TextView) convertView.findViewById(R.id.tvw);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String fontKey = items.get(position);
            holder.label.setText(fontKey);

            // Both branches set the background and the text colour, because a recycled row may
            // still carry the highlight from its previous position.
            if (selectedIndex == position) {
                holder.label.setBackgroundColor(activity.getResources().getColor(R.color.blue2));
                holder.label.setTextColor(Color.WHITE);
            } else {
                holder.label.setBackgroundColor(Color.TRANSPARENT);
                holder.label.setTextColor(Color.BLACK);
            }

            return convertView;
        }

        public final class ViewHolder {
            public TextView label;
        }
    }
}
