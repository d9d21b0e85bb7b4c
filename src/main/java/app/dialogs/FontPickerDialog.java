/*
 * Shows font files in a grid, each cell drawing sample text in its own typeface. onCreate attaches
 * FontAdapter, a FontScrollListener and a SwitchItemClickListener with id 0. It then shows a
 * loading image and runs FontLoader on a single background thread, handing it a Handler on the
 * main looper. fontFiles, selectedIndex and sampleText are the state that the adapter reads on
 * every bind. FontListener is the callback type that receives a chosen Typeface with its display
 * name.
 */
package app.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.internal.ads.ViewHelper;
import com.next.babyphotoframes.R;
import photoframe.DialogStyler;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FontPickerDialog extends Dialog {
    public FontAdapter adapter;
    public final Activity activity;
    public int selectedIndex;
    public String sampleText;
    public final ArrayList fontFiles;
    public final FontListener listener;
    public GridView gridView;

    public FontPickerDialog(Activity activity, FontListener listener) {
        super(activity, R.style.DialogTheme);
        // Positions start at 0, so -1 keeps every row unhighlighted until a selection is made.
        this.selectedIndex = -1;
        // Left empty so that the first bind replaces it with "Text Example".
        this.sampleText = "";
        // Holds asset paths for Typeface.createFromAsset. The adapter indexes it by grid position.
        this.fontFiles = new ArrayList();
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogne_fonts);
        DialogStyler.apply(this);

        gridView = (GridView) findViewById(R.id.lv);

        this.adapter = new FontAdapter(activity);

        gridView.setAdapter(this.adapter);
        gridView.setOnScrollListener(new FontScrollListener(this));
        gridView.setOnItemClickListener(new SwitchItemClickListener(0, this));

        ViewHelper.setVisibility(this, R.id.imgloading, View.VISIBLE);
        // shutdown after execute still lets the queued FontLoader finish, but no further tasks are
        // accepted and the thread ends when the loader is done. The main-looper Handler lets the
        // loader post results back to the UI thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler mainHandler = new Handler(Looper.getMainLooper());

       executor.execute(new FontLoader(this, mainHandler));
       executor.shutdown();
        // Unlike AdDialog, a tap outside closes this picker.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public final void show() {
        super.show();
    }

    public final class FontAdapter extends BaseAdapter {
        public final LayoutInflater inflater;

        public FontAdapter(Activity activity) {
            this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public final int getCount() {
            // The grid size follows fontFiles directly, so the grid is empty until the list is
            // filled and the adapter is notified.
            return FontPickerDialog.this.fontFiles.size();
        }

        @Override
        public final Object getItem(int position) {
            // Returns null for every position; callers read entries from fontFiles instead.
            return null;
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row only when there is no recycled view. A reused view brings its
            // ViewHolder back through the tag.
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.item_fonts, parent, false);
                holder = new ViewHolder();
                holder.label = convertView.findViewById(R.id.tvw);
                holder.numberLabel = convertView.findViewById(R.id.tvwNumber);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            FontPickerDialog dialog = FontPickerDialog.this;
            String fontFile = (String) dialog.fontFiles.get(position);

            // Strips the folder and the .ttf or .otf extension and prefixes the 1-based number, so
            // position 0 with "fonts/Abc.ttf" shows "1. Abc".
            holder.numberLabel.setText(((position + 1) + (". ")) + fontFile.replace("fonts/", "").replace(".ttf", "").replace(".otf", ""));
            if (dialog.sampleText.equals("")) {
                dialog.sampleText = "Text Example";
            }

            holder.label.setText(dialog.sampleText);

            Context context = dialog.activity;
            // Creates a new Typeface from assets on every bind, including for recycled rows.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontFile);
            holder.label.setTypeface(typeface);

            // Both branches set a colour, so a recycled row never keeps the highlight of the
            // position it showed before.
            if (dialog.selectedIndex == position) {
                holder.label.setBackgroundColor(context.getResources().getColor(R.color.blue2));
            } else {
                holder.label.setBackgroundColor(Color.WHITE);
            }

            if (dialog.selectedIndex == position) {
                holder.numberLabel.setBackgroundColor(context.getResources().getColor(R.color.blue2));
            } else {
                holder.numberLabel.setBackgroundColor(Color.TRANSPARENT);
            }

            return convertView;
        }

        public final class ViewHolder {
            public TextView label;
            public TextView numberLabel;
        }
    }

    public interface FontListener {
        void onFontSelected(Typeface typeface, String displayName);
    }
}
