// Stand-in for ObjectBox (io.objectbox:objectbox-java), whose native library is not served here: EntityInfo.
package io.objectbox;

/** Describes a stored class (written by ObjectBox's code generator). */
public interface EntityInfo<T> {
}
