// Stand-in for ObjectBox (io.objectbox:objectbox-java), whose native library is not served here: Transaction.
package io.objectbox;

/** A store transaction; the stand-in store writes each put at once and needs none. */
public class Transaction {
}
