// Stand-in for the language runtime: the state of one running function and its callees.
package io.ballerina.runtime.internal.scheduling;

import io.ballerina.runtime.api.async.StrandMetadata;
import io.ballerina.runtime.api.values.BError;

import java.util.Map;

public class Strand {
    public boolean cancel;
    // Saved frames of suspended calls, used as a stack with resumeIndex as its top.
    public int resumeIndex;
    public Object[] frames;
    // The outcome of a native call that completed after its caller yielded.
    public BError panic;
    public boolean blockedOnExtern;
    public Object returnValue;
    public final String name;
    public final StrandMetadata metadata;
    public final Scheduler scheduler;
    public final Strand parent;
    public final Map<String, Object> properties;

    public Strand(String name, StrandMetadata metadata, Scheduler scheduler, Strand parent,
            Map<String, Object> properties) {
        this.name = name;
        this.metadata = metadata;
        this.scheduler = scheduler;
        this.parent = parent;
        this.properties = properties;
    }

    /**
     * Strands run to completion on the calling thread and the native handlers answer before they
     * return, so a strand never yields.
     */
    public boolean isYielded() {
        return false;
    }

    public boolean isBlockedOnExtern() {
        return blockedOnExtern;
    }
}
