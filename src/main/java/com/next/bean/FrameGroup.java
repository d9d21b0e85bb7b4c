/*
 * Groups up to nine photo-frame slots that share one inflated layout. The full constructor
 * inflates the layout and creates one FrameViewHolder per slot. Slot i gets index i, the ids img,
 * frame, menu and tvw numbered i+1, and widthTypes[i]. No view lookup happens here, because each
 * holder finds its views lazily inside layout. The metadata-only constructor records position,
 * thumbnail and count, so callers must allow for layout and holders being null.
 */
package com.next.bean;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.next.babyphotoframes.R;

import java.util.ArrayList;

public final class FrameGroup {
    /**
     * Ordered by slot, so holders.get(i).index equals i. It stays null whenever no layout was
     * inflated.
     */
    public ArrayList<FrameViewHolder> holders;
    public int position;
    public int thumbnailRes;
    /**
     * Kept as passed even above nine, so it can exceed holders.size().
     */
    public int frameCount;
    public View layout;

    /**
     * A layoutRes of -1 skips inflation and leaves layout and holders null. widthTypes needs at
     * least min(frameCount, 9) entries or this throws. A frameCount above 9 still gives nine
     * holders, and one below 1 gives an empty list.
     */
    public FrameGroup(int position, Activity activity, int layoutRes, int thumbnailRes, int frameCount, int[] widthTypes) {
        this.position = position;
        this.thumbnailRes = thumbnailRes;
        this.frameCount = frameCount;
        if (layoutRes != -1) {
            // Inflated with a null parent, so the layout is not attached to any view hierarchy,
            // and whoever shows it has to add it.
            this.layout = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutRes, null);
            // Filled in a local list and assigned to the field only after every slot has been
            // added.
            ArrayList<FrameViewHolder> holders = new ArrayList<FrameViewHolder>();

            // The checks are cumulative. For example, frameCount 3 passes the first three tests
            // and yields holders for slots 0, 1 and 2, reading widthTypes[0] through
            // widthTypes[2].
            if (this.frameCount >= 1) {
                holders.add(new FrameViewHolder(0,
                        this.layout,
                        R.id.img1,
                        R.id.frame1,
                        R.id.menu1,
                        R.id.tvw1,
                        widthTypes[0]
                ));
            }
            if (this.frameCount >= 2) {
                holders.add(new FrameViewHolder(1,
                        this.layout,
                        R.id.img2,
                        R.id.frame2,
                        R.id.menu2,
                        R.id.tvw2,
                        widthTypes[1]
                ));
            }
            if (this.frameCount >= 3) {
                holders.add(new FrameViewHolder(2,
                        this.layout,
                        R.id.img3,
                        R.id.frame3,
                        R.id.menu3,
                        R.id.tvw3,
                        widthTypes[2]
                ));
            }
            if (this.frameCount >= 4) {
                holders.add(new FrameViewHolder(3,
                        this.layout,
                        R.id.img4,
                        R.id.frame4,
                        R.id.menu4,
                        R.id.tvw4,
                        widthTypes[3]));
            }
            if (this.frameCount >= 5) {
                holders.add(new FrameViewHolder(4,
                        this.layout,
                        R.id.img5,
                        R.id.frame5,
                        R.id.menu5,
                        R.id.tvw5,
                        widthTypes[4]
                ));
            }
            if (this.frameCount >= 6) {
                holders.add(new FrameViewHolder(5,
                        this.layout,
                        R.id.img6,
                        R.id.frame6,
                        R.id.menu6,
                        R.id.tvw6,
                        widthTypes[5]
                ));
            }
            if (this.frameCount >= 7) {
                holders.add(new FrameViewHolder(6,
                        this.layout,
                        R.id.img7,
                        R.id.frame7,
                        R.id.menu7,
                        R.id.tvw7,
                        widthTypes[6]
                ));
            }
            if (this.frameCount >= 8) {
                holders.add(new FrameViewHolder(7,
                        this.layout,
                        R.id.img8,
                        R.id.frame8,
                        R.id.menu8,
                        R.id.tvw8,
                        widthTypes[7]
                ));
            }
            if (this.frameCount >= 9) {
                holders.add(new FrameViewHolder(8,
                        this.layout,
                        R.id.img9,
                        R.id.frame9,
                        R.id.menu9,
                        R.id.tvw9,
                        widthTypes[8]
                ));
            }
            this.holders = holders;
        }
    }

    /**
     * Records only the metadata. Unlike the inflating constructor, it leaves layout and holders
     * null for every input.
     */
    public FrameGroup(int position, int thumbnailRes, int frameCount) {
        this.position = position;
        this.thumbnailRes = thumbnailRes;
        this.frameCount = frameCount;
    }
}
