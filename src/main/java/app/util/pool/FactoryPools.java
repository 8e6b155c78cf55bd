package app.util.pool;

import android.util.Log;

import java.util.List;

/**
 * Creates pools that allocate missing instances with a {@link b_2} and reset released instances
 * with an {@link e}.
 */
public final class FactoryPools {

    public static <T extends d> b.g.k.b_2<T> a(int size, b_2<T> factory) {
        b.g.k.c_2 pool = new b.g.k.c_2(size);
        e resetter = a;
        return new c_2<>(pool, factory, resetter);
    }

    /**
     * Returns a new pool that contains Lists.
     */
    public static <T> b.g.k.b_2<List<T>> a() {
        b.g.k.c_2 pool = new b.g.k.c_2(20);
        c.c.a.t.k.b_2 factory = new c.c.a.t.k.b_2();
        c.c.a.t.k.c_2 resetter = new c.c.a.t.k.c_2();
        return new c_2<>(pool, factory, resetter);
    }

    public static final e<Object> a = new e<Object>() {
        @Override
        public void a(Object object) {
            // Do nothing.
        }
    };

    public static final class c_2<T> implements b.g.k.b_2<T> {
        public final b.g.k.b_2<T> c_4;
        public final b_2<T> a;
        public final e<T> b;

        public c_2(b.g.k.b_2<T> pool, b_2<T> factory, e<T> resetter) {
            this.c_4 = pool;
            this.a = factory;
            this.b = resetter;
        }

        @Override
        public T a() {
            T result = c_4.a();
            if (result == null) {
                result = a.a();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof d) {
                // Marks the instance as in use.
                ((c.c.a.t.k.d.b_2) ((d) result).a()).a = false;
            }
            return result;
        }

        @Override
        public boolean a(T instance) {
            if (instance instanceof d) {
                // Marks the instance as released.
                ((c.c.a.t.k.d.b_2) ((d) instance).a()).a = true;
            }
            b.a(instance);
            return c_4.a(instance);
        }
    }

    /**
     * Factory interface for performing the allocation.
     *
     * @param <T> The type of object to be created.
     */
    public interface b_2<T> {
        /**
         * Allocates the new resource.
         */
        T a();
    }

    /**
     * Interface for allowing implementing objects a way to reset their state before re-pooling.
     *
     * @param <T> The type of object to be reset.
     */
    public interface e<T> {
        /**
         * Resets the previously used resource.
         */
        void a(T object);
    }

    /**
     * Interface for objects that expose the state verifier used while they are pooled.
     */
    public interface d {
        c.c.a.t.k.d a();
    }
}
