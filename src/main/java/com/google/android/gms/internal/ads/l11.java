/*
 * Each b() call asks its h11 and qb0 fields for fresh values and builds a new k11 from the two
 * results.
 */
package com.google.android.gms.internal.ads;

import inject.Dependency;

public final class l11 implements zf2 {

  public final jg2 a;
  public final jg2 b;

  public l11(final h11 a, final qb0 b) {
    this.a = a;
    this.b = b;
  }

  @Override
  public final Object b() {
    final g11 first = ((h11) this.a).b();
    final Dependency second = ((qb0) this.b).b();

    return new k11(first, second);
  }
}
