/*
 * Holds unrelated static helpers. These are a Poly1305 MAC built on the little-endian load32 and
 * store32 word helpers, binary searches over the sorted prefix of int and long arrays, and hash
 * helpers, where smearedHash feeds a hash code through smear and mapCapacity sizes a hash map. The
 * class also holds the app's fixed catalogues of border stickers, collage layouts per photo count
 * and letter stickers, and each catalogue method builds a fresh list on every call, so callers own
 * what they get back. The shared mutable state is the static customTabsPackage, which
 * getCustomTabsPackage fills on its first successful lookup and returns from then on. The
 * zero-length arrays and the orientation attribute array are shared constants.
 */
package androidx.activity;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.next.babyphotoframes.R;
import com.next.bean.FrameGroup;
import com.next.bean.NE_Photo;
import com.next.bean.StickerItem;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;


import org.json.JSONObject;


/**
 * Every helper is static, so no instance is needed to call any of them. The class still has an
 * implicit public constructor and two instances of its own.
 */
public class Catalogues {
    /** Cached package name of the browser that supports Custom Tabs. */
    public static String customTabsPackage;
    /**
     * Both instances are created once, when the class is initialized. l and m are distinct objects
     * of this class.
     */
    public static final Catalogues l = new Catalogues();
    public static final Catalogues m = new Catalogues();
    /**
     * These are shared zero-length arrays. Having no elements, they can be handed out to any
     * caller.
     */
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    /**
     * Holds the single platform attribute android.R.attr.orientation. A styled-attribute lookup
     * given this array puts that attribute's value at index 0.
     */
    public static final int[] ORIENTATION_ATTRS = new int[] {android.R.attr.orientation};

    /** Computes the Poly1305 MAC of {@code data} using the 32-byte {@code key}. */
    public static byte[] poly1305Mac(byte[] key, byte[] data) {
        // Clamped r as five 26-bit limbs.
        long r0 = load32(0, key) >> 0 & 0x3ffffffL;
        // The key must hold at least 32 bytes: bytes 0 to 15 give r and bytes 16 to 31 give s,
        // with the last read at offset 28. Each limb comes from an overlapping four-byte read,
        // shifted so that limb k holds bits 26k to 26k+25. Offsets 3, 6, 9 and 12 with shifts 2,
        // 4, 6 and 8 start at bits 26, 52, 78 and 104. The second masks clamp r, which also keeps
        // every product below within 64-bit range.
        long r1 = load32(3, key) >> 2 & 0x3ffffffL & 0x3ffff03L;
        // Mask 0x3ffc0ff clears bits 8 to 13 of limb 2, which are bits 60 to 65 of r. Those are
        // the top four bits of key byte 7 and the low two bits of key byte 8.
        long r2 = load32(6, key) >> 4 & 0x3ffffffL & 0x3ffc0ffL;
        // Mask 0x3f03fff clears bits 14 to 19 of limb 3, which are bits 92 to 97 of r. Those are
        // the top four bits of key byte 11 and the low two bits of key byte 12.
        long r3 = load32(9, key) >> 6 & 0x3ffffffL & 0x3f03fffL;
        // Limb 4 holds r bits 104 to 127. Mask 0xfffff keeps bits 104 to 123, which clears the top
        // four bits of key byte 15.
        long r4 = load32(12, key) >> 8 & 0x3ffffffL & 0xfffffL;
        // Seventeen bytes hold sixteen bytes of data plus one pad byte. The buffer is reused
        // across blocks, so a short final block must be zeroed past its pad byte, or bytes from
        // the previous block would stay in it.
        byte[] block = new byte[17];
        // The accumulator h is held in five 26-bit limbs h0 to h4, where hk has weight 2^(26k),
        // and it starts at zero.
        long h1 = 0L;
        long h2 = 0L;
        long h3 = 0L;
        long h4 = 0L;
        long h0 = 0L;
        // i is the offset of the next unread data byte and grows by 16 per block. A short final
        // block leaves i past data.length, which ends the loop.
        int i = 0;
        // Process the data in 16-byte blocks.
        while (i < data.length) {
            // Empty data skips the loop and leaves h at zero, so the tag is just the last 16 key
            // bytes.
            int size = Math.min(16, data.length - i);
            // Only size bytes are copied, so the data length need not be a multiple of 16. A
            // 20-byte input runs two blocks, one of 16 bytes and one of 4.
            System.arraycopy(data, i, block, 0, size);
            // Pad a single byte 1 after the data.
            block[size] = 1;
            // Pad 0x00 to the data if its size is not 16.
            if (size != 16) {
                Arrays.fill(block, size + 1, 17, (byte) 0);
            }
            // 2^130 is congruent to 5 modulo 2^130 - 5. Any partial product that lands at or above
            // limb 5 is therefore folded back as r_k * 5 times the lower limb.
            long s4 = r4 * 5L;
            long s3 = r3 * 5L;
            long s2 = r2 * 5L;
            long s1 = r1 * 5L;
            // t0 to t4 are h plus this block's value, read as five 26-bit limbs. For a 3-byte
            // final block, block holds the 3 bytes, a 1 at index 3 and zeros after it, so the
            // number added is those bytes plus 2^24.
            long t0 = h0 + (load32(0, block) >> 0 & 0x3ffffffL);
            long t1 = h1 + (load32(3, block) >> 2 & 0x3ffffffL);
            long t2 = h2 + (load32(6, block) >> 4 & 0x3ffffffL);
            long t3 = h3 + (load32(9, block) >> 6 & 0x3ffffffL);
            // Limb 4 starts at bit 104, so block[16] shifted left by 24 lands on bit 128. A full
            // block adds 2^128. A short block keeps its 1 byte inside the first 16 bytes, and its
            // block[16] is zero.
            long t4 = h4 + (load32(12, block) >> 8 & 0x3ffffffL | block[16] << 24);
            // h = (h + m) * r, with carry propagation between the limbs.
            long d0 = s1 * t4 + (t3 * s2 + (t2 * s3 + (t1 * s4 + t0 * r0)));
            // Adding d0 >> 26 passes everything above bit 26 of d0 up into d1. d2, d3 and d4 each
            // take the carry of the limb below in the same way, so only the low 26 bits of d0 to
            // d3 remain to be kept.
            long d1 = s2 * t4 + (t3 * s3 + (t2 * s4 + (t0 * r1 + t1 * r0))) + (d0 >> 26);
            long d2 = s3 * t4 + (t3 * s4 + (t0 * r2 + t1 * r1 + t2 * r0)) + (d1 >> 26);
            long d3 = t4 * s4 + (t0 * r3 + t1 * r2 + t2 * r1 + t3 * r0) + (d2 >> 26);
            long d4 = t0 * r4 + t1 * r3 + t2 * r2 + t3 * r1 + t4 * r0 + (d3 >> 26);
            // The carry out of limb 4 is worth 2^130, so it is multiplied by 5 and added back into
            // limb 0.
            long c0 = (d4 >> 26) * 5L + (d0 & 0x3ffffffL);
            // h1 may keep one bit above 26 here. The next round or the final carry chain absorbs
            // it.
            h1 = (d1 & 0x3ffffffL) + (c0 >> 26);
            // i moves on in the middle of the limb updates. Nothing below reads i, so the order
            // makes no difference.
            i += 16;
            // h2 to h4 keep only their low 26 bits, because their carries were already added into
            // the next d.
            h2 = d2 & 0x3ffffffL;
            h3 = d3 & 0x3ffffffL;
            h4 = d4 & 0x3ffffffL;
            // h0 keeps the low 26 bits of c0. The rest went into h1 just above, which is why h1
            // alone can exceed 26 bits.
            h0 = c0 & 0x3ffffffL;
        }
        // Fully carry h.
        h2 += h1 >> 26;
        // Each limb is masked to 26 bits only after its carry has been added to the next limb. The
        // f values are those masked limbs.
        long f2 = h2 & 0x3ffffffL;
        h3 += h2 >> 26;
        long f3 = h3 & 0x3ffffffL;
        h4 += h3 >> 26;
        long f4 = h4 & 0x3ffffffL;
        // The carry out of h4 is worth 2^130 and comes back into h0 multiplied by 5, as it does
        // inside the loop.
        h0 += (h4 >> 26) * 5L;
        // f0 is limb 0 after that carry. Its own carry goes into f1 on the next line, which
        // completes the chain.
        long f0 = h0 & 0x3ffffffL;
        // Compute g = h + 5 - 2^130.
        long g0 = f0 + 5L;
        // After this step every limb fits in 26 bits apart from the small carries into f1, and h
        // is reduced by a single conditional subtraction of p that follows.
        long f1 = (h1 & 0x3ffffffL) + (h0 >> 26);
        // g1 to g4 repeat the carry chain for g, each limb taking the carry of the one below. g1
        // to g3 are masked to 26 bits only when they are chosen.
        long g1 = f1 + (g0 >> 26);
        long g2 = (g1 >> 26) + f2;
        long g3 = f3 + (g2 >> 26);
        // Subtracting 2^26 from the top limb subtracts 2^130, because limb 4 has weight 2^104.
        // Together with the +5 in g0 this gives h - (2^130 - 5).
        long g4 = f4 + (g3 >> 26) + -67108864L;
        // Select h if h < p, else g; mask is -1 if g4 is negative, otherwise 0.
        long mask = g4 >> 63;
        // The choice between h and g uses masks instead of a branch, so no jump depends on the
        // value of h.
        long notMask = ~mask;
        // When h is below p, g4 comes out negative, mask is -1 and the f limbs are kept. When h is
        // p or more, mask is 0 and the g limbs are used, masked so that carries already passed
        // upward are dropped.
        long m1 = f1 & mask | g1 & 0x3ffffffL & notMask;
        long m2 = f2 & mask | g2 & 0x3ffffffL & notMask;
        long m3 = f3 & mask | g3 & 0x3ffffffL & notMask;
        // mac = (h + s) % (2^128)
        long sum0 = load32(16, key) + ((f0 & mask | g0 & 0x3ffffffL & notMask | m1 << 26) & 0xffffffffL);
        // Word 1 holds bits 32 to 63: m1 holds bits 26 to 51, so m1 >> 6 gives bits 32 to 51, and
        // m2 << 20 places bits 52 to 63 above them. Key bytes 20 to 23 are added as the next word
        // of s.
        long sum1 = load32(20, key) + ((m1 >> 6 | m2 << 20) & 0xffffffffL);
        // Word 2 holds bits 64 to 95: m2 >> 12 gives bits 64 to 77, and m3 << 14 supplies bits 78
        // to 95.
        long sum2 = load32(24, key) + ((m2 >> 12 | m3 << 14) & 0xffffffffL);
        // Word 3 holds bits 96 to 127: m3 >> 18 gives bits 96 to 103, and the chosen limb 4 is
        // shifted to bit 104. The 32-bit mask drops everything at 2^128 and above.
        long sum3 = load32(28, key) + ((m3 >> 18 | (f4 & mask | g4 & notMask) << 8) & 0xffffffffL);
        // The tag is always 16 bytes, whatever the data length.
        byte[] mac = new byte[16];
        // sum0 keeps its bits above 32, because they are its carry into the next word. Only the
        // low 32 bits are stored.
        store32(mac, sum0 & 0xffffffffL, 0);
        // Each word's carry passes into the next word. The carry out of the last word is dropped,
        // which is the reduction modulo 2^128.
        long carry1 = sum1 + (sum0 >> 32);
        // carry1 is stored masked to 32 bits, and its full value passes its carry on to the next
        // word.
        store32(mac, carry1 & 0xffffffffL, 4);
        long carry2 = sum2 + (carry1 >> 32);
        store32(mac, carry2 & 0xffffffffL, 8);
        store32(mac, sum3 + (carry2 >> 32) & 0xffffffffL, 12);
        return mac;
    }

    /** Interprets four bytes of {@code data} beginning at {@code offset} as an unsigned little-endian 32-bit integer. */
    public static long load32(int offset, byte[] data) {
        // This reads data[offset] to data[offset + 3], so offset + 3 must be in range. The final
        // mask stops the int from sign-extending when the top byte is 0x80 or more: bytes 01 00 00
        // 80 give 2147483649, not a negative value.
        int byte0 = data[offset] & 0xff;
        // Each byte is masked with 0xff so its sign does not spread into the int.
        int byte1 = data[offset + 1] & 0xff;
        int byte2 = data[offset + 2] & 0xff;
        // The first byte is the least significant: bytes 01 02 03 04 give 0x04030201.
        return ((data[offset + 3] & 0xff) << 24 | (byte1 << 8 | byte0 | byte2 << 16)) & 0xffffffffL;
    }

    /**
     * Returns an empty list for a capacity of 0, otherwise a new list with the given initial capacity.
     */
    public static List newList(int capacity) {
        // Capacity 0 returns the shared immutable empty list, so callers must not add to it. A
        // negative capacity makes ArrayList throw IllegalArgumentException.
        switch (capacity) {
            case 0:
                return Collections.emptyList();
            default:
                // The new list starts empty, because the capacity only reserves room. Being raw,
                // it accepts elements of any type.
                return new ArrayList(capacity);
        }
    }

    /**
     * Writes the 32 least significant bits of input into out, starting at the given offset, using
     * little endian representation of int.
     */
    public static void store32(byte[] out, long input, int offset) {
        // Only the low 32 bits are written, least significant byte first, and higher bits of input
        // are dropped. For input 0x100000102, the bytes 02 01 00 00 go to out[offset] to
        // out[offset + 3].
        long twoToEight = 1L << 8;
        for (int i = 0; i < 4; i++) {
            out[offset + i] = (byte) (input & (twoToEight - 1));
            // The signed shift does no harm, because only four bytes are ever written. Input -1
            // gives FF FF FF FF whatever the sign fill.
            input >>= 8;
        }
    }

    /** Returns whether the byte is not a UTF-8 continuation byte. */
    public static boolean isNotContinuation(byte value) {
        // As signed bytes, continuation bytes 0x80 to 0xBF are -128 to -65, so anything above -65
        // is not one. 0xBF (-65) gives false and 0xC0 (-64) gives true.
        return value > -65;
    }

    /**
     * The first size elements must be sorted ascending. The result is the index of a match, or
     * ~insertionPoint when the key is absent: {1, 3, 5} with key 4 returns ~2 = -3. With duplicate
     * keys, any matching index may be returned.
     */
    public static int binarySearch(int size, int key, int[] array) {
        int mid;
        int lo = 0;
        // Only indexes 0 to size - 1 are searched. Size 0 gives hi = -1, which skips the loop and
        // returns ~0 = -1.
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint correct even when lo + hi overflows int.
            mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < key) {
                lo = mid + 1;
            } else if (midVal > key) {
                hi = mid - 1;
            } else {
                return mid;  // key found
            }
        }
        // On a miss, lo has passed every smaller element, so it is the insertion point, and
        // ~result gives it back. With {1, 3, 5}, key 0 gives ~0 = -1 and key 6 gives ~3 = -4.
        return ~lo;  // key not found
    }

    /**
     * This has the same contract as the int binarySearch for long values, but the parameter order differs: array
     * first, then size, then key.
     */
    public static int binarySearch(long[] array, int size, long key) {
        int lo = 0;
        // size must not exceed array.length, or reading array[mid] can throw
        // ArrayIndexOutOfBoundsException.
        int hi = size - 1;
        while (lo <= hi) {
            final int mid = (lo + hi) >>> 1;
            final long midVal = array[mid];
            if (midVal < key) {
                lo = mid + 1;
            } else if (midVal > key) {
                hi = mid - 1;
            } else {
                return mid;  // key found
            }
        }
        // Found indexes are 0 or more and misses are -1 or less, so the sign alone tells them
        // apart.
        return ~lo;  // key not found.
    }

    /**
     * Builds a new list of eleven StickerItem entries on each call. Every entry gets the color
     * parsed from "#000000", which parseColor returns as opaque black, and 0 as its last argument.
     */
    public static ArrayList getBorderList() {
        ArrayList items = new ArrayList();
        // The first entry uses cborderno as both drawables. The rest pair each cborder drawable
        // with the bborder drawable of the same number, in the order 13, 11, 8, 5, 2, 1, 7, 6, 9,
        // 10 rather than by number.
        items.add(new StickerItem(R.drawable.cborderno, R.drawable.cborderno, Color.parseColor("#000000"), 0));
        items.add(new StickerItem(R.drawable.cborder13, R.drawable.bborder13, Color.parseColor("#000000"), 0));
        items.add(new StickerItem(R.drawable.cborder11, R.drawable.bborder11, Color.parseColor("#000000"), 0));
        items.add(new StickerItem(R.drawable.cborder8, R.drawable.bborder8, Color.parseColor("#000000"), 0));
        items.add(new StickerItem(R.drawable.cborder5, R.drawable.bborder5, Color.parseColor("#000000"), 0));
        items.add(new StickerItem(R.drawable.cborder2, R.drawable.bborder2, Color.parseColor("#000000"), 0));
        items.add(new StickerItem(R.drawable.cborder1, R.drawable.bborder1, Color.parseColor("#000000"), 0));
        items.add(new StickerItem(R.drawable.cborder7, R.drawable.bborder7, Color.parseColor("#000000"), 0));
        items.add(new StickerItem(R.drawable.cborder6, R.drawable.bborder6, Color.parseColor("#000000"), 0));
        items.add(new StickerItem(R.drawable.cborder9, R.drawable.bborder9, Color.parseColor("#000000"), 0));
        items.add(new StickerItem(R.drawable.cborder10, R.drawable.bborder10, Color.parseColor("#000000"), 0));
        return items;
    }

    /**
     * Builds its own new list of eleven entries on each call. Position k here holds the same
     * cborder drawable as position k in getBorderList.
     */
    public static ArrayList getBigBorderList() {
        ArrayList items = new ArrayList();
        // This list matches getBorderList() except for the second drawable of the first entry.
        items.add(new StickerItem(R.drawable.cborderno, R.drawable.bborder12, Color.parseColor("#000000"), 0));
        items.add(new StickerItem(R.drawable.cborder13, R.drawable.bborder13, Color.parseColor("#000000"), 0));
        items.add(new StickerItem(R.drawable.cborder11, R.drawable.bborder11, Color.parseColor("#000000"), 0));
        items.add(new StickerItem(R.drawable.cborder8, R.drawable.bborder8, Color.parseColor("#000000"), 0));
        items.add(new StickerItem(R.drawable.cborder5, R.drawable.bborder5, Color.parseColor("#000000"), 0));
        items.add(new StickerItem(R.drawable.cborder2, R.drawable.bborder2, Color.parseColor("#000000"), 0));
        items.add(new StickerItem(R.drawable.cborder1, R.drawable.bborder1, Color.parseColor("#000000"), 0));
        items.add(new StickerItem(R.drawable.cborder7, R.drawable.bborder7, Color.parseColor("#000000"), 0));
        items.add(new StickerItem(R.drawable.cborder6, R.drawable.bborder6, Color.parseColor("#000000"), 0));
        items.add(new StickerItem(R.drawable.cborder9, R.drawable.bborder9, Color.parseColor("#000000"), 0));
        items.add(new StickerItem(R.drawable.cborder10, R.drawable.bborder10, Color.parseColor("#000000"), 0));
        // The caller owns the returned list, because none is shared between calls.
        return items;
    }

    /** Returns the collage layouts for the given number of photos. */
    public static ArrayList getCollageLayouts(Activity activity, int photoCount) {
        // Each call builds a new list of new FrameGroup objects. Every entry passes photoCount
        // again as its fifth argument, along with an int array of exactly photoCount elements.
        ArrayList frameImgs = new ArrayList();
        // Each photo count from 1 to 9 has its own block, and any other count returns an empty
        // list. The list keeps insertion order, not id order: 1010 is added before 1009.
        if (photoCount == 1) {
            // Adds 29 single-photo layouts, all with the int array {1}. Ids run 0, 63 to 65 and
            // 120, then 134 to 160 with some numbers skipped.
            frameImgs.add(new FrameGroup(0, activity, R.layout.collage1, R.drawable.collage1_1, 1, new int[]{1}));
            frameImgs.add(new FrameGroup(63, activity, R.layout.collage1a, R.drawable.collage1_2, 1, new int[]{1}));
            frameImgs.add(new FrameGroup(64, activity, R.layout.collage1b, R.drawable.collage1_3, 1, new int[]{1}));
            frameImgs.add(new FrameGroup(65, activity, R.layout.collage1c, R.drawable.collage1_4, 1, new int[]{1}));
            frameImgs.add(new FrameGroup(120, activity, R.layout.collage1d, R.drawable.collage1_5, 1, new int[]{1}));
            frameImgs.add(new FrameGroup(134, activity, R.layout.collage1g_1, R.drawable.collage1g_1, 1, new int[]{1}));
            frameImgs.add(new FrameGroup(135, activity, R.layout.collage1g_2, R.drawable.collage1g_2, 1, new int[]{1}));
            frameImgs.add(new FrameGroup(136, activity, R.layout.collage1g_3, R.drawable.collage1g_3, 1, new int[]{1}));
            frameImgs.add(new FrameGroup(137, activity, R.layout.collage1g_4, R.drawable.collage1g_4, 1, new int[]{1}));
            frameImgs.add(new FrameGroup(138, activity, R.layout.collage1g_5, R.drawable.collage1g_5, 1, new int[]{1}));
            frameImgs.add(new FrameGroup(139, activity, R.layout.collage1g_6, R.drawable.collage1g_6, 1, new int[]{1}));
            frameImgs.add(new FrameGroup(140, activity, R.layout.collage1g_7, R.drawable.collage1g_7, 1, new int[]{1}));
            frameImgs.add(new FrameGroup(141, activity, R.layout.collage1g_8, R.drawable.collage1g_8, 1, new int[]{1}));
            frameImgs.add(new FrameGroup(142, activity, R.layout.collage1g_9, R.drawable.collage1g_9, 1, new int[]{1}));
            frameImgs.add(new FrameGroup(143, activity, R.layout.collage1g_10, R.drawable.collage1g_10, 1, new int[]{1}));
            frameImgs.add(new FrameGroup(144, activity, R.layout.collage1g_11, R.drawable.collage1g_11, 1, new int[]{1}));
            frameImgs.add(new FrameGroup(145, activity, R.layout.collage1g_12, R.drawable.collage1g_12, 1, new int[]{1}));
            frameImgs.add(new FrameGroup(146, activity, R.layout.collage1g_13, R.drawable.collage1g_13, 1, new int[]{1}));
            frameImgs.add(new FrameGroup(147, activity, R.layout.collage1g_14, R.drawable.collage1g_14, 1, new int[]{1}));
            frameImgs.add(new FrameGroup(149, activity, R.layout.collage1g_16, R.drawable.collage1g_16, 1, new int[]{1}));
            frameImgs.add(new FrameGroup(150, activity, R.layout.collage1g_17, R.drawable.collage1g_17, 1, new int[]{1}));
            frameImgs.add(new FrameGroup(151, activity, R.layout.collage1g_18, R.drawable.collage1g_18, 1, new int[]{1}));
            frameImgs.add(new FrameGroup(152, activity, R.layout.collage1g_19, R.drawable.collage1g_19, 1, new int[]{1}));
            frameImgs.add(new FrameGroup(154, activity, R.layout.collage1g_21, R.drawable.collage1g_21, 1, new int[]{1}));
            frameImgs.add(new FrameGroup(155, activity, R.layout.collage1g_22, R.drawable.collage1g_22, 1, new int[]{1}));
            frameImgs.add(new FrameGroup(156, activity, R.layout.collage1g_23, R.drawable.collage1g_23, 1, new int[]{1}));
            frameImgs.add(new FrameGroup(158, activity, R.layout.collage1g_25, R.drawable.collage1g_25, 1, new int[]{1}));
            frameImgs.add(new FrameGroup(159, activity, R.layout.collage1g_26, R.drawable.collage1g_26, 1, new int[]{1}));
            frameImgs.add(new FrameGroup(160, activity, R.layout.collage1g_27, R.drawable.collage1g_27, 1, new int[]{1}));
        }
        // Adds 23 two-photo layouts: ids below 100 first, then the 1001 to 1010 series at the end.
        if (photoCount == 2) {
            frameImgs.add(new FrameGroup(66, activity, R.layout.collage2a, R.drawable.collage2_1, 2, new int[]{3, 1}));
            frameImgs.add(new FrameGroup(67, activity, R.layout.collage2b, R.drawable.collage2_2, 2, new int[]{3, 1}));
            frameImgs.add(new FrameGroup(68, activity, R.layout.collage2c, R.drawable.collage2_3, 2, new int[]{3, 1}));
            frameImgs.add(new FrameGroup(69, activity, R.layout.collage2d, R.drawable.collage2_4, 2, new int[]{1, 2}));
            frameImgs.add(new FrameGroup(70, activity, R.layout.collage2e, R.drawable.collage2_5, 2, new int[]{1, 2}));
            frameImgs.add(new FrameGroup(71, activity, R.layout.collage2f, R.drawable.collage2_6, 2, new int[]{3, 1}));
            frameImgs.add(new FrameGroup(78, activity, R.layout.collage2g, R.drawable.collage2_7, 2, new int[]{2, 1}));
            frameImgs.add(new FrameGroup(1, activity, R.layout.collage2, R.drawable.collage2_8, 2, new int[]{2, 2}));
            frameImgs.add(new FrameGroup(11, activity, R.layout.collage12, R.drawable.collage2_9, 2, new int[]{2, 1}));
            frameImgs.add(new FrameGroup(12, activity, R.layout.collage13, R.drawable.collage2_10, 2, new int[]{1, 2}));
            frameImgs.add(new FrameGroup(15, activity, R.layout.collage16, R.drawable.collage2_11, 2, new int[]{1, 1}));
            frameImgs.add(new FrameGroup(24, activity, R.layout.collage25, R.drawable.collage2_12, 2, new int[]{1, 1}));
            frameImgs.add(new FrameGroup(25, activity, R.layout.collage26, R.drawable.collage2_13, 2, new int[]{1, 1}));
            frameImgs.add(new FrameGroup(1001, activity, R.layout.collage27, R.drawable.collage2_14, 2, new int[]{1, 3}));
            frameImgs.add(new FrameGroup(1002, activity, R.layout.collage28, R.drawable.collage2_15, 2, new int[]{1, 3}));
            frameImgs.add(new FrameGroup(1003, activity, R.layout.collage29, R.drawable.collage2_16, 2, new int[]{1, 3}));
            frameImgs.add(new FrameGroup(1004, activity, R.layout.collage30, R.drawable.collage2_17, 2, new int[]{1, 3}));
            frameImgs.add(new FrameGroup(1005, activity, R.layout.collage31, R.drawable.collage2_18, 2, new int[]{1, 2}));
            frameImgs.add(new FrameGroup(1006, activity, R.layout.collage32, R.drawable.collage2_19, 2, new int[]{1, 3}));
            frameImgs.add(new FrameGroup(1007, activity, R.layout.collage33, R.drawable.collage2_20, 2, new int[]{1, 2}));
            frameImgs.add(new FrameGroup(1008, activity, R.layout.collage34, R.drawable.collage2_21, 2, new int[]{1, 3}));
            frameImgs.add(new FrameGroup(1010, activity, R.layout.collage34b, R.drawable.collage2_22, 2, new int[]{1, 3}));
            frameImgs.add(new FrameGroup(1009, activity, R.layout.collage34a, R.drawable.collage2_23, 2, new int[]{1, 3}));
        }
        // Adds 29 three-photo layouts. The blocks are separate ifs rather than else-ifs, but only
        // one of them can match photoCount, so only one block adds entries.
        if (photoCount == 3) {
            frameImgs.add(new FrameGroup(72, activity, R.layout.collage3a, R.drawable.collage3_1, 3, new int[]{3, 3, 1}));
            frameImgs.add(new FrameGroup(73, activity, R.layout.collage3b, R.drawable.collage3_2, 3, new int[]{1, 3, 3}));
            frameImgs.add(new FrameGroup(74, activity, R.layout.collage3c, R.drawable.collage3_3, 3, new int[]{2, 2, 2}));
            frameImgs.add(new FrameGroup(75, activity, R.layout.collage3d, R.drawable.collage3_4, 3, new int[]{1, 1, 1}));
            frameImgs.add(new FrameGroup(76, activity, R.layout.collage3e, R.drawable.collage3_5, 3, new int[]{2, 2, 2}));
            frameImgs.add(new FrameGroup(77, activity, R.layout.collage3f, R.drawable.collage3_6, 3, new int[]{2, 2, 2}));
            frameImgs.add(new FrameGroup(2, activity, R.layout.collage3, R.drawable.collage3_7, 3, new int[]{2, 2, 2}));
            frameImgs.add(new FrameGroup(125, activity, R.layout.collage3a1, R.drawable.collage3_21, 3, new int[]{2, 2, 2}));
            frameImgs.add(new FrameGroup(126, activity, R.layout.collage3a2, R.drawable.collage3_22, 3, new int[]{2, 2, 2}));
            frameImgs.add(new FrameGroup(127, activity, R.layout.collage3a3, R.drawable.collage3_23, 3, new int[]{2, 2, 2}));
            frameImgs.add(new FrameGroup(4, activity, R.layout.collage5, R.drawable.collage3_8, 3, new int[]{2, 2, 1}));
            frameImgs.add(new FrameGroup(6, activity, R.layout.collage7, R.drawable.collage3_9, 3, new int[]{1, 2, 2}));
            frameImgs.add(new FrameGroup(129, activity, R.layout.collage7a, R.drawable.collage3_28, 3, new int[]{1, 2, 2}));
            frameImgs.add(new FrameGroup(16, activity, R.layout.collage17, R.drawable.collage3_10, 3, new int[]{1, 1, 1}));
            frameImgs.add(new FrameGroup(122, activity, R.layout.collage17a, R.drawable.collage3_24, 3, new int[]{1, 1, 1}));
            frameImgs.add(new FrameGroup(123, activity, R.layout.collage17b, R.drawable.collage3_25, 3, new int[]{1, 1, 1}));
            frameImgs.add(new FrameGroup(124, activity, R.layout.collage17c, R.drawable.collage3_26, 3, new int[]{1, 1, 1}));
            frameImgs.add(new FrameGroup(128, activity, R.layout.collage17d, R.drawable.collage3_27, 3, new int[]{1, 1, 1}));
            frameImgs.add(new FrameGroup(18, activity, R.layout.collage19, R.drawable.collage3_11, 3, new int[]{1, 2, 2}));
            frameImgs.add(new FrameGroup(19, activity, R.layout.collage20, R.drawable.collage3_12, 3, new int[]{2, 2, 1}));
            frameImgs.add(new FrameGroup(34, activity, R.layout.collage35, R.drawable.collage3_13, 3, new int[]{1, 2, 2}));
            frameImgs.add(new FrameGroup(35, activity, R.layout.collage36, R.drawable.collage3_14, 3, new int[]{2, 2, 1}));
            frameImgs.add(new FrameGroup(36, activity, R.layout.collage37, R.drawable.collage3_15, 3, new int[]{1, 2, 2}));
            frameImgs.add(new FrameGroup(37, activity, R.layout.collage38, R.drawable.collage3_16, 3, new int[]{2, 2, 1}));
            frameImgs.add(new FrameGroup(38, activity, R.layout.collage39, R.drawable.collage3_17, 3, new int[]{1, 2, 2}));
            frameImgs.add(new FrameGroup(62, activity, R.layout.collage63, R.drawable.collage3_20, 3, new int[]{1, 2, 2}));
            frameImgs.add(new FrameGroup(130, activity, R.layout.collage63a, R.drawable.collage3_29, 3, new int[]{1, 2, 2}));
            frameImgs.add(new FrameGroup(60, activity, R.layout.collage61, R.drawable.collage3_18, 3, new int[]{3, 3, 3}));
            frameImgs.add(new FrameGroup(61, activity, R.layout.collage62, R.drawable.collage3_19, 3, new int[]{3, 3, 3}));
        }
        // Adds 20 four-photo layouts, starting with ids 5, 7 and 8, while id 3 comes later.
        if (photoCount == 4) {
            frameImgs.add(new FrameGroup(5, activity, R.layout.collage6, R.drawable.collage4_2, 4, new int[]{2, 2, 2, 2}));
            frameImgs.add(new FrameGroup(7, activity, R.layout.collage8, R.drawable.collage4_3, 4, new int[]{3, 3, 3, 2}));
            frameImgs.add(new FrameGroup(8, activity, R.layout.collage9, R.drawable.collage4_4, 4, new int[]{2, 3, 3, 3}));
            frameImgs.add(new FrameGroup(131, activity, R.layout.collage9a, R.drawable.collage4_20, 4, new int[]{2, 3, 3, 3}));
            frameImgs.add(new FrameGroup(20, activity, R.layout.collage21, R.drawable.collage4_6, 4, new int[]{1, 3, 3, 3}));
            frameImgs.add(new FrameGroup(21, activity, R.layout.collage22, R.drawable.collage4_7, 4, new int[]{3, 3, 3, 1}));
            frameImgs.add(new FrameGroup(3, activity, R.layout.collage4, R.drawable.collage4_1, 4, new int[]{2, 2, 2, 2}));
            frameImgs.add(new FrameGroup(17, activity, R.layout.collage18, R.drawable.collage4_5, 4, new int[]{1, 1, 1, 1}));
            frameImgs.add(new FrameGroup(39, activity, R.layout.collage40, R.drawable.collage4_8, 4, new int[]{1, 3, 3, 1}));
            frameImgs.add(new FrameGroup(40, activity, R.layout.collage41, R.drawable.collage4_9, 4, new int[]{2, 3, 3, 1}));
            frameImgs.add(new FrameGroup(42, activity, R.layout.collage43, R.drawable.collage4_10, 4, new int[]{3, 2, 2, 3}));
            frameImgs.add(new FrameGroup(43, activity, R.layout.collage44, R.drawable.collage4_11, 4, new int[]{2, 3, 3, 2}));
            frameImgs.add(new FrameGroup(48, activity, R.layout.collage49, R.drawable.collage4_12, 4, new int[]{2, 2, 3, 3}));
            frameImgs.add(new FrameGroup(49, activity, R.layout.collage50, R.drawable.collage4_13, 4, new int[]{2, 3, 3, 2}));
            frameImgs.add(new FrameGroup(50, activity, R.layout.collage51, R.drawable.collage4_14, 4, new int[]{3, 3, 2, 2}));
            frameImgs.add(new FrameGroup(51, activity, R.layout.collage52, R.drawable.collage4_15, 4, new int[]{2, 3, 2, 1}));
            frameImgs.add(new FrameGroup(56, activity, R.layout.collage57, R.drawable.collage4_16, 4, new int[]{3, 2, 2, 1}));
            frameImgs.add(new FrameGroup(57, activity, R.layout.collage58, R.drawable.collage4_17, 4, new int[]{2, 1, 3, 2}));
            frameImgs.add(new FrameGroup(58, activity, R.layout.collage59, R.drawable.collage4_18, 4, new int[]{1, 2, 2, 3}));
            frameImgs.add(new FrameGroup(59, activity, R.layout.collage60, R.drawable.collage4_19, 4, new int[]{2, 3, 1, 2}));
        }
        // Adds 15 five-photo layouts. Ids 133 and 132 come right after layouts 9 and 10, which
        // have the same int arrays.
        if (photoCount == 5) {
            frameImgs.add(new FrameGroup(9, activity, R.layout.collage10, R.drawable.collage5_1, 5, new int[]{2, 2, 3, 3, 3}));
            frameImgs.add(new FrameGroup(133, activity, R.layout.collage10a, R.drawable.collage5_14, 5, new int[]{2, 2, 3, 3, 3}));
            frameImgs.add(new FrameGroup(10, activity, R.layout.collage11, R.drawable.collage5_2, 5, new int[]{3, 3, 3, 2, 2}));
            frameImgs.add(new FrameGroup(132, activity, R.layout.collage11a, R.drawable.collage5_15, 5, new int[]{3, 3, 3, 2, 2}));
            frameImgs.add(new FrameGroup(22, activity, R.layout.collage23, R.drawable.collage5_3, 5, new int[]{2, 2, 3, 3, 3}));
            frameImgs.add(new FrameGroup(23, activity, R.layout.collage24, R.drawable.collage5_4, 5, new int[]{3, 3, 3, 2, 2}));
            frameImgs.add(new FrameGroup(41, activity, R.layout.collage42, R.drawable.collage5_5, 5, new int[]{3, 3, 3, 3, 1}));
            frameImgs.add(new FrameGroup(44, activity, R.layout.collage45, R.drawable.collage5_6, 5, new int[]{3, 3, 2, 3, 3}));
            frameImgs.add(new FrameGroup(45, activity, R.layout.collage46, R.drawable.collage5_7, 5, new int[]{2, 3, 3, 3, 3}));
            frameImgs.add(new FrameGroup(46, activity, R.layout.collage47, R.drawable.collage5_8, 5, new int[]{3, 3, 2, 3, 3}));
            frameImgs.add(new FrameGroup(47, activity, R.layout.collage48, R.drawable.collage5_9, 5, new int[]{3, 3, 3, 3, 2}));
            frameImgs.add(new FrameGroup(116, activity, R.layout.collage111, R.drawable.collage5_10, 5, new int[]{3, 2, 3, 3, 3}));
            frameImgs.add(new FrameGroup(117, activity, R.layout.collage112, R.drawable.collage5_11, 5, new int[]{3, 3, 3, 3, 2}));
            frameImgs.add(new FrameGroup(118, activity, R.layout.collage113, R.drawable.collage5_12, 5, new int[]{2, 3, 3, 3, 3}));
            frameImgs.add(new FrameGroup(119, activity, R.layout.collage114, R.drawable.collage5_13, 5, new int[]{3, 3, 3, 3, 2}));
        }
        // Adds 17 six-photo layouts, with ids 13, 14, 52 to 55 and 79 to 89.
        if (photoCount == 6) {
            frameImgs.add(new FrameGroup(13, activity, R.layout.collage14, R.drawable.collage6_1, 6, new int[]{3, 3, 3, 3, 3, 3}));
            frameImgs.add(new FrameGroup(14, activity, R.layout.collage15, R.drawable.collage6_2, 6, new int[]{3, 3, 3, 3, 3, 3}));
            frameImgs.add(new FrameGroup(52, activity, R.layout.collage53, R.drawable.collage6_3, 6, new int[]{3, 3, 2, 3, 3, 3}));
            frameImgs.add(new FrameGroup(53, activity, R.layout.collage54, R.drawable.collage6_4, 6, new int[]{2, 3, 3, 3, 3, 3}));
            frameImgs.add(new FrameGroup(54, activity, R.layout.collage55, R.drawable.collage6_5, 6, new int[]{3, 3, 3, 2, 3, 3}));
            frameImgs.add(new FrameGroup(55, activity, R.layout.collage56, R.drawable.collage6_6, 6, new int[]{3, 3, 3, 3, 3, 2}));
            frameImgs.add(new FrameGroup(79, activity, R.layout.collage64, R.drawable.collage6_7, 6, new int[]{2, 2, 3, 3, 3, 3}));
            frameImgs.add(new FrameGroup(80, activity, R.layout.collage65, R.drawable.collage6_8, 6, new int[]{3, 3, 3, 3, 2, 2}));
            frameImgs.add(new FrameGroup(81, activity, R.layout.collage66, R.drawable.collage6_9, 6, new int[]{2, 3, 3, 2, 3, 3}));
            frameImgs.add(new FrameGroup(82, activity, R.layout.collage67, R.drawable.collage6_10, 6, new int[]{3, 3, 2, 3, 3, 2}));
            frameImgs.add(new FrameGroup(83, activity, R.layout.collage68, R.drawable.collage6_11, 6, new int[]{1, 3, 3, 3, 3, 3}));
            frameImgs.add(new FrameGroup(84, activity, R.layout.collage69, R.drawable.collage6_12, 6, new int[]{3, 3, 3, 3, 1, 3}));
            frameImgs.add(new FrameGroup(85, activity, R.layout.collage70, R.drawable.collage6_13, 6, new int[]{2, 3, 3, 3, 3, 3}));
            frameImgs.add(new FrameGroup(86, activity, R.layout.collage71, R.drawable.collage6_14, 6, new int[]{1, 2, 2, 3, 3, 3}));
            frameImgs.add(new FrameGroup(87, activity, R.layout.collage72, R.drawable.collage6_15, 6, new int[]{3, 3, 3, 2, 2, 1}));
            frameImgs.add(new FrameGroup(88, activity, R.layout.collage73, R.drawable.collage6_16, 6, new int[]{3, 3, 3, 3, 3, 2}));
            frameImgs.add(new FrameGroup(89, activity, R.layout.collage74, R.drawable.collage6_17, 6, new int[]{2, 3, 3, 3, 3, 3}));
        }
        // Adds 9 seven-photo layouts, with ids 90 to 98 in order.
        if (photoCount == 7) {
            frameImgs.add(new FrameGroup(90, activity, R.layout.collage75, R.drawable.collage7_1, 7, new int[]{2, 3, 3, 3, 3, 3, 3}));
            frameImgs.add(new FrameGroup(91, activity, R.layout.collage76, R.drawable.collage7_2, 7, new int[]{3, 3, 3, 3, 3, 3, 2}));
            frameImgs.add(new FrameGroup(92, activity, R.layout.collage77, R.drawable.collage7_3, 7, new int[]{3, 3, 3, 2, 3, 3, 3}));
            frameImgs.add(new FrameGroup(93, activity, R.layout.collage78, R.drawable.collage7_4, 7, new int[]{1, 3, 3, 3, 3, 3, 3}));
            frameImgs.add(new FrameGroup(94, activity, R.layout.collage79, R.drawable.collage7_5, 7, new int[]{3, 3, 3, 1, 3, 3, 3}));
            frameImgs.add(new FrameGroup(95, activity, R.layout.collage80, R.drawable.collage7_6, 7, new int[]{3, 3, 3, 3, 3, 3, 1}));
            frameImgs.add(new FrameGroup(96, activity, R.layout.collage81, R.drawable.collage7_7, 7, new int[]{3, 3, 3, 3, 3, 3, 3}));
            frameImgs.add(new FrameGroup(97, activity, R.layout.collage82, R.drawable.collage7_8, 7, new int[]{3, 3, 3, 3, 3, 3, 3}));
            frameImgs.add(new FrameGroup(98, activity, R.layout.collage83, R.drawable.collage7_9, 7, new int[]{3, 3, 3, 3, 3, 3, 3}));
        }
        // Adds 10 eight-photo layouts: ids 99 to 107, then 115.
        if (photoCount == 8) {
            frameImgs.add(new FrameGroup(99, activity, R.layout.collage84, R.drawable.collage8_1, 8, new int[]{3, 3, 3, 3, 3, 3, 3, 3}));
            frameImgs.add(new FrameGroup(100, activity, R.layout.collage85, R.drawable.collage8_2, 8, new int[]{3, 3, 3, 3, 3, 3, 3, 3}));
            frameImgs.add(new FrameGroup(101, activity, R.layout.collage86, R.drawable.collage8_3, 8, new int[]{3, 3, 3, 3, 3, 3, 3, 3}));
            frameImgs.add(new FrameGroup(102, activity, R.layout.collage87, R.drawable.collage8_4, 8, new int[]{3, 3, 3, 2, 2, 3, 3, 3}));
            frameImgs.add(new FrameGroup(103, activity, R.layout.collage88, R.drawable.collage8_5, 8, new int[]{3, 3, 3, 2, 3, 3, 3, 3}));
            frameImgs.add(new FrameGroup(104, activity, R.layout.collage89, R.drawable.collage8_6, 8, new int[]{3, 3, 3, 3, 3, 3, 3, 3}));
            frameImgs.add(new FrameGroup(105, activity, R.layout.collage90, R.drawable.collage8_7, 8, new int[]{3, 3, 3, 2, 3, 3, 3, 3}));
            frameImgs.add(new FrameGroup(106, activity, R.layout.collage91, R.drawable.collage8_8, 8, new int[]{3, 3, 3, 3, 3, 3, 3, 3}));
            frameImgs.add(new FrameGroup(107, activity, R.layout.collage92, R.drawable.collage8_9, 8, new int[]{3, 3, 3, 3, 3, 3, 3, 3}));
            frameImgs.add(new FrameGroup(115, activity, R.layout.collage100, R.drawable.collage8_10, 8, new int[]{3, 3, 3, 3, 2, 3, 3, 3}));
        }
        // Adds 7 nine-photo layouts, with ids 108 to 114.
        if (photoCount == 9) {
            frameImgs.add(new FrameGroup(108, activity, R.layout.collage93, R.drawable.collage9_1, 9, new int[]{3, 3, 3, 3, 3, 3, 3, 3, 3}));
            frameImgs.add(new FrameGroup(109, activity, R.layout.collage94, R.drawable.collage9_2, 9, new int[]{3, 3, 3, 2, 2, 2, 3, 3, 3}));
            frameImgs.add(new FrameGroup(110, activity, R.layout.collage95, R.drawable.collage9_3, 9, new int[]{3, 3, 3, 2, 2, 2, 2, 2, 2}));
            frameImgs.add(new FrameGroup(111, activity, R.layout.collage96, R.drawable.collage9_4, 9, new int[]{2, 3, 3, 3, 3, 3, 3, 3, 3}));
            frameImgs.add(new FrameGroup(112, activity, R.layout.collage97, R.drawable.collage9_5, 9, new int[]{2, 2, 3, 3, 3, 2, 2, 2, 2}));
            frameImgs.add(new FrameGroup(113, activity, R.layout.collage98, R.drawable.collage9_6, 9, new int[]{3, 3, 3, 3, 3, 3, 3, 3, 3}));
            frameImgs.add(new FrameGroup(114, activity, R.layout.collage99, R.drawable.collage9_7, 9, new int[]{3, 3, 3, 2, 3, 3, 3, 3, 3}));
        }
        // A count outside 1 to 9, including 0 or a negative number, returns the empty list rather
        // than null.
        return frameImgs;
    }

    public static ArrayList getTextArtList() {
        // alphabet is only the tag string passed to every NE_Photo.
        String alphabet = "LightText";
        // A new list is built on each call, with 39 entries in all.
        ArrayList<NE_Photo> stickers = new ArrayList<>();
        // All 39 entries carry the tag "LightText". The paths start with a slash and keep their
        // spaces percent-encoded as %20.
        stickers.add(new NE_Photo("/Letter%20A_zpskrawjmxw.png", alphabet));
        stickers.add(new NE_Photo("/Letter%20B_zpsfv2ylfel.png", alphabet));
        stickers.add(new NE_Photo("/Letter%20C_zpsf1xqwm8g.png", alphabet));
        stickers.add(new NE_Photo("/Letter%20D_zps4eknd0zv.png", alphabet));
        stickers.add(new NE_Photo("/Letter%20E_zpseosa7btf.png", alphabet));
        stickers.add(new NE_Photo("/Letter%20F_zpsorzv02pk.png", alphabet));
        stickers.add(new NE_Photo("/Letter%20G_zpspoplsnq5.png", alphabet));
        stickers.add(new NE_Photo("/Letter%20H_zpsxryywnwv.png", alphabet));
        stickers.add(new NE_Photo("/Letter%20I_zps0mwjc3di.png", alphabet));
        stickers.add(new NE_Photo("/Letter%20J_zpsntb00nnd.png", alphabet));
        stickers.add(new NE_Photo("/Letter%20K_zpsr2jy1ebv.png", alphabet));
        stickers.add(new NE_Photo("/Letter%20L_zpsroejfdfj.png", alphabet));
        stickers.add(new NE_Photo("/Letter%20M_zpswqlupa7k.png", alphabet));
        stickers.add(new NE_Photo("/Letter%20N_zps3lcva8ry.png", alphabet));
        stickers.add(new NE_Photo("/Letter%20O_zpscvqfj1oa.png", alphabet));
        stickers.add(new NE_Photo("/Letter%20P_zpstjbhnljf.png", alphabet));
        stickers.add(new NE_Photo("/Letter%20Q_zpsk46hcrpi.png", alphabet));
        stickers.add(new NE_Photo("/Letter%20R_zpsf1bqqfrd.png", alphabet));
        stickers.add(new NE_Photo("/Letter%20S_zps5lc9lzwz.png", alphabet));
        stickers.add(new NE_Photo("/Letter%20T_zpsjben73nk.png", alphabet));
        stickers.add(new NE_Photo("/Letter%20U_zpsuqcg172d.png", alphabet));
        stickers.add(new NE_Photo("/Letter%20V_zps3ycqxbfi.png", alphabet));
        stickers.add(new NE_Photo("/Letter%20W_zpsmoxj9tnl.png", alphabet));
        stickers.add(new NE_Photo("/Letter%20X_zpsftbjiqvh.png", alphabet));
        stickers.add(new NE_Photo("/Letter%20Y_zpsvplsfoyg.png", alphabet));
        stickers.add(new NE_Photo("/Letter%20Z_zps3ntsuydb.png", alphabet));
        // Going by their paths, indexes 0 to 25 are the letters A to Z and indexes 26 to 35 are
        // the digits 0 to 9 in order.
        stickers.add(new NE_Photo("/Number%200_zpsdk6anomo.png", alphabet));
        stickers.add(new NE_Photo("/Number%201_zpscqhfsc2k.png", alphabet));
        stickers.add(new NE_Photo("/Number%202%202_zpse38ib48i.png", alphabet));
        stickers.add(new NE_Photo("/Number%203_zpsvzowd4f7.png", alphabet));
        stickers.add(new NE_Photo("/Number%204_zpskgek6xmk.png", alphabet));
        stickers.add(new NE_Photo("/Number%205_zpsv2j1c6qb.png", alphabet));
        stickers.add(new NE_Photo("/Number%206_zpsanzpzozd.png", alphabet));
        stickers.add(new NE_Photo("/Number%207_zps0rulazga.png", alphabet));
        stickers.add(new NE_Photo("/Number%208_zps6kuvo1ew.png", alphabet));
        stickers.add(new NE_Photo("/Number%209%202_zpsguqw1qrf.png", alphabet));
        // The last three entries, at indexes 36 to 38, are neither letters nor digits by their
        // paths.
        stickers.add(new NE_Photo("/Question%20Mark_zpsym0jgm7h.png", alphabet));
        stickers.add(new NE_Photo("/Qu_zpsnwvgbroy.png", alphabet));
        stickers.add(new NE_Photo("/QZHeart_zpsjxlzprrt.png", alphabet));
        return stickers;
    }

    /**
     * Reads the source from the event on each call. A source of 0b0110 matches an event source of
     * 0b1110 but not one of 0b0100.
     */
    public static boolean isFromSource(MotionEvent event, int source) {
        // Every bit of source must be set in the event's source, so a source with two class bits
        // needs both. A source of 0 always matches.
        return (event.getSource() & source) == source;
    }

    /** Returns a hash map capacity large enough for the expected number of entries. */
    public static final int mapCapacity(int expectedSize) {
        // The result is sized for a 0.75 load factor: 12 gives (int) (12 / 0.75 + 1) = 17. Values
        // 0 to 2 just add one. From 2^30 on the result is Integer.MAX_VALUE, and negative input is
        // returned unchanged.
        if (expectedSize >= 0) {
            if (expectedSize < 3) {
                expectedSize++;
            } else if (expectedSize < 1073741824) {
                // The result comes from float division followed by truncation. 3 gives 3 / 0.75 +
                // 1 = 5, and 100 gives 134.33, cut to 134.
                expectedSize = (int) (expectedSize / 0.75F + 1.0F);
            } else {
                expectedSize = Integer.MAX_VALUE;
            }
        }
        return expectedSize;
    }

    /**
     * Keeps the first entry of from as a map with a single entry.
     */
    public static final Map firstEntryOnly(LinkedHashMap from) {
        // The map must not be empty, or iterator().next() throws NoSuchElementException. Only the
        // first entry in insertion order is kept, and the returned map is immutable.
        Map.Entry entry = (Map.Entry) from.entrySet().iterator().next();

        // singletonMap keeps the same key and value objects, and a null key or value passes
        // through. A put on the result throws UnsupportedOperationException.
        Map singleton = Collections.singletonMap(entry.getKey(), entry.getValue());

        return singleton;
    }

    /**
     * Multiplies, rotates left by 15 and multiplies again, all modulo 2^32.
     */
    public static int smear(int hash) {
        // The long product is truncated to int before rotating, so it keeps the same low 32 bits
        // as an int multiply. smear(0) is 0.
        long unsignedInt = -862048943L * hash;
        // Only the low 32 bits of the product are rotated.
        int rotatebits = Integer.rotateLeft((int) unsignedInt, 15);
        // Both multipliers are odd, so each multiply maps 32-bit values one to one, and so does
        // the rotation. Distinct hashes therefore never become equal here.
        return (int) (461845907 * rotatebits);
    }

    /** Returns the package of a browser that supports Custom Tabs, preferring the default browser. */
    public static String getCustomTabsPackage(Context context) {
        // Only a non-null result is cached. When no candidate exists, every call queries the
        // package manager again.
        String cached = Catalogues.customTabsPackage;
        if (cached != null) {
            return cached;
        }
        // Once a non-null result is cached, apps installed or removed later are not seen while the
        // class stays loaded.
        PackageManager pm = context.getPackageManager();
        // The web URL is only resolved to find which apps handle web links; it is never opened.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"));
        // With flags 0, resolveActivity gives the default handler for the URL. When no default is
        // set it can be a chooser activity, which then fails the candidate check below.
        ResolveInfo resolveInfo = pm.resolveActivity(intent, 0);
        String preferredBrowser = resolveInfo != null ? resolveInfo.activityInfo.packageName : null;
        // Every activity that can open the URL is checked, not only the default one.
        List<ResolveInfo> resolvedActivities = pm.queryIntentActivities(intent, 0);
        List<String> browsers = new ArrayList<>();
        for (ResolveInfo info : resolvedActivities) {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(info.activityInfo.packageName);
            // An app counts as a candidate only if it also exposes the Custom Tabs service in its
            // own package.
            if (pm.resolveService(serviceIntent, 0) != null) {
                browsers.add(info.activityInfo.packageName);
            }
        }
        if (!browsers.isEmpty()) {
            // A single candidate is taken as is, without looking at the default.
            if (browsers.size() == 1) {
                Catalogues.customTabsPackage = browsers.get(0);
            } else {
                // A specialized handler for the URL rules out the default browser.
                boolean hasSpecializedHandler = false;
                // A default that is empty or null skips straight to the fixed package names.
                if (!TextUtils.isEmpty(preferredBrowser)) {
                    try {
                        // GET_RESOLVED_FILTER fills handler.filter.
                        // Without it the filter test below could never match.
                        List<ResolveInfo> handlers = context.getPackageManager().queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
                        if (handlers != null && handlers.size() != 0) {
                            for (ResolveInfo handler : handlers) {
                                IntentFilter filter = handler.filter;
                                // A filter with both a data authority and a data path marks an app
                                // that claims specific URLs rather than all web links.
                                if (filter != null && filter.countDataAuthorities() != 0 && filter.countDataPaths() != 0
                                        && handler.activityInfo != null) {
                                    hasSpecializedHandler = true;
                                    break;
                                }
                            }
                        }
                    } catch (RuntimeException e) {
                        // A RuntimeException from the package manager is logged and treated as no
                        // specialized handler, so the default browser can still be chosen.
                        Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers");
                    }
                    // The default is chosen only if it also offers Custom Tabs and no app claims
                    // the URL specifically.
                    if (!hasSpecializedHandler && browsers.contains(preferredBrowser)) {
                        Catalogues.customTabsPackage = preferredBrowser;
                        // Returns at once, so the fixed names below are not consulted.
                        return Catalogues.customTabsPackage;
                    }
                }
                // When there are several candidates and no usable default, these fixed package
                // names are tried in this order. If none is present, the result stays null.
                String CHROME_PACKAGE = "com.android.chrome";
                if (browsers.contains(CHROME_PACKAGE)) {
                    Catalogues.customTabsPackage = CHROME_PACKAGE;
                } else {
                    String CHROME_PACKAGE_BETA = "com.chrome.beta";
                    if (browsers.contains(CHROME_PACKAGE_BETA)) {
                        Catalogues.customTabsPackage = CHROME_PACKAGE_BETA;
                    } else {
                        String CHROME_PACKAGE_DEV = "com.chrome.dev";
                        if (browsers.contains(CHROME_PACKAGE_DEV)) {
                            Catalogues.customTabsPackage = CHROME_PACKAGE_DEV;
                        }
                    }
                }
            }
        } else {
            Catalogues.customTabsPackage = null;
        }
        // Returns the cached value, which is null when no candidate was found or none of the fixed
        // names matched.
        return Catalogues.customTabsPackage;
    }

    /** Converts seconds since 1904-01-01 to a Date. */
    public static Date fromSecondsSince1904(long seconds) {
        // 2082844800 is the number of seconds in 24107 days (66 years with 17 leap days), so
        // fromSecondsSince1904(2082844800) returns the Unix epoch. The input is in seconds, and the Date is built
        // from milliseconds.
        return new Date((seconds + -2082844800L) * 1000L);
    }

    /**
     * Feeds an object's hashCode through smear, so equal objects give equal results.
     */
    public static int smearedHash(Object key) {
        // A null key hashes like a hash code of 0, so smearedHash(null) returns 0.
        return smear(key == null ? 0 : key.hashCode());
    }

    /**
     * Takes a flag and has an empty body, so a call has no effect.
     */
    public void l(boolean flag) {}

    /**
     * Like l, ignores its flag and has an empty body.
     */
    public void m(boolean flag) {}
}
