/*
 * Writes NE_Photo objects into ObjectBox. The static block fixes each property id, and these ids
 * must equal the ones declared in NE_PhotoEntityInfo. put sends the fields in two native collect
 * calls: the first opens the put and the second completes it and returns the id.
 */
package com.next.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Date;

public final class NE_PhotoCursor extends Cursor<NE_Photo> {
    public static final int photobucketId;
    public static final int atsoftwareId;
    public static final int originalId;
    public static final int dateId;
    public static final int isAssetId;
    public static final int isNewId;
    public static final int isS2Id;
    public static final int urlThumlId;
    public static final int urlFullId;
    public static final int folderId;

    static {
        // Makes sure the entity info is initialized before the property ids.
        NE_PhotoEntityInfo info = NE_PhotoEntityInfo.INSTANCE;
        // The ids follow NE_PhotoEntityInfo, not field order, so isS2 is 9, date is 10 and isNew
        // is 11.
        urlThumlId = 2;
        urlFullId = 3;
        folderId = 4;
        photobucketId = 5;
        atsoftwareId = 6;
        originalId = 7;
        isAssetId = 8;
        isNewId = 11;
        dateId = 10;
        isS2Id = 9;
    }

    public static final class PhotoCursorKeys {

    }

    @Override
    public final long put(NE_Photo entity) {
        String urlThuml = entity.getUrlThuml();
        // A null string is passed with id 0, which makes the collect call skip that property.
        int urlThumlOffset = urlThuml != null ? urlThumlId : 0;
        String urlFull = entity.getFullUrlRaw();
        int urlFullOffset = urlFull != null ? urlFullId : 0;
        String folder = entity.getFolder();
        int folderOffset = folder != null ? folderId : 0;
        // Flag 1 opens the put with id 0L. The photobucket property is written from a fixed
        // literal, not from the entity.
        collect400000(cursor, 0L, 1, urlThumlOffset, urlThuml, urlFullOffset, urlFull, folderOffset, folder, photobucketId, "http://i1275.photobucket.com/albums/y445/frameuser/");
        Date date = entity.date;
        int dateOffset = date != null ? dateId : 0;
        // Flag 2 completes the put using entity.id. Booleans are sent as 1 or 0, and the date as
        // epoch milliseconds or skipped when it is null. The returned id is copied back into the
        // entity.
        long __id = collect313311(cursor, entity.id, 2, atsoftwareId, "http://frames-vendor.example/Frames/", originalId, "~original", 0, null, 0, null,
                dateOffset, dateOffset != 0 ? date.getTime() : 0L, isAssetId, entity.isAsset ? 1L : 0L, isNewId, entity.isNew ? 1L : 0L,
                isS2Id, entity.isS2 ? 1 : 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.id = __id;
        return __id;
    }


    public NE_PhotoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NE_PhotoEntityInfo.INSTANCE, boxStore);
    }
}
