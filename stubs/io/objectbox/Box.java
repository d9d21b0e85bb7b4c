// Stand-in for ObjectBox (io.objectbox:objectbox-java), whose native library is not served here: Box, the objects of
// one entity class. A record is the object's instance fields by name; "id" is its key (0 = new).
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Box<T> {
    private final BoxStore store;
    private final Class<T> entityClass;

    Box(BoxStore store, Class<T> entityClass) {
        this.store = store;
        this.entityClass = entityClass;
    }

    /** Inserts the object (id 0 gets the next free id, written back to it) or replaces the record with its id. */
    public long put(T entity) {
        synchronized (store) {
            ArrayList<HashMap<String, Object>> records = store.read(entityClass);
            HashMap<String, Object> record = toRecord(entity);
            // The key is whatever field is named id. ObjectBox instead takes the key from the
            // field marked with @Id.
            long id = record.get("id") instanceof Long ? (Long) record.get("id") : 0L;
            if (id == 0L) {
                for (HashMap<String, Object> r : records) {
                    id = Math.max(id, (Long) r.get("id"));
                }
                id++;
                record.put("id", id);
                setField(entity, "id", id);
                records.add(record);
            } else {
                boolean replaced = false;
                for (int i = 0; i < records.size(); i++) {
                    if (records.get(i).get("id").equals(id)) {
                        records.set(i, record);
                        replaced = true;
                        break;
                    }
                }
                if (!replaced) {
                    records.add(record);
                }
            }
            store.write(entityClass, records);
            return id;
        }
    }

    /** Starts a query over this box's objects. */
    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** Every stored object, in id order. */
    public List<T> getAll() {
        ArrayList<T> result = new ArrayList<>();
        for (HashMap<String, Object> record : store.read(entityClass)) {
            result.add(fromRecord(record));
        }
        return result;
    }

    private HashMap<String, Object> toRecord(T entity) {
        HashMap<String, Object> record = new HashMap<>();
        for (Field field : fields()) {
            try {
                record.put(field.getName(), field.get(entity));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return record;
    }

    private T fromRecord(HashMap<String, Object> record) {
        try {
            java.lang.reflect.Constructor<T> constructor = entityClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (Field field : fields()) {
                if (record.containsKey(field.getName())) {
                    field.set(entity, record.get(field.getName()));
                }
            }
            return entity;
        } catch (Exception e) {
            throw new RuntimeException("Could not create " + entityClass.getName(), e);
        }
    }

    private void setField(T entity, String name, Object value) {
        for (Field field : fields()) {
            if (field.getName().equals(name)) {
                try {
                    field.set(entity, value);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    private List<Field> fields() {
        ArrayList<Field> result = new ArrayList<>();
        for (Field field : entityClass.getDeclaredFields()) {
            int mod = field.getModifiers();
            if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
                continue;
            }
            field.setAccessible(true);
            result.add(field);
        }
        return result;
    }
}
