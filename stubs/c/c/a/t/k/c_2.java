// Stand-in for Glide's list resetter for FactoryPools (not available here): clears the list.
package c.c.a.t.k;

import app.util.pool.FactoryPools;

import java.util.List;

public class c_2<T> implements FactoryPools.e<List<T>> {
    @Override
    public void a(List<T> list) {
        list.clear();
    }
}
