/*
 * Keeps entries in insertion order in a doubly linked list of immutable nodes reached through head
 * and tail. put appends a node only when entryFor finds no node with that key, and remove unlinks
 * the found node. Before unlinking, remove tells every registered RemoveListener, so that live
 * iterators can step past the removed node. iterator() registers each new AscendingIterator in a
 * weak map, so a registration lasts only while the caller holds the iterator. equals, hashCode and
 * toString all walk the map through iterator().
 */
package collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class IterableMap<K, V> implements Iterable<Map.Entry<K, V>> {

    /**
     * Base abstraction on Map.Entry with forward and backward links to enable forward and
     * backward iteration
     */
    public static final class Node<K, V> implements Map.Entry<K, V> {
        /**
         * Both fields are final, so a key's value can only be changed by removing the key and
         * putting it again.
         */
        public final K key;
        public final V value;
        public Node<K, V> next;
        public Node<K, V> prev;

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }

            Node<K, V> e = (Node) obj;
            K kgetKey = e.key;
            V vgetValue = e.value;

            return key.equals(kgetKey) && value.equals(vgetValue);
        }

        @Override
        public int hashCode() {
            // XOR of the key and value hashes, the same formula that Map.Entry specifies.
            return key.hashCode() ^ value.hashCode();
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }

    }

    /**
     * Iterator holding strong references to its current and last node
     */
    public static abstract class BaseIterator<K, V> extends RemoveListener<K, V> implements Iterator {
        /**
         * current is the next node that next() will return, and last is the final node of the
         * range. Iteration ends right after last is returned.
         */
        public Node<K, V> current;
        public Node<K, V> last;

        public BaseIterator(Node<K, V> current, Node<K, V> last) {
            this.last = last;
            this.current = current;
        }

        public abstract Node<K, V> forward(Node<K, V> current);

        public abstract Node<K, V> backward(Node<K, V> current);

        @Override
        public final void onRemove(Node<K, V> node) {
            // The only node left in the range is being removed, so the iterator becomes exhausted.
            if (last == node && node == current) {
                current = null;
                last = null;
            }

            // Remove calls this before it unlinks the node, so backward still sees the removed
            // node's old links. For example, in the range A to C with last at C, removing C moves
            // last to B.
            if (last == node) {
                last = backward(last);
            }

            // For example, when current is B in the range A to C and B is removed, current moves
            // on to C. If the removed node was also last, nothing is left to return.
            if (current == node) {
                current = current == last || last == null ? null : forward(current);
            }

        }

        @Override
        public final boolean hasNext() {
            return current != null;
        }

        @Override
        public final Object next() {
            Node current = this.current;
            // Once last has been returned, the next call returns null, and hasNext is false from
            // then on.
            this.current = current == null || current == last || last == null ? null : forward(this.current);
            return current;
        }
    }

    public static final class AscendingIterator<K, V> extends BaseIterator<K, V> {

        public AscendingIterator(Node<K, V> head, Node<K, V> tail) {
            super(head, tail);
        }

        @Override
        public final Node<K, V> forward(Node<K, V> current) {
            return current.next;
        }

        @Override
        public final Node<K, V> backward(Node<K, V> current) {
            return current.prev;
        }
    }

    public static final class DescendingIterator<K, V> extends BaseIterator<K, V> {

        /**
         * The tail is passed as the start and the head as the end, and forward and backward are
         * swapped, so this walks the same range in reverse.
         */
        public DescendingIterator(Node<K, V> tail, Node<K, V> head) {
            super(tail, head);
        }

        @Override
        public final Node<K, V> forward(Node<K, V> current) {
            return current.prev;
        }

        @Override
        public final Node<K, V> backward(Node<K, V> current) {
            return current.next;
        }
    }

    public static abstract class RemoveListener<K, V> {
        public abstract void onRemove(Node<K, V> node);
    }

    public final class ListenerIterator extends RemoveListener<K, V> implements Iterator {
        /**
         * While atStart is true, next() returns head. This lets the iterator restart from the
         * front after the node it stood on is removed.
         */
        public boolean atStart = true;
        /**
         * The node that next() returned most recently. The following call continues from its next
         * link.
         */
        public Node<K, V> cursor;

        @Override
        public final void onRemove(Node<K, V> node) {
            if (node == cursor) {
                // The cursor moves back to the removed node's predecessor, so the following next()
                // returns the removed node's successor. If there is no predecessor, atStart makes
                // next() start from head again.
                cursor = cursor.prev;
                atStart = cursor == null;
            }
        }

        @Override
        public final boolean hasNext() {
            if (atStart) {
                return head != null;
            }
            return cursor != null && cursor.next != null;
        }

        @Override
        public final Object next() {
            Node<K, V> result;
            if (atStart) {
                result = head;
                atStart = false;
            } else {
                result = cursor != null ? cursor.next : null;
            }
            cursor = result;
            return cursor;
        }
    }

    public Node<K, V> head, tail;
    /**
     * Incremented by put when it appends and decremented by remove when a key is found. equals
     * compares it before walking the entries.
     */
    public int size = 0;
    /**
     * Only the keys are used; remove walks keySet. Weak keys let the map drop an iterator once
     * nothing else holds it.
     */
    public final WeakHashMap<RemoveListener<K, V>, Boolean> listeners = new WeakHashMap<>();

    /**
     * Adds the key with the given value unless the key already exists.
     *
     * @param key key to be used to add to this map
     * @param v   value to be added to this map
     * @return the existing value for the key, or null if the entry was added
     */
    public V put(K key, V v) {
        // An existing key keeps its old value. The new value is ignored and the old one is
        // returned.
        Node<K, V> current = entryFor(key);
        if (current != null) {
            return current.value;
        }

        Node<K, V> node = new Node<K, V>(key, v);
        size++;
        // An empty map has a null tail, so the new node becomes both head and tail.
        if (tail == null) {
            head = node;
        } else {
            tail.next = node;
            node.prev = tail;
        }
        tail = node;
        return null;
    }

    /**
     * Linear scan from head, comparing keys with equals. Returns null when the key is absent.
     * IndexedMap replaces this with a hash lookup.
     */
    public Node<K, V> entryFor(K k) {
        Node<K, V> current;
        for (current = head; current != null && !current.key.equals(k); current = current.next) {
            // noop
        }
        return current;
    }

    /**
     * Removes the key and its value from this map and returns the value associated with the key.
     * Calling this function with a key that is not present is a noop.
     *
     * @param k key to remove
     * @return value associated with the key provided, or null if there was none
     */
    public V remove(K k) {
        Node<K, V> toRemove = entryFor(k);
        if (toRemove == null) {
            return null;
        }

        size--;

        // Listeners are notified while toRemove is still linked, which lets iterators move to its
        // neighbours.
        if (!listeners.isEmpty()) {
            for (RemoveListener<K, V> listener : listeners.keySet()) {
                listener.onRemove(toRemove);
            }
        }

        Node<K, V> prev = toRemove.prev, next = toRemove.next;
        // With no predecessor, the removed node was head, so head moves on to its successor.
        if (prev != null) {
            prev.next = next;
        } else {
            head = next;
        }
        next = toRemove.next;
        if (next != null) {
            next.prev = prev;
        } else {
            tail = prev;
        }
        // Clearing the links keeps the detached node from pointing back into the list.
        toRemove.next = toRemove.prev = null;
        return toRemove.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof IterableMap)) {
            return false;
        }

        IterableMap other = (IterableMap) obj;
        // A size mismatch answers at once. Otherwise the entries are compared pairwise in order,
        // so the same entries in a different order are unequal.
        if (size != other.size) {
            return false;
        }

        Iterator<Map.Entry<K, V>> thisIterator = iterator();
        Iterator thatIterator = other.iterator();
        while (thisIterator.hasNext() && thatIterator.hasNext()) {
            Map.Entry<K, V> thisNext = thisIterator.next();
            Object thatNext = thatIterator.next();
            if ((thisNext == null && thatNext != null) || (thisNext != null && !thisNext.equals(thatNext))) {
                return false;
            }
        }

        // True only when both iterators are exhausted together.
        return !(thisIterator.hasNext() || thatIterator.hasNext());
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        for (Iterator iterator = iterator(); iterator.hasNext(); ) {
            // Summing the node hashes makes the result independent of order. Maps that are equal
            // still hash the same.
            hash += iterator.next().hashCode();
        }
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (Iterator<Map.Entry<K, V>> iterator = iterator(); iterator.hasNext(); ) {
            sb.append(iterator.next().toString());
            if (iterator.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Returns an iterator over this map in insertion order. The iterator is registered as a
     * listener, so it stays valid when entries are removed during iteration.
     *
     * @return Iterator over this map, in insertion order
     */
    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        listeners.put(iterator, false);
        return iterator;
    }

}
