/*
 * Type descriptor that creates $value$ProducerConfiguration maps. instantiate constructs the map
 * for this descriptor, runs its static init method on the caller's strand, and then loads the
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

public class $typedesc$ProducerConfiguration extends TypedescValueImpl implements TypedescValue {


    public $typedesc$ProducerConfiguration(Type type, MapValue[] mapValues) {
        super(type, mapValues);
    }

    /**
     * The init call runs before the entries are populated, so entries are applied after it. The
     * array must be a BMapInitialValueEntry[] at runtime, or the cast throws ClassCastException.
     */
    public Object instantiate(Strand strand, BInitialValueEntry[] initialValueEntries) {
        $value$ProducerConfiguration bMap =
                new $value$ProducerConfiguration<String, Object>(this);
        $value$ProducerConfiguration.ProducerConfiguration$gen$$0046$0060init$0062(strand, bMap);
        bMap.populateInitialValues((BMapInitialValueEntry[]) initialValueEntries);
        return bMap;
    }
}
