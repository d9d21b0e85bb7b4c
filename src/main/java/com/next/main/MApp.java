package com.next.main;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.s_2;
import androidx.lifecycle.v_2;

import c4.d4_2;
import c4.e4_2;
import c4.l0_2;
import c4.l2_2;

import com.google.android.gms.internal.ads.bo;
import com.google.android.gms.internal.ads.d0_2;
import com.google.android.gms.internal.ads.h6_2;
import com.google.android.gms.internal.ads.lo;
import com.google.android.gms.internal.ads.mj;
import com.google.android.gms.internal.ads.wx;
import com.google.android.gms.internal.ads.yp;
import com.next.babyphotoframes.R;
import com.next.bean.NE_PhotoEntityInfo;

import io.objectbox.exception.FileCorruptException;

import java.nio.Buffer;
import java.util.ArrayList;
import java.util.Date;

import config.AppConfig;

/**
 * Application that opens the object store, remembers the foreground activity and shows an app-open
 * ad whenever onMoveToForeground fires on ON_START.
 */
public class MApp extends b1.b_2 implements Application.ActivityLifecycleCallbacks, androidx.lifecycle.j_2 {
    public AppOpenAdManager appOpenAdManager;
    public long lastAdShownTime = 0;
    public Activity currentActivity;


    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // While an ad is on screen the activity it opens is not recorded, so currentActivity keeps
        // pointing at the user's own screen.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onCreate() {
        // appOpenAdManager is assigned only at the end of this method. onActivityStarted and
        // onMoveToForeground dereference it, so nothing earlier here may cause either to run.
        super.onCreate();
        b1.a_2.d(this);

        y7.d_2 entityBuilder = new y7.d_2();
        entityBuilder.c = 1;
        entityBuilder.d = 4793667401467176627L;
        entityBuilder.e = 0;
        entityBuilder.f = 0L;
        entityBuilder.g = 0;
        entityBuilder.h = 0L;
        y7.d_2.a_2 rb = entityBuilder.new a_2();
        rb.b();
        rb.d = 1;
        rb.e = 4793667401467176627L;
        rb.b();
        // The last property id and its long must match the highest property, isNew: id 11 and the
        // same long given to it below.
        rb.g = 11;
        rb.h = 3470832298724068347L;
        rb.f = 1;
        // Only the id property gets extra flags (1). Setting them after the property is finished
        // throws instead.
        y7.d_2.b_2 eb = rb.c("id", 6);
        eb.a(1, 6892594781947463002L);
        if (!eb.e) {
            eb.f = 1;
        } else {
            throw new IllegalStateException("Already finished");
        }
        rb.c("urlThuml", 9).a(2, 7566314051319047188L);
        rb.c("urlFull", 9).a(3, 4962685420481405871L);
        rb.c("folder", 9).a(4, 2773179026613358787L);
        rb.c("photobucket", 9).a(5, 6937504273780479569L);
        rb.c("atsoftware", 9).a(6, 3924236007739307181L);
        rb.c("original", 9).a(7, 3301500114381111067L);
        rb.c("isAsset", 1).a(8, 8319440011045776924L);
        rb.c("isNew", 1).a(11, 3470832298724068347L);
        // Property ids need not follow declaration order: date is 10 and isS2 is 9.
        rb.c("date", 10).a(10, 2224923121919954951L);
        rb.c("isS2", 1).a(9, 2375150313760911729L);

        rb.b();
        rb.a();
        rb.j = true;

        // Serialize the entity and the model into a flatbuffer
        String entityName = rb.a;
        z7.a_2 fbb = entityBuilder.a;
        int nameOffset = fbb.e(entityName);
        int propertiesOffset = entityBuilder.a(rb.b);
        ArrayList relations = rb.c;
        int relationsOffset;
        // An empty relation list becomes offset 0, and the relations field is then not written at
        // all.
        if (relations.isEmpty()) {
            relationsOffset = 0;
        } else {
            relationsOffset = entityBuilder.a(relations);
        }
        fbb.k(7);
        fbb.b(1, nameOffset);
        fbb.b(2, propertiesOffset);
        if (relationsOffset != 0) {
            fbb.b(4, relationsOffset);
        }
        // Ids are optional: a null id leaves its field out of the table.
        Integer entityId = rb.d;
        if (entityId != null && rb.e != null) {
            fbb.d(0, d0_2.f(fbb, entityId.intValue(), rb.e));
        }
        Integer lastPropertyId = rb.g;
        if (lastPropertyId != null) {
            fbb.d(3, d0_2.f(fbb, lastPropertyId.intValue(), rb.h));
        }
        Integer entityFlags = rb.f;
        if (entityFlags != null) {
            fbb.a(5, entityFlags.intValue());
        }
        ArrayList entityOffsets = entityBuilder.b;
        // The finished entity's offset is queued so the model's entity list below can refer to it.
        entityOffsets.add(Integer.valueOf(fbb.f()));
        int modelNameOffset = fbb.e("default");
        int entitiesOffset = entityBuilder.a(entityOffsets);
        fbb.k(9);
        fbb.b(1, modelNameOffset);
        fbb.a(0, 2);
        fbb.h(8, 0);
        fbb.a.putLong(fbb.b -= 8, 1L);
        fbb.j(2);
        fbb.b(3, entitiesOffset);
        Integer lastEntityId = entityBuilder.c;
        if (lastEntityId != null) {
            fbb.d(4, d0_2.f(fbb, lastEntityId.intValue(), entityBuilder.d));
        }
        Integer lastIndexId = entityBuilder.e;
        if (lastIndexId != null) {
            fbb.d(5, d0_2.f(fbb, lastIndexId.intValue(), entityBuilder.f));
        }
        Integer lastRelationId = entityBuilder.g;
        if (lastRelationId != null) {
            fbb.d(7, d0_2.f(fbb, lastRelationId.intValue(), entityBuilder.h));
        }
        int rootOffset = fbb.f();
        fbb.h(fbb.c, 4);
        fbb.h(4, 0);
        int relativeOffset = fbb.g() - rootOffset + 4;
        fbb.a.putInt(fbb.b -= 4, relativeOffset);
        ((Buffer) fbb.a).position(fbb.b);
        fbb.g = true;
        byte[] modelBytes = fbb.i();

        // The store is built from the serialized model bytes plus the NE_PhotoEntityInfo entity.
        y7.b_2 store = new y7.b_2(modelBytes);
        store.f.add(NE_PhotoEntityInfo.INSTANCE);
        Context applicationContext = getApplicationContext();
        // A missing context or a failing getApplicationContext call stops onCreate with an
        // exception rather than opening the store without one.
        if (applicationContext == null) {
            throw new NullPointerException("Context may not be null");
        }
        Object applicationContext2;
        try {
            applicationContext2 = applicationContext.getClass().getMethod("getApplicationContext").invoke(applicationContext, new Object[0]);
        } catch (Exception e10) {
            throw new RuntimeException("context must be a valid Android Context", e10);
        }
        store.d = applicationContext2;
        // A corrupt file is retried once with store.e set, which per the log means the previous
        // snapshot. A second failure inside the catch propagates. Any other exception is swallowed
        // and leaves h6_2.n unassigned.
        try {
            h6_2.n = store.a();
        } catch (FileCorruptException e9) {
            Log.w("", "File corrupt, trying previous data snapshot...", e9);
            store.e = true;
            h6_2.n = store.a();
        } catch (Exception ignored) {
        }
        v_2.q.n.a(this);
        appOpenAdManager = new AppOpenAdManager();
    }

    @s_2(androidx.lifecycle.f.a_2.ON_START)
    public void onMoveToForeground() {
        // currentActivity is still null if no activity has started yet.
        appOpenAdManager.showAdIfAvailable(currentActivity);
    }

    /**
     * Holds at most one loaded app-open ad plus the loading and showing flags. isShowingAd also
     * decides whether MApp updates currentActivity.
     */
    public final class AppOpenAdManager {
        /**
         * A boolean to keep track of if the app open ad is currently being shown.
         */
        public boolean isShowingAd = false;
        /**
         * A boolean to keep track of if the app open ad is in the process of loading.
         */
        public boolean isLoadingAd = false;
        /**
         * The app open ad.
         */
        public x3.a_2 appOpenAd = null;

        /**
         * Request an ad.
         */
        public final void loadAd(ContextWrapper context) {
            // At most one load is in flight, and there is no reload while an unexpired ad is held.
            if (isLoadingAd || isAdAvailable()) {
                return;
            }

            String adUnitId = MApp.this.getString(R.string.admob_openad);
            // Set before either load path runs; nothing in this method clears it.
            isLoadingAd = true;
            v3.f.a_2 requestBuilder = new v3.f.a_2();
            v3.f adRequest = new v3.f(requestBuilder);
            AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this);
            y4.l_2.e(context, "Context cannot be null.");
            y4.l_2.e(adUnitId, "adUnitId cannot be null.");
            y4.l_2.b("#008 Must be called on the main UI thread.");
            lo.a(context);
            // When the flags allow it, the load runs on a background executor instead
            if ((Boolean) yp.d.d()) {
                bo flag = lo.ia;
                if ((Boolean) c4.s_2.d.c.a(flag)) {
                    g4.c_2.b.execute(new x3.b_2(context, adUnitId, adRequest, loadCallback, 0));
                    return;
                }
            }
            l2_2 requestParcel = adRequest.a;
            wx adapterCreator = new wx();
            try {
                long requestTime = System.currentTimeMillis();
                e4_2 adSize = e4_2.b();
                c4.o_2 clientApi = c4.q_2.f.b;
                l0_2 adLoader = (l0_2) new c4.h_2(clientApi, context, adSize, adUnitId, adapterCreator).d(context, false);
                // When no loader comes back, no callback is registered and nothing further happens
                // here.
                if (adLoader != null) {
                    requestParcel.j = requestTime;
                    adLoader.Q3(new mj(loadCallback, adUnitId));
                    adLoader.s4(d4_2.a(context, requestParcel));
                }
            } catch (RemoteException e) {
                g4.m_2.i("#007 Could not call remote method.", e);
            }
        }

        /**
         * Check if the ad exists and can be shown.
         */
        public final boolean isAdAvailable() {
            if (appOpenAd == null) {
                return false;
            }
            // Expiry is measured from lastAdShownTime, not from load time. Whole hours are
            // counted, so 3 h 59 min (14,340,000 ms) gives 3 and the ad still counts as available.
            // While lastAdShownTime is 0 the difference spans the whole epoch, so every loaded ad
            // counts as expired.
            long dateDifference = (new Date()).getTime() - lastAdShownTime;
            long numMilliSecondsPerHour = 3600000;
            long numHours = dateDifference / numMilliSecondsPerHour;
            boolean expired = numHours >= 4;
            return !expired;
        }

        /**
         * Shows the ad.
         */
        public final void showAdIfAvailable(final Activity activity) {
            // With noAds set, ads are neither shown nor loaded from here.
            if (AppConfig.noAds) return;
            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                return;
            }
            // If the app open ad is not available yet, load the ad.
            if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                loadAd(MApp.this);
                // The freshly requested ad is never shown in this same call.
                return;
            }
            // The callback is attached and isShowingAd is set before showing, so a start event
            // during the show sees the flag.
            appOpenAd.c(new AppOpenShowCallback(this, activity));
            isShowingAd = true;
            appOpenAd.d(activity);
        }
    }
}
