/*
 * Builds a popup menu from its ActionItems each time show is called, anchored below a view, and
 * forwards clicks as action ids.
 */
package app.menu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The app's popup menu: a scrolling row of {@link ActionItem}s under an optional title, anchored below a view.
 * A click hands the item's action id to {@link #onActionItemClickListener}.
 */
public final class ActionMenu {
    public interface OnActionItemClickListener {
        void onMenuAction(int actionId);
    }

    public final Activity activity;
    /**
     * Read by show, so items have to be added before show is called to appear in the menu.
     */
    public final ArrayList<ActionItem> items = new ArrayList<>();
    /**
     * May be null; a click then only closes the menu, unless the item is sticky.
     */
    public OnActionItemClickListener onActionItemClickListener;
    /**
     * -1 by default, and show adds a title only for values above 0.
     */
    public int titleRes = -1;
    /**
     * Replaced on every show call; dismiss closes the most recent window.
     */
    public PopupWindow popupWindow;

    public ActionMenu(Activity activity) {
        this.activity = activity;
    }

    public void addActionItem(ActionItem item) {
        items.add(item);
    }

    public void setTitle(int titleRes) {
        this.titleRes = titleRes;
    }

    /**
     * New views and a new PopupWindow are made on each call, so items added since the last call
     * are included.
     */
    public void show(View anchor) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.DKGRAY);
        if (titleRes > 0) {
            TextView title = new TextView(activity);
            title.setText(titleRes);
            title.setTextColor(Color.WHITE);
            title.setPadding(16, 8, 16, 8);
            content.addView(title);
        }
        // One row that scrolls sideways, so that every entry can be reached on a narrow screen.
        HorizontalScrollView scroller = new HorizontalScrollView(activity);
        LinearLayout row = new LinearLayout(activity);
        scroller.addView(row);
        content.addView(scroller);
        for (ActionItem item : items) {
            LinearLayout cell = new LinearLayout(activity);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(16, 8, 16, 8);
            if (item.iconRes != 0) {
                ImageView icon = new ImageView(activity);
                icon.setImageResource(item.iconRes);
                cell.addView(icon);
            }
            if (item.title != null || item.titleRes > 0) {
                TextView text = new TextView(activity);
                if (item.title != null) text.setText(item.title); else text.setText(item.titleRes);
                text.setTextColor(Color.WHITE);
                cell.addView(text);
            }
            // The lambda captures this loop's item, so each cell reports its own actionId. The
            // listener runs before a non-sticky item dismisses the menu.
            cell.setOnClickListener(v -> {
                if (onActionItemClickListener != null) onActionItemClickListener.onMenuAction(item.actionId);
                if (!item.sticky) dismiss();
            });
            row.addView(cell);
        }
        // The final argument makes the window focusable, so it takes key and touch focus while it
        // is shown.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable has to be set for outside touches to close the popup on older
        // Android releases; a transparent one keeps the DKGRAY content as the only visible
        // background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        // Does nothing when show has never been called.
        if (popupWindow != null) popupWindow.dismiss();
    }
}
