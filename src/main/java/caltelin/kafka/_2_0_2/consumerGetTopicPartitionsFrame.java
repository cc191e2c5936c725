/*
 * Plain holder for consumerGetTopicPartitions: its BObject and BString parameter fields match the
 * consumer and topic that ConsumerInformationHandler.getTopicPartitions takes, and its result
 * field is a plain Object.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;

/**
 * The locals of consumer_utils.consumerGetTopicPartitions, saved while its strand is suspended.
 */
public class consumerGetTopicPartitionsFrame {
    public Object _0;
    public BObject _1;
    public boolean _syn0;
    public BString _2;
    public boolean _syn1;
    public long _3;
    public boolean _syn2;
    public BObject $_param_jobject_var0_$;
    public BString $_param_jobject_var1_$;
    public Object $_ret_jobject_var_$;
    public int state;
}
