/*
 * Public fields only; the BObject parameter and Object result have the types
 * ConsumerInformationHandler.getAssignment uses after its Environment.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.api.values.BObject;

/**
 * The locals of consumer_utils.consumerGetAssignment, saved while its strand is suspended.
 */
public class consumerGetAssignmentFrame {
    public Object _0;
    public BObject _1;
    public boolean _syn0;
    public BObject $_param_jobject_var0_$;
    public Object $_ret_jobject_var_$;
    public int state;
}
