/*
 * Message type whose single default instance is created and registered with na2 when the class
 * loads. A switches on the ordinal of ma2 and returns a flag, null, schema info, a new instance,
 * an ld, the default instance or the shared parser.
 */
package com.google.android.gms.internal.ads;

public final class ll1 extends na2
    implements tb2 {
  private static final ll1 zza;
  private static volatile yb2 zzb;
  private ua2 zzc = bc2.l;

  static {
    ll1 instance = new ll1();
    zza = instance;
    na2.x(ll1.class, instance);
  }

  @Override
  public final Object A(ma2 method, na2 other) {
    switch (method.ordinal()) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 1:
        return null;
      case 2:
        return new cc2(zza, "", new Object[]{"", kl1.class});
      case 3:
        return new ll1();
      case 4:
        return new ld(0);
      case 5:
        return zza;
      case 6:
        // Double-checked locking: because zzb is volatile, a parser created under the lock is seen
        // fully built by every thread that reads it.
        yb2 parser = zzb;
        if (parser == null) {
          synchronized (ll1.class) {
            parser = zzb;
            if (parser == null) {
              parser = new ia2();
              zzb = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static ll1 D() {
    return zza;
  }
}
