// Stand-in for the language runtime: warns when the Java version is older than the one the
// module was built for.
package io.ballerina.runtime.internal.util;

public class CompatibilityChecker {
    private CompatibilityChecker() {
    }

    public static void verifyJavaCompatibility(String compiledVersion) {
        int required = Integer.parseInt(compiledVersion.split("\\.")[0]);
        if (Runtime.version().feature() < required) {
            System.err.println("warning: compiled for Java " + compiledVersion + ", running on Java "
                    + Runtime.version());
        }
    }
}
