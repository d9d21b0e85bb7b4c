// Stand-in for ObjectBox (io.objectbox:objectbox-java), whose native library is not served here: BoxStore. Each
// entity class keeps its records in one file of the store's directory (plain Java serialization of the field values),
// with the previous version of that file kept as a backup.
package io.objectbox;

import io.objectbox.exception.FileCorruptException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BoxStore {
    private final File directory;
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    BoxStore(File directory, boolean usePreviousCommit) {
        this.directory = directory;
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (!file.getName().endsWith(".db")) {
                continue;
            }
            File backup = new File(file.getPath() + ".bak");
            if (usePreviousCommit && backup.exists()) {
                file.delete();
                backup.renameTo(file);
            }
            try {
                readFile(file);
            } catch (Exception e) {
                throw new FileCorruptException("Could not read " + file.getName(), e);
            }
        }
    }

    /** The box holding the objects of entityClass. */
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        @SuppressWarnings("unchecked")
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            box = new Box<>(this, entityClass);
            boxes.put(entityClass, box);
        }
        return box;
    }

    synchronized ArrayList<HashMap<String, Object>> read(Class<?> entityClass) {
        File file = fileFor(entityClass);
        if (!file.exists()) {
            return new ArrayList<>();
        }
        try {
            return readFile(file);
        } catch (Exception e) {
            throw new FileCorruptException("Could not read " + file.getName(), e);
        }
    }

    /**
     * Each put rewrites the entity class's whole record file, unlike ObjectBox's native
     * transactional store.
     */
    synchronized void write(Class<?> entityClass, ArrayList<HashMap<String, Object>> records) {
        File file = fileFor(entityClass);
        File tmp = new File(file.getPath() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(records);
        } catch (Exception e) {
            throw new RuntimeException("Could not write " + file.getName(), e);
        }
        File backup = new File(file.getPath() + ".bak");
        if (file.exists()) {
            backup.delete();
            file.renameTo(backup);
        }
        if (!tmp.renameTo(file)) {
            throw new RuntimeException("Could not write " + file.getName());
        }
    }

    private File fileFor(Class<?> entityClass) {
        return new File(directory, entityClass.getSimpleName() + ".db");
    }

    @SuppressWarnings("unchecked")
    private static ArrayList<HashMap<String, Object>> readFile(File file) throws Exception {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (ArrayList<HashMap<String, Object>>) in.readObject();
        }
    }
}
