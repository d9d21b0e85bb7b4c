/*
 * Stored photo record for ObjectBox, holding a thumbnail path, a full path, a folder and flags
 * that pick which host the paths resolve against. Asset photos return their stored path unchanged.
 * For other photos, isS2 is checked first, then isNew, then the default base in photobucket.
 * Calling either frame-url getter sets isS2, which also redirects the plain image-url getters of
 * the same object from then on.
 */
package com.next.bean;

import io.objectbox.annotation.Entity;

import java.util.Date;

@Entity
public class NE_Photo {

    /**
     * Written back by NE_PhotoCursor.put after storing. It stays at the default 0 until then.
     */
    public long id;
    /**
     * NE_PhotoCursor stores these same three literals as property values rather than reading these
     * fields.
     */
    private final String photobucket = "http://i1275.photobucket.com/albums/y445/frameuser/";
    private final String atsoftware = "http://frames-vendor.example/Frames/";
    /**
     * Removed from paths when frames-host addresses are built, so "a~original.png" becomes
     * "a.png".
     */
    private final String original = "~original";
    public Date date;
    boolean isAsset = false;
    boolean isNew = false;
    boolean isS2 = false;

    public NE_Photo() {
        urlThuml = "";
        urlFull = "";
        folder = "";
    }

    public NE_Photo(String urlThuml, String urlFull, String folder) {
        this.urlThuml = urlThuml;
        this.urlFull = urlFull;
        this.folder = folder;
    }

    public NE_Photo(String urlFull, String folder) {
        this.urlFull = urlFull;
        this.urlThuml = urlFull;
        this.folder = folder;
    }

    /**
     * The same string serves as both thumbnail and full path, and isAsset makes both image-url
     * getters return it unchanged.
     */
    public NE_Photo(String logoUrl) {
        folder = "";
        this.urlThuml = this.urlFull = logoUrl;
        isAsset = true;
    }

    public NE_Photo(String urlThuml, String urlFull, String folder, boolean isAsset, boolean isNew) {
        this.isAsset = isAsset;
        this.isNew = isNew;
        this.urlThuml = urlThuml;
        this.urlFull = urlFull;
        this.folder = folder;
    }

    public NE_Photo(String urlFull, String folder, boolean isAsset, boolean isNew) {
        this.isAsset = isAsset;
        this.isNew = isNew;
        this.urlFull = urlFull;
        this.urlThuml = urlFull;
        this.folder = folder;
    }

    private final String urlThuml;

    private final String urlFull;

    private String folder;

    public final String getFolder() {
        return folder;
    }

    public final String getUrlFull() {
        return urlFull;
    }

    /**
     * Returns the same value as getUrlFull. NE_PhotoCursor reads the full path through this
     * getter.
     */
    public final String getFullUrlRaw() {
        return urlFull;
    }

    // Switches this photo to the frames server for later url lookups.
    public final String getFullFrameUrl() {
        isS2 = true;
        return atsoftware + folder + urlFull.replace(original, "");
    }

    // Builds the full url from the server the photo belongs to.
    public final String getFullImageUrl() {
        // The branch order matters: isAsset beats isS2, which beats isNew. With isNew, every slash
        // is removed, so "a/b.png" becomes "ab.png" after the host prefix.
        if (isAsset) {
            return urlFull;
        }
        else {
            if (isS2) {
                return atsoftware + folder + urlFull.replace(original, "");
            }
            else {
                if (isNew) {
                    return "https://hosting.photobucket.com/images/y445/frameuser/" + urlFull.replace("/", "");
                }
                else {
                    // Folder and path are joined with no separator added.
                    return photobucket + folder + urlFull;
                }
            }
        }
    }

    public final String getUrlThuml() {
        return urlThuml;
    }

    // Switches this photo to the frames server for later url lookups.
    public final String getThumbFrameUrl() {
        isS2 = true;
        return atsoftware + folder + urlThuml.replace(original, "");
    }

    // Builds the thumbnail url from the server the photo belongs to.
    public final String getThumbImageUrl() {
        // Follows the same branch order as getFullImageUrl, applied to the thumbnail path.
        if (isAsset) {
            return urlThuml;
        }
        else if (isS2) {
            return atsoftware + folder + urlThuml.replace(original, "");
        }
        else {
            if (isNew) {
                return "https://hosting.photobucket.com/images/y445/frameuser/" + urlThuml.replace("/", "");
            }
            else {
                return photobucket + folder + urlThuml;
            }
        }
    }
}
