package com.next.bean;

import android.content.Context;

import androidx.fragment.app.JoinHelper;

import com.next.babyphotoframes.R;

import photoframe.PrefsUtils;
import prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Each constructor sets either photos or items, never both. tags is null in every constructor.
 */
public final class Sticker {
    public StickerListener app;
    public final String name;
    public final int drawableRes;
    public final List<NE_Photo> photos;
    public final List<String> tags;
    public final List<StickerItem> items;
    /**
     * -1 never survives construction, because every constructor assigns frameCount: for example 9,
     * 2 or 6 when no count is passed.
     */
    public int frameCount = -1;
    public boolean enabled = true;
    public int sortOrder = -111;

    /**
     * The preference key is name + "sticker". For a sticker built with only a resource id, name is
     * null and the key becomes "nullsticker".
     */
    public final void enableAndSave(Context context) {
        enabled = true;
        PrefsUtils.putBoolean(context, name + "sticker", true);
    }

    public Sticker(int resId) {
        this.name = null;
        this.drawableRes = resId;
        this.photos = null;
        this.tags = null;
        this.items = null;
        this.frameCount = 9;
    }
    public Sticker(String id, ArrayList items) {
        this.name = id;
        this.drawableRes = R.drawable.hl_sms;
        this.photos = null;
        this.tags = null;
        this.items = items;
        this.frameCount = 2;
    }

    public Sticker(int id, int frame, String title) {
        this.name = title;
        this.drawableRes = id;
        this.photos = null;
        this.tags = null;
        this.items = null;
        this.frameCount = frame;
    }

    public Sticker(String id, int num, ArrayList photos, int frame) {
        this.name = id;
        this.drawableRes = num;
        this.photos = photos;
        this.tags = null;
        this.items = null;
        this.frameCount = frame;
    }

    public Sticker(String id, int num, ArrayList photos, int count, Context context) {
        this.name = id;
        this.drawableRes = num;
        this.photos = photos;
        this.tags = null;
        this.items = null;
        this.frameCount = count;
        // Unlike most constructors, enabled comes from a stored flag here, with false as the
        // fallback.
        String key = JoinHelper.join(id, "sticker");
        this.enabled = PreferenceStore.getPreferences(context).getBoolean(key, false);
    }

    public Sticker(String id, int num, StickerListener app) {
        this.name = id;
        this.drawableRes = num;
        this.photos = null;
        this.tags = null;
        this.items = null;
        this.app = app;
        this.frameCount = 6;
    }

    public Sticker(String id, int num, ArrayList items, int frame, StickerListener app) {
        this.name = id;
        this.drawableRes = num;
        this.photos = null;
        this.tags = null;
        this.items = items;
        this.app = app;
        this.frameCount = frame;
    }

    public Sticker(String id, int num, ArrayList photos, StickerListener app, int count) {
        this.name = id;
        this.drawableRes = num;
        this.photos = photos;
        this.tags = null;
        this.items = null;
        this.app = app;
        this.frameCount = count;
    }

    public Sticker(String id, int num, StickerListener app, Context context, boolean b) {
        this.name = id;
        this.drawableRes = num;
        this.photos = null;
        this.tags = null;
        this.items = null;
        this.app = app;
        this.frameCount = 6;
        String key = JoinHelper.join(id, "sticker");
        // Here the stored flag falls back to b instead of false.
        this.enabled = PreferenceStore.getPreferences(context).getBoolean(key, b);
    }

    public interface StickerListener {
        void onSelected(Sticker stickerSelected);
    }
}
