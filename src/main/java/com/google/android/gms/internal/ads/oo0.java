/*
 * Abstract type with two accessors and a method mapping b00 and jo0 to id0.
 */
package com.google.android.gms.internal.ads;

public abstract class oo0 {

    public abstract dj0 a();

    public abstract tk0 b();

    public abstract id0 c(b00 first, jo0 second);

}
