/*
 * Wraps one target object behind many callback interfaces, and an integer kind set at construction
 * decides what that target is and, in g_5, which listener call is made. Each method casts target
 * to the type it needs, so an instance only works for the methods that match how it was built.
 * That target can be a Context for SDK setup, a q61 buffer for ID3 parsing, a Map for shared
 * references, or a WebView provider factory for the boundary calls. A mismatched pairing fails
 * with ClassCastException at the cast. Besides the thin delegations, the real logic lives in a_6,
 * f and readId3Tag.
 */
package app.webview.adapter;

import android.app.ActivityManager;
import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.WindowManager;
import android.webkit.WebView;

import common.GlobalSettings;
import common.Id3Callbacks;
import common.StreamInfo;

import com.google.android.gms.internal.ads.a3_2;
import com.google.android.gms.internal.ads.a4_2;
import com.google.android.gms.internal.ads.b20;
import com.google.android.gms.internal.ads.b30;
import com.google.android.gms.internal.ads.b4_2;
import com.google.android.gms.internal.ads.bq0;
import com.google.android.gms.internal.ads.bv;
import com.google.android.gms.internal.ads.c01;
import com.google.android.gms.internal.ads.e71;
import com.google.android.gms.internal.ads.eh1;
import com.google.android.gms.internal.ads.ek0;
import com.google.android.gms.internal.ads.em1;
import com.google.android.gms.internal.ads.ex1;
import com.google.android.gms.internal.ads.fh1;
import com.google.android.gms.internal.ads.fm1;
import com.google.android.gms.internal.ads.fz0;
import com.google.android.gms.internal.ads.gi1;
import com.google.android.gms.internal.ads.gm1;
import com.google.android.gms.internal.ads.gr1;
import com.google.android.gms.internal.ads.gx1;
import com.google.android.gms.internal.ads.h6_2;
import com.google.android.gms.internal.ads.hi;
import com.google.android.gms.internal.ads.j11;
import com.google.android.gms.internal.ads.jm1;
import com.google.android.gms.internal.ads.jr1;
import com.google.android.gms.internal.ads.kn2;
import com.google.android.gms.internal.ads.kx0;
import com.google.android.gms.internal.ads.ky0;
import com.google.android.gms.internal.ads.ln2;
import com.google.android.gms.internal.ads.lo;
import com.google.android.gms.internal.ads.lz0;
import com.google.android.gms.internal.ads.mh2;
import com.google.android.gms.internal.ads.mm1;
import com.google.android.gms.internal.ads.mz0;
import com.google.android.gms.internal.ads.n21;
import com.google.android.gms.internal.ads.o0_2;
import com.google.android.gms.internal.ads.oc;
import com.google.android.gms.internal.ads.om1;
import com.google.android.gms.internal.ads.pi2;
import com.google.android.gms.internal.ads.q61;
import com.google.android.gms.internal.ads.qk1;
import com.google.android.gms.internal.ads.ql1;
import com.google.android.gms.internal.ads.t60;
import com.google.android.gms.internal.ads.th1;
import com.google.android.gms.internal.ads.tm0;
import com.google.android.gms.internal.ads.tp;
import com.google.android.gms.internal.ads.uk0;
import com.google.android.gms.internal.ads.um2;
import com.google.android.gms.internal.ads.xm1;
import com.google.android.gms.internal.ads.xy0;
import com.google.android.gms.internal.ads.ym1;
import com.google.android.gms.internal.ads.z3_2;
import com.google.android.gms.internal.ads.zj1;

import java.io.EOFException;
import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import reflect.Reflect;
import sdk.SdkState;

public final class ProviderAdapter implements
        ProviderCallbacks,
        oc,
        tm0,
        ex1,
        lz0,
        n21,
        fh1,
        zj1,
        jr1,
        kx0,
        kn2 {
    /**
     * Fixed at construction; the one-argument constructor uses it to pick the target's type, and
     * g_5 switches on it.
     */
    public final int kind;

    /**
     * Owned by this adapter and cast to a different type per method, so its runtime type must
     * match whichever interface methods the caller uses.
     */
    public Object target;


    /**
     * Kinds 4 and 14 get an empty HashMap for getOrCreateReference, kind 18 takes the shared bq0.a
     * object, and every other kind gets a q61 of capacity 10. That capacity is exactly the header
     * size readId3Tag reads into it.
     */
    public ProviderAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                target = new HashMap<>();
                return;
            case 14:
                target = new HashMap<>();
                return;
            case 18:
                Object generator = bq0.a;
                target = generator;
                return;
            default:
                target = new q61(10);
        }
    }

    @Override
    public Object a_6() {
        // SdkState.state.a is the shared once-only flag; when it is already true, setup is skipped
        // and no Context cast happens.
        ql1 state = SdkState.state;
        if (state.a) {
            return true;
        }
        // Here target must be a Context; its application context is what every registration below
        // receives.
        Context context = ((Context) target).getApplicationContext();
        if (context == null) {
            throw new IllegalArgumentException("Application Context cannot be null");
        }
        // Every step in this block runs at most once per process while state.a stays true. The
        // flag is set first, before the registrations.
        if (!state.a) {
            state.a = true;
            om1 manager = om1.b();
            Handler handler = new Handler();
            manager.b = new em1(handler, context, manager);
            gm1 lifecycle = gm1.l;
            // Lifecycle callbacks can only be registered on an Application, so any other Context
            // silently skips this registration.
            if (context instanceof Application) {
                ((Application) context).registerActivityLifecycleCallbacks(lifecycle);
            }
            h6_2.m = (UiModeManager) context.getSystemService("uimode");
            WindowManager windowManager = xm1.a;
            xm1.c = context.getResources().getDisplayMetrics().density;
            xm1.a = (WindowManager) context.getSystemService("window");
            IntentFilter filter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
            ym1 receiver = new ym1();
            context.registerReceiver(receiver, filter);
            mm1 ah = mm1.j;
            ah.i = context.getApplicationContext();
            fm1 monitor2 = fm1.e;
            // monitor2.b guards its own one-time setup, independent of state.a.
            if (!monitor2.b) {
                jm1 listener2 = monitor2.c;
                if (context instanceof Application) {
                    ((Application) context).registerActivityLifecycleCallbacks(listener2);
                }
                listener2.k = monitor2;
                listener2.i = true;
                ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(runningAppProcessInfo);
                // An importance of 100 is the platform's foreground value; listener2.b() can also
                // mark the app as foreground. The result is pushed to the listener and copied into
                // monitor2.d.
                listener2.j = runningAppProcessInfo.importance == 100 || listener2.b();
                listener2.a(listener2.j);
                monitor2.d = listener2.j;
                monitor2.b = true;
            }
        }
        return state.a;
    }

    @Override
    public void d(Object response) {
        gi1 payload = (gi1) response;
        if ((Boolean) GlobalSettings.instance.flags.getBoolean(lo.B5)) {
            ((ky0) target).e.f(payload.b.i.f);
            j11 recorder = ((ky0) target).e;
            long instant = payload.b.i.g;
            // The write to c is made under recorder.h, so other code locking that object sees a
            // consistent value.
            synchronized (recorder.h) {
                recorder.c = instant;
            }
        }
    }

    @Override
    public ek0 e(eh1 req) {
        return ((th1) target).c(req);
    }

    @Override
    public c7.a_2 f(b30 req) {
        xy0 stream = ((mz0) target).b;
        String key = req.p;
        c7.a_2 future;
        synchronized (stream.b) {
            // Only states 1 and 3 accept a request. Any other state at once returns a finished
            // future that carries fz0(2) as its failure.
            if (stream.h != 1 && stream.h != 3) {
                fz0 failure = new fz0(2);
                future = new gx1(failure);
            } else {
                // The first accepted call moves the state to 3, records the key, calls f.q() and
                // attaches the hi callback on executor t60.f. Later calls skip this block, so the
                // key from the first call is the one kept, and all callers share the same future
                // stream.a.
                if (!stream.c) {
                    stream.h = 3;
                    stream.c = true;
                    stream.g = key;
                    stream.f.q();
                    stream.a.d(new hi(5, stream), t60.f);
                }
                future = stream.a;
            }
        }
        return future;
    }

    @Override
    public int g_4(Object response) {
        um2 rule = (um2) response;
        Pattern pattern = ln2.a;
        a3_2 context = (a3_2) target;
        boolean match = false;
        String name = rule.b;
        if (name.equals(context.m) || name.equals(ln2.b(context))) {
            match = true;
        }
        return match && rule.h(context, false) ? 1 : 0;
    }

    /**
     * Walks the back-to-back tags at the current input position. Only the first tag that decodes
     * into a header is parsed into frames; later tags are just skipped. The return value is that
     * decoded metadata, or null.
     */
    public bv readId3Tag(o0_2 input, Id3Callbacks id3Callbacks) {
        bv metadata = null;
        int totalSize = 0;
        while (true) {
            try {
                // Fills the 10-byte q61 target with the next tag header; an EOFException here
                // means no further tag and ends the walk.
                input.C(0, 10, false, ((q61) target).a);
            } catch (EOFException eofException) {
                break;
            }
            ((q61) target).i(0);
            // 0x494433 is the "ID3" tag marker
            if (((q61) target).v() != 4801587) {
                break;
            }
            ((q61) target).j(3);
            int bodySize = ((q61) target).t();
            int tagSize = 10 + bodySize;
            // Once metadata is set, later tags take the else branch and are skipped by their body
            // size. If the first tag fails to decode, metadata stays null and the next tag is
            // tried.
            if (metadata == null) {
                byte[] data = new byte[tagSize];
                System.arraycopy(((q61) target).a, 0, data, 0, 10);
                input.C(10, bodySize, false, data);
                ArrayList frames = new ArrayList<>();
                q61 buffer = new q61(tagSize, data);
                z3_2 header;
                int availableBytes = buffer.c - buffer.b;
                // A fresh q61 is parsed again from its start, so the header fields are read in
                // order: marker, version byte, one skipped byte, flags, size.
                if (availableBytes < 10) {
                    c01.e("Id3Decoder", "Data too short to be an ID3 tag");
                    header = null;
                } else {
                    int id = buffer.v();
                    if (id != 4801587) {
                        c01.e("Id3Decoder", "Unexpected first three bytes of ID3 tag header: 0x" + String.format("%06X", id));
                        header = null;
                    } else {
                        int majorVersion = buffer.u();
                        buffer.j(1);
                        int flags = buffer.u();
                        int size = buffer.t();
                        boolean skipped = false;
                        if (majorVersion == 2) {
                            if ((flags & 64) != 0) {
                                c01.e("Id3Decoder", "Skipped ID3 tag with majorVersion=2 and undefined compression scheme");
                                skipped = true;
                            }
                        } else if (majorVersion == 3) {
                            // For version 3 with bit 64 set, a size from p() is skipped and the
                            // body size shrinks by it plus 4. For example, a value of 6 skips 6
                            // bytes and reduces size by 10.
                            if ((flags & 64) != 0) {
                                int extendedHeaderSize = buffer.p();
                                buffer.j(extendedHeaderSize);
                                size -= extendedHeaderSize + 4;
                            }
                        } else if (majorVersion == 4) {
                            if ((flags & 64) != 0) {
                                // In version 4 the t() read already consumed 4 bytes, so only
                                // extendedHeaderSize - 4 more are skipped and size drops by the
                                // full value.
                                int extendedHeaderSize = buffer.t();
                                buffer.j(extendedHeaderSize - 4);
                                size -= extendedHeaderSize;
                            }
                            if ((flags & 16) != 0) {
                                size -= 10;
                            }
                        } else {
                            c01.e("Id3Decoder", androidx.activity.n_2.h("Skipped ID3 tag with unsupported majorVersion=", majorVersion));
                            skipped = true;
                        }
                        if (skipped) {
                            header = null;
                        } else {
                            // Only versions 2 and 3 can set this, from bit 128; version 4 never
                            // takes this path.
                            boolean unsynchronization = majorVersion < 4 && (flags & 128) != 0;
                            header = new z3_2(majorVersion, size, unsynchronization);
                        }
                    }
                }
                if (header != null) {
                    int framesSize = buffer.b;
                    // Version 2 frames use a 6-byte header and later versions use 10. The loop
                    // below stops once fewer bytes than that remain.
                    int frameHeaderSize = header.a == 2 ? 6 : 10;
                    // When header.b is set, a4_2.d computes the body length from the buffer
                    // instead of taking header.c. buffer.h then caps reading at the end of the
                    // frames.
                    int framesSize1 = header.b ? a4_2.d(header.c, buffer) : header.c;
                    buffer.h(framesSize + framesSize1);
                    // set when the frames only validate with the lenient size interpretation
                    boolean lenientFrameSizes = true;
                    boolean validFrames = true;
                    // Strict validation is tried first. Only version 4 gets a lenient retry, and
                    // only a lenient pass leaves lenientFrameSizes true for frame parsing.
                    if (!a4_2.i(buffer, header.a, frameHeaderSize, false)) {
                        if (header.a != 4 || !a4_2.i(buffer, 4, frameHeaderSize, true)) {
                            c01.e("Id3Decoder", "Failed to validate ID3 tag with majorVersion=" + header.a);
                            metadata = null;
                            validFrames = false;
                        }
                    } else {
                        lenientFrameSizes = false;
                    }

                    if (validFrames) {
                        while (buffer.c - buffer.b >= frameHeaderSize) {
                            b4_2 frame = a4_2.j(header.a, buffer, lenientFrameSizes, frameHeaderSize, id3Callbacks);
                            // Frames that a4_2.j cannot build come back as null and are dropped. A
                            // tag with no usable frames still yields a bv with an empty list.
                            if (frame != null) {
                                frames.add(frame);
                            }
                        }
                        metadata = new bv(frames);
                    }
                }
            } else {
                input.h(bodySize, false);
            }
            // Counts the whole tag, 10 header bytes plus the body, whether or not it was decoded.
            // For example, bodies of 100 and 50 give a total of 170.
            totalSize += tagSize;
        }
        // input.n is reset and h is then given the summed size of all tags seen, so the input
        // position moves past every tag at once.
        input.n = 0;
        input.h(totalSize, false);
        return metadata;
    }

    @Override
    public void p(Throwable error) {
        // Under the same lo.B5 flag as d, a failure message matching ky0.h feeds its first
        // captured group, as an int, to the same f call that d uses.
        if ((Boolean) GlobalSettings.instance.flags.getBoolean(lo.B5)) {
            Matcher matcher = ky0.h.matcher(error.getMessage());
            if (matcher.matches()) {
                int latency = Integer.parseInt(matcher.group(1));
                ((ky0) target).e.f(latency);
            }
        }
    }

    @Override
    public void g_5(Object listener) {
        // Kind 7 passes the StreamInfo target to a uk0 listener. Kind 15 passes mh2.D to a b20
        // listener, and any other kind passes pi2.e to a b20 listener through R.
        switch(kind) {
            case 7:
                ((uk0) listener).B((StreamInfo) target);
                return;
            case 15:
                {
                    mh2 playlist = (mh2) target;
                    ((b20) listener).W(playlist.D);
                    return;
                }
            default:
                b20 l = (b20) listener;
                int version = mh2.V;
                l.R(((pi2) target).e);
                return;
        }
    }

    public ProviderAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Behaves exactly like the two-argument constructor; the int argument is not stored.
     */
    public ProviderAdapter(int kind, Object target, int ignored) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public File a() {
        return (File) target;
    }

    @Override
    public String[] getSupportedFeatures2() {
        return ((WebViewProviderFactoryBoundaryInterface) target).getSupportedFeatures();
    }

    @Override
    public Iterator c(e71 e, CharSequence charSequence) {
        return new gr1(this, charSequence);
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        InvocationHandler i = ((WebViewProviderFactoryBoundaryInterface) target).createWebView(webView);
        return Reflect.wrap(WebViewProviderBoundaryInterface.class, i);
    }

    @Override
    public Object g(Object chunk) {
        if (((Boolean) tp.c.d())) {
            ((qk1) target).e();
        }
        return chunk;
    }


    @Override
    public StaticsBoundaryInterface getStatics() {
        InvocationHandler i = ((WebViewProviderFactoryBoundaryInterface) target).getStatics();
        return Reflect.wrap(StaticsBoundaryInterface.class, i);
    }

    /**
     * Repeated calls with one id return the same AtomicReference. Nothing in this class removes
     * entries, so the map grows by one per new id.
     */
    public AtomicReference getOrCreateReference(String id) {
        // Checking, inserting and reading under one lock makes concurrent callers with the same id
        // share one reference. This needs a Map target, which kinds 4 and 14 provide.
        synchronized (this) {
            if (!((Map) target).containsKey(id)) {
                AtomicReference val = new AtomicReference<>();
                ((Map) target).put(id, val);
            }
            return (AtomicReference) ((Map) target).get(id);
        }
    }

}
