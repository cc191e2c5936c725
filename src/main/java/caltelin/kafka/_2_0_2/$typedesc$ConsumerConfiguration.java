/*
 * Type descriptor that creates $value$ConsumerConfiguration maps. instantiate constructs one bound
 * to this descriptor, runs its static init method on the caller's strand, and then fills in the
 * supplied entries.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public class $typedesc$ConsumerConfiguration extends TypedescValueImpl implements TypedescValue {


    public $typedesc$ConsumerConfiguration(Type type, MapValue[] mapValues) {
        super(type, mapValues);
    }

    /**
     * Entries are applied only after the init call returns. The array's runtime type must be
     * BMapInitialValueEntry[], or the cast throws ClassCastException before anything is populated.
     */
    public Object instantiate(Strand strand, BInitialValueEntry[] initialValueEntries) {
        $value$ConsumerConfiguration bMap =
                new $value$ConsumerConfiguration<String, Object>(this);
        $value$ConsumerConfiguration.ConsumerConfiguration$gen$$0046$0060init$0062(strand, bMap);
        bMap.populateInitialValues((BMapInitialValueEntry[]) initialValueEntries);
        return bMap;
    }
}
