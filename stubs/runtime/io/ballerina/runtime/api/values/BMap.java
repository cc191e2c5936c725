// Stand-in for the language runtime: a mapping value.
package io.ballerina.runtime.api.values;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface BMap<K, V> {
    V get(Object key);

    V put(K key, V value);

    V remove(Object key);

    void clear();

    boolean containsKey(Object key);

    int size();

    K[] getKeys();

    Set<Map.Entry<K, V>> entrySet();

    Collection<V> values();
}
