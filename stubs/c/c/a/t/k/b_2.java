// Stand-in for Glide's list factory for FactoryPools (not available here): makes a new ArrayList.
package c.c.a.t.k;

import app.util.pool.FactoryPools;

import java.util.ArrayList;
import java.util.List;

public class b_2<T> implements FactoryPools.b_2<List<T>> {
    @Override
    public List<T> a() {
        return new ArrayList<>();
    }
}
