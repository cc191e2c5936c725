/*
 * Keeps the values the AuthenticationConfiguration init must hold across a suspension in public
 * fields with no logic, beside an int state.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.MapValue;

/**
 * The locals of the AuthenticationConfiguration init, saved while its strand is suspended.
 */
public class AuthenticationConfiguration$gen$$0046$0060init$0062Frame {
    public Object _1;
    public MapValue $__self;
    public Object _2;
    public BString _3;
    public int state;
}
