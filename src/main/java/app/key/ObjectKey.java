package app.key;

import b.b.k.k;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * A {@link Key} that wraps any object which has a valid implementation of
 * {@link Object#hashCode()} and {@link Object#equals(Object)} such that it can be used as unique
 * signature for a piece of data.
 * Use the {@link #equals(Object)} and {@link #hashCode()} methods to check if signatures are
 * compatible.
 * <p class="note">
 * If used as unique signature for a piece of data its object should be deterministic with a proper
 * {@link Object#hashCode()} and {@link Object#equals(Object)} implementation.
 */
public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object) {
        k.i.a(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(CHARSET));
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
