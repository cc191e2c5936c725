/*
 * Plain holder for the ProducerConfiguration init, with public fields and no methods; beyond the
 * MapValue $__self it keeps several Object values, one BString, one boolean and an int state.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.MapValue;

/**
 * The locals of the ProducerConfiguration init, saved while its strand is suspended.
 */
public class ProducerConfiguration$gen$$0046$0060init$0062Frame {
    public Object _1;
    public MapValue $__self;
    public Object _2;
    public Object _3;
    public BString _4;
    public Object _7;
    public Object _8;
    public Object _12;
    public Object _13;
    public boolean _22;
    public Object _25;
    public Object _26;
    public int state;
}
