/*
 * Pair of two o1_2 values with value equality, where hashCode is 31*a+b. When the two values are
 * equal, toString prints only one of them, as in [x] rather than [x, x].
 */
package com.google.android.gms.internal.ads;

/**
 * Holds a pair of values.
 */
public final class l1 {
  public final o1_2 a;
  public final o1_2 b;

  public l1(o1_2 a, o1_2 b) {
    this.a = a;
    this.b = b;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || l1.class != o.getClass()) {
      return false;
    }

    l1 pair = (l1) o;
    return a.equals(pair.a)
      && b.equals(pair.b);
  }

  @Override
  public final int hashCode() {
    return 31 * a.hashCode() + b.hashCode();
  }

  @Override
  public final String toString() {
    return "[" + a + (a.equals(b) ? "" : ", " + b.toString()) + "]";
  }
}
