// Stand-in for ObjectBox (io.objectbox:objectbox-java), whose native library is not served here: QueryBuilder.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.List;

/** Collects the conditions of a query; build() makes the Query. */
public class QueryBuilder<T> {
    private final Box<T> box;
    private final List<Object[]> equals = new ArrayList<>();

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    /** Objects whose string property equals value. */
    public QueryBuilder<T> equal(Property<T> property, String value) {
        equals.add(new Object[]{property.name, value});
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(equals));
    }
}
