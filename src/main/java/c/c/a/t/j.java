package c.c.a.t;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Looper;

import c.c.a.n.p.l;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;

/**
 * Utility classes to deal with various aspects of the framework and SDK.
 */
public final class j {
    public static final char[] a_5 = "0123456789abcdef".toCharArray();
    public static final char[] b = new char[64];

    /**
     * Writes the given bytes as lowercase hex digits into the shared 64 char buffer and returns the
     * whole buffer as a string.
     */
    public static String a(byte[] bytes) {
        synchronized (b) {
            char[] hexChars = b;
            for (int index = 0; index < bytes.length; index++) {
                int value = bytes[index] & 0xff;
                int position = index * 2;
                hexChars[position] = a_5[value >>> 4];
                hexChars[position + 1] = a_5[value & 0xf];
            }
            return new String(hexChars);
        }
    }

    /**
     * Returns the number of bytes used to store the given {@link Bitmap}.
     */
    @TargetApi(19)
    public static int a(Bitmap bitmap) {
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
    public static int a(int width, int height, Bitmap.Config config) {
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
    public static boolean a(int width, int height) {
        return (width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE);
    }

    /**
     * Returns a hash code for the given {@code float} suitable for use in {@link
     * Object#hashCode()}.
     */
    public static int a(float value) {
        int result = 17;
        return result * 31 + Float.floatToIntBits(value);
    }

    /**
     * Returns a hash code for the given {@code int} suitable for use in {@link Object#hashCode()}.
     */
    public static int b(int value) {
        int result = 17;
        return result * 31 + value;
    }

    /**
     * Adds the given Object into the given hash code in a manner suitable for use in {@link
     * Object#hashCode()}.
     */
    public static int a(Object o, int result) {
        int hashCode = o == null ? 0 : o.hashCode();
        return result * 31 + hashCode;
    }

    /**
     * Returns true if the given {@link Object} references are both null, or if the first object is
     * an {@link l} whose own comparison accepts the second object, or if the first object's
     * {@link Object#equals(Object)} method returns true when passed the second object.
     */
    public static boolean a(Object a, Object b) {
        if (a == null) {
            return b == null;
        } else if (a instanceof l) {
            return ((l) a).a(b);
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
    public static boolean b(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Copies the Collection except the null values.
     */
    public static <T> List<T> a(Collection<T> collection) {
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
    public static <T> Queue<T> a(int size) {
        return new ArrayDeque<>(size);
    }

    /**
     * Throws {@link IllegalArgumentException} if called on a thread other than the main thread.
     */
    public static void a() {
        if (!c()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }

    /**
     * Returns true if called on the main thread, false otherwise.
     */
    public static boolean c() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Returns true if called on a background thread, false otherwise.
     */
    public static boolean b() {
        return !c();
    }
}
