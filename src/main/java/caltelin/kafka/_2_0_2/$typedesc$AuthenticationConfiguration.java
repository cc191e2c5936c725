/*
 * Type descriptor that builds $value$AuthenticationConfiguration maps. instantiate creates a map
 * tied to this descriptor, runs the map class's static init method on the given strand, and then
 * loads the caller's entries.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public class $typedesc$AuthenticationConfiguration extends TypedescValueImpl implements TypedescValue {


    public $typedesc$AuthenticationConfiguration(Type type, MapValue[] mapValues) {
        super(type, mapValues);
    }

    /**
     * The init call comes before populateInitialValues, so the entries are applied after init. The
     * array must be a BMapInitialValueEntry[] at runtime, or the cast throws ClassCastException.
     */
    public Object instantiate(Strand strand, BInitialValueEntry[] initialValueEntries) {
        $value$AuthenticationConfiguration bMap =
                new $value$AuthenticationConfiguration<String, Object>(this);
        $value$AuthenticationConfiguration.AuthenticationConfiguration$gen$$0046$0060init$0062(strand, bMap);
        bMap.populateInitialValues((BMapInitialValueEntry[]) initialValueEntries);
        return bMap;
    }
}
