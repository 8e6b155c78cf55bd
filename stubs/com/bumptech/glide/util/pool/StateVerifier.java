// Stand-in for Glide's StateVerifier (not available here): DefaultStateVerifier.isReleased is true while the object is released to its pool.
package com.bumptech.glide.util.pool;

public abstract class StateVerifier {
    public static StateVerifier newInstance() {
        return new DefaultStateVerifier();
    }

    public static final class DefaultStateVerifier extends StateVerifier {
        public volatile boolean isReleased;
    }
}
