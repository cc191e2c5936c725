/*
 * Type descriptor that builds $value$KeyStore maps. instantiate makes the map, runs its static
 * init method on the given strand, and then applies the caller's entries.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public class $typedesc$KeyStore extends TypedescValueImpl implements TypedescValue {


    public $typedesc$KeyStore(Type type, MapValue[] mapValues) {
        super(type, mapValues);
    }

    /**
     * populateInitialValues follows the init call, so the entries are applied last. The array must
     * be a BMapInitialValueEntry[] at runtime, or a ClassCastException is thrown.
     */
    public Object instantiate(Strand strand, BInitialValueEntry[] initialValueEntries) {
        $value$KeyStore bMap =
                new $value$KeyStore<String, Object>(this);
        $value$KeyStore.KeyStore$gen$$0046$0060init$0062(strand, bMap);
        bMap.populateInitialValues((BMapInitialValueEntry[]) initialValueEntries);
        return bMap;
    }
}
