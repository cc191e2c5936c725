/*
 * Type descriptor that produces $value$SecureSocket maps. instantiate creates the map with this
 * descriptor, calls its static init method on the strand, and then copies in the entries.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public class $typedesc$SecureSocket extends TypedescValueImpl implements TypedescValue {


    public $typedesc$SecureSocket(Type type, MapValue[] mapValues) {
        super(type, mapValues);
    }

    /**
     * Entries go in only after init returns. The cast requires the array's runtime type to be
     * BMapInitialValueEntry[]; any other type throws ClassCastException.
     */
    public Object instantiate(Strand strand, BInitialValueEntry[] initialValueEntries) {
        $value$SecureSocket bMap =
                new $value$SecureSocket<String, Object>(this);
        $value$SecureSocket.SecureSocket$gen$$0046$0060init$0062(strand, bMap);
        bMap.populateInitialValues((BMapInitialValueEntry[]) initialValueEntries);
        return bMap;
    }
}
