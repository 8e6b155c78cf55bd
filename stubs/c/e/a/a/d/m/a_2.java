// Stand-in for Google Play services' Api descriptor (not available here): a client key and the scopes its options ask for.
package c.e.a.a.d.m;

import java.util.List;

public class a_2 {
    /** Gives the scopes a set of options for this Api asks for. */
    public interface Scopes {
        List<String> a(Object options);
    }

    public final Scopes a;
    public final Object b;

    public a_2(String name, Scopes scopes, Object clientKey) {
        this.a = scopes;
        this.b = clientKey;
    }
}
