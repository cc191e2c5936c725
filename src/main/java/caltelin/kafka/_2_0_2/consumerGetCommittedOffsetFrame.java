/*
 * Plain holder for consumerGetCommittedOffset: the BObject and BMap parameter fields match the
 * consumer and partition GetOffsets.getCommittedOffset takes, and the Object result field can also
 * hold null, which that method returns when nothing is committed.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.values.MapValue;

/**
 * The locals of consumer_utils.consumerGetCommittedOffset, saved while its strand is suspended.
 */
public class consumerGetCommittedOffsetFrame {
    public Object _0;
    public BObject _1;
    public boolean _syn0;
    public MapValue _2;
    public boolean _syn1;
    public long _3;
    public boolean _syn2;
    public BObject $_param_jobject_var0_$;
    public BMap $_param_jobject_var1_$;
    public Object $_ret_jobject_var_$;
    public int state;
}
