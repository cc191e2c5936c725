/*
 * Exposes Kafka consumer and listener operations as entry points, each forwarding its arguments to
 * one Java handler and returning the result as a checked runtime value. Each entry refuses a
 * cancelled strand, restores its locals from a frame when resuming, copies the parameters, calls
 * the handler or reads back its finished outcome, wraps foreign Java objects as handles and casts
 * to the declared union. If the handler leaves the strand yielded, the locals and a resume state
 * are pushed onto the strand's frame stack instead. That stack and the strand's blocked, panic and
 * return fields are the shared state, and a yielded entry must be re-entered with its own frame on
 * top.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BFunctionPointer;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.HandleValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.RefValue;
import io.ballerina.runtime.internal.values.SimpleValue;

import org.ballerinalang.messaging.kafka.nativeimpl.consumer.BrokerConnection;
import org.ballerinalang.messaging.kafka.nativeimpl.consumer.Commit;
import org.ballerinalang.messaging.kafka.nativeimpl.consumer.ConsumerInformationHandler;
import org.ballerinalang.messaging.kafka.nativeimpl.consumer.GetOffsets;
import org.ballerinalang.messaging.kafka.nativeimpl.consumer.Poll;
import org.ballerinalang.messaging.kafka.nativeimpl.consumer.Seek;
import org.ballerinalang.messaging.kafka.nativeimpl.consumer.SubscriptionHandler;
import org.ballerinalang.messaging.kafka.service.Register;
import org.ballerinalang.messaging.kafka.service.Start;
import org.ballerinalang.messaging.kafka.service.Stop;

/**
 * Has no fields or instance methods: each static method keeps its working state in locals and,
 * across a suspension, in its own frame class pushed on the Strand it is given, so entries share
 * data only through that strand.
 */
public class consumer_utils {

    /**
     * Closes the consumer through BrokerConnection.close and returns a ConsumerError or nil. The
     * duration is forwarded exactly as received: durationSet, like consumerSet, is never tested
     * here and only rides along in the frame, so a call made with durationSet false still hands
     * the handler whatever long the caller passed. Compare consumerCommitOffset, which puts -1 in
     * place of a missing duration before its call.
     */
    public static Object consumerClose(Strand strand, BObject consumer, boolean consumerSet, long duration,
            boolean durationSet) {
        // Tested on every entry, a resume included, and before the restore block, so a cancelled
        // strand throws the cancelled-future error without reaching the handler and without
        // popping its saved frame.
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        // All working locals start empty and state starts at 0, which marks a first entry; the
        // restore block overwrites every one of them, so none of these initial values survives
        // into a resumed call.
        BObject consumerObject = null;
        Object externResult = null;
        Object result = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // resumeIndex counts frames pushed and not yet popped, so this pre-decrement undoes
            // the post-increment at the save. The cast assumes the top frame was pushed by this
            // method; a frame of an unrelated class there throws ClassCastException. Example: one
            // earlier yield left resumeIndex at 1, so frames[0] is read and resumeIndex goes back
            // to 0.
            consumerCloseFrame frame = (consumerCloseFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            consumer = frame._1;
            consumerSet = frame._syn0;
            duration = frame._2;
            durationSet = frame._syn1;
            consumerObject = frame.$_param_jobject_var0_$;
            externResult = frame.$_ret_jobject_var_$;
            // The restored state decides where the switch below resumes; after a yield inside the
            // handler it is 1.
            state = frame.state;
        }
        // Leaving this block with break suspend falls through to the frame save after it; the
        // inner done block holds the dispatch and the handler call, and break done skips both to
        // reach the shared return of result.
        suspend: {
            Throwable cause;
            done: {
                // Dispatches on state: 0 copies the consumer and goes on to the call, 1 goes to
                // the call using the copy restored from the frame, 2 skips the call and returns
                // the restored result through the shared return, 3 returns it at once, and any
                // other value saves a fresh frame from the restored locals and returns without
                // calling the handler.
                switch (state) {
                    case 0:
                        try {
                            // The copy is stored in the frame, so a resumed call does not take it
                            // again.
                            consumerObject = consumer;
                            break;
                        } catch (ErrorValue caught) {
                            throw caught;
                        } catch (Throwable thrown) {
                            throw ErrorUtils.createInteropError(thrown);
                        }
                    case 1:
                        // A resume at state 1 leaves the switch here, so the copy in state 0 does
                        // not run again and the call path below sees the consumerObject restored
                        // from the frame.
                        break;
                    case 2:
                        break done;
                    case 3:
                        return result;
                    default:
                        break suspend;
                }
                try {
                    // Set before the call so that a yield inside it saves a frame that resumes at
                    // the call, not at the copies.
                    state = 1;
                    // A strand still marked blocked on the extern means this entry is a resume
                    // after close returned with the strand blocked; the outcome is read from the
                    // strand instead of calling close a second time. The flag is cleared first so
                    // the next extern call on this strand starts from the direct branch.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        // A panic stored on the strand is cleared before it is thrown, so a later
                        // resume on the same strand does not see it again; when it is an
                        // ErrorValue it leaves through the first catch unchanged, otherwise it
                        // becomes an interop error.
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                        // Without a panic, the handler's outcome is whatever the strand holds in
                        // returnValue, and it then takes the same wrapping and cast as a direct
                        // return.
                        externResult = strand.returnValue;
                    } else {
                        // The handler gets an Environment built on this strand and the module name
                        // held by $_init; the isYielded test right after the call is how this
                        // method learns that the handler left the strand suspended.
                        externResult = BrokerConnection.close(new Environment(strand, $_init.$moduleName),
                                consumerObject, duration);
                    }
                    // On a yield, state is already 1, so the frame saved below resumes at the
                    // blocked-on-extern branch with externResult and the copied consumer intact.
                    // The wrap and cast are skipped until the resumed call has read the outcome
                    // from returnValue.
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    Object returned = externResult;
                    // Wrap plain Java objects as handle values
                    if (!(returned instanceof BError) && !(returned instanceof Number) && !(returned instanceof Boolean)
                            && !(returned instanceof SimpleValue) && returned != null
                            && !(returned instanceof RefValue)) {
                        // BError, Number, Boolean, SimpleValue and RefValue values pass unchanged,
                        // and so does null because this test excludes it; any other Java object
                        // becomes a HandleValue. Example: a handler returning null gives nil,
                        // which the cast below accepts as the nil member of the union.
                        returned = new HandleValue(returned);
                    }
                    // The expected type is the union of the ConsumerError type held by $_init and
                    // nil, built afresh on each call that gets this far.
                    Type[] types = new Type[2];
                    types[0] = $_init.$type$ConsumerError;
                    types[1] = PredefinedTypes.TYPE_NULL;
                    // checkCast tests the possibly wrapped value against that union, so on this
                    // path result ends up as either a ConsumerError value or nil.
                    result = TypeChecker.checkCast(returned, new BUnionType(types, 5, true));
                } catch (ErrorValue caught) {
                    throw caught;
                } catch (Throwable thrown) {
                    throw ErrorUtils.createInteropError(thrown);
                }
            }
            try {
                // Reached after a direct call that did not yield, after a resume that read back
                // the outcome, or through break done with the restored result.
                return result;
            } catch (ErrorValue caught) {
                throw caught;
            } catch (Throwable thrown) {
                cause = thrown;
            }
            throw ErrorUtils.createInteropError(cause);
        }
        // Save the locals so the call can resume later
        consumerCloseFrame frame = new consumerCloseFrame();
        // The frame holds the parameters as they stand at this point next to the copy,
        // externResult, result and state; nothing changes them between the copy and the save, so a
        // resume restores exactly what the interrupted call was using.
        frame._0 = result;
        frame._1 = consumer;
        frame._syn0 = consumerSet;
        frame._2 = duration;
        frame._syn1 = durationSet;
        frame.$_param_jobject_var0_$ = consumerObject;
        frame.$_ret_jobject_var_$ = externResult;
        // state is 1 whenever this save follows a yield in close, since it is set before the call;
        // after the default branch it keeps the unrecognised value it was restored with.
        frame.state = state;
        // Pushes at the current resumeIndex and bumps it, the mirror of the pre-decrement in the
        // restore block, so a later restore that pops down to this slot gets this frame back.
        strand.frames[strand.resumeIndex++] = frame;
        // On a first-entry yield result is still null, so the value returned here is not the
        // outcome of close; that comes from the resumed call.
        return result;
    }

    /**
     * Connects the consumer through BrokerConnection.connect and returns a ConsumerError or nil.
     * It takes only the consumer: there is no duration, and unlike close the handler is given no
     * Environment.
     */
    public static Object consumerConnect(Strand strand, BObject consumer, boolean consumerSet) {
        // Checked before the restore, so cancelling a strand that yielded inside connect throws
        // here on the resume instead of reading the outcome left on the strand.
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        BObject consumerObject = null;
        Object externResult = null;
        Object result = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Pops the top frame, which must be a consumerConnectFrame; it carries only the
            // consumer, its flag, the copy, externResult, result and state, because connect has no
            // other argument.
            consumerConnectFrame frame = (consumerConnectFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            consumer = frame._1;
            consumerSet = frame._syn0;
            consumerObject = frame.$_param_jobject_var0_$;
            externResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        suspend: {
            Throwable cause;
            done: {
                // A first entry copies the consumer and breaks to the call; a resume at state 1
                // goes straight to the call with the copy restored from the frame.
                switch (state) {
                    case 0:
                        try {
                            consumerObject = consumer;
                            break;
                        } catch (ErrorValue caught) {
                            throw caught;
                        } catch (Throwable thrown) {
                            throw ErrorUtils.createInteropError(thrown);
                        }
                    case 1:
                        break;
                    case 2:
                        break done;
                    case 3:
                        return result;
                    default:
                        break suspend;
                }
                try {
                    state = 1;
                    // connect gets no Environment, yet the same blocked-on-extern and yielded
                    // tests surround it, so a resume here follows the same protocol as for the
                    // handlers that do receive one.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                        externResult = strand.returnValue;
                    } else {
                        // Only the copied consumer reaches the handler; consumerSet is never
                        // passed on or tested.
                        externResult = BrokerConnection.connect(consumerObject);
                    }
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    Object returned = externResult;
                    // Wrap plain Java objects as handle values
                    if (!(returned instanceof BError) && !(returned instanceof Number) && !(returned instanceof Boolean)
                            && !(returned instanceof SimpleValue) && returned != null
                            && !(returned instanceof RefValue)) {
                        // null is left as it is here, so a handler returning null produces nil
                        // rather than a handle.
                        returned = new HandleValue(returned);
                    }
                    Type[] types = new Type[2];
                    types[0] = $_init.$type$ConsumerError;
                    types[1] = PredefinedTypes.TYPE_NULL;
                    // Same ConsumerError-or-nil union as close; any other value, for example a
                    // handle wrapped above, matches neither member.
                    result = TypeChecker.checkCast(returned, new BUnionType(types, 5, true));
                } catch (ErrorValue caught) {
                    throw caught;
                } catch (Throwable thrown) {
                    throw ErrorUtils.createInteropError(thrown);
                }
            }
            try {
                return result;
            } catch (ErrorValue caught) {
                throw caught;
            } catch (Throwable thrown) {
                cause = thrown;
            }
            throw ErrorUtils.createInteropError(cause);
        }
        // Save the locals so the call can resume later
        consumerConnectFrame frame = new consumerConnectFrame();
        // Saved only when connect left the strand yielded or the restored state was unrecognised;
        // every other path inside the suspend block has already returned or thrown.
        frame._0 = result;
        frame._1 = consumer;
        frame._syn0 = consumerSet;
        frame.$_param_jobject_var0_$ = consumerObject;
        frame.$_ret_jobject_var_$ = externResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Calls BrokerConnection.pause with an Environment on this strand, the consumer and the
     * partition array, and returns a ConsumerError or nil. partitionsSet, like consumerSet, is
     * carried in the frame but never consulted.
     */
    public static Object consumerPause(Strand strand, BObject consumer, boolean consumerSet, ArrayValue partitions,
            boolean partitionsSet) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        BObject consumerObject = null;
        // Declared as BArray while the parameter is an ArrayValue; the assignment in state 0
        // compiles because ArrayValue is a BArray, so the handler gets the very array the caller
        // passed, not a copy of its elements.
        BArray partitionArray = null;
        Object externResult = null;
        Object result = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // The top frame must be a consumerPauseFrame; it restores both the original partitions
            // and the copied partitionArray, which refer to the same array.
            consumerPauseFrame frame = (consumerPauseFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            consumer = frame._1;
            consumerSet = frame._syn0;
            partitions = frame._2;
            partitionsSet = frame._syn1;
            consumerObject = frame.$_param_jobject_var0_$;
            partitionArray = frame.$_param_jobject_var1_$;
            externResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        suspend: {
            Throwable cause;
            done: {
                switch (state) {
                    case 0:
                        try {
                            consumerObject = consumer;
                            // The partition array is taken once here and kept in the frame for a
                            // resume.
                            partitionArray = partitions;
                            break;
                        } catch (ErrorValue caught) {
                            throw caught;
                        } catch (Throwable thrown) {
                            throw ErrorUtils.createInteropError(thrown);
                        }
                    case 1:
                        break;
                    case 2:
                        break done;
                    case 3:
                        return result;
                    default:
                        break suspend;
                }
                try {
                    // Set before the native call so that a yield resumes here rather than
                    // repeating the copies.
                    state = 1;
                    // If pause left the strand blocked, the resumed entry clears the flag and uses
                    // the strand's returnValue, or throws its stored panic, without calling pause
                    // a second time.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                        externResult = strand.returnValue;
                    } else {
                        // The partition array is forwarded as received; an empty array or one with
                        // duplicate entries reaches pause unchanged, since nothing here inspects
                        // its contents.
                        externResult = BrokerConnection.pause(new Environment(strand, $_init.$moduleName),
                                consumerObject, partitionArray);
                    }
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    Object returned = externResult;
                    // Wrap plain Java objects as handle values
                    if (!(returned instanceof BError) && !(returned instanceof Number) && !(returned instanceof Boolean)
                            && !(returned instanceof SimpleValue) && returned != null
                            && !(returned instanceof RefValue)) {
                        // null is excluded from wrapping, so a null outcome becomes nil and
                        // satisfies the nil member of the union.
                        returned = new HandleValue(returned);
                    }
                    Type[] types = new Type[2];
                    types[0] = $_init.$type$ConsumerError;
                    types[1] = PredefinedTypes.TYPE_NULL;
                    result = TypeChecker.checkCast(returned, new BUnionType(types, 5, true));
                } catch (ErrorValue caught) {
                    throw caught;
                } catch (Throwable thrown) {
                    throw ErrorUtils.createInteropError(thrown);
                }
            }
            try {
                return result;
            } catch (ErrorValue caught) {
                throw caught;
            } catch (Throwable thrown) {
                cause = thrown;
            }
            throw ErrorUtils.createInteropError(cause);
        }
        // Save the locals so the call can resume later
        consumerPauseFrame frame = new consumerPauseFrame();
        frame._0 = result;
        frame._1 = consumer;
        frame._syn0 = consumerSet;
        // The save stores the caller's partitions and the copy side by side; restoring both keeps
        // the parameter and the local in step for any path the resumed call takes.
        frame._2 = partitions;
        frame._syn1 = partitionsSet;
        frame.$_param_jobject_var0_$ = consumerObject;
        frame.$_param_jobject_var1_$ = partitionArray;
        frame.$_ret_jobject_var_$ = externResult;
        // Holds 1 after a yield in pause, which the next entry turns into a jump straight to the
        // blocked-on-extern branch.
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Calls BrokerConnection.resume with an Environment on this strand, the consumer and the
     * partition array, and returns a ConsumerError or nil. The handler named resume is unrelated
     * to the strand resume done by the frame restore at the top of this method; the two only share
     * a word.
     */
    public static Object consumerResume(Strand strand, BObject consumer, boolean consumerSet, ArrayValue partitions,
            boolean partitionsSet) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        BObject consumerObject = null;
        // Holds the same array object as partitions once state 0 has run, since assigning an
        // ArrayValue to a BArray copies only the reference.
        BArray partitionArray = null;
        Object externResult = null;
        Object result = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // The top frame must be a consumerResumeFrame; a frame pushed by any other method,
            // pause included, fails this cast.
            consumerResumeFrame frame = (consumerResumeFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            consumer = frame._1;
            consumerSet = frame._syn0;
            partitions = frame._2;
            partitionsSet = frame._syn1;
            consumerObject = frame.$_param_jobject_var0_$;
            partitionArray = frame.$_param_jobject_var1_$;
            externResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        suspend: {
            Throwable cause;
            done: {
                switch (state) {
                    case 0:
                        try {
                            consumerObject = consumer;
                            // The partition array is kept in the frame so that a resumed call does
                            // not need to take it again.
                            partitionArray = partitions;
                            break;
                        } catch (ErrorValue caught) {
                            throw caught;
                        } catch (Throwable thrown) {
                            throw ErrorUtils.createInteropError(thrown);
                        }
                    case 1:
                        break;
                    case 2:
                        break done;
                    case 3:
                        return result;
                    default:
                        break suspend;
                }
                try {
                    state = 1;
                    // On a resume the handler is not called again; its outcome comes from
                    // returnValue, or its stored panic is cleared and thrown.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                        externResult = strand.returnValue;
                    } else {
                        // Gets an Environment on this strand along with the consumer and the
                        // partition array, the same three arguments pause receives.
                        externResult = BrokerConnection.resume(new Environment(strand, $_init.$moduleName),
                                consumerObject, partitionArray);
                    }
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    Object returned = externResult;
                    // Wrap plain Java objects as handle values
                    if (!(returned instanceof BError) && !(returned instanceof Number) && !(returned instanceof Boolean)
                            && !(returned instanceof SimpleValue) && returned != null
                            && !(returned instanceof RefValue)) {
                        returned = new HandleValue(returned);
                    }
                    Type[] types = new Type[2];
                    types[0] = $_init.$type$ConsumerError;
                    types[1] = PredefinedTypes.TYPE_NULL;
                    // Cast to ConsumerError or nil; a null outcome reaches the cast as nil because
                    // null is kept out of the wrapping above.
                    result = TypeChecker.checkCast(returned, new BUnionType(types, 5, true));
                } catch (ErrorValue caught) {
                    throw caught;
                } catch (Throwable thrown) {
                    throw ErrorUtils.createInteropError(thrown);
                }
            }
            try {
                return result;
            } catch (ErrorValue caught) {
                throw caught;
            } catch (Throwable thrown) {
                cause = thrown;
            }
            throw ErrorUtils.createInteropError(cause);
        }
        // Save the locals so the call can resume later
        consumerResumeFrame frame = new consumerResumeFrame();
        frame._0 = result;
        frame._1 = consumer;
        frame._syn0 = consumerSet;
        frame._2 = partitions;
        frame._syn1 = partitionsSet;
        frame.$_param_jobject_var0_$ = consumerObject;
        frame.$_param_jobject_var1_$ = partitionArray;
        frame.$_ret_jobject_var_$ = externResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // result is still null after a first-entry yield; only the resumed call returns the
        // checked outcome.
        return result;
    }

    /**
     * Commits through Commit.commit with an Environment on this strand and the consumer alone, and
     * returns a ConsumerError or nil. With no offsets or duration argument, its frame carries only
     * the consumer, the copy, externResult, result and state.
     */
    public static Object consumerCommit(Strand strand, BObject consumer, boolean consumerSet) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        BObject consumerObject = null;
        Object externResult = null;
        Object result = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // A resume must find a consumerCommitFrame on top; a frame pushed by another entry
            // would make this cast fail.
            consumerCommitFrame frame = (consumerCommitFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            consumer = frame._1;
            consumerSet = frame._syn0;
            consumerObject = frame.$_param_jobject_var0_$;
            externResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        suspend: {
            Throwable cause;
            done: {
                switch (state) {
                    case 0:
                        try {
                            consumerObject = consumer;
                            break;
                        } catch (ErrorValue caught) {
                            throw caught;
                        } catch (Throwable thrown) {
                            throw ErrorUtils.createInteropError(thrown);
                        }
                    case 1:
                        break;
                    case 2:
                        break done;
                    case 3:
                        return result;
                    default:
                        break suspend;
                }
                try {
                    // Written before the call so that if commit yields, the frame saved at the end
                    // records 1 and the next entry lands on the read-back branch below.
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                        externResult = strand.returnValue;
                    } else {
                        externResult = Commit.commit(new Environment(strand, $_init.$moduleName), consumerObject);
                    }
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    Object returned = externResult;
                    // Wrap plain Java objects as handle values
                    if (!(returned instanceof BError) && !(returned instanceof Number) && !(returned instanceof Boolean)
                            && !(returned instanceof SimpleValue) && returned != null
                            && !(returned instanceof RefValue)) {
                        // A result that is none of the runtime kinds listed, and not null, is
                        // wrapped; null passes through and becomes nil in the cast.
                        returned = new HandleValue(returned);
                    }
                    Type[] types = new Type[2];
                    types[0] = $_init.$type$ConsumerError;
                    types[1] = PredefinedTypes.TYPE_NULL;
                    result = TypeChecker.checkCast(returned, new BUnionType(types, 5, true));
                } catch (ErrorValue caught) {
                    throw caught;
                } catch (Throwable thrown) {
                    throw ErrorUtils.createInteropError(thrown);
                }
            }
            try {
                return result;
            } catch (ErrorValue caught) {
                throw caught;
            } catch (Throwable thrown) {
                cause = thrown;
            }
            throw ErrorUtils.createInteropError(cause);
        }
        // Save the locals so the call can resume later
        consumerCommitFrame frame = new consumerCommitFrame();
        frame._0 = result;
        frame._1 = consumer;
        frame._syn0 = consumerSet;
        frame.$_param_jobject_var0_$ = consumerObject;
        frame.$_ret_jobject_var_$ = externResult;
        // After a yield in commit this is 1, which sends the next entry through case 1 straight to
        // the read-back of the outcome.
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Commits the given offsets through Commit.commitOffset with a duration, and returns a
     * ConsumerError or nil. Unlike close or poll it settles the duration first: a caller that left
     * the duration unset has -1 passed in its place, and the flag is inverted on the way so that
     * this defaulting runs once. Its resume point is therefore state 4, after the defaulting and
     * the copies.
     */
    public static Object consumerCommitOffset(Strand strand, BObject consumer, boolean consumerSet, ArrayValue offsets,
            boolean offsetsSet, long duration, boolean durationSet) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        BObject consumerObject = null;
        // Takes the offsets array by reference; ArrayValue is a BArray, so no elements are copied.
        BArray offsetArray = null;
        Object externResult = null;
        Object result = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Restores duration and durationSet as they stood after preparation, with the flag
            // already inverted and -1 already in place when no duration was supplied.
            consumerCommitOffsetFrame frame = (consumerCommitOffsetFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            consumer = frame._1;
            consumerSet = frame._syn0;
            offsets = frame._2;
            offsetsSet = frame._syn1;
            duration = frame._3;
            durationSet = frame._syn2;
            consumerObject = frame.$_param_jobject_var0_$;
            offsetArray = frame.$_param_jobject_var1_$;
            externResult = frame.$_ret_jobject_var_$;
            // A frame saved after a yield in commitOffset carries state 4, which the switch below
            // turns into a jump past the preparation.
            state = frame.state;
        }
        suspend: {
            Throwable cause;
            done: {
                // The prepared block wraps the defaulting switch and the argument copies, so break
                // prepared skips both and lands on the handler call.
                prepared: {
                    switch (state) {
                        // States 0 to 3 fall through into one another and end at the copies below
                        // the switch. The flag inversion in state 0 must run only on the first
                        // entry. A resumed call arrives with state 4 and skips it, because the
                        // frame already holds the inverted flag. Inverting it a second time would
                        // undo the default.
                        case 0:
                            {
                                // From here on the flag marks a missing duration
                                durationSet = !durationSet;
                            }
                        case 1:
                            {
                                // Example: durationSet true with duration 2000 was inverted to
                                // false in state 0, so this break leaves the switch and 2000
                                // reaches the handler. durationSet false became true, so the next
                                // line replaces the duration with -1.
                                if (!durationSet) {
                                    break;
                                }
                                // Runs only for a call that left the duration unset; the -1 is
                                // passed to commitOffset as it is.
                                duration = -1L;
                            }
                        // Ends the preparation switch. Execution drops to the copies that follow
                        // it.
                        case 2:
                            break;
                        case 3:
                            break;
                        case 4:
                            // A resume at the native call skips both the defaulting and the copies.
                            // The copied locals and the settled duration come back from the frame
                            // instead.
                            break prepared;
                        // A frame with state 5 skips preparation and the call, returning its
                        // restored result through the shared return.
                        case 5:
                            break done;
                        // State 6 returns the restored result at once, before any copy or call.
                        case 6:
                            return result;
                        // Any other state re-saves the restored locals, the inverted flag
                        // included, and returns without calling the handler.
                        default:
                            break suspend;
                    }
                    try {
                        // Copied only after the duration is settled, so the frame saved during the
                        // call holds both together.
                        consumerObject = consumer;
                        offsetArray = offsets;
                    } catch (ErrorValue caught) {
                        throw caught;
                    } catch (Throwable thrown) {
                        throw ErrorUtils.createInteropError(thrown);
                    }
                }
                try {
                    // 4 rather than 1 is the resume point because states 0 to 3 belong to the
                    // preparation switch; a yield in commitOffset saves 4, and the next entry goes
                    // from case 4 straight back to this point.
                    state = 4;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                        externResult = strand.returnValue;
                    } else {
                        // The handler receives an Environment on this strand, the consumer, the
                        // offsets array as passed, and the settled duration, which is -1 whenever
                        // the caller supplied none.
                        externResult = Commit.commitOffset(new Environment(strand, $_init.$moduleName),
                                consumerObject, offsetArray, duration);
                    }
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    Object returned = externResult;
                    // Wrap plain Java objects as handle values
                    if (!(returned instanceof BError) && !(returned instanceof Number) && !(returned instanceof Boolean)
                            && !(returned instanceof SimpleValue) && returned != null
                            && !(returned instanceof RefValue)) {
                        // null skips the wrapping and reaches the cast as nil.
                        returned = new HandleValue(returned);
                    }
                    Type[] types = new Type[2];
                    types[0] = $_init.$type$ConsumerError;
                    types[1] = PredefinedTypes.TYPE_NULL;
                    // The result is a ConsumerError or nil, the same union as plain commit.
                    result = TypeChecker.checkCast(returned, new BUnionType(types, 5, true));
                } catch (ErrorValue caught) {
                    throw caught;
                } catch (Throwable thrown) {
                    throw ErrorUtils.createInteropError(thrown);
                }
            }
            try {
                return result;
            } catch (ErrorValue caught) {
                throw caught;
            } catch (Throwable thrown) {
                cause = thrown;
            }
            throw ErrorUtils.createInteropError(cause);
        }
        // Save the locals so the call can resume later
        consumerCommitOffsetFrame frame = new consumerCommitOffsetFrame();
        frame._0 = result;
        frame._1 = consumer;
        frame._syn0 = consumerSet;
        frame._2 = offsets;
        frame._syn1 = offsetsSet;
        frame._3 = duration;
        // Example: a call made without a duration that yields in commitOffset saves duration -1
        // and durationSet true, and its resume restores exactly those values.
        frame._syn2 = durationSet;
        frame.$_param_jobject_var0_$ = consumerObject;
        frame.$_param_jobject_var1_$ = offsetArray;
        frame.$_ret_jobject_var_$ = externResult;
        // 4 after a yield in commitOffset; apart from that, only the default branch saves a
        // restored value again.
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Calls ConsumerInformationHandler.assign and returns a ConsumerError or nil. Like pause and
     * resume it passes an Environment on this strand, the consumer and the partition array;
     * partitionsSet is only carried in the frame.
     */
    public static Object consumerAssign(Strand strand, BObject consumer, boolean consumerSet, ArrayValue partitions,
            boolean partitionsSet) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        BObject consumerObject = null;
        BArray partitionArray = null;
        Object externResult = null;
        Object result = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Pops a consumerAssignFrame; its copies come back alongside the parameters, so every
            // later step of the resumed call works on the values of the interrupted one.
            consumerAssignFrame frame = (consumerAssignFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            consumer = frame._1;
            consumerSet = frame._syn0;
            partitions = frame._2;
            partitionsSet = frame._syn1;
            consumerObject = frame.$_param_jobject_var0_$;
            partitionArray = frame.$_param_jobject_var1_$;
            externResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        suspend: {
            Throwable cause;
            done: {
                switch (state) {
                    case 0:
                        try {
                            consumerObject = consumer;
                            // The partition array is taken once and carried in the frame across a
                            // yield.
                            partitionArray = partitions;
                            break;
                        } catch (ErrorValue caught) {
                            throw caught;
                        } catch (Throwable thrown) {
                            throw ErrorUtils.createInteropError(thrown);
                        }
                    case 1:
                        break;
                    case 2:
                        break done;
                    case 3:
                        return result;
                    default:
                        break suspend;
                }
                try {
                    state = 1;
                    // On the resumed entry assign is not run twice: the strand's stored panic is
                    // thrown after being cleared, or its returnValue is taken as the outcome.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                        externResult = strand.returnValue;
                    } else {
                        // Partitions are forwarded by reference without inspection, so an empty
                        // array reaches assign unchanged.
                        externResult = ConsumerInformationHandler.assign(new Environment(strand, $_init.$moduleName),
                                consumerObject, partitionArray);
                    }
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    Object returned = externResult;
                    // Wrap plain Java objects as handle values
                    if (!(returned instanceof BError) && !(returned instanceof Number) && !(returned instanceof Boolean)
                            && !(returned instanceof SimpleValue) && returned != null
                            && !(returned instanceof RefValue)) {
                        returned = new HandleValue(returned);
                    }
                    Type[] types = new Type[2];
                    types[0] = $_init.$type$ConsumerError;
                    types[1] = PredefinedTypes.TYPE_NULL;
                    // Cast against ConsumerError or nil; null from the handler passes the wrap
                    // unwrapped and matches nil.
                    result = TypeChecker.checkCast(returned, new BUnionType(types, 5, true));
                } catch (ErrorValue caught) {
                    throw caught;
                } catch (Throwable thrown) {
                    throw ErrorUtils.createInteropError(thrown);
                }
            }
            try {
                return result;
            } catch (ErrorValue caught) {
                throw caught;
            } catch (Throwable thrown) {
                cause = thrown;
            }
            throw ErrorUtils.createInteropError(cause);
        }
        // Save the locals so the call can resume later
        consumerAssignFrame frame = new consumerAssignFrame();
        frame._0 = result;
        frame._1 = consumer;
        frame._syn0 = consumerSet;
        frame._2 = partitions;
        frame._syn1 = partitionsSet;
        frame.$_param_jobject_var0_$ = consumerObject;
        frame.$_param_jobject_var1_$ = partitionArray;
        frame.$_ret_jobject_var_$ = externResult;
        // State 1 here means the frame resumes at the read-back of assign's outcome; the default
        // branch keeps whatever value was restored.
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Reads the consumer's assignment through ConsumerInformationHandler.getAssignment and returns
     * an array of TopicPartition values or a ConsumerError. Unlike the ConsumerError-or-nil
     * entries, its union has no nil member.
     */
    public static Object consumerGetAssignment(Strand strand, BObject consumer, boolean consumerSet) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        BObject consumerObject = null;
        Object externResult = null;
        Object result = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Requires a consumerGetAssignmentFrame on top; the frame holds only the consumer, its
            // flag, the copy, externResult, result and state.
            consumerGetAssignmentFrame frame = (consumerGetAssignmentFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            consumer = frame._1;
            consumerSet = frame._syn0;
            consumerObject = frame.$_param_jobject_var0_$;
            externResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        suspend: {
            Throwable cause;
            done: {
                switch (state) {
                    case 0:
                        try {
                            consumerObject = consumer;
                            break;
                        } catch (ErrorValue caught) {
                            throw caught;
                        } catch (Throwable thrown) {
                            throw ErrorUtils.createInteropError(thrown);
                        }
                    case 1:
                        break;
                    case 2:
                        break done;
                    case 3:
                        return result;
                    default:
                        break suspend;
                }
                try {
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                        externResult = strand.returnValue;
                    } else {
                        // The handler gets an Environment on this strand and the consumer alone;
                        // this entry has no timeout argument.
                        externResult = ConsumerInformationHandler.getAssignment(
                                new Environment(strand, $_init.$moduleName), consumerObject);
                    }
                    // A yield here leaves the wrap and cast to the resumed call, which reads the
                    // outcome back from returnValue.
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    Object returned = externResult;
                    // Wrap plain Java objects as handle values
                    if (!(returned instanceof BError) && !(returned instanceof Number) && !(returned instanceof Boolean)
                            && !(returned instanceof SimpleValue) && !(returned instanceof RefValue)) {
                        // Unlike the error-or-nil entries, this test has no null check, so a null
                        // outcome is also wrapped as a HandleValue before the cast. A runtime
                        // array value that is a RefValue passes through unchanged.
                        returned = new HandleValue(returned);
                    }
                    Type[] types = new Type[2];
                    // The array member is built from the TopicPartition type held by $_init,
                    // alongside the ConsumerError type, giving a two-member union with no nil.
                    types[0] = new BArrayType($_init.$type$TopicPartition, -1, false);
                    types[1] = $_init.$type$ConsumerError;
                    // checkCast checks the value against array-or-error, so result is either the
                    // TopicPartition array or a ConsumerError; a wrapped handle matches neither
                    // member.
                    result = TypeChecker.checkCast(returned, new BUnionType(types, 4, false));
                } catch (ErrorValue caught) {
                    throw caught;
                } catch (Throwable thrown) {
                    throw ErrorUtils.createInteropError(thrown);
                }
            }
            try {
                return result;
            } catch (ErrorValue caught) {
                throw caught;
            } catch (Throwable thrown) {
                cause = thrown;
            }
            throw ErrorUtils.createInteropError(cause);
        }
        // Save the locals so the call can resume later
        consumerGetAssignmentFrame frame = new consumerGetAssignmentFrame();
        frame._0 = result;
        frame._1 = consumer;
        frame._syn0 = consumerSet;
        frame.$_param_jobject_var0_$ = consumerObject;
        frame.$_ret_jobject_var_$ = externResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Calls ConsumerInformationHandler.getAvailableTopics and returns a string array or a
     * ConsumerError. The duration goes to the handler exactly as passed; durationSet is saved and
     * restored but not tested, so no -1 default is substituted as in consumerCommitOffset.
     */
    public static Object consumerGetAvailableTopics(Strand strand, BObject consumer, boolean consumerSet,
            long duration, boolean durationSet) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        BObject consumerObject = null;
        Object externResult = null;
        Object result = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // The top frame must be a consumerGetAvailableTopicsFrame, restored with the duration
            // so a resume keeps the value the interrupted call used.
            consumerGetAvailableTopicsFrame frame =
                    (consumerGetAvailableTopicsFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            consumer = frame._1;
            consumerSet = frame._syn0;
            duration = frame._2;
            durationSet = frame._syn1;
            consumerObject = frame.$_param_jobject_var0_$;
            externResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        suspend: {
            Throwable cause;
            done: {
                switch (state) {
                    case 0:
                        try {
                            consumerObject = consumer;
                            break;
                        } catch (ErrorValue caught) {
                            throw caught;
                        } catch (Throwable thrown) {
                            throw ErrorUtils.createInteropError(thrown);
                        }
                    case 1:
                        break;
                    case 2:
                        break done;
                    case 3:
                        return result;
                    default:
                        break suspend;
                }
                try {
                    state = 1;
                    // Resuming reads the topic list from returnValue rather than calling the
                    // handler again; a stored panic is cleared first and then thrown.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                        externResult = strand.returnValue;
                    } else {
                        // Receives an Environment on this strand, the consumer copy and the raw
                        // duration; only the consumer is copied into a separate local, while the
                        // duration is used straight from the parameter.
                        externResult = ConsumerInformationHandler.getAvailableTopics(
                                new Environment(strand, $_init.$moduleName), consumerObject, duration);
                    }
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    Object returned = externResult;
                    // Wrap plain Java objects as handle values
                    if (!(returned instanceof BError) && !(returned instanceof Number) && !(returned instanceof Boolean)
                            && !(returned instanceof SimpleValue) && !(returned instanceof RefValue)) {
                        // No null test here: a null outcome is wrapped as a handle like any
                        // foreign object before being cast.
                        returned = new HandleValue(returned);
                    }
                    Type[] types = new Type[2];
                    // The array member uses the runtime's predefined string type, so the expected
                    // value is a string array or a ConsumerError.
                    types[0] = new BArrayType(PredefinedTypes.TYPE_STRING, -1, false);
                    types[1] = $_init.$type$ConsumerError;
                    result = TypeChecker.checkCast(returned, new BUnionType(types, 4, false));
                } catch (ErrorValue caught) {
                    throw caught;
                } catch (Throwable thrown) {
                    throw ErrorUtils.createInteropError(thrown);
                }
            }
            try {
                return result;
            } catch (ErrorValue caught) {
                throw caught;
            } catch (Throwable thrown) {
                cause = thrown;
            }
            throw ErrorUtils.createInteropError(cause);
        }
        // Save the locals so the call can resume later
        consumerGetAvailableTopicsFrame frame = new consumerGetAvailableTopicsFrame();
        frame._0 = result;
        frame._1 = consumer;
        frame._syn0 = consumerSet;
        // The duration saved is the one passed in, unchanged, since this method never rewrites it.
        frame._2 = duration;
        frame._syn1 = durationSet;
        frame.$_param_jobject_var0_$ = consumerObject;
        frame.$_ret_jobject_var_$ = externResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Calls ConsumerInformationHandler.getPausedPartitions and returns a TopicPartition array or a
     * ConsumerError, the same result union as getAssignment and getTopicPartitions.
     */
    public static Object consumerGetPausedPartitions(Strand strand, BObject consumer, boolean consumerSet) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        BObject consumerObject = null;
        Object externResult = null;
        Object result = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Pops a consumerGetPausedPartitionsFrame, which must be on top for this cast to
            // succeed; restoring resets state to the value saved at the yield.
            consumerGetPausedPartitionsFrame frame =
                    (consumerGetPausedPartitionsFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            consumer = frame._1;
            consumerSet = frame._syn0;
            consumerObject = frame.$_param_jobject_var0_$;
            externResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        suspend: {
            Throwable cause;
            done: {
                switch (state) {
                    case 0:
                        try {
                            consumerObject = consumer;
                            break;
                        } catch (ErrorValue caught) {
                            throw caught;
                        } catch (Throwable thrown) {
                            throw ErrorUtils.createInteropError(thrown);
                        }
                    case 1:
                        break;
                    case 2:
                        break done;
                    case 3:
                        return result;
                    default:
                        break suspend;
                }
                try {
                    // Set to 1 ahead of the call; a yield in getPausedPartitions thus saves 1, and
                    // the next entry goes through case 1 directly to the read-back.
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                        externResult = strand.returnValue;
                    } else {
                        // Given an Environment on this strand and the consumer copy; consumerSet
                        // is never passed on.
                        externResult = ConsumerInformationHandler.getPausedPartitions(
                                new Environment(strand, $_init.$moduleName), consumerObject);
                    }
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    Object returned = externResult;
                    // Wrap plain Java objects as handle values
                    if (!(returned instanceof BError) && !(returned instanceof Number) && !(returned instanceof Boolean)
                            && !(returned instanceof SimpleValue) && !(returned instanceof RefValue)) {
                        // With no null test, null is wrapped as well; an outcome that is already
                        // one of the listed runtime kinds passes unchanged.
                        returned = new HandleValue(returned);
                    }
                    Type[] types = new Type[2];
                    types[0] = new BArrayType($_init.$type$TopicPartition, -1, false);
                    types[1] = $_init.$type$ConsumerError;
                    // The outcome must be a TopicPartition array or a ConsumerError; there is no
                    // nil member to absorb a missing result.
                    result = TypeChecker.checkCast(returned, new BUnionType(types, 4, false));
                } catch (ErrorValue caught) {
                    throw caught;
                } catch (Throwable thrown) {
                    throw ErrorUtils.createInteropError(thrown);
                }
            }
            try {
                return result;
            } catch (ErrorValue caught) {
                throw caught;
            } catch (Throwable thrown) {
                cause = thrown;
            }
            throw ErrorUtils.createInteropError(cause);
        }
        // Save the locals so the call can resume later
        consumerGetPausedPartitionsFrame frame = new consumerGetPausedPartitionsFrame();
        frame._0 = result;
        frame._1 = consumer;
        frame._syn0 = consumerSet;
        frame.$_param_jobject_var0_$ = consumerObject;
        frame.$_ret_jobject_var_$ = externResult;
        // 1 after a yield in getPausedPartitions; the default branch keeps its restored value.
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Calls ConsumerInformationHandler.getTopicPartitions for one topic and returns a
     * TopicPartition array or a ConsumerError. Like consumerCommitOffset it substitutes -1 for an
     * unset duration before the call, inverting durationSet once on the first entry, and so
     * resumes at state 4.
     */
    public static Object consumerGetTopicPartitions(Strand strand, BObject consumer, boolean consumerSet,
            BString topic, boolean topicSet, long duration, boolean durationSet) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        BObject consumerObject = null;
        // Holds the same BString as topic once copied; it is a reference, so the topic text is not
        // duplicated.
        BString topicString = null;
        Object externResult = null;
        Object result = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Restores the topic copy and the already settled duration; durationSet comes back
            // inverted, which is why the switch must not run case 0 again.
            consumerGetTopicPartitionsFrame frame =
                    (consumerGetTopicPartitionsFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            consumer = frame._1;
            consumerSet = frame._syn0;
            topic = frame._2;
            topicSet = frame._syn1;
            duration = frame._3;
            durationSet = frame._syn2;
            consumerObject = frame.$_param_jobject_var0_$;
            topicString = frame.$_param_jobject_var1_$;
            externResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        suspend: {
            Throwable cause;
            done: {
                // break prepared, taken for state 4, skips the defaulting switch and the topic
                // copy and goes straight to the handler call.
                prepared: {
                    switch (state) {
                        // States 0 to 3 fall through to the copies. A resumed call skips this
                        // inversion because it arrives with state 4.
                        case 0:
                            {
                                // From here on the flag marks a missing duration
                                durationSet = !durationSet;
                            }
                        case 1:
                            {
                                // Example: durationSet false with any duration becomes true in
                                // state 0, so this test does not break and duration is set to -1;
                                // durationSet true with 3000 becomes false and 3000 is kept.
                                if (!durationSet) {
                                    break;
                                }
                                // Only reached for a call with no duration; execution then falls
                                // into case 2 and leaves the switch for the copies.
                                duration = -1L;
                            }
                        case 2:
                            break;
                        case 3:
                            break;
                        case 4:
                            // A resume at the native call keeps the copied topic and the settled
                            // duration from the frame.
                            break prepared;
                        // State 5 skips preparation and the call and returns the restored result.
                        case 5:
                            break done;
                        case 6:
                            return result;
                        // Any other restored state saves a fresh frame holding the restored locals
                        // and returns without calling the handler.
                        default:
                            break suspend;
                    }
                    // The topic is copied after the duration is settled, so both are ready before
                    // the handler runs.
                    try {
                        consumerObject = consumer;
                        topicString = topic;
                    } catch (ErrorValue caught) {
                        throw caught;
                    } catch (Throwable thrown) {
                        throw ErrorUtils.createInteropError(thrown);
                    }
                }
                try {
                    // 4 marks the call step because 0 to 3 belong to preparation; a yield in
                    // getTopicPartitions saves it and the next entry jumps here through case 4.
                    state = 4;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                        externResult = strand.returnValue;
                    } else {
                        // Receives an Environment on this strand, the consumer copy, the topic
                        // copy and the settled duration; an empty topic string is forwarded
                        // without any check here.
                        externResult = ConsumerInformationHandler.getTopicPartitions(
                                new Environment(strand, $_init.$moduleName), consumerObject, topicString, duration);
                    }
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    Object returned = externResult;
                    // Wrap plain Java objects as handle values
                    if (!(returned instanceof BError) && !(returned instanceof Number) && !(returned instanceof Boolean)
                            && !(returned instanceof SimpleValue) && !(returned instanceof RefValue)) {
                        // This test has no null check, so a null outcome becomes a handle before
                        // the cast.
                        returned = new HandleValue(returned);
                    }
                    Type[] types = new Type[2];
                    types[0] = new BArrayType($_init.$type$TopicPartition, -1, false);
                    types[1] = $_init.$type$ConsumerError;
                    // The result must be a TopicPartition array or a ConsumerError.
                    result = TypeChecker.checkCast(returned, new BUnionType(types, 4, false));
                } catch (ErrorValue caught) {
                    throw caught;
                } catch (Throwable thrown) {
                    throw ErrorUtils.createInteropError(thrown);
                }
            }
            try {
                return result;
            } catch (ErrorValue caught) {
                throw caught;
            } catch (Throwable thrown) {
                cause = thrown;
            }
            throw ErrorUtils.createInteropError(cause);
        }
        // Save the locals so the call can resume later
        consumerGetTopicPartitionsFrame frame = new consumerGetTopicPartitionsFrame();
        frame._0 = result;
        frame._1 = consumer;
        frame._syn0 = consumerSet;
        frame._2 = topic;
        frame._syn1 = topicSet;
        frame._3 = duration;
        // Saves the inverted flag: true means no duration was supplied and -1 was put in its
        // place.
        frame._syn2 = durationSet;
        frame.$_param_jobject_var0_$ = consumerObject;
        frame.$_param_jobject_var1_$ = topicString;
        frame.$_ret_jobject_var_$ = externResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Calls ConsumerInformationHandler.getSubscription and returns a string array or a
     * ConsumerError. It takes only the consumer, so its frame has no slot for a duration or topic.
     */
    public static Object consumerGetSubscription(Strand strand, BObject consumer, boolean consumerSet) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        BObject consumerObject = null;
        Object externResult = null;
        Object result = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Pops the top frame, which must be a consumerGetSubscriptionFrame; this is the only
            // place in the method where resumeIndex goes down.
            consumerGetSubscriptionFrame frame = (consumerGetSubscriptionFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            consumer = frame._1;
            consumerSet = frame._syn0;
            consumerObject = frame.$_param_jobject_var0_$;
            externResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        suspend: {
            Throwable cause;
            done: {
                switch (state) {
                    case 0:
                        try {
                            consumerObject = consumer;
                            break;
                        } catch (ErrorValue caught) {
                            throw caught;
                        } catch (Throwable thrown) {
                            throw ErrorUtils.createInteropError(thrown);
                        }
                    case 1:
                        break;
                    case 2:
                        break done;
                    case 3:
                        return result;
                    default:
                        break suspend;
                }
                try {
                    state = 1;
                    // A resume finds the strand blocked on the extern and takes the outcome from
                    // returnValue, or throws the panic stored in its place after clearing it.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                        externResult = strand.returnValue;
                    } else {
                        // Passes an Environment on this strand and the consumer copy.
                        externResult = ConsumerInformationHandler.getSubscription(
                                new Environment(strand, $_init.$moduleName), consumerObject);
                    }
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    Object returned = externResult;
                    // Wrap plain Java objects as handle values
                    if (!(returned instanceof BError) && !(returned instanceof Number) && !(returned instanceof Boolean)
                            && !(returned instanceof SimpleValue) && !(returned instanceof RefValue)) {
                        // No null check: null is wrapped like any foreign object.
                        returned = new HandleValue(returned);
                    }
                    Type[] types = new Type[2];
                    // Uses the predefined string type for the array member, as getAvailableTopics
                    // does.
                    types[0] = new BArrayType(PredefinedTypes.TYPE_STRING, -1, false);
                    types[1] = $_init.$type$ConsumerError;
                    result = TypeChecker.checkCast(returned, new BUnionType(types, 4, false));
                } catch (ErrorValue caught) {
                    throw caught;
                } catch (Throwable thrown) {
                    throw ErrorUtils.createInteropError(thrown);
                }
            }
            try {
                return result;
            } catch (ErrorValue caught) {
                throw caught;
            } catch (Throwable thrown) {
                cause = thrown;
            }
            throw ErrorUtils.createInteropError(cause);
        }
        // Save the locals so the call can resume later
        consumerGetSubscriptionFrame frame = new consumerGetSubscriptionFrame();
        frame._0 = result;
        frame._1 = consumer;
        frame._syn0 = consumerSet;
        frame.$_param_jobject_var0_$ = consumerObject;
        frame.$_ret_jobject_var_$ = externResult;
        // 1 after a yield in getSubscription.
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Calls GetOffsets.getBeginningOffsets for the given partitions and returns a PartitionOffset
     * array or a ConsumerError. The duration is forwarded exactly as passed; durationSet rides in
     * the frame untested, so no -1 default is applied here.
     */
    public static Object consumerGetBeginningOffsets(Strand strand, BObject consumer, boolean consumerSet,
            ArrayValue partitions, boolean partitionsSet, long duration, boolean durationSet) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        BObject consumerObject = null;
        // Receives the partitions by reference through the ArrayValue-to-BArray assignment in
        // state 0.
        BArray partitionArray = null;
        Object externResult = null;
        Object result = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // The top frame must be a consumerGetBeginningOffsetsFrame; it holds the partitions
            // and their copy, the duration, externResult, result and state.
            consumerGetBeginningOffsetsFrame frame =
                    (consumerGetBeginningOffsetsFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            consumer = frame._1;
            consumerSet = frame._syn0;
            partitions = frame._2;
            partitionsSet = frame._syn1;
            duration = frame._3;
            durationSet = frame._syn2;
            consumerObject = frame.$_param_jobject_var0_$;
            partitionArray = frame.$_param_jobject_var1_$;
            externResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        suspend: {
            Throwable cause;
            done: {
                switch (state) {
                    case 0:
                        try {
                            consumerObject = consumer;
                            // The partition array is taken once and carried in the frame across a
                            // yield.
                            partitionArray = partitions;
                            break;
                        } catch (ErrorValue caught) {
                            throw caught;
                        } catch (Throwable thrown) {
                            throw ErrorUtils.createInteropError(thrown);
                        }
                    case 1:
                        break;
                    case 2:
                        break done;
                    case 3:
                        return result;
                    default:
                        break suspend;
                }
                try {
                    state = 1;
                    // On a resume the offsets come from returnValue, or a stored panic is cleared
                    // and thrown, instead of a second getBeginningOffsets call.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                        externResult = strand.returnValue;
                    } else {
                        // Gets an Environment on this strand, the consumer and partition copies,
                        // and the duration straight from the parameter.
                        externResult = GetOffsets.getBeginningOffsets(new Environment(strand, $_init.$moduleName),
                                consumerObject, partitionArray, duration);
                    }
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    Object returned = externResult;
                    // Wrap plain Java objects as handle values
                    if (!(returned instanceof BError) && !(returned instanceof Number) && !(returned instanceof Boolean)
                            && !(returned instanceof SimpleValue) && !(returned instanceof RefValue)) {
                        // Without a null check, a null outcome is wrapped into a handle too.
                        returned = new HandleValue(returned);
                    }
                    Type[] types = new Type[2];
                    // The array member is built from the PartitionOffset type held by $_init.
                    types[0] = new BArrayType($_init.$type$PartitionOffset, -1, false);
                    types[1] = $_init.$type$ConsumerError;
                    result = TypeChecker.checkCast(returned, new BUnionType(types, 4, false));
                } catch (ErrorValue caught) {
                    throw caught;
                } catch (Throwable thrown) {
                    throw ErrorUtils.createInteropError(thrown);
                }
            }
            try {
                return result;
            } catch (ErrorValue caught) {
                throw caught;
            } catch (Throwable thrown) {
                cause = thrown;
            }
            throw ErrorUtils.createInteropError(cause);
        }
        // Save the locals so the call can resume later
        consumerGetBeginningOffsetsFrame frame = new consumerGetBeginningOffsetsFrame();
        frame._0 = result;
        frame._1 = consumer;
        frame._syn0 = consumerSet;
        frame._2 = partitions;
        frame._syn1 = partitionsSet;
        frame._3 = duration;
        frame._syn2 = durationSet;
        frame.$_param_jobject_var0_$ = consumerObject;
        frame.$_param_jobject_var1_$ = partitionArray;
        frame.$_ret_jobject_var_$ = externResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Calls GetOffsets.getCommittedOffset for one partition and returns a PartitionOffset, a
     * ConsumerError or nil. It is the only entry with a three-member union, and the duration is
     * forwarded as passed without a -1 default.
     */
    public static Object consumerGetCommittedOffset(Strand strand, BObject consumer, boolean consumerSet,
            MapValue partition, boolean partitionSet, long duration, boolean durationSet) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        BObject consumerObject = null;
        // Declared as BMap while the parameter is a MapValue; the assignment in state 0 holds the
        // same map, so the handler sees the caller's partition map itself.
        BMap partitionMap = null;
        Object externResult = null;
        Object result = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // The top frame must be a consumerGetCommittedOffsetFrame; it restores the partition
            // map and its copy together with the duration.
            consumerGetCommittedOffsetFrame frame =
                    (consumerGetCommittedOffsetFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            consumer = frame._1;
            consumerSet = frame._syn0;
            partition = frame._2;
            partitionSet = frame._syn1;
            duration = frame._3;
            durationSet = frame._syn2;
            consumerObject = frame.$_param_jobject_var0_$;
            partitionMap = frame.$_param_jobject_var1_$;
            externResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        suspend: {
            Throwable cause;
            done: {
                switch (state) {
                    case 0:
                        try {
                            consumerObject = consumer;
                            // The partition is taken once and kept in the frame.
                            partitionMap = partition;
                            break;
                        } catch (ErrorValue caught) {
                            throw caught;
                        } catch (Throwable thrown) {
                            throw ErrorUtils.createInteropError(thrown);
                        }
                    case 1:
                        break;
                    case 2:
                        break done;
                    case 3:
                        return result;
                    default:
                        break suspend;
                }
                try {
                    state = 1;
                    // A resume takes the committed offset from returnValue, or clears and throws a
                    // stored panic, without calling the handler again.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                        externResult = strand.returnValue;
                    } else {
                        // Passes an Environment on this strand, the consumer and partition copies,
                        // and the duration as received.
                        externResult = GetOffsets.getCommittedOffset(new Environment(strand, $_init.$moduleName),
                                consumerObject, partitionMap, duration);
                    }
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    Object returned = externResult;
                    // Wrap plain Java objects as handle values
                    if (!(returned instanceof BError) && !(returned instanceof Number) && !(returned instanceof Boolean)
                            && !(returned instanceof SimpleValue) && returned != null
                            && !(returned instanceof RefValue)) {
                        // This test excludes null, so a null outcome stays null and matches the
                        // nil member below.
                        returned = new HandleValue(returned);
                    }
                    // Three members this time: the PartitionOffset type, the ConsumerError type,
                    // and nil.
                    Type[] types = new Type[3];
                    types[0] = $_init.$type$PartitionOffset;
                    types[1] = $_init.$type$ConsumerError;
                    types[2] = PredefinedTypes.TYPE_NULL;
                    // checkCast accepts a PartitionOffset value, a ConsumerError or nil; a null
                    // outcome therefore comes back as nil.
                    result = TypeChecker.checkCast(returned, new BUnionType(types, 5, false));
                } catch (ErrorValue caught) {
                    throw caught;
                } catch (Throwable thrown) {
                    throw ErrorUtils.createInteropError(thrown);
                }
            }
            try {
                return result;
            } catch (ErrorValue caught) {
                throw caught;
            } catch (Throwable thrown) {
                cause = thrown;
            }
            throw ErrorUtils.createInteropError(cause);
        }
        // Save the locals so the call can resume later
        consumerGetCommittedOffsetFrame frame = new consumerGetCommittedOffsetFrame();
        frame._0 = result;
        frame._1 = consumer;
        frame._syn0 = consumerSet;
        frame._2 = partition;
        frame._syn1 = partitionSet;
        frame._3 = duration;
        frame._syn2 = durationSet;
        frame.$_param_jobject_var0_$ = consumerObject;
        frame.$_param_jobject_var1_$ = partitionMap;
        frame.$_ret_jobject_var_$ = externResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Calls GetOffsets.getEndOffsets and returns a PartitionOffset array or a ConsumerError,
     * taking the same arguments as getBeginningOffsets. As there, the duration is forwarded as
     * passed.
     */
    public static Object consumerGetEndOffsets(Strand strand, BObject consumer, boolean consumerSet,
            ArrayValue partitions, boolean partitionsSet, long duration, boolean durationSet) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        BObject consumerObject = null;
        BArray partitionArray = null;
        Object externResult = null;
        Object result = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Needs a consumerGetEndOffsetsFrame on top of the stack for this cast to succeed.
            consumerGetEndOffsetsFrame frame = (consumerGetEndOffsetsFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            consumer = frame._1;
            consumerSet = frame._syn0;
            partitions = frame._2;
            partitionsSet = frame._syn1;
            duration = frame._3;
            durationSet = frame._syn2;
            consumerObject = frame.$_param_jobject_var0_$;
            partitionArray = frame.$_param_jobject_var1_$;
            externResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        suspend: {
            Throwable cause;
            done: {
                switch (state) {
                    case 0:
                        try {
                            consumerObject = consumer;
                            // The partitions are taken by reference; an empty array is forwarded
                            // to the handler unchanged.
                            partitionArray = partitions;
                            break;
                        } catch (ErrorValue caught) {
                            throw caught;
                        } catch (Throwable thrown) {
                            throw ErrorUtils.createInteropError(thrown);
                        }
                    case 1:
                        break;
                    case 2:
                        break done;
                    case 3:
                        return result;
                    default:
                        break suspend;
                }
                try {
                    state = 1;
                    // A resume reads the end offsets back from the strand instead of calling
                    // getEndOffsets a second time.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                        externResult = strand.returnValue;
                    } else {
                        externResult = GetOffsets.getEndOffsets(new Environment(strand, $_init.$moduleName),
                                consumerObject, partitionArray, duration);
                    }
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    Object returned = externResult;
                    // Wrap plain Java objects as handle values
                    if (!(returned instanceof BError) && !(returned instanceof Number) && !(returned instanceof Boolean)
                            && !(returned instanceof SimpleValue) && !(returned instanceof RefValue)) {
                        // No null check: null is wrapped into a handle before the cast.
                        returned = new HandleValue(returned);
                    }
                    Type[] types = new Type[2];
                    types[0] = new BArrayType($_init.$type$PartitionOffset, -1, false);
                    types[1] = $_init.$type$ConsumerError;
                    // Expected type: a PartitionOffset array or a ConsumerError.
                    result = TypeChecker.checkCast(returned, new BUnionType(types, 4, false));
                } catch (ErrorValue caught) {
                    throw caught;
                } catch (Throwable thrown) {
                    throw ErrorUtils.createInteropError(thrown);
                }
            }
            try {
                return result;
            } catch (ErrorValue caught) {
                throw caught;
            } catch (Throwable thrown) {
                cause = thrown;
            }
            throw ErrorUtils.createInteropError(cause);
        }
        // Save the locals so the call can resume later
        consumerGetEndOffsetsFrame frame = new consumerGetEndOffsetsFrame();
        frame._0 = result;
        frame._1 = consumer;
        frame._syn0 = consumerSet;
        frame._2 = partitions;
        frame._syn1 = partitionsSet;
        frame._3 = duration;
        frame._syn2 = durationSet;
        frame.$_param_jobject_var0_$ = consumerObject;
        frame.$_param_jobject_var1_$ = partitionArray;
        frame.$_ret_jobject_var_$ = externResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Calls GetOffsets.getPositionOffset for one partition and returns an int or a ConsumerError.
     * Like consumerCommitOffset and consumerGetTopicPartitions, it puts -1 in place of an unset
     * duration before the call, inverting durationSet once on the first entry, and resumes at
     * state 4.
     */
    public static Object consumerGetPositionOffset(Strand strand, BObject consumer, boolean consumerSet,
            MapValue partition, boolean partitionSet, long duration, boolean durationSet) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        BObject consumerObject = null;
        // Refers to the caller's partition map once copied; MapValue is a BMap, so no entries are
        // copied.
        BMap partitionMap = null;
        Object externResult = null;
        Object result = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Restores the partition map copy and the already settled duration and flag.
            consumerGetPositionOffsetFrame frame =
                    (consumerGetPositionOffsetFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            consumer = frame._1;
            consumerSet = frame._syn0;
            partition = frame._2;
            partitionSet = frame._syn1;
            duration = frame._3;
            durationSet = frame._syn2;
            consumerObject = frame.$_param_jobject_var0_$;
            partitionMap = frame.$_param_jobject_var1_$;
            externResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        suspend: {
            Throwable cause;
            done: {
                // break prepared, taken on state 4, lands directly on the handler call.
                prepared: {
                    switch (state) {
                        // The flag is inverted once, on the first entry. States 0 to 3 fall
                        // through to the copies, and a resume arrives with state 4 and skips this.
                        case 0:
                            {
                                // From here on the flag marks a missing duration
                                durationSet = !durationSet;
                            }
                        case 1:
                            {
                                // Example: durationSet true with 1500 became false in state 0, so
                                // this break keeps 1500; durationSet false became true, so
                                // duration is replaced with -1.
                                if (!durationSet) {
                                    break;
                                }
                                // Reached only when no duration was supplied; execution falls into
                                // case 2 and leaves the switch.
                                duration = -1L;
                            }
                        case 2:
                            break;
                        case 3:
                            break;
                        case 4:
                            // Resuming at the call skips defaulting and copying. The partition map
                            // and duration come from the frame.
                            break prepared;
                        // State 5 skips to the shared return of the restored result.
                        case 5:
                            break done;
                        case 6:
                            return result;
                        // An unrecognised state saves the restored locals again and returns
                        // without calling the handler.
                        default:
                            break suspend;
                    }
                    try {
                        // Copied after the duration is settled, so a frame saved during the call
                        // carries the map copy and the final duration together.
                        consumerObject = consumer;
                        partitionMap = partition;
                    } catch (ErrorValue caught) {
                        throw caught;
                    } catch (Throwable thrown) {
                        throw ErrorUtils.createInteropError(thrown);
                    }
                }
                try {
                    // 4 is the call step here since states 0 to 3 are used by preparation; a yield
                    // in getPositionOffset saves 4.
                    state = 4;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                        externResult = strand.returnValue;
                    } else {
                        // Receives an Environment on this strand, the consumer and map copies and
                        // the settled duration.
                        externResult = GetOffsets.getPositionOffset(new Environment(strand, $_init.$moduleName),
                                consumerObject, partitionMap, duration);
                    }
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    Object returned = externResult;
                    // Wrap plain Java objects as handle values
                    if (!(returned instanceof BError) && !(returned instanceof Number) && !(returned instanceof Boolean)
                            && !(returned instanceof SimpleValue) && !(returned instanceof RefValue)) {
                        // There is no null check, so null is wrapped as a handle; a Long or other
                        // Number outcome passes unchanged and is then checked against int.
                        returned = new HandleValue(returned);
                    }
                    Type[] types = new Type[2];
                    types[0] = PredefinedTypes.TYPE_INT;
                    types[1] = $_init.$type$ConsumerError;
                    // The position must be an int or a ConsumerError; no nil member is present.
                    result = TypeChecker.checkCast(returned, new BUnionType(types, 4, true));
                } catch (ErrorValue caught) {
                    throw caught;
                } catch (Throwable thrown) {
                    throw ErrorUtils.createInteropError(thrown);
                }
            }
            try {
                return result;
            } catch (ErrorValue caught) {
                throw caught;
            } catch (Throwable thrown) {
                cause = thrown;
            }
            throw ErrorUtils.createInteropError(cause);
        }
        // Save the locals so the call can resume later
        consumerGetPositionOffsetFrame frame = new consumerGetPositionOffsetFrame();
        frame._0 = result;
        frame._1 = consumer;
        frame._syn0 = consumerSet;
        frame._2 = partition;
        frame._syn1 = partitionSet;
        frame._3 = duration;
        // Saved inverted: true here records that the caller gave no duration and -1 is in use.
        frame._syn2 = durationSet;
        frame.$_param_jobject_var0_$ = consumerObject;
        frame.$_param_jobject_var1_$ = partitionMap;
        frame.$_ret_jobject_var_$ = externResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Calls Poll.poll and returns an array of ConsumerRecord values or a ConsumerError. The
     * timeout goes to the handler exactly as passed; timeoutValueSet is saved and restored but
     * never tested, so no default is substituted.
     */
    public static Object consumerPoll(Strand strand, BObject consumer, boolean consumerSet, long timeoutValue,
            boolean timeoutValueSet) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        BObject consumerObject = null;
        Object externResult = null;
        Object result = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // The top frame must be a consumerPollFrame; it restores the timeout with the consumer
            // copy.
            consumerPollFrame frame = (consumerPollFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            consumer = frame._1;
            consumerSet = frame._syn0;
            timeoutValue = frame._2;
            timeoutValueSet = frame._syn1;
            consumerObject = frame.$_param_jobject_var0_$;
            externResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        suspend: {
            Throwable cause;
            done: {
                switch (state) {
                    case 0:
                        try {
                            consumerObject = consumer;
                            break;
                        } catch (ErrorValue caught) {
                            throw caught;
                        } catch (Throwable thrown) {
                            throw ErrorUtils.createInteropError(thrown);
                        }
                    case 1:
                        break;
                    case 2:
                        break done;
                    case 3:
                        return result;
                    default:
                        break suspend;
                }
                try {
                    state = 1;
                    // A resume takes the polled records from returnValue, or throws a stored panic
                    // after clearing it, so this entry does not call poll a second time.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                        externResult = strand.returnValue;
                    } else {
                        // Gets an Environment on this strand, the consumer copy and the timeout
                        // straight from the parameter.
                        externResult = Poll.poll(new Environment(strand, $_init.$moduleName), consumerObject,
                                timeoutValue);
                    }
                    // If poll leaves the strand yielded, the saved frame records state 1 and the
                    // timeout, so the resumed entry goes straight to reading the records back.
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    Object returned = externResult;
                    // Wrap plain Java objects as handle values
                    if (!(returned instanceof BError) && !(returned instanceof Number) && !(returned instanceof Boolean)
                            && !(returned instanceof SimpleValue) && !(returned instanceof RefValue)) {
                        // No null check: a null outcome is wrapped as a handle before the cast.
                        returned = new HandleValue(returned);
                    }
                    Type[] types = new Type[2];
                    // The array member is built from the ConsumerRecord type held by $_init.
                    types[0] = new BArrayType($_init.$type$ConsumerRecord, -1, false);
                    types[1] = $_init.$type$ConsumerError;
                    result = TypeChecker.checkCast(returned, new BUnionType(types, 4, false));
                } catch (ErrorValue caught) {
                    throw caught;
                } catch (Throwable thrown) {
                    throw ErrorUtils.createInteropError(thrown);
                }
            }
            try {
                return result;
            } catch (ErrorValue caught) {
                throw caught;
            } catch (Throwable thrown) {
                cause = thrown;
            }
            throw ErrorUtils.createInteropError(cause);
        }
        // Save the locals so the call can resume later
        consumerPollFrame frame = new consumerPollFrame();
        frame._0 = result;
        frame._1 = consumer;
        frame._syn0 = consumerSet;
        // The timeout is saved unchanged, since this method never rewrites it.
        frame._2 = timeoutValue;
        frame._syn1 = timeoutValueSet;
        frame.$_param_jobject_var0_$ = consumerObject;
        frame.$_ret_jobject_var_$ = externResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Calls Seek.seek with the consumer and the given offset map, and returns a ConsumerError or
     * nil.
     */
    public static Object consumerSeek(Strand strand, BObject consumer, boolean consumerSet, MapValue offset,
            boolean offsetSet) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        BObject consumerObject = null;
        // Refers to the caller's offset map once copied, since MapValue is a BMap; the map's
        // entries are not copied.
        BMap offsetMap = null;
        Object externResult = null;
        Object result = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Requires a consumerSeekFrame on top; it restores the offset map and its copy along
            // with state.
            consumerSeekFrame frame = (consumerSeekFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            consumer = frame._1;
            consumerSet = frame._syn0;
            offset = frame._2;
            offsetSet = frame._syn1;
            consumerObject = frame.$_param_jobject_var0_$;
            offsetMap = frame.$_param_jobject_var1_$;
            externResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        suspend: {
            Throwable cause;
            done: {
                switch (state) {
                    case 0:
                        try {
                            consumerObject = consumer;
                            // The offset record is taken once and kept in the frame.
                            offsetMap = offset;
                            break;
                        } catch (ErrorValue caught) {
                            throw caught;
                        } catch (Throwable thrown) {
                            throw ErrorUtils.createInteropError(thrown);
                        }
                    case 1:
                        break;
                    case 2:
                        break done;
                    case 3:
                        return result;
                    default:
                        break suspend;
                }
                try {
                    state = 1;
                    // A resume reads seek's outcome back from the strand rather than calling seek
                    // again.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                        externResult = strand.returnValue;
                    } else {
                        // Passes an Environment on this strand, the consumer copy and the offset
                        // map copy; the map's contents are not checked here.
                        externResult = Seek.seek(new Environment(strand, $_init.$moduleName), consumerObject,
                                offsetMap);
                    }
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    Object returned = externResult;
                    // Wrap plain Java objects as handle values
                    if (!(returned instanceof BError) && !(returned instanceof Number) && !(returned instanceof Boolean)
                            && !(returned instanceof SimpleValue) && returned != null
                            && !(returned instanceof RefValue)) {
                        // null stays null here and becomes nil in the cast.
                        returned = new HandleValue(returned);
                    }
                    Type[] types = new Type[2];
                    types[0] = $_init.$type$ConsumerError;
                    types[1] = PredefinedTypes.TYPE_NULL;
                    // Cast to ConsumerError or nil.
                    result = TypeChecker.checkCast(returned, new BUnionType(types, 5, true));
                } catch (ErrorValue caught) {
                    throw caught;
                } catch (Throwable thrown) {
                    throw ErrorUtils.createInteropError(thrown);
                }
            }
            try {
                return result;
            } catch (ErrorValue caught) {
                throw caught;
            } catch (Throwable thrown) {
                cause = thrown;
            }
            throw ErrorUtils.createInteropError(cause);
        }
        // Save the locals so the call can resume later
        consumerSeekFrame frame = new consumerSeekFrame();
        frame._0 = result;
        frame._1 = consumer;
        frame._syn0 = consumerSet;
        frame._2 = offset;
        frame._syn1 = offsetSet;
        frame.$_param_jobject_var0_$ = consumerObject;
        frame.$_param_jobject_var1_$ = offsetMap;
        frame.$_ret_jobject_var_$ = externResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Calls Seek.seekToBeginning with the consumer and the partition array, and returns a
     * ConsumerError or nil; partitionsSet is only carried in the frame.
     */
    public static Object consumerSeekToBeginning(Strand strand, BObject consumer, boolean consumerSet,
            ArrayValue partitions, boolean partitionsSet) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        BObject consumerObject = null;
        BArray partitionArray = null;
        Object externResult = null;
        Object result = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // The top frame must be a consumerSeekToBeginningFrame, restoring both the partitions
            // and their copy.
            consumerSeekToBeginningFrame frame = (consumerSeekToBeginningFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            consumer = frame._1;
            consumerSet = frame._syn0;
            partitions = frame._2;
            partitionsSet = frame._syn1;
            consumerObject = frame.$_param_jobject_var0_$;
            partitionArray = frame.$_param_jobject_var1_$;
            externResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        suspend: {
            Throwable cause;
            done: {
                switch (state) {
                    case 0:
                        try {
                            consumerObject = consumer;
                            // Taken by reference; an empty partition array is forwarded as is.
                            partitionArray = partitions;
                            break;
                        } catch (ErrorValue caught) {
                            throw caught;
                        } catch (Throwable thrown) {
                            throw ErrorUtils.createInteropError(thrown);
                        }
                    case 1:
                        break;
                    case 2:
                        break done;
                    case 3:
                        return result;
                    default:
                        break suspend;
                }
                try {
                    state = 1;
                    // On a resume, seekToBeginning is not called again; the strand's panic or
                    // returnValue gives the outcome.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                        externResult = strand.returnValue;
                    } else {
                        // Passes an Environment on this strand with the consumer and partition
                        // copies.
                        externResult = Seek.seekToBeginning(new Environment(strand, $_init.$moduleName),
                                consumerObject, partitionArray);
                    }
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    Object returned = externResult;
                    // Wrap plain Java objects as handle values
                    if (!(returned instanceof BError) && !(returned instanceof Number) && !(returned instanceof Boolean)
                            && !(returned instanceof SimpleValue) && returned != null
                            && !(returned instanceof RefValue)) {
                        // null is excluded from wrapping and ends as nil.
                        returned = new HandleValue(returned);
                    }
                    Type[] types = new Type[2];
                    types[0] = $_init.$type$ConsumerError;
                    types[1] = PredefinedTypes.TYPE_NULL;
                    result = TypeChecker.checkCast(returned, new BUnionType(types, 5, true));
                } catch (ErrorValue caught) {
                    throw caught;
                } catch (Throwable thrown) {
                    throw ErrorUtils.createInteropError(thrown);
                }
            }
            try {
                return result;
            } catch (ErrorValue caught) {
                throw caught;
            } catch (Throwable thrown) {
                cause = thrown;
            }
            throw ErrorUtils.createInteropError(cause);
        }
        // Save the locals so the call can resume later
        consumerSeekToBeginningFrame frame = new consumerSeekToBeginningFrame();
        frame._0 = result;
        frame._1 = consumer;
        frame._syn0 = consumerSet;
        frame._2 = partitions;
        frame._syn1 = partitionsSet;
        frame.$_param_jobject_var0_$ = consumerObject;
        frame.$_param_jobject_var1_$ = partitionArray;
        frame.$_ret_jobject_var_$ = externResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Calls Seek.seekToEnd with the consumer and the partition array and returns a ConsumerError
     * or nil, with the same arguments and result union as seekToBeginning.
     */
    public static Object consumerSeekToEnd(Strand strand, BObject consumer, boolean consumerSet,
            ArrayValue partitions, boolean partitionsSet) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        BObject consumerObject = null;
        BArray partitionArray = null;
        Object externResult = null;
        Object result = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Needs a consumerSeekToEndFrame on top of the frame stack.
            consumerSeekToEndFrame frame = (consumerSeekToEndFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            consumer = frame._1;
            consumerSet = frame._syn0;
            partitions = frame._2;
            partitionsSet = frame._syn1;
            consumerObject = frame.$_param_jobject_var0_$;
            partitionArray = frame.$_param_jobject_var1_$;
            externResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        suspend: {
            Throwable cause;
            done: {
                switch (state) {
                    case 0:
                        try {
                            consumerObject = consumer;
                            // The copy keeps the caller's array reference for the frame; no
                            // elements are copied.
                            partitionArray = partitions;
                            break;
                        } catch (ErrorValue caught) {
                            throw caught;
                        } catch (Throwable thrown) {
                            throw ErrorUtils.createInteropError(thrown);
                        }
                    case 1:
                        break;
                    case 2:
                        break done;
                    case 3:
                        return result;
                    default:
                        break suspend;
                }
                try {
                    state = 1;
                    // A resume takes the outcome from the strand; the flag is cleared so a later
                    // extern call on this strand starts from the direct branch.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                        externResult = strand.returnValue;
                    } else {
                        // Environment on this strand, consumer copy and partition copy.
                        externResult = Seek.seekToEnd(new Environment(strand, $_init.$moduleName), consumerObject,
                                partitionArray);
                    }
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    Object returned = externResult;
                    // Wrap plain Java objects as handle values
                    if (!(returned instanceof BError) && !(returned instanceof Number) && !(returned instanceof Boolean)
                            && !(returned instanceof SimpleValue) && returned != null
                            && !(returned instanceof RefValue)) {
                        returned = new HandleValue(returned);
                    }
                    Type[] types = new Type[2];
                    types[0] = $_init.$type$ConsumerError;
                    types[1] = PredefinedTypes.TYPE_NULL;
                    // Result is a ConsumerError or nil; a null outcome reaches here unwrapped and
                    // is accepted as nil.
                    result = TypeChecker.checkCast(returned, new BUnionType(types, 5, true));
                } catch (ErrorValue caught) {
                    throw caught;
                } catch (Throwable thrown) {
                    throw ErrorUtils.createInteropError(thrown);
                }
            }
            try {
                return result;
            } catch (ErrorValue caught) {
                throw caught;
            } catch (Throwable thrown) {
                cause = thrown;
            }
            throw ErrorUtils.createInteropError(cause);
        }
        // Save the locals so the call can resume later
        consumerSeekToEndFrame frame = new consumerSeekToEndFrame();
        frame._0 = result;
        frame._1 = consumer;
        frame._syn0 = consumerSet;
        frame._2 = partitions;
        frame._syn1 = partitionsSet;
        frame.$_param_jobject_var0_$ = consumerObject;
        frame.$_param_jobject_var1_$ = partitionArray;
        frame.$_ret_jobject_var_$ = externResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Calls SubscriptionHandler.subscribe with the consumer and the topic array, returning a
     * ConsumerError or nil; topicsSet is only carried in the frame.
     */
    public static Object consumerSubscribe(Strand strand, BObject consumer, boolean consumerSet, ArrayValue topics,
            boolean topicsSet) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        BObject consumerObject = null;
        // Holds the caller's topic array by reference once copied.
        BArray topicArray = null;
        Object externResult = null;
        Object result = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Requires a consumerSubscribeFrame on top; restores topics and topicArray together.
            consumerSubscribeFrame frame = (consumerSubscribeFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            consumer = frame._1;
            consumerSet = frame._syn0;
            topics = frame._2;
            topicsSet = frame._syn1;
            consumerObject = frame.$_param_jobject_var0_$;
            topicArray = frame.$_param_jobject_var1_$;
            externResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        suspend: {
            Throwable cause;
            done: {
                switch (state) {
                    case 0:
                        try {
                            consumerObject = consumer;
                            // The topic array is taken once and kept in the frame.
                            topicArray = topics;
                            break;
                        } catch (ErrorValue caught) {
                            throw caught;
                        } catch (Throwable thrown) {
                            throw ErrorUtils.createInteropError(thrown);
                        }
                    case 1:
                        break;
                    case 2:
                        break done;
                    case 3:
                        return result;
                    default:
                        break suspend;
                }
                try {
                    state = 1;
                    // A resume reads the outcome from the strand instead of calling subscribe
                    // again.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                        externResult = strand.returnValue;
                    } else {
                        // The topic array reaches the handler as passed; empty arrays or repeated
                        // names are not filtered here.
                        externResult = SubscriptionHandler.subscribe(new Environment(strand, $_init.$moduleName),
                                consumerObject, topicArray);
                    }
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    Object returned = externResult;
                    // Wrap plain Java objects as handle values
                    if (!(returned instanceof BError) && !(returned instanceof Number) && !(returned instanceof Boolean)
                            && !(returned instanceof SimpleValue) && returned != null
                            && !(returned instanceof RefValue)) {
                        returned = new HandleValue(returned);
                    }
                    Type[] types = new Type[2];
                    types[0] = $_init.$type$ConsumerError;
                    types[1] = PredefinedTypes.TYPE_NULL;
                    // Cast to ConsumerError or nil; null from the handler matches nil because the
                    // wrap above skips it.
                    result = TypeChecker.checkCast(returned, new BUnionType(types, 5, true));
                } catch (ErrorValue caught) {
                    throw caught;
                } catch (Throwable thrown) {
                    throw ErrorUtils.createInteropError(thrown);
                }
            }
            try {
                return result;
            } catch (ErrorValue caught) {
                throw caught;
            } catch (Throwable thrown) {
                cause = thrown;
            }
            throw ErrorUtils.createInteropError(cause);
        }
        // Save the locals so the call can resume later
        consumerSubscribeFrame frame = new consumerSubscribeFrame();
        frame._0 = result;
        frame._1 = consumer;
        frame._syn0 = consumerSet;
        frame._2 = topics;
        frame._syn1 = topicsSet;
        frame.$_param_jobject_var0_$ = consumerObject;
        frame.$_param_jobject_var1_$ = topicArray;
        frame.$_ret_jobject_var_$ = externResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Calls SubscriptionHandler.subscribeToPattern with the consumer and a pattern string and
     * returns a ConsumerError or nil. The pattern is a BString passed as is, not compiled or
     * checked here.
     */
    public static Object consumerSubscribeToPattern(Strand strand, BObject consumer, boolean consumerSet,
            BString pattern, boolean patternSet) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        BObject consumerObject = null;
        // Refers to the caller's BString once copied.
        BString patternString = null;
        Object externResult = null;
        Object result = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // The top frame must be a consumerSubscribeToPatternFrame; it restores the pattern and
            // its copy.
            consumerSubscribeToPatternFrame frame =
                    (consumerSubscribeToPatternFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            consumer = frame._1;
            consumerSet = frame._syn0;
            pattern = frame._2;
            patternSet = frame._syn1;
            consumerObject = frame.$_param_jobject_var0_$;
            patternString = frame.$_param_jobject_var1_$;
            externResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        suspend: {
            Throwable cause;
            done: {
                switch (state) {
                    case 0:
                        try {
                            consumerObject = consumer;
                            // The pattern is taken once and kept in the frame for a resume.
                            patternString = pattern;
                            break;
                        } catch (ErrorValue caught) {
                            throw caught;
                        } catch (Throwable thrown) {
                            throw ErrorUtils.createInteropError(thrown);
                        }
                    case 1:
                        break;
                    case 2:
                        break done;
                    case 3:
                        return result;
                    default:
                        break suspend;
                }
                try {
                    state = 1;
                    // A resume takes the outcome from the strand rather than calling
                    // subscribeToPattern again.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                        externResult = strand.returnValue;
                    } else {
                        // Receives an Environment on this strand, the consumer copy and the
                        // pattern copy; an empty pattern string is forwarded unchanged.
                        externResult = SubscriptionHandler.subscribeToPattern(
                                new Environment(strand, $_init.$moduleName), consumerObject, patternString);
                    }
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    Object returned = externResult;
                    // Wrap plain Java objects as handle values
                    if (!(returned instanceof BError) && !(returned instanceof Number) && !(returned instanceof Boolean)
                            && !(returned instanceof SimpleValue) && returned != null
                            && !(returned instanceof RefValue)) {
                        // null is excluded here and becomes nil below.
                        returned = new HandleValue(returned);
                    }
                    Type[] types = new Type[2];
                    types[0] = $_init.$type$ConsumerError;
                    types[1] = PredefinedTypes.TYPE_NULL;
                    result = TypeChecker.checkCast(returned, new BUnionType(types, 5, true));
                } catch (ErrorValue caught) {
                    throw caught;
                } catch (Throwable thrown) {
                    throw ErrorUtils.createInteropError(thrown);
                }
            }
            try {
                return result;
            } catch (ErrorValue caught) {
                throw caught;
            } catch (Throwable thrown) {
                cause = thrown;
            }
            throw ErrorUtils.createInteropError(cause);
        }
        // Save the locals so the call can resume later
        consumerSubscribeToPatternFrame frame = new consumerSubscribeToPatternFrame();
        frame._0 = result;
        frame._1 = consumer;
        frame._syn0 = consumerSet;
        frame._2 = pattern;
        frame._syn1 = patternSet;
        frame.$_param_jobject_var0_$ = consumerObject;
        frame.$_param_jobject_var1_$ = patternString;
        frame.$_ret_jobject_var_$ = externResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Calls SubscriptionHandler.subscribeWithPartitionRebalance with the consumer, a topic array
     * and two function values, and returns a ConsumerError or nil. It has the most arguments of
     * any entry here, four with their set flags, and its frame carries all of them plus four
     * copies.
     */
    public static Object consumerSubscribeWithPartitionRebalance(Strand strand, BObject consumer, boolean consumerSet,
            ArrayValue topics, boolean topicsSet, FPValue onPartitionsRevoked, boolean onPartitionsRevokedSet,
            FPValue onPartitionsAssigned, boolean onPartitionsAssignedSet) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        BObject consumerObject = null;
        BArray topicArray = null;
        // Declared as BFunctionPointer while the parameters are FPValue; the assignment holds the
        // same function value, so the handler receives the caller's function objects, not new
        // ones.
        BFunctionPointer revokedCallback = null;
        BFunctionPointer assignedCallback = null;
        Object externResult = null;
        Object result = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Restores four parameters, their four flags and four copies; the top frame must be a
            // consumerSubscribeWithPartitionRebalanceFrame.
            consumerSubscribeWithPartitionRebalanceFrame frame =
                    (consumerSubscribeWithPartitionRebalanceFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            consumer = frame._1;
            consumerSet = frame._syn0;
            topics = frame._2;
            topicsSet = frame._syn1;
            onPartitionsRevoked = frame._3;
            onPartitionsRevokedSet = frame._syn2;
            onPartitionsAssigned = frame._4;
            onPartitionsAssignedSet = frame._syn3;
            consumerObject = frame.$_param_jobject_var0_$;
            topicArray = frame.$_param_jobject_var1_$;
            revokedCallback = frame.$_param_jobject_var2_$;
            assignedCallback = frame.$_param_jobject_var3_$;
            externResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        suspend: {
            Throwable cause;
            done: {
                switch (state) {
                    case 0:
                        try {
                            consumerObject = consumer;
                            // The topic array is taken by reference like the other array
                            // arguments.
                            topicArray = topics;
                            // Both callbacks are taken once and carried in the
                            // frame, so a resumed call passes the same function values.
                            revokedCallback = onPartitionsRevoked;
                            assignedCallback = onPartitionsAssigned;
                            break;
                        } catch (ErrorValue caught) {
                            throw caught;
                        } catch (Throwable thrown) {
                            throw ErrorUtils.createInteropError(thrown);
                        }
                    case 1:
                        break;
                    case 2:
                        break done;
                    case 3:
                        return result;
                    default:
                        break suspend;
                }
                try {
                    state = 1;
                    // A resume reads the outcome from the strand, so the handler is not called
                    // with the callbacks a second time.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                        externResult = strand.returnValue;
                    } else {
                        // Both callbacks are passed as given; a null function value would reach
                        // the handler unchanged since nothing here checks them or their set flags.
                        externResult = SubscriptionHandler.subscribeWithPartitionRebalance(
                                new Environment(strand, $_init.$moduleName), consumerObject, topicArray,
                                revokedCallback, assignedCallback);
                    }
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    Object returned = externResult;
                    // Wrap plain Java objects as handle values
                    if (!(returned instanceof BError) && !(returned instanceof Number) && !(returned instanceof Boolean)
                            && !(returned instanceof SimpleValue) && returned != null
                            && !(returned instanceof RefValue)) {
                        returned = new HandleValue(returned);
                    }
                    Type[] types = new Type[2];
                    types[0] = $_init.$type$ConsumerError;
                    types[1] = PredefinedTypes.TYPE_NULL;
                    // Cast to ConsumerError or nil.
                    result = TypeChecker.checkCast(returned, new BUnionType(types, 5, true));
                } catch (ErrorValue caught) {
                    throw caught;
                } catch (Throwable thrown) {
                    throw ErrorUtils.createInteropError(thrown);
                }
            }
            try {
                return result;
            } catch (ErrorValue caught) {
                throw caught;
            } catch (Throwable thrown) {
                cause = thrown;
            }
            throw ErrorUtils.createInteropError(cause);
        }
        // Save the locals so the call can resume later
        consumerSubscribeWithPartitionRebalanceFrame frame = new consumerSubscribeWithPartitionRebalanceFrame();
        frame._0 = result;
        frame._1 = consumer;
        frame._syn0 = consumerSet;
        frame._2 = topics;
        frame._syn1 = topicsSet;
        frame._3 = onPartitionsRevoked;
        frame._syn2 = onPartitionsRevokedSet;
        frame._4 = onPartitionsAssigned;
        frame._syn3 = onPartitionsAssignedSet;
        frame.$_param_jobject_var0_$ = consumerObject;
        frame.$_param_jobject_var1_$ = topicArray;
        // Both callback copies are saved, so a frame restored after a yield still references the
        // same function values.
        frame.$_param_jobject_var2_$ = revokedCallback;
        frame.$_param_jobject_var3_$ = assignedCallback;
        frame.$_ret_jobject_var_$ = externResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Calls SubscriptionHandler.unsubscribe with an Environment on this strand and the consumer,
     * returning a ConsumerError or nil.
     */
    public static Object consumerUnsubscribe(Strand strand, BObject consumer, boolean consumerSet) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        BObject consumerObject = null;
        Object externResult = null;
        Object result = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Requires a consumerUnsubscribeFrame on top; it holds only the consumer, its flag and
            // copy, externResult, result and state.
            consumerUnsubscribeFrame frame = (consumerUnsubscribeFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            consumer = frame._1;
            consumerSet = frame._syn0;
            consumerObject = frame.$_param_jobject_var0_$;
            externResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        suspend: {
            Throwable cause;
            done: {
                switch (state) {
                    case 0:
                        try {
                            consumerObject = consumer;
                            break;
                        } catch (ErrorValue caught) {
                            throw caught;
                        } catch (Throwable thrown) {
                            throw ErrorUtils.createInteropError(thrown);
                        }
                    case 1:
                        break;
                    case 2:
                        break done;
                    case 3:
                        return result;
                    default:
                        break suspend;
                }
                try {
                    state = 1;
                    // On a resume, unsubscribe is not called again; the outcome comes from the
                    // strand.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                        externResult = strand.returnValue;
                    } else {
                        externResult = SubscriptionHandler.unsubscribe(new Environment(strand, $_init.$moduleName),
                                consumerObject);
                    }
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    Object returned = externResult;
                    // Wrap plain Java objects as handle values
                    if (!(returned instanceof BError) && !(returned instanceof Number) && !(returned instanceof Boolean)
                            && !(returned instanceof SimpleValue) && returned != null
                            && !(returned instanceof RefValue)) {
                        // null stays null and becomes nil in the cast.
                        returned = new HandleValue(returned);
                    }
                    Type[] types = new Type[2];
                    types[0] = $_init.$type$ConsumerError;
                    types[1] = PredefinedTypes.TYPE_NULL;
                    result = TypeChecker.checkCast(returned, new BUnionType(types, 5, true));
                } catch (ErrorValue caught) {
                    throw caught;
                } catch (Throwable thrown) {
                    throw ErrorUtils.createInteropError(thrown);
                }
            }
            try {
                return result;
            } catch (ErrorValue caught) {
                throw caught;
            } catch (Throwable thrown) {
                cause = thrown;
            }
            throw ErrorUtils.createInteropError(cause);
        }
        // Save the locals so the call can resume later
        consumerUnsubscribeFrame frame = new consumerUnsubscribeFrame();
        frame._0 = result;
        frame._1 = consumer;
        frame._syn0 = consumerSet;
        frame.$_param_jobject_var0_$ = consumerObject;
        frame.$_ret_jobject_var_$ = externResult;
        // 1 after a yield in unsubscribe, sending the next entry straight to the read-back.
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Calls Register.register with an Environment on this strand, the consumer, a service object
     * and a name, and returns a ConsumerError or nil. name is an Object, so nil or any other value
     * is forwarded unchecked.
     */
    public static Object register(Strand strand, BObject consumer, boolean consumerSet, BObject serviceType,
            boolean serviceTypeSet, Object name, boolean nameSet) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        BObject consumerObject = null;
        BObject serviceObject = null;
        // Typed Object to match name, which may hold any value, nil included.
        Object serviceName = null;
        Object externResult = null;
        Object result = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // The top frame must be a registerFrame; it restores three parameters, their flags and
            // three copies.
            registerFrame frame = (registerFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            consumer = frame._1;
            consumerSet = frame._syn0;
            serviceType = frame._2;
            serviceTypeSet = frame._syn1;
            name = frame._3;
            nameSet = frame._syn2;
            consumerObject = frame.$_param_jobject_var0_$;
            serviceObject = frame.$_param_jobject_var1_$;
            serviceName = frame.$_param_jobject_var2_$;
            externResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        suspend: {
            Throwable cause;
            done: {
                switch (state) {
                    case 0:
                        try {
                            // All three copies are taken in one step, so a resume at state 1 finds
                            // them together in the frame.
                            consumerObject = consumer;
                            serviceObject = serviceType;
                            serviceName = name;
                            break;
                        } catch (ErrorValue caught) {
                            throw caught;
                        } catch (Throwable thrown) {
                            throw ErrorUtils.createInteropError(thrown);
                        }
                    case 1:
                        break;
                    case 2:
                        break done;
                    case 3:
                        return result;
                    default:
                        break suspend;
                }
                try {
                    state = 1;
                    // A resume reads the outcome from the strand rather than calling register a
                    // second time.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                        externResult = strand.returnValue;
                    } else {
                        // Receives an Environment on this strand and the three copies; the name
                        // goes through without any type check here.
                        externResult = Register.register(new Environment(strand, $_init.$moduleName), consumerObject,
                                serviceObject, serviceName);
                    }
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    Object returned = externResult;
                    // Wrap plain Java objects as handle values
                    if (!(returned instanceof BError) && !(returned instanceof Number) && !(returned instanceof Boolean)
                            && !(returned instanceof SimpleValue) && returned != null
                            && !(returned instanceof RefValue)) {
                        returned = new HandleValue(returned);
                    }
                    Type[] types = new Type[2];
                    types[0] = $_init.$type$ConsumerError;
                    types[1] = PredefinedTypes.TYPE_NULL;
                    // Cast to ConsumerError or nil; a null outcome is accepted as nil.
                    result = TypeChecker.checkCast(returned, new BUnionType(types, 5, true));
                } catch (ErrorValue caught) {
                    throw caught;
                } catch (Throwable thrown) {
                    throw ErrorUtils.createInteropError(thrown);
                }
            }
            try {
                return result;
            } catch (ErrorValue caught) {
                throw caught;
            } catch (Throwable thrown) {
                cause = thrown;
            }
            throw ErrorUtils.createInteropError(cause);
        }
        // Save the locals so the call can resume later
        registerFrame frame = new registerFrame();
        frame._0 = result;
        frame._1 = consumer;
        frame._syn0 = consumerSet;
        frame._2 = serviceType;
        frame._syn1 = serviceTypeSet;
        frame._3 = name;
        frame._syn2 = nameSet;
        frame.$_param_jobject_var0_$ = consumerObject;
        frame.$_param_jobject_var1_$ = serviceObject;
        // Saves the name copy as an Object, so any value restores as it was.
        frame.$_param_jobject_var2_$ = serviceName;
        frame.$_ret_jobject_var_$ = externResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Calls Start.start with the consumer alone and returns a ConsumerError or nil. Like connect,
     * the handler gets no Environment, though the resume protocol around the call is the same.
     */
    public static Object start(Strand strand, BObject consumer, boolean consumerSet) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        BObject consumerObject = null;
        Object externResult = null;
        Object result = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Requires a startFrame on top of the stack.
            startFrame frame = (startFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            consumer = frame._1;
            consumerSet = frame._syn0;
            consumerObject = frame.$_param_jobject_var0_$;
            externResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        suspend: {
            Throwable cause;
            done: {
                switch (state) {
                    case 0:
                        try {
                            consumerObject = consumer;
                            break;
                        } catch (ErrorValue caught) {
                            throw caught;
                        } catch (Throwable thrown) {
                            throw ErrorUtils.createInteropError(thrown);
                        }
                    case 1:
                        break;
                    case 2:
                        break done;
                    case 3:
                        return result;
                    default:
                        break suspend;
                }
                try {
                    state = 1;
                    // A resume reads start's outcome from the strand and does not call it again.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                        externResult = strand.returnValue;
                    } else {
                        // Only the consumer copy is passed; there is no Environment or other
                        // argument.
                        externResult = Start.start(consumerObject);
                    }
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    Object returned = externResult;
                    // Wrap plain Java objects as handle values
                    if (!(returned instanceof BError) && !(returned instanceof Number) && !(returned instanceof Boolean)
                            && !(returned instanceof SimpleValue) && returned != null
                            && !(returned instanceof RefValue)) {
                        // null is left unwrapped, so it becomes nil in the cast.
                        returned = new HandleValue(returned);
                    }
                    Type[] types = new Type[2];
                    types[0] = $_init.$type$ConsumerError;
                    types[1] = PredefinedTypes.TYPE_NULL;
                    result = TypeChecker.checkCast(returned, new BUnionType(types, 5, true));
                } catch (ErrorValue caught) {
                    throw caught;
                } catch (Throwable thrown) {
                    throw ErrorUtils.createInteropError(thrown);
                }
            }
            try {
                return result;
            } catch (ErrorValue caught) {
                throw caught;
            } catch (Throwable thrown) {
                cause = thrown;
            }
            throw ErrorUtils.createInteropError(cause);
        }
        // Save the locals so the call can resume later
        startFrame frame = new startFrame();
        frame._0 = result;
        frame._1 = consumer;
        frame._syn0 = consumerSet;
        frame.$_param_jobject_var0_$ = consumerObject;
        frame.$_ret_jobject_var_$ = externResult;
        // 1 after a yield in start.
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Calls Stop.stop with the consumer alone and returns a ConsumerError or nil, with the same
     * arguments, result union and lack of an Environment as start.
     */
    public static Object stop(Strand strand, BObject consumer, boolean consumerSet) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        BObject consumerObject = null;
        Object externResult = null;
        Object result = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Requires a stopFrame on top; it restores the consumer copy, externResult, result and
            // state.
            stopFrame frame = (stopFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            consumer = frame._1;
            consumerSet = frame._syn0;
            consumerObject = frame.$_param_jobject_var0_$;
            externResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        suspend: {
            Throwable cause;
            done: {
                switch (state) {
                    case 0:
                        try {
                            consumerObject = consumer;
                            break;
                        } catch (ErrorValue caught) {
                            throw caught;
                        } catch (Throwable thrown) {
                            throw ErrorUtils.createInteropError(thrown);
                        }
                    case 1:
                        break;
                    case 2:
                        break done;
                    case 3:
                        return result;
                    default:
                        break suspend;
                }
                try {
                    state = 1;
                    // A resume takes the outcome from the strand; a stored panic is cleared before
                    // being thrown.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                        externResult = strand.returnValue;
                    } else {
                        // Only the consumer copy is passed.
                        externResult = Stop.stop(consumerObject);
                    }
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    Object returned = externResult;
                    // Wrap plain Java objects as handle values
                    if (!(returned instanceof BError) && !(returned instanceof Number) && !(returned instanceof Boolean)
                            && !(returned instanceof SimpleValue) && returned != null
                            && !(returned instanceof RefValue)) {
                        returned = new HandleValue(returned);
                    }
                    Type[] types = new Type[2];
                    types[0] = $_init.$type$ConsumerError;
                    types[1] = PredefinedTypes.TYPE_NULL;
                    // Cast to ConsumerError or nil; a null outcome is accepted as nil because the
                    // wrap skips it.
                    result = TypeChecker.checkCast(returned, new BUnionType(types, 5, true));
                } catch (ErrorValue caught) {
                    throw caught;
                } catch (Throwable thrown) {
                    throw ErrorUtils.createInteropError(thrown);
                }
            }
            try {
                return result;
            } catch (ErrorValue caught) {
                throw caught;
            } catch (Throwable thrown) {
                cause = thrown;
            }
            throw ErrorUtils.createInteropError(cause);
        }
        // Save the locals so the call can resume later
        stopFrame frame = new stopFrame();
        frame._0 = result;
        frame._1 = consumer;
        frame._syn0 = consumerSet;
        frame.$_param_jobject_var0_$ = consumerObject;
        frame.$_ret_jobject_var_$ = externResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // After a first-entry yield this returns null; the resumed call returns the checked
        // outcome.
        return result;
    }
}
