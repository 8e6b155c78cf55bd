package app.key;

import b.b.k.k;

import c.c.a.n.f;

import java.security.MessageDigest;

/**
 * An {@link f} that wraps any object which has a valid implementation of
 * {@link Object#hashCode()} and {@link Object#equals(Object)} such that it can be used as unique
 * signature for a piece of data.
 * Use the {@link #equals(Object)} and {@link #hashCode()} methods to check if signatures are
 * compatible.
 * <p class="note">
 * If used as unique signature for a piece of data its object should be deterministic with a proper
 * {@link Object#hashCode()} and {@link Object#equals(Object)} implementation.
 */
public final class ObjectKey implements f {
    public final Object object;

    public ObjectKey(Object object) {
        k.i.a(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public void a(MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(f.a));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }
}
