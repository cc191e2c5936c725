/*
 * Data-only holder with public slots _0 and _1 and an int state.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.internal.values.TypedescValue;

public class $gen$$0046$0060init$0062Frame {
    public Object _0;
    public TypedescValue _1;
    public int state;
}
