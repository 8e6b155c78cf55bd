// Stand-in for AndroidX's Pools.Pool interface (not available here).
package b.g.k;

public interface b_2<T> {
    /** Takes an instance from the pool, or null when it is empty. */
    T a();

    /** Gives an instance back; false when the pool is full. */
    boolean a(T instance);
}
