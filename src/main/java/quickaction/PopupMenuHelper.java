/*
 * Builds the folder popup for the multi-choice picker: a vertical layout holding an up arrow, a
 * white list and a down arrow, wrapped in a focusable PopupWindow. Row clicks go to
 * SwitchItemClickListener kind 1, which receives this helper and reaches the activity and items
 * through it by position. The arrows, container and window manager are kept in fields for the code
 * that shows and places the popup.
 */
package quickaction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.next.babyphotoframes.R;
import com.next.bean.Folder;
import com.next.main.MultiChoiceActivity;

import java.util.ArrayList;

import app.dialogs.SwitchItemClickListener;

/**
 * The picker's folder popup: a list of the scanned folders between an up and a down arrow, shown
 * by MultiChoiceActivity.showMenu. Picking row N filters the grid to that folder (row 0 is "all").
 */
public final class PopupMenuHelper {
    public final MultiChoiceActivity activity;
    public final ArrayList<Folder> items;
    public final View contentView;
    public final ViewGroup container;
    public final ImageView arrowUp;
    public final ImageView arrowDown;
    public final PopupWindow popupWindow;
    public final WindowManager windowManager;
    public int cachedWidth = 0;
    /** 5 picks the grow animation from the arrow position. */
    public int animationMode = 5;

    public PopupMenuHelper(MultiChoiceActivity activity, ArrayList<Folder> folders) {
        this.activity = activity;
        this.items = folders;
        this.windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        arrowUp = new ImageView(activity);
        arrowUp.setId(R.id.arrow_up);
        arrowUp.setImageResource(R.drawable.hl_arrow);
        arrowDown = new ImageView(activity);
        arrowDown.setId(R.id.arrow_down);
        arrowDown.setImageResource(R.drawable.hl_arrow);
        ArrayList<String> names = new ArrayList<>();
        for (Folder folder : folders) {
            // A negative count hides the number. Folder Camera with count 12 shows "Camera (12)",
            // and with count -1 just "Camera".
            names.add(folder.count < 0 ? folder.name : folder.name + " (" + folder.count + ")");
        }
        ListView list = new ListView(activity);
        list.setBackgroundColor(Color.WHITE);
        // Rows follow the folders list one to one, so a clicked position indexes items directly.
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new SwitchItemClickListener(1, this));
        // container is the list view itself, so code that sizes the popup measures the list and
        // not the arrows.
        container = list;
        root.addView(arrowUp, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(arrowDown, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView = root;
        // The last argument makes the window focusable, so back presses and outside taps go to the
        // popup and not the activity.
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable must be set for outside touches to dismiss a PopupWindow on older
        // platform versions. Transparent keeps it invisible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
