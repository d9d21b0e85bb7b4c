package com.next.bean;

import java.util.Date;

import y7.c_2;
import y7.f;

/**
 * The second number in each property below matches the id NE_PhotoCursor uses for the same field.
 */
public final class NE_PhotoEntityInfo implements c_2<NE_Photo> {
    public static final NE_PhotoEntityInfo INSTANCE;

    public static final f<NE_Photo> urlFullProperty;
    public static final f<NE_Photo> dateProperty;

    public static final f<NE_Photo>[] properties;

    public static final class EntityStub {

    }

    @Override
    public final void A() {
    }

    @Override
    public final void h() {
    }

    @Override
    public final void j() {
    }

    @Override
    public final void m() {
    }

    @Override
    public final void w() {
    }

    static {
        new NE_PhotoCursor.PhotoCursorKeys();
        new EntityStub();
        INSTANCE = new NE_PhotoEntityInfo();

        f idProperty = new f<>(INSTANCE, 1, long.class, "id",
                "id");
        f urlThumlProperty = new f<>(INSTANCE, 1, 2, String.class, "urlThuml");
        urlFullProperty = new f<>(INSTANCE, 2, 3, String.class, "urlFull");
        f folderProperty = new f<>(INSTANCE, 3, 4, String.class, "folder");
        f photobucketProperty = new f<>(INSTANCE, 4, 5, String.class, "photobucket");
        f atsoftwareProperty = new f<>(INSTANCE, 5, 6, String.class, "atsoftware");
        f originalProperty = new f<>(INSTANCE, 6, 7, String.class, "original");
        f isAssetProperty = new f<>(INSTANCE, 7, 8, Boolean.TYPE, "isAsset");
        // isNew uses 11 and isS2 uses 9, as in the cursor, so these ids are out of step with the
        // first numbers.
        f isNewProperty = new f<>(INSTANCE, 8, 11, Boolean.TYPE, "isNew");
        dateProperty = new f<>(INSTANCE, 9, 10, Date.class, "date");
        f isS2Property = new f<>(INSTANCE, 10, 9, Boolean.TYPE, "isS2");
        // The array follows the first numbers of the properties, from id up to isS2. A new
        // property must be added both here and in NE_PhotoCursor.
        properties = new f[]{
                idProperty,
                urlThumlProperty,
                urlFullProperty,
                folderProperty,
                photobucketProperty,
                atsoftwareProperty,
                originalProperty,
                isAssetProperty,
                isNewProperty,
                dateProperty,
                isS2Property
        };
    }
}
