/*
 * Type descriptor yielding $value$PartitionOffset maps. instantiate creates one bound to this
 * descriptor, runs its static init method with the strand, and then fills in the given entries.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public class $typedesc$PartitionOffset extends TypedescValueImpl implements TypedescValue {


    public $typedesc$PartitionOffset(Type type, MapValue[] mapValues) {
        super(type, mapValues);
    }

    /**
     * Init precedes populateInitialValues, so the supplied entries are applied afterwards. A
     * runtime array type other than BMapInitialValueEntry[] makes the cast throw
     * ClassCastException.
     */
    public Object instantiate(Strand strand, BInitialValueEntry[] initialValueEntries) {
        $value$PartitionOffset bMap =
                new $value$PartitionOffset<String, Object>(this);
        $value$PartitionOffset.PartitionOffset$gen$$0046$0060init$0062(strand, bMap);
        bMap.populateInitialValues((BMapInitialValueEntry[]) initialValueEntries);
        return bMap;
    }
}
