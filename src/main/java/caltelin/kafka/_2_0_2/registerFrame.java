/*
 * Plain holder for register: unlike the others its three parameter fields are two BObjects and an
 * Object, with an Object result field and an int state.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.api.values.BObject;

/**
 * The locals of consumer_utils.register, saved while its strand is suspended.
 */
public class registerFrame {
    public Object _0;
    public BObject _1;
    public boolean _syn0;
    public BObject _2;
    public boolean _syn1;
    public Object _3;
    public boolean _syn2;
    public BObject $_param_jobject_var0_$;
    public BObject $_param_jobject_var1_$;
    public Object $_param_jobject_var2_$;
    public Object $_ret_jobject_var_$;
    public int state;
}
