/*
 * Type descriptor for $value$ConsumerRecord maps. instantiate builds the map for this descriptor,
 * runs the map class's static init method on the strand, and then loads the initial entries.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public class $typedesc$ConsumerRecord extends TypedescValueImpl implements TypedescValue {


    public $typedesc$ConsumerRecord(Type type, MapValue[] mapValues) {
        super(type, mapValues);
    }

    /**
     * The order is construct, init on the strand, then populate. An entries array whose runtime
     * type is not BMapInitialValueEntry[] makes the cast throw ClassCastException.
     */
    public Object instantiate(Strand strand, BInitialValueEntry[] initialValueEntries) {
        $value$ConsumerRecord bMap =
                new $value$ConsumerRecord<String, Object>(this);
        $value$ConsumerRecord.ConsumerRecord$gen$$0046$0060init$0062(strand, bMap);
        bMap.populateInitialValues((BMapInitialValueEntry[]) initialValueEntries);
        return bMap;
    }
}
