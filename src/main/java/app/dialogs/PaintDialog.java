/*
 * Drawing dialog built around a FreeDrawView. onCreate sets a red brush at the small width,
 * attaches listeners to the color, save and close buttons, and fills a horizontal toolbar with
 * five Sticker actions (clear, brush, color, undo, redo); toolbar clicks go to AdapterListener.
 * layoutPanel resizes the drawing area, wipes its strokes and history, and gives the panel the
 * space below a top margin. The listener may be null; from here it hears onResize and onCancel.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.github.nikartm.button.FitButton;
import com.next.babyphotoframes.R;
import com.next.bean.Sticker;
import com.rm.freedrawview.FreeDrawView;

import app.callbacks.IndexedClickListener;
import app.handlers.ViewClickHandler;
import app.listeners.StickerAdapter;
import it.sephiroth.android.library.widget.HListView;
import photoframe.DialogStyler;

import java.util.ArrayList;

public final class PaintDialog extends Dialog {
    public static final int DEFAULT_MODE = 0;

    public final Activity activity;
    public final PaintDialog.PaintDialogListener listener;
    /**
     * Toolbar entries in the order shown. The list is filled in onCreate and handed to the
     * toolbar's StickerAdapter.
     */
    public final ArrayList<Sticker> actions =new ArrayList<>();
    public FrameLayout panel;
    public FreeDrawView drawingView;

    public FitButton colorButton;
    public HListView toolbar;

    public PaintDialog(Activity activity, PaintDialog.PaintDialogListener listener) {
        super(activity, R.style.DialogThemePaint);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialogne_panting);
        DialogStyler.applyPaintStyle(this);
        this.setCanceledOnTouchOutside(true);
        this.panel = this.findViewById(R.id.panel);
        this.drawingView = this.findViewById(R.id.drawing);
        this.colorButton = this.findViewById(R.id.colorCurrent);
        // The default brush is red with a width of small_size in dp; the brush action elsewhere
        // can switch it to medium_size.
        this.drawingView.setPaintColor(Color.RED);
        this.colorButton.setOnClickListener(new IndexedClickListener(1, this));
        this.drawingView.setPaintWidthDp(activity.getResources().getInteger(R.integer.small_size));
         FitButton saveButton = (FitButton)this.findViewById(R.id.btnSave);
        saveButton.setOnClickListener(new ActionClickListener2(0, this));
         FitButton closeButton = (FitButton)this.findViewById(R.id.close_btn);
        closeButton.setOnClickListener(new ViewClickHandler(1, this));

        actions.add(new Sticker(activity.getString(R.string.Clear), R.drawable.paint_new, new NewDrawingCallback(this)));
        actions.add(new Sticker(activity.getString(R.string.Brush), R.drawable.paint_brush, new BrushDialogCallback(this)));
        actions.add(new Sticker(activity.getString(R.string.Color), R.drawable.menu_color,new ColorPickerCallback(this)));
        actions.add(new  Sticker("Undo", R.drawable.menu_undo2, new UndoAction(this)));
        actions.add(new  Sticker("Redo", R.drawable.menu_redo2, new RedoAction(this)));
        this.toolbar = findViewById(R.id.listFuntion);
        StickerAdapter adapter = new StickerAdapter(activity, actions);
        this.toolbar.setAdapter(adapter);
        this.toolbar.setOnItemClickListener(new AdapterListener(0, this));

    }

    /**
     * Requires onCreate to have run, because panel is used without a null check. The listener
     * hears onResize before anything changes.
     */
    public void layoutPanel(int width, int height, int topMargin) {
        if (listener != null) {
            listener.onResize();
        }

        // Every call discards all strokes and undo/redo history. For example, width 600 and height
        // 800 give a 600x800 drawing view centered in the panel.
        if (this.drawingView != null) {
            FrameLayout.LayoutParams drawingParams = new FrameLayout.LayoutParams(width, height);
            drawingParams.gravity = Gravity.CENTER;
            this.drawingView.setLayoutParams(drawingParams);
            this.drawingView.clearDrawAndHistory();
        }

        // MATCH_PARENT width. Zero height with weight 1 makes the panel fill the space left
        // below topMargin.
        LinearLayout.LayoutParams panelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        panelParams.weight = 1.0F;
        panelParams.setMargins(0, topMargin, 0, 0);
        this.panel.setLayoutParams(panelParams);

    }

    @Override
    public void cancel() {
        if (listener != null) {
            listener.onCancel();
        }

        super.cancel();
    }

    /**
     * dismiss also reports onCancel when a listener is set, not just cancel.
     */
    @Override
    public void dismiss() {

        if (listener != null) {
            listener.onCancel();
        }

        super.dismiss();

    }

    @Override
    public void show() {

        super.show();

    }

    /**
     * Callbacks from the dialog to its host. The listener reference may be null, and each call
     * site here checks for that.
     */
    public interface PaintDialogListener {
        void onCancel();

        void onSave(Bitmap bitmap);

        void onResize();
    }
}
