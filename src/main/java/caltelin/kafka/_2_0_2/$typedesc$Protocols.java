/*
 * Type descriptor for $value$Protocols maps. instantiate builds the map tied to this descriptor,
 * runs its static init method on the strand, and then applies the initial entries.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public class $typedesc$Protocols extends TypedescValueImpl implements TypedescValue {


    public $typedesc$Protocols(Type type, MapValue[] mapValues) {
        super(type, mapValues);
    }

    /**
     * The steps are construct, init, then populate, in that order. If the entries array is not a
     * BMapInitialValueEntry[] at runtime, the cast throws ClassCastException.
     */
    public Object instantiate(Strand strand, BInitialValueEntry[] initialValueEntries) {
        $value$Protocols bMap =
                new $value$Protocols<String, Object>(this);
        $value$Protocols.Protocols$gen$$0046$0060init$0062(strand, bMap);
        bMap.populateInitialValues((BMapInitialValueEntry[]) initialValueEntries);
        return bMap;
    }
}
