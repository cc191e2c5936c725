/*
 * Plain mutable holder with no methods: an int state, starting at 0, and one Object slot, starting
 * null.
 */
package caltelin.azure_functions._1_0_0;

public class AzureFunctionsServer$$service$_0_$init$Frame {
    public int state;
    public Object _1;
}
