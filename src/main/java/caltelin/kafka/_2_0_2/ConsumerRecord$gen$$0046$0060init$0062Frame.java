/*
 * Public fields only, with no logic; resuming code reads them back directly, state included.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.internal.values.MapValue;

/**
 * The locals of the ConsumerRecord init, saved while its strand is suspended.
 */
public class ConsumerRecord$gen$$0046$0060init$0062Frame {
    public Object _1;
    public MapValue $__self;
    public int state;
}
