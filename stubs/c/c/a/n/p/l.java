// Stand-in for Glide's Model interface (not available here): a model with its own equivalence.
package c.c.a.n.p;

public interface l {
    boolean a(Object other);
}
