/*
 * Data-only holder: an Object _ret, a boolean _0 and an int state.
 */
package caltelin.kafka._2_0_2;

public class $moduleInitFrame {
    public Object _ret;
    public boolean _0;
    public int state;
}
