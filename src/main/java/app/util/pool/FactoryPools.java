package app.util.pool;

import android.util.Log;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.StateVerifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates pools that allocate missing instances with a {@link Factory} and reset released instances
 * with a {@link Resetter}.
 */
public final class FactoryPools {

    public static <T extends Poolable> Pools.Pool<T> simple(int size, Factory<T> factory) {
        Pools.SimplePool pool = new Pools.SimplePool(size);
        Resetter resetter = EMPTY_RESETTER;
        return new FactoryPool<>(pool, factory, resetter);
    }

    /**
     * Returns a new pool that contains Lists.
     */
    public static <T> Pools.Pool<List<T>> simpleList() {
        Pools.SimplePool pool = new Pools.SimplePool(20);
        ListFactory factory = new ListFactory();
        ListResetter resetter = new ListResetter();
        return new FactoryPool<>(pool, factory, resetter);
    }

    public static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // Do nothing.
        }
    };

    /** Makes a new ArrayList. */
    public static class ListFactory<T> implements Factory<List<T>> {
        @Override
        public List<T> create() {
            return new ArrayList<>();
        }
    }

    /** Clears the list. */
    public static class ListResetter<T> implements Resetter<List<T>> {
        @Override
        public void reset(List<T> list) {
            list.clear();
        }
    }

    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                // Marks the instance as in use.
                ((StateVerifier.DefaultStateVerifier) ((Poolable) result).getVerifier()).isReleased = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                // Marks the instance as released.
                ((StateVerifier.DefaultStateVerifier) ((Poolable) instance).getVerifier()).isReleased = true;
            }
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

    /**
     * Factory interface for performing the allocation.
     *
     * @param <T> The type of object to be created.
     */
    public interface Factory<T> {
        /**
         * Allocates the new resource.
         */
        T create();
    }

    /**
     * Interface for allowing implementing objects a way to reset their state before re-pooling.
     *
     * @param <T> The type of object to be reset.
     */
    public interface Resetter<T> {
        /**
         * Resets the previously used resource.
         */
        void reset(T object);
    }

    /**
     * Interface for objects that expose the state verifier used while they are pooled.
     */
    public interface Poolable {
        StateVerifier getVerifier();
    }
}
