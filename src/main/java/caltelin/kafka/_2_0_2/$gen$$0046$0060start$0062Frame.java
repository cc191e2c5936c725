/*
 * Data-only holder with one public Object slot and an int state.
 */
package caltelin.kafka._2_0_2;

public class $gen$$0046$0060start$0062Frame {
    public Object _0;
    public int state;
}
