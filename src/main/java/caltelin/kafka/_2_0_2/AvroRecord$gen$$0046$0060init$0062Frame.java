/*
 * Same plain holder as for AvroGenericRecord: public fields, no methods, an int state alongside.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.internal.values.MapValue;

/**
 * The locals of the AvroRecord init, saved while its strand is suspended.
 */
public class AvroRecord$gen$$0046$0060init$0062Frame {
    public Object _1;
    public MapValue $__self;
    public int state;
}
