// Stand-in for Glide's StateVerifier (not available here): b_2.a is true while the object is released to its pool.
package c.c.a.t.k;

public abstract class d {
    public static d a() {
        return new b_2();
    }

    public static final class b_2 extends d {
        public volatile boolean a;
    }
}
