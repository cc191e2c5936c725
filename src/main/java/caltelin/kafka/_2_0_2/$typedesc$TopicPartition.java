/*
 * Type descriptor building $value$TopicPartition maps. instantiate constructs one bound to this
 * descriptor, runs its static init method with the given strand, and then fills in the supplied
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

public class $typedesc$TopicPartition extends TypedescValueImpl implements TypedescValue {


    public $typedesc$TopicPartition(Type type, MapValue[] mapValues) {
        super(type, mapValues);
    }

    /**
     * Init comes first, so populateInitialValues applies the entries after it. An array whose
     * runtime type is not BMapInitialValueEntry[] makes the cast throw ClassCastException.
     */
    public Object instantiate(Strand strand, BInitialValueEntry[] initialValueEntries) {
        $value$TopicPartition bMap =
                new $value$TopicPartition<String, Object>(this);
        $value$TopicPartition.TopicPartition$gen$$0046$0060init$0062(strand, bMap);
        bMap.populateInitialValues((BMapInitialValueEntry[]) initialValueEntries);
        return bMap;
    }
}
