/*
 * Item-click listener for two lists, chosen by kind. For the font picker, it loads the tapped
 * asset as a Typeface, plays a press animation and records the index. It then reports the typeface
 * with a numbered label and refreshes the grid, once now and again 300 ms later. For the folder
 * popup, it schedules a FolderFilterTask for the tapped folder 100 ms later.
 */
package app.dialogs;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import com.next.babyphotoframes.R;
import com.next.bean.Folder;
import com.next.main.MultiChoiceActivity;

import app.listeners.FolderFilterTask;
import quickaction.PopupMenuHelper;

/**
 * kind decides how target is cast: 0 means a FontPickerDialog, any other value means
 * a PopupMenuHelper (the picker's folder popup).
 */
public final class SwitchItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
       switch(this.kind)
       {
           case 0:
             FontPickerDialog dialog = (FontPickerDialog)this.target;
             String fontName=(String)dialog.fontFiles.get(position);
             Typeface typeface = Typeface.createFromAsset(dialog.activity.getAssets(), fontName);
             view.startAnimation(AnimationUtils.loadAnimation(dialog.getContext(), R.anim.scale_press));
             dialog.selectedIndex=position;
             // The label is 1-based and has the folder and extension stripped. For example,
             // position 0 with "fonts/Arial.ttf" gives "1. Arial".
             String label = position + 1 + ". " + fontName.replace("fonts/", "").replace(".ttf", "").replace(".otf", "");
             dialog.listener.onFontSelected(typeface, label);
             dialog.adapter.notifyDataSetChanged();
             UiDelayTask refreshTask = new UiDelayTask(dialog);
             // The main looper runs a second refresh 300 ms later, with no thread of its own.
             new Handler(Looper.getMainLooper()).postDelayed(refreshTask, 300L);
               return;
           default:
               // The no-argument Handler binds to the calling thread's looper, which for an item
               // click is the main one.
               PopupMenuHelper picker = (PopupMenuHelper)this.target;
               Folder folder = picker.items.get(position);
               MultiChoiceActivity activity = picker.activity;
               (new Handler()).postDelayed(new FolderFilterTask(activity, position, folder), 100L);
       }


    }

    public SwitchItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
