package com.bumptech.glide.util;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Looper;

import com.bumptech.glide.load.model.Model;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;

/**
 * Utility classes to deal with various aspects of the framework and SDK.
 */
public final class Util {
    public static final char[] HEX_CHAR_ARRAY = "0123456789abcdef".toCharArray();
    public static final char[] SHA_256_CHARS = new char[64];

    /**
     * Writes the given bytes as lowercase hex digits into the shared 64 char buffer and returns the
     * whole buffer as a string.
     */
    public static String sha256BytesToHex(byte[] bytes) {
        synchronized (SHA_256_CHARS) {
            for (int index = 0; index < bytes.length; index++) {
                int value = bytes[index] & 0xff;
                int position = index * 2;
                SHA_256_CHARS[position] = HEX_CHAR_ARRAY[value >>> 4];
                SHA_256_CHARS[position + 1] = HEX_CHAR_ARRAY[value & 0xf];
            }
            return new String(SHA_256_CHARS);
        }
    }

    /**
     * Returns the number of bytes used to store the given {@link Bitmap}.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static int getBitmapByteSize(Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap + "["
                    + bitmap.getWidth() + "x" + bitmap.getHeight() + "] " + bitmap.getConfig());
        }
        try {
            return bitmap.getAllocationByteCount();
        } catch (NullPointerException e) {
            // Falls back to the size computed from the rows.
            return bitmap.getHeight() * bitmap.getRowBytes();
        }
    }

    /**
     * Returns the number of bytes necessary to store the given dimensions with the given
     * {@link Bitmap.Config}. Does not take into account any potential additional overhead like that
     * required for ICC data.
     *
     * @param width   The width of the {@link Bitmap} in pixels.
     * @param height  The height of the {@link Bitmap} in pixels.
     * @param config  The {@link Bitmap.Config} that will be used to store the {@link Bitmap} pixels.
     */
    public static int getBitmapByteSize(int width, int height, Bitmap.Config config) {
        int pixelCount = width * height;
        final Bitmap.Config safeConfig = config != null ? config : Bitmap.Config.ARGB_8888;
        int bytesPerPixel;

        switch (safeConfig) {
            case ALPHA_8:
                bytesPerPixel = 1;
                break;
            case RGB_565:
            case ARGB_4444:
                bytesPerPixel = 2;
                break;
            case RGBA_F16:
                bytesPerPixel = 8;
                break;
            case ARGB_8888:
            default:
                bytesPerPixel = 4;
                break;
        }
        return pixelCount * bytesPerPixel;
    }

    /**
     * Returns true if each of the given dimensions is positive or equal to
     * {@link Integer#MIN_VALUE}, false otherwise.
     */
    public static boolean isValidDimensions(int width, int height) {
        return (width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE);
    }

    /**
     * Returns a hash code for the given {@code float} suitable for use in {@link
     * Object#hashCode()}.
     */
    public static int hashCode(float value) {
        return 17 * 31 + Float.floatToIntBits(value);
    }

    /**
     * Returns a hash code for the given {@code int} suitable for use in {@link Object#hashCode()}.
     */
    public static int hashCode(int value) {
        return 17 * 31 + value;
    }

    /**
     * Adds the given Object into the given hash code in a manner suitable for use in {@link
     * Object#hashCode()}.
     */
    public static int hashCode(Object o, int result) {
        int hashCode = o == null ? 0 : o.hashCode();
        return result * 31 + hashCode;
    }

    /**
     * Returns true if the given {@link Object} references are both null, or if the first object is
     * a {@link Model} whose own comparison accepts the second object, or if the first object's
     * {@link Object#equals(Object)} method returns true when passed the second object.
     */
    public static boolean bothModelsNullEquivalentOrEquals(Object a, Object b) {
        if (a == null) {
            return b == null;
        } else if (a instanceof Model) {
            return ((Model) a).isEquivalentTo(b);
        }
        return a.equals(b);
    }

    /**
     * Returns true if the given {@link Object} references are both null or if the first object's
     * {@link Object#equals(Object)} method returns true when passed the second object.
     *
     * @param a The first object to check for equality.
     * @param b The second object to compare with the first for equality.
     */
    public static boolean bothNullOrEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Copies the Collection except the null values.
     */
    public static <T> List<T> getSnapshot(Collection<T> collection) {
        List<T> nonNull = new ArrayList<>(collection.size());
        for (T value : collection) {
            if (value != null) {
                nonNull.add(value);
            }
        }
        return nonNull;
    }

    /**
     * Create and return a new {@link Queue} with the given initial capacity.
     */
    public static <T> Queue<T> createQueue(int size) {
        return new ArrayDeque<>(size);
    }

    /**
     * Throws {@link IllegalArgumentException} if called on a thread other than the main thread.
     */
    public static void assertMainThread() {
        if (!isOnMainThread()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }

    /**
     * Returns true if called on the main thread, false otherwise.
     */
    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Returns true if called on a background thread, false otherwise.
     */
    public static boolean isOnBackgroundThread() {
        return !isOnMainThread();
    }
}
