/*
 * Shows one sticker category in a grid inside a dialog and leaves item clicks to
 * StickerItemClickListener. onCreate builds the layout, grid and adapter. showCategory then
 * records the key, copies the category's content into one of three lists and refreshes the grid,
 * and StickerAdapter reads those lists back when it binds rows. The lists are refilled only when
 * the category name changes, but the scroll restore is posted on every call. entries and
 * currentKey are shared with the scroll listener and GridScrollOrHideTask.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.gms.internal.ads.ViewHelper;
import com.next.babyphotoframes.R;
import com.next.bean.NE_Photo;
import com.next.bean.Sticker;
import com.next.bean.StickerItem;

import config.AppConfig;
import photoframe.DialogStyler;
import photoframe.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of one Sticker category's content. Its kind picks the list: 0, 8, 10, 11, 12 and 13 use
 * photos, 1 uses stickerPaths, and any other value uses stickerItems. showCategory, StickerAdapter
 * and StickerItemClickListener must all keep this same mapping.
 */
public final class StickerCategoryDialog extends Dialog {

    /**
     * Supplies the layout inflater for rows, the application context for Glide, and the context
     * for the preference read and the server-switch toast.
     */
    public final Activity activity;
    /**
     * Stored for the grid's click handling; no method of this class calls it directly.
     */
    public final StickerListener listener;
    /**
     * Stays null until the first showCategory with a non-null category. Its name decides whether
     * later calls refill the lists, and its kind decides which list the adapter reads.
     */
    public Sticker category;
    public GridView gridView;
    /**
     * -111 is the "unset" marker. Because backgroundRes is final at -111, getView always takes the
     * category sortOrder branch.
     */
    public final int backgroundRes = -111;
    /**
     * Each list is refilled only when a category of its kind is shown. The other two keep whatever
     * an earlier category put there, unread until a category of their kind comes back.
     */
    public ArrayList<NE_Photo> photos = new ArrayList<NE_Photo>();
    public ArrayList<String> stickerPaths = new ArrayList<String>();
    public ArrayList<StickerItem> stickerItems = new ArrayList<StickerItem>();
    /**
     * Created in onCreate and reused for every category. showCategory attaches it to the grid
     * again after each refill.
     */
    public StickerAdapter adapter;
    /**
     * One entry per distinct key passed to showCategory, each holding that category's last idle
     * scroll position.
     */
    public final ArrayList<StickerEntry> entries = new ArrayList<>();
    /**
     * ScrollPositionListener matches entries against this key.
     */
    public String currentKey = "";

    /**
     * Only stores the activity and listener; all views are made later in onCreate.
     */
    public StickerCategoryDialog(Activity activity, StickerListener listener) {
        // Call super with context and theme
        super(activity, R.style.DialogTheme);

        this.activity = activity;
        this.listener = listener;
    }
    /**
     * Defers to Dialog.show, whose first call runs onCreate, so show must come before any
     * showCategory.
     */
    @Override
    public final void show() {
        super.show();
    }


    /**
     * Reads the enclosing dialog's category and lists each time it is asked, so a refill shows as
     * soon as the grid is refreshed.
     */
    public final class StickerAdapter extends BaseAdapter {

        /**
         * Shared by every image load in this adapter.
         */
        public final DrawableCrossFadeFactory fadeFactory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();

        @Override


        public final int getCount() {
            // Returns 0 without a category, so getView only runs once a category is set. The count
            // must come from the same list getView reads, or get(position) throws.
            StickerCategoryDialog dialog = StickerCategoryDialog.this;
            if (dialog.category == null) {
                return 0;
            } else {
                int kind = dialog.category.kind;
                // Uses the same six photo kinds as getView and showCategory: kind 10 gives
                // photos.size(), kind 1 gives stickerPaths.size(), and kind 5 gives
                // stickerItems.size().
                if (kind != 0
                        && kind != 8
                        && kind != 11
                        && kind != 10
                        && kind != 13
                        && kind != 12
                        ) {
                    if (kind == 1) {
                        return dialog.stickerPaths.size();
                    }
                    return dialog.stickerItems.size();
                } else {
                    return dialog.photos.size();
                }
            }
        }

        @Override
        public final Object getItem(int position) {
            // Always null; the click listener reads the dialog's lists directly instead.
            return null;
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            StickerCategoryDialog dialog = StickerCategoryDialog.this;
            // 1. View oluştur / ViewHolder ataması
            if (convertView == null) {
                // A row is inflated only when no recycled view is given. Its two ImageViews are
                // looked up once and kept in the tag.
                convertView = dialog.activity.getLayoutInflater().inflate(R.layout.item_dialog_sticker, parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.img);
                holder.loadingImage = (ImageView) convertView.findViewById(R.id.imgloading);
                convertView.setTag(holder);
            } else {
                // A recycled row always carries the ViewHolder set when this method inflated it.
                holder = (ViewHolder) convertView.getTag();
            }

            // 2. Arka plan rengi/resource ayarla
            if (dialog.backgroundRes != -111) {
                convertView.setBackgroundResource(dialog.backgroundRes);
            } else {
                // A sortOrder of -111 leaves the layout's own background; any other value is used
                // as the color.
                int sortOrder = dialog.category.sortOrder;
                if (sortOrder != -111) {
                    convertView.setBackgroundColor(sortOrder);  // sortOrder burada renk değeri
                }

            }


// Şimdi kind ile ilgili bölüm
            int kind = dialog.category.kind;

            // position indexes the same list that getCount measured for this kind, which keeps
            // get(position) in range.
            if (kind == 12 || kind == 0 || kind == 8 || kind == 11 || kind == 10 || kind == 13) {
                NE_Photo photo = (NE_Photo) dialog.photos.get(position);
                String url;
                String thumbUrl = photo.getThumbImageUrl();

                // Asset thumbnails always use getThumbImageUrl. Remote thumbnails switch to
                // getThumbFrameUrl when serverMode is 2.
                if (thumbUrl.contains("android_asset")) {
                    url = thumbUrl;
                } else {
                    // serverMode is a static setting, so switching it affects the later binds of
                    // every adapter.
                    if (AppConfig.serverMode == 2) {
                        url = photo.getThumbFrameUrl();
                    } else {
                        url = photo.getThumbImageUrl();
                    }

                }

                // The spinner is shown and animated until the load finishes or fails.
                ViewHelper.setVisibility(holder.loadingImage, View.VISIBLE);
                // The animation restarts on every bind, recycled row or not, and only the load
                // callbacks clear it.
                holder.loadingImage.startAnimation(
                        AnimationUtils.loadAnimation(dialog.getContext(), R.anim.xoay306b)
                );

                // The holder is captured so the callbacks hide the spinner of the row that started
                // this load.
                final ViewHolder capturedHolder = holder;

                // Loading through the application context ties the request to the app's lifecycle
                // rather than the activity's.
                Glide.with(dialog.activity.getApplicationContext())
                        .load(url)
                        .transition(DrawableTransitionOptions.withCrossFade(fadeFactory))
                        .centerCrop().
                                listener(new RequestListener<Drawable>() {
                                    @Override
                                    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                        ViewHelper.setVisibility(capturedHolder.loadingImage, View.GONE);
                                        capturedHolder.loadingImage.clearAnimation();
                                        // Returning false lets Glide go on to put the drawable
                                        // into holder.image with the cross-fade.
                                        return false;
                                    }

                                    @Override
                                    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        ViewHelper.setVisibility(capturedHolder.loadingImage, View.GONE);
                                        capturedHolder.loadingImage.clearAnimation();
                                        // failCount is static and shared by every adapter, and
                                        // nothing here resets it. The == test fires once, on the
                                        // tenth failure, and the refresh reloads visible
                                        // thumbnails with frame URLs.
                                        AppConfig.failCount++;
                                        // 10 başarısız yüklemeden sonra diğer sunucuya geç
                                        if (AppConfig.failCount == 10) {
                                            AppConfig.serverMode = 2;
                                            Toast.makeText(
                                                    dialog.activity,
                                                    R.string.SwitchServer,
                                                    Toast.LENGTH_SHORT
                                            ).show();
                                            // StickerAdapter.this is needed because a plain this
                                            // inside the anonymous class is the RequestListener.
                                            StickerAdapter.this.notifyDataSetChanged();
                                        }
                                        // Returning false here lets Glide handle the failure on
                                        // holder.image as it normally would.
                                        return false;
                                    }
                                }
                        )
                        .into(holder.image);
            } else if (kind == 1) {
                // The spinner is hidden here because a recycled view may still be showing it from
                // a photo row.
                ViewHelper.setVisibility(holder.loadingImage, View.GONE);
                // Paths come from category.tags. This load has no listener, so its failures never
                // count toward failCount or switch the server.
                String path = (String) dialog.stickerPaths.get(position);
                Glide.with(dialog.activity.getApplicationContext())
                        .load(path)
                        .placeholder(R.drawable.progress_animation)
                        .centerCrop()
                        .into(holder.image);
            } else {
                ViewHelper.setVisibility(holder.loadingImage, View.GONE);
                // position indexes stickerItems for kind 1 and for every kind outside the photo
                // kinds.
                StickerItem item = (StickerItem) dialog.stickerItems.get(position);
                // Item categories show local drawable resources, with no network load.
                holder.image.setImageResource(item.drawableRes);
            }

            return convertView;
        }


        /**
         * Keeps the two ImageViews of one inflated row: image for the content and loadingImage for
         * the spinner.
         */
        public final class ViewHolder {
            public ImageView image;
            public ImageView loadingImage;
        }
    }

    /**
     * key is fixed at creation; ScrollPositionListener updates position.
     */
    public static final class StickerEntry {

        /**
         * Starts at 0, so restoring a key whose grid was never scrolled moves the grid to the top.
         */
        public int position = 0;
        public final String key;

        public StickerEntry(String key) {
            this.key = key;
        }
    }

    public interface StickerListener {

        void onStickerClicked(StickerItem sticker, int index, int source);

        void onPhotoClicked(NE_Photo photo, int kind);

        void onTextClicked(String text);

        void onPhotoLongClicked(NE_Photo photo, int position);

        void onPhotoSelected(NE_Photo photo, int position);

        void onIconSelected(StickerCategoryDialog dialog, StickerItem item);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first. The content view is then set before any findViewById below,
        // since each lookup needs the inflated layout.
        super.onCreate(savedInstanceState);

        Context context = this.activity;

        // 1. Layout seç ve SetContentView
        boolean isBig = PrefsUtils.getBoolean(context, "KEY_DialogRow", false);
        // A missing KEY_DialogRow preference counts as false, so the regular layout is used until
        // the preference is set true.
        if (!isBig) {
            this.setContentView(R.layout.dialogne_sticker);
        } else {
            this.setContentView(R.layout.dialogne_sticker_big);
        }


        // 2. DialogStyler ile stil uygula
        DialogStyler.apply(this);

        // 3. Boyutlar okunuyor, sonuçları kullanılmıyor
        Resources res = context.getResources();
        res.getDimensionPixelOffset(R.dimen.whframetabitem);
        res.getDimensionPixelOffset(R.dimen.whframetabitemh);

        // 4. view1 tıklama olayı
        View dismissArea = this.findViewById(R.id.view1);
        // view1 may be absent from the chosen layout.
        if (dismissArea != null) {
            dismissArea.setOnClickListener(new DismissClickListener2(1, this));
        }

        // 5. GridView ve adaptör
        this.gridView = (GridView) this.findViewById(R.id.lvItem);
        // gridView and adapter exist only after onCreate. showCategory uses gridView directly, so
        // it must not be called before the dialog is created.
        this.adapter = new StickerAdapter();
        // Attached while category is still null, so the grid starts with no rows until
        // showCategory fills a list.
        this.gridView.setAdapter(this.adapter);

        // 6. View click listener, scroll listener ve dismiss ayarları
        gridView.setOnItemClickListener(new StickerItemClickListener(this));
        // The scroll listener is given this dialog, which gives it access to entries and
        // currentKey.
        gridView.setOnScrollListener(new ScrollPositionListener(this));
        // A touch outside the dialog window cancels it.
        setCanceledOnTouchOutside(true);
    }

    public final void showCategory(String key, Sticker category) {
        // A null category returns before anything changes: no restore is posted, the key is not
        // recorded and currentKey keeps its old value.
        if (category == null) {
            return;
        }

        // Posted before the lists change below; it runs later on the UI thread, after they are
        // filled.
        this.gridView.post(new androidx.activity.GridScrollOrHideTask(2, this));
        // Set now, before the posted task runs, so the restore uses this call's key even though
        // the task was posted first.
        this.currentKey = key;

        // 2. Kategori kaydı yoksa listeye ekle
        // Adds one entry per distinct key, and duplicates are skipped. entry.key.equals is called
        // on stored keys, so key must not be null.
        boolean found = false;
        for (StickerEntry entry : entries) {
            // Calling with "A", then "B", then "A" leaves two entries, and the third call restores
            // the position saved for A.
            if (entry.key.equals(key)) {
                found = true;
                break;
            }
        }

        if (!found) {
            entries.add(new StickerEntry(key));
        }


        // 3. Aynı kategori ise çık
        if (this.category != null && this.category.name.equals(category.name)) {
            // Equality is by name only. Another Sticker object with the same name keeps the
            // current lists, yet the key still switches and the restore still runs.
            return;
        }
        // Set before the fill, so the adapter's kind checks agree with the list filled below.
        this.category = category;

        // 4. Kategoriye göre ilgili listeyi sıfırla ve doldur
        // Şunlara bakarak dallan:
        // - 0, 8, 10, 11, 12, 13 → photos
        // - 1 → stickerPaths
        // - diğerleri → stickerItems
        int kind = category.kind;
        if (kind == 0
                || kind == 8
                || kind == 11
                || kind == 10
                || kind == 12
                || kind == 13
                ) {
            // The list is cleared, then filled by copying the category's list. An empty or null
            // source leaves an empty grid.
            if (photos == null) {
                photos = new ArrayList<NE_Photo>();
            }
            photos.clear();
            List<NE_Photo> src = category.photos;
            if (src != null && src.size() > 0) {
                // addAll copies the elements, so later changes to category.photos reach the grid
                // only after showCategory runs with a differently named category.
                photos.addAll(src);
            }
        } else if (kind == 1) {
            if (stickerPaths == null) {
                stickerPaths = new ArrayList<String>();
            }
            stickerPaths.clear();
            // For kind 1 the paths come from category.tags, and for all other non-photo kinds the
            // items come from category.items. Both are copied the same way as photos.
            List<String> pathsSrc = category.tags;
            if (pathsSrc != null && pathsSrc.size() > 0) {
                stickerPaths.addAll(pathsSrc);
            }
        } else {
            if (stickerItems == null) {
                stickerItems = new ArrayList<StickerItem>();
            }
            stickerItems.clear();
            List<StickerItem> items = category.items;
            if (items != null && items.size() > 0) {
                stickerItems.addAll(items);
            }
        }



        if (this.adapter == null) {
            this.adapter = new StickerAdapter();

        }
        // Re-attaching the adapter rebuilds the grid from the newly filled list.
        gridView.setAdapter(adapter);




        if (adapter != null) {
            adapter.notifyDataSetChanged();

        }
    }


}
