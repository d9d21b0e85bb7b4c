// Stand-in for ObjectBox (io.objectbox:objectbox-java), whose native library is not served here: Query.
package io.objectbox.query;

import io.objectbox.Box;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The objects of a box that meet every condition, in id order. */
public class Query<T> {
    private final Box<T> box;
    private final List<Object[]> equals;

    Query(Box<T> box, List<Object[]> equals) {
        this.box = box;
        this.equals = equals;
    }

    public List<T> find() {
        ArrayList<T> result = new ArrayList<>();
        for (T entity : box.getAll()) {
            if (matches(entity)) {
                result.add(entity);
            }
        }
        return result;
    }

    /** The first match, or null. */
    public T findFirst() {
        List<T> result = find();
        return result.isEmpty() ? null : result.get(0);
    }

    public void close() {
    }

    private boolean matches(T entity) {
        for (Object[] condition : equals) {
            Object value;
            try {
                Field field = entity.getClass().getDeclaredField((String) condition[0]);
                field.setAccessible(true);
                value = field.get(entity);
            } catch (Exception e) {
                throw new IllegalArgumentException("No property " + condition[0], e);
            }
            if (value == null ? condition[1] != null : !value.equals(condition[1])) {
                return false;
            }
        }
        return true;
    }
}
