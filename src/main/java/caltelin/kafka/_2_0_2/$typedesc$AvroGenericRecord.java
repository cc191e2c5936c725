/*
 * Type descriptor for $value$AvroGenericRecord maps. instantiate builds the map bound to this
 * descriptor, runs its static init method on the strand, and then applies the supplied initial
 * entries.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public class $typedesc$AvroGenericRecord extends TypedescValueImpl implements TypedescValue {


    public $typedesc$AvroGenericRecord(Type type, MapValue[] mapValues) {
        super(type, mapValues);
    }

    /**
     * The steps run in this order: construct, init, populate. The entries array has to be a
     * BMapInitialValueEntry[] at runtime, or the cast fails with ClassCastException.
     */
    public Object instantiate(Strand strand, BInitialValueEntry[] initialValueEntries) {
        $value$AvroGenericRecord bMap =
                new $value$AvroGenericRecord<String, Object>(this);
        $value$AvroGenericRecord.AvroGenericRecord$gen$$0046$0060init$0062(strand, bMap);
        bMap.populateInitialValues((BMapInitialValueEntry[]) initialValueEntries);
        return bMap;
    }
}
