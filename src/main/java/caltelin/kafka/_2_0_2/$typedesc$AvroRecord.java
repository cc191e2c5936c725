/*
 * Type descriptor producing $value$AvroRecord maps. instantiate creates the map with this
 * descriptor, calls its static init method with the strand, and then copies in the given entries.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public class $typedesc$AvroRecord extends TypedescValueImpl implements TypedescValue {


    public $typedesc$AvroRecord(Type type, MapValue[] mapValues) {
        super(type, mapValues);
    }

    /**
     * Init runs first and populateInitialValues second. If the passed array is not a
     * BMapInitialValueEntry[] at runtime, the cast throws ClassCastException.
     */
    public Object instantiate(Strand strand, BInitialValueEntry[] initialValueEntries) {
        $value$AvroRecord bMap =
                new $value$AvroRecord<String, Object>(this);
        $value$AvroRecord.AvroRecord$gen$$0046$0060init$0062(strand, bMap);
        bMap.populateInitialValues((BMapInitialValueEntry[]) initialValueEntries);
        return bMap;
    }
}
