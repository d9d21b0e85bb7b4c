/*
 * Shows a promotion card for one AppItem: an icon, a title, a background image and an OK button
 * that opens the app's store page through ClickHandler type 0. onCreate fills each view only if
 * the layout has it, and loads every image with Glide through the application context. The
 * background is picked at random from the description and subtitle image URLs, and the icon is
 * used under a visible overlay when no candidate is loaded.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.next.babyphotoframes.R;
import com.next.bean.AppItem;

import java.util.Random;

import photoframe.DialogStyler;

public final class LockedPhotoDialog extends Dialog {
    public final AppItem adInfo;
    public final Activity activity;

    public LockedPhotoDialog(Activity activity, AppItem adInfo) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.adInfo = adInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogne_editorplay);
        DialogStyler.apply(this);

        ImageView iconView = (ImageView) findViewById(R.id.imgad1);
        TextView nameView = (TextView) findViewById(R.id.name1);
        TextView contentView = (TextView) findViewById(R.id.dialog_content);
        ImageView backgroundView = (ImageView) findViewById(R.id.bgimgad1);
        View overlayView = findViewById(R.id.bgoverlay);

        AppItem info = adInfo;
        Context context = activity;

        // Each block is skipped when the layout lacks that view; with a null or empty icon URL no
        // load starts and the view keeps its layout image.
        if (iconView != null) {
            String iconUrl = info.iconUrl;
            if (iconUrl != null && !iconUrl.equals("")) {
                com.bumptech.glide.Glide.with(context.getApplicationContext())
                        .load(info.iconUrl).placeholder(R.drawable.gifticon)
                        .into(iconView);
            }
        }

        if (backgroundView != null) {
            String description = info.description;
            // imageCount is how many candidate background URLs the random pick spans: 0 means
            // none, 1 means the description only.
            int imageCount = 0;
            if (description != null && !description.equals("")) {
                imageCount = 1;
            }
            String subtitle = info.subtitle;
            if (subtitle != null && !subtitle.equals("")) {
                // A non-empty subtitle sets the count to 2 whether or not the description is set;
                // with a subtitle only, a draw of 0 loads nothing in case 0 and the icon fallback
                // below is used.
                imageCount = 2;
            }

            // Falls back to the icon when the randomly chosen image is missing
            boolean loaded = false;
            if (imageCount > 0) {
                // The overlay is hidden whenever a background image is tried, and shown again
                // below if nothing was loaded.
                overlayView.setVisibility(View.GONE);
                switch (new Random().nextInt(imageCount)) {
                    case 0: {
                        String descriptionImage = info.description;
                        if (descriptionImage != null && !descriptionImage.equals("")) {
                            com.bumptech.glide.Glide.with(context.getApplicationContext())
                                    .load(descriptionImage).placeholder(R.drawable.bgads)
                                    .into(backgroundView);
                            loaded = true;
                        }
                        break;
                    }
                    case 1: {
                        if (subtitle != null && !subtitle.equals("")) {
                            com.bumptech.glide.Glide.with(context.getApplicationContext())
                                    .load(subtitle).placeholder(R.drawable.bgads)
                                    .into(backgroundView);
                            loaded = true;
                        }
                        break;
                    }
                }
            }
            // Reached when there was no candidate or the chosen one was empty; the icon then
            // becomes the background under the overlay.
            if (!loaded) {
                overlayView.setVisibility(View.VISIBLE);
                String iconUrlFallback = info.iconUrl;
                if (iconUrlFallback != null && !iconUrlFallback.equals("")) {
                    com.bumptech.glide.Glide.with(context.getApplicationContext())
                            .load(info.iconUrl).placeholder(R.drawable.bgads)
                            .into(backgroundView);
                }
            }
        }

        if (nameView != null) {
            // Every occurrence of the word focus is removed from the title before display; title
            // must be non-null here.
            nameView.setText(info.title.replace("focus", ""));
        }

        ((LinearLayout) findViewById(R.id.btnOk)).setOnClickListener(new ClickHandler(0, this));
        setCanceledOnTouchOutside(true);
    }
}
