/*
 * Describes the properties of the NE_Photo entity to ObjectBox. The static block creates the
 * single INSTANCE first, because every Property is built with it. It then declares eleven
 * properties, each with its ordinal, property id, Java type and name, and collects them in
 * properties.
 */
package com.next.bean;

import java.util.Date;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class NE_PhotoEntityInfo implements EntityInfo<NE_Photo> {
    public static final NE_PhotoEntityInfo INSTANCE;

    public static final Property<NE_Photo> urlFullProperty;
    public static final Property<NE_Photo> dateProperty;

    public static final Property<NE_Photo>[] properties;

    public static final class EntityStub {

    }

    static {
        new NE_PhotoCursor.PhotoCursorKeys();
        new EntityStub();
        INSTANCE = new NE_PhotoEntityInfo();

        // The true flag marks this property as the id of the entity.
        Property idProperty = new Property<>(INSTANCE, 0, 1, long.class, "id", true,
                "id");
        Property urlThumlProperty = new Property<>(INSTANCE, 1, 2, String.class, "urlThuml");
        urlFullProperty = new Property<>(INSTANCE, 2, 3, String.class, "urlFull");
        Property folderProperty = new Property<>(INSTANCE, 3, 4, String.class, "folder");
        Property photobucketProperty = new Property<>(INSTANCE, 4, 5, String.class, "photobucket");
        Property atsoftwareProperty = new Property<>(INSTANCE, 5, 6, String.class, "atsoftware");
        Property originalProperty = new Property<>(INSTANCE, 6, 7, String.class, "original");
        Property isAssetProperty = new Property<>(INSTANCE, 7, 8, Boolean.TYPE, "isAsset");
        // Ordinal and id differ for the last three properties: isNew has ordinal 8 and id 11, date
        // 9 and 10, and isS2 10 and 9. NE_PhotoCursor uses the ids.
        Property isNewProperty = new Property<>(INSTANCE, 8, 11, Boolean.TYPE, "isNew");
        dateProperty = new Property<>(INSTANCE, 9, 10, Date.class, "date");
        Property isS2Property = new Property<>(INSTANCE, 10, 9, Boolean.TYPE, "isS2");
        // Each property's array position equals its ordinal, from 0 to 10.
        properties = new Property[]{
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
