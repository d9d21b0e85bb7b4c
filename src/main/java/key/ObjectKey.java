/*
 * Key wrapping one object: its digest input is the object's toString bytes encoded with f.a, and
 * equals and hashCode defer to the wrapped object, so keys with equal objects match.
 */
package key;

import java.security.MessageDigest;

import u2.f;

public final class ObjectKey implements f {
    public final Object object;

    public ObjectKey(Object object) {
        a0.a_2.d(object);
        this.object = object;
    }

    @Override
    public final void a(MessageDigest messageDigest) {
        messageDigest.update(this.object.toString().getBytes(f.a));
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ObjectKey)) {
            return false;
        }
        return this.object.equals(((ObjectKey)obj).object);
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.object + "}";
    }
}
