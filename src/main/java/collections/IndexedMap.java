package collections;

import java.util.HashMap;

/**
 * An {@link IterableMap} that additionally keeps its nodes in a {@link HashMap} for fast lookup by key.
 *
 * @param <K> key type
 * @param <V> value type
 * @see HashMap
 * @see IterableMap
 */
public final class IndexedMap<K, V> extends IterableMap<K, V> {

    /**
     * Mirrors every linked node by key, giving constant-time entryFor instead of the base class's
     * linear scan.
     */
    public final HashMap<K, IterableMap.Node<K, V>> entries;

    /**
     * Creates an {@link IndexedMap}
     */
    public IndexedMap() {
        entries = new HashMap<>();
    }

    @Override
    public V put(K key, V v) {
        Node<K, V> current = entryFor(key);
        if (current != null) {
            return current.value;
        }

        HashMap<K, IterableMap.Node<K, V>> entries = this.entries;
        Node<K, V> node = new Node<K, V>(key, v);
        size++;
        if (tail == null) {
            head = node;
        } else {
            tail.next = node;
            node.prev = tail;
        }
        tail = node;
        entries.put(key, node);
        return null;
    }

    @Override
    public Node<K, V> entryFor(K k) {
        return entries.get(k);
    }

    /**
     * Removes the key from the map and from the lookup table.
     */
    @Override
    public V remove(K k) {
        // super.remove locates the node through entries, so the key must stay there until it
        // returns.
        V v = super.remove(k);
        entries.remove(k);
        return v;
    }
}
