/*
 * Holds one promoted app entry: icon address, package names, title, texts, enabled flag and
 * version code. The no-argument constructor fills in a fixed default entry and keeps versionCode
 * at its initializer value 2. The full constructor copies its arguments and turns a relative icon
 * path into an absolute address on the frames host.
 */
package com.next.bean;

import java.io.Serializable;

import app.promo.AdManager;
import app.promo.AppSchedule;

public final class AppItem implements Serializable {
    public AppItem() {
        enabled = true;
        iconUrl = "http://i1275.photobucket.com/albums/y445/frameuser/app/hdphotoeditor_zpsacrdyvyp.png";
        packageName = "com.example.hdphotoeditor";
        storePackage = packageName;
        title = "HD Photo Editor";
        description = "";
        subtitle = "";
    }
    public final String iconUrl;
    public final String description;
    public final String storePackage;
    public final String subtitle;
    public final String title;
    public final String packageName;
    public final boolean enabled;
    public int versionCode = 2;

    public AppItem(boolean enabled, String iconUrl, String packageName, String storePackage, String title, int versionCode, String description, String subtitle) {
        this.enabled = enabled;
        this.versionCode = versionCode;
        // The check matches "http" anywhere, so https addresses are kept as they are, while a path
        // like "icons/a.png" gets the host prefix. A null iconUrl throws here.
        if (iconUrl.contains("http")) {
            this.iconUrl = iconUrl;
        }
        else {
            // Loads AdManager before the relative icon url is resolved.
            AppSchedule schedule = AdManager.schedule;
            this.iconUrl = "http://frames-vendor.example/" + iconUrl;
        }
        this.packageName = packageName;
        this.storePackage = storePackage;
        this.title = title;
        this.description = description;
        this.subtitle = subtitle;
    }
}
