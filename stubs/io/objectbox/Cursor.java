// Stand-in for ObjectBox (io.objectbox:objectbox-java), whose native library is not served here: Cursor, the base of
// generated cursors. The stand-in store keeps its records without cursors, so the native collect calls are not available.
package io.objectbox;

public abstract class Cursor<T> {
    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
    }

    /** Writes the entity and returns its id. */
    public abstract long put(T entity);

    /**
     * Both collect methods only throw here. In ObjectBox they are native calls that write the
     * entity's property values through the cursor.
     */
    protected static long collect400000(long cursor, long keyIfComplete, int flags, int idStr1, String valueStr1,
                                        int idStr2, String valueStr2, int idStr3, String valueStr3,
                                        int idStr4, String valueStr4) {
        throw new UnsupportedOperationException("The stand-in store does not write through cursors");
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3,
                                        int idInt1, int valueInt1, int idInt2, int valueInt2,
                                        int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        throw new UnsupportedOperationException("The stand-in store does not write through cursors");
    }
}
