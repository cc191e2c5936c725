/*
 * Plain holder with no logic: the BObject and BArray parameter fields match the consumer and
 * partitions BrokerConnection.pause takes, and the Object result field matches its return type.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.values.ArrayValue;

/**
 * The locals of consumer_utils.consumerPause, saved while its strand is suspended.
 */
public class consumerPauseFrame {
    public Object _0;
    public BObject _1;
    public boolean _syn0;
    public ArrayValue _2;
    public boolean _syn1;
    public BObject $_param_jobject_var0_$;
    public BArray $_param_jobject_var1_$;
    public Object $_ret_jobject_var_$;
    public int state;
}
