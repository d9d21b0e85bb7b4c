// Stand-in for ObjectBox (io.objectbox:objectbox-java), whose native library is not served here: BoxStoreBuilder.
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Configures and opens a BoxStore: the entities it holds and the app whose files dir keeps it. */
public class BoxStoreBuilder {
    /**
     * The model and the entity list are kept but never read. Records come from the entity classes'
     * fields by reflection, unlike ObjectBox, which builds its database schema from this model.
     */
    final byte[] model;
    final List<EntityInfo<?>> entityInfoList = new ArrayList<>();
    Context context;
    /**
     * This is fixed with no setter, unlike ObjectBox, whose builder lets the store name be
     * changed.
     */
    final String name = "objectbox";
    boolean usePreviousCommit;

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    public BoxStoreBuilder entity(EntityInfo<?> entityInfo) {
        entityInfoList.add(entityInfo);
        return this;
    }

    /** The Android Context (an Application or any other); the store lives in its files dir. */
    public BoxStoreBuilder androidContext(Object context) {
        if (context == null) {
            throw new NullPointerException("Context may not be null");
        }
        if (!(context instanceof Context)) {
            throw new IllegalArgumentException("context must be a valid Android Context");
        }
        this.context = ((Context) context).getApplicationContext() != null
                ? ((Context) context).getApplicationContext() : (Context) context;
        return this;
    }

    /** Opens the data as of the commit before the last one (the backup kept at each write). */
    public BoxStoreBuilder usePreviousCommit() {
        usePreviousCommit = true;
        return this;
    }

    /** Opens the store; a record file that cannot be read throws FileCorruptException. */
    public BoxStore build() {
        if (context == null) {
            throw new IllegalStateException("Call androidContext() first");
        }
        File dir = new File(new File(context.getFilesDir(), "objectbox"), name);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new RuntimeException("Could not create directory: " + dir.getAbsolutePath());
        }
        return new BoxStore(dir, usePreviousCommit);
    }
}
