/*
 * Plain holder with public fields and no methods, for the ConsumerConfiguration init; besides the
 * MapValue $__self it keeps Object, BString and boolean values and an int state.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.MapValue;

/**
 * The locals of the ConsumerConfiguration init, saved while its strand is suspended.
 */
public class ConsumerConfiguration$gen$$0046$0060init$0062Frame {
    public Object _1;
    public MapValue $__self;
    public Object _2;
    public Object _3;
    public BString _4;
    public boolean _12;
    public Object _24;
    public Object _25;
    public int state;
}
