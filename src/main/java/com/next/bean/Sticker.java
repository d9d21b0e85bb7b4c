/*
 * Describes one sticker entry: a name, an icon drawable, an optional list of photos or items, an
 * optional selection listener and a kind code. The enabled flag defaults to true, but the
 * constructors taking a Context read it from stored preferences instead. enableAndSave turns it on
 * and persists it. Every constructor leaves tags null, and sortOrder stays at -111 within this
 * class.
 */
package com.next.bean;

import android.content.Context;

import androidx.fragment.app.JoinHelper;

import com.next.babyphotoframes.R;

import photoframe.PrefsUtils;
import prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public final class Sticker {
    /**
     * Stays null unless one of the listener-taking constructors sets it.
     */
    public StickerListener listener;
    public final String name;
    public final int drawableRes;
    public final List<NE_Photo> photos;
    public final List<String> tags;
    public final List<StickerItem> items;
    /**
     * -1 never survives construction, because every constructor assigns kind: for example 9,
     * 2 or 6 when no kind is passed.
     */
    public int kind = -1;
    public boolean enabled = true;
    public int sortOrder = -111;

    /**
     * Writes under the key name + "sticker", which becomes "nullsticker" when name is null.
     */
    public final void enableAndSave(Context context) {
        enabled = true;
        PrefsUtils.putBoolean(context, name + "sticker", true);
    }

    public Sticker(int drawableRes) {
        this.name = null;
        this.drawableRes = drawableRes;
        this.photos = null;
        this.tags = null;
        this.items = null;
        this.kind = 9;
    }
    /**
     * Stores the same list reference without checking its element type, so callers must pass
     * StickerItem entries. The icon is always R.drawable.hl_sms.
     */
    public Sticker(String name, ArrayList items) {
        this.name = name;
        this.drawableRes = R.drawable.hl_sms;
        this.photos = null;
        this.tags = null;
        this.items = items;
        this.kind = 2;
    }

    public Sticker(int drawableRes, int kind, String title) {
        this.name = title;
        this.drawableRes = drawableRes;
        this.photos = null;
        this.tags = null;
        this.items = null;
        this.kind = kind;
    }

    public Sticker(String name, int drawableRes, ArrayList photos, int kind) {
        this.name = name;
        this.drawableRes = drawableRes;
        this.photos = photos;
        this.tags = null;
        this.items = null;
        this.kind = kind;
    }

    /**
     * Reads enabled from preferences and gets false when nothing is stored under the joined key.
     */
    public Sticker(String id, int drawableRes, ArrayList photos, int kind, Context context) {
        this.name = id;
        this.drawableRes = drawableRes;
        this.photos = photos;
        this.tags = null;
        this.items = null;
        this.kind = kind;
        String key = JoinHelper.join(id, "sticker");
        this.enabled = PreferenceStore.getPreferences(context).getBoolean(key, false);
    }

    public Sticker(String name, int drawableRes, StickerListener listener) {
        this.name = name;
        this.drawableRes = drawableRes;
        this.photos = null;
        this.tags = null;
        this.items = null;
        this.listener = listener;
        this.kind = 6;
    }

    public Sticker(String name, int drawableRes, ArrayList items, int kind, StickerListener listener) {
        this.name = name;
        this.drawableRes = drawableRes;
        this.photos = null;
        this.tags = null;
        this.items = items;
        this.listener = listener;
        this.kind = kind;
    }

    public Sticker(String name, int drawableRes, ArrayList photos, StickerListener listener, int kind) {
        this.name = name;
        this.drawableRes = drawableRes;
        this.photos = photos;
        this.tags = null;
        this.items = null;
        this.listener = listener;
        this.kind = kind;
    }

    /**
     * Matches the listener constructor with kind 6, except that enabled comes from preferences,
     * with b as the default when the key is absent.
     */
    public Sticker(String id, int drawableRes, StickerListener listener, Context context, boolean b) {
        this.name = id;
        this.drawableRes = drawableRes;
        this.photos = null;
        this.tags = null;
        this.items = null;
        this.listener = listener;
        this.kind = 6;
        String key = JoinHelper.join(id, "sticker");
        this.enabled = PreferenceStore.getPreferences(context).getBoolean(key, b);
    }

    /**
     * Receives the chosen sticker. This class only stores the listener and never calls it.
     */
    public interface StickerListener {
        void onSelected(Sticker sticker);
    }
}
