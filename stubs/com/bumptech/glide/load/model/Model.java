// Stand-in for Glide's Model interface (not available here): a model with its own equivalence.
package com.bumptech.glide.load.model;

public interface Model {
    boolean isEquivalentTo(Object other);
}
