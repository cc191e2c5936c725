/*
 * Plain mutable holder: an int state plus many public slots typed with Ballerina runtime value
 * classes (strings, objects, maps, arrays, a typedesc, a function pointer and errors), along with
 * primitive flags and one long. It has no constructor or methods, so a new instance starts with
 * state 0, every reference null, every boolean false and the long 0. Other code reads and writes
 * the fields directly, with no checks, copying or synchronization of any kind.
 */
package caltelin.azure_functions._1_0_0;

public class AzureFunctionsServer$$service$_0_dispatchFrame {
    /**
     * Starts at 0 in a new instance; the class puts no range on it, so any meaning its values
     * carry comes entirely from the code that sets and reads it.
     */
    public int state;
    /**
     * Declared as Object so it can take any value, null included; a reader must test or cast its
     * type before using it as anything more specific.
     */
    public Object _1;
    public io.ballerina.runtime.api.values.BObject _2;
    /**
     * The _syn flags are plain booleans placed between the object and string slots; each reads
     * false until something assigns it.
     */
    public boolean _syn0;
    public io.ballerina.runtime.api.values.BObject _3;
    public boolean _syn1;
    /**
     * The field type is the runtime's own string interface, so a java.lang.String cannot be stored
     * here without first being turned into a BString.
     */
    public io.ballerina.runtime.api.values.BString _4;
    public boolean _syn2;
    public io.ballerina.runtime.api.values.BObject _5;
    public io.ballerina.runtime.api.values.BObject _6;
    public io.ballerina.runtime.api.values.BString _10;
    public io.ballerina.runtime.api.values.BString _11;
    public Object _12;
    public Object _14;
    /**
     * ArrayValue and MapValue come from the runtime's internal package rather than its api
     * package, so these slots tie this holder to internal classes.
     */
    public io.ballerina.runtime.internal.values.ArrayValue _18;
    public io.ballerina.runtime.internal.values.MapValue _20;
    public io.ballerina.runtime.api.values.BObject _24;
    public io.ballerina.runtime.api.values.BObject _27;
    public Object _28;
    public Object _32;
    public boolean _33;
    public Object _35;
    public Object _37;
    public io.ballerina.runtime.internal.values.MapValue _38;
    public boolean _45;
    public io.ballerina.runtime.api.values.BObject _47;
    public Object _59;
    public io.ballerina.runtime.api.values.BObject _63;
    public io.ballerina.runtime.api.values.BObject _64;
    public Object _67;
    public io.ballerina.runtime.internal.values.MapValue _71;
    /**
     * The only TypedescValue slot in the holder; like every reference field it stays null until
     * assigned.
     */
    public io.ballerina.runtime.internal.values.TypedescValue _72;
    public Object _78;
    /**
     * The only FPValue slot, the runtime's function pointer value class.
     */
    public io.ballerina.runtime.internal.values.FPValue _80;
    /**
     * Error slots use the concrete ErrorValue class rather than an interface, so only that class
     * or a subclass can be stored in them.
     */
    public io.ballerina.runtime.internal.values.ErrorValue _86;
    public Object _88;
    public Object _91;
    public Object _93;
    public io.ballerina.runtime.api.values.BString _95;
    public Object _96;
    public boolean _100;
    public Object _104;
    public Object _109;
    public Object _110;
    public Object _111;
    public Object _116;
    public Object _118;
    public io.ballerina.runtime.internal.values.ErrorValue _123;
    public io.ballerina.runtime.api.values.BString _131;
    /**
     * The only long field; it reads 0 until assigned, and that default cannot be told apart from a
     * stored zero.
     */
    public long _133;
    public Object _136;
    public Object _137;
    public Object _142;
    public Object _144;
    public io.ballerina.runtime.internal.values.ErrorValue _149;
    /**
     * From here on the fields come in small groups by name: a boolean isError, an ErrorValue
     * castedError whose label number is one higher, and in many groups a trappedError; nothing but
     * the names links the fields of a group.
     */
    public boolean $invocation$observabilityDesugaredBB2$isError;
    public io.ballerina.runtime.internal.values.ErrorValue $invocation$observabilityDesugaredBB3$castedError;
    public io.ballerina.runtime.internal.values.ErrorValue $observabilityDesugaredBB1$trappedError;
    public boolean $invocation$observabilityDesugaredBB5$isError;
    public io.ballerina.runtime.internal.values.ErrorValue $invocation$observabilityDesugaredBB6$castedError;
    public boolean $invocation$observabilityDesugaredBB11$isError;
    public io.ballerina.runtime.internal.values.ErrorValue $invocation$observabilityDesugaredBB12$castedError;
    public io.ballerina.runtime.internal.values.ErrorValue $observabilityDesugaredBB10$trappedError;
    public boolean $invocation$observabilityDesugaredBB14$isError;
    public io.ballerina.runtime.internal.values.ErrorValue $invocation$observabilityDesugaredBB15$castedError;
    public io.ballerina.runtime.internal.values.ErrorValue $observabilityDesugaredBB18$trappedError;
    public boolean $funcBody$observabilityDesugaredBB19$isError;
    public io.ballerina.runtime.internal.values.ErrorValue $funcBody$observabilityDesugaredBB20$castedError;
    public io.ballerina.runtime.internal.values.ErrorValue $bb1$trappedError;
    public boolean $funcBody$observabilityDesugaredBB23$isError;
    public io.ballerina.runtime.internal.values.ErrorValue $funcBody$observabilityDesugaredBB24$castedError;
    public io.ballerina.runtime.internal.values.ErrorValue $bb2$trappedError;
    public boolean $funcBody$observabilityDesugaredBB27$isError;
    public io.ballerina.runtime.internal.values.ErrorValue $funcBody$observabilityDesugaredBB28$castedError;
    public io.ballerina.runtime.internal.values.ErrorValue $bb5$trappedError;
    public boolean $funcBody$observabilityDesugaredBB31$isError;
    public io.ballerina.runtime.internal.values.ErrorValue $funcBody$observabilityDesugaredBB32$castedError;
    public io.ballerina.runtime.internal.values.ErrorValue $bb7$trappedError;
    public boolean $funcBody$observabilityDesugaredBB35$isError;
    public io.ballerina.runtime.internal.values.ErrorValue $funcBody$observabilityDesugaredBB36$castedError;
    public io.ballerina.runtime.internal.values.ErrorValue $bb14$trappedError;
    public boolean $funcBody$observabilityDesugaredBB39$isError;
    public io.ballerina.runtime.internal.values.ErrorValue $funcBody$observabilityDesugaredBB40$castedError;
    public io.ballerina.runtime.internal.values.ErrorValue $bb20$trappedError;
    public boolean $funcBody$observabilityDesugaredBB43$isError;
    public io.ballerina.runtime.internal.values.ErrorValue $funcBody$observabilityDesugaredBB44$castedError;
    public io.ballerina.runtime.internal.values.ErrorValue $bb21$trappedError;
    public boolean $funcBody$observabilityDesugaredBB47$isError;
    public io.ballerina.runtime.internal.values.ErrorValue $funcBody$observabilityDesugaredBB48$castedError;
    public io.ballerina.runtime.internal.values.ErrorValue $bb22$trappedError;
    public boolean $funcBody$observabilityDesugaredBB51$isError;
    public io.ballerina.runtime.internal.values.ErrorValue $funcBody$observabilityDesugaredBB52$castedError;
    public io.ballerina.runtime.internal.values.ErrorValue $bb25$trappedError;
    public boolean $funcBody$observabilityDesugaredBB55$isError;
    public io.ballerina.runtime.internal.values.ErrorValue $funcBody$observabilityDesugaredBB56$castedError;
    public io.ballerina.runtime.internal.values.ErrorValue $bb27$trappedError;
    public boolean $funcBody$observabilityDesugaredBB59$isError;
    public io.ballerina.runtime.internal.values.ErrorValue $funcBody$observabilityDesugaredBB60$castedError;
    public io.ballerina.runtime.internal.values.ErrorValue $bb29$trappedError;
    public boolean $funcBody$observabilityDesugaredBB63$isError;
    public io.ballerina.runtime.internal.values.ErrorValue $funcBody$observabilityDesugaredBB64$castedError;
    /**
     * This castedError and the one labelled BB17 have no isError field with the label number just
     * below theirs, unlike the groups around them.
     */
    public io.ballerina.runtime.internal.values.ErrorValue $funcBody$observabilityDesugaredBB8$castedError;
    public io.ballerina.runtime.internal.values.ErrorValue $bb40$trappedError;
    public boolean $funcBody$observabilityDesugaredBB69$isError;
    public io.ballerina.runtime.internal.values.ErrorValue $funcBody$observabilityDesugaredBB70$castedError;
    public io.ballerina.runtime.internal.values.ErrorValue $funcBody$observabilityDesugaredBB17$castedError;
    /**
     * This flag's label is bb51 rather than an observabilityDesugared label, and the castedError
     * after it carries the label BB75.
     */
    public boolean $funcBody$bb51$isError;
    public io.ballerina.runtime.internal.values.ErrorValue $funcBody$observabilityDesugaredBB75$castedError;
}
