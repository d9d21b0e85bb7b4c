// Stand-in for MyObjectBox, the class ObjectBox's build plugin generates for the app's entities (the plugin and its
// native store are not served here). The stand-in store needs no serialized model, only the entity list.
package com.next.bean;

import io.objectbox.BoxStoreBuilder;

public class MyObjectBox {

    /** A builder for a store holding NE_Photo. */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(new byte[0]);
        builder.entity(NE_PhotoEntityInfo.INSTANCE);
        return builder;
    }
}
