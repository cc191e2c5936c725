// Stand-in for the language runtime: program launch. No module here takes command-line
// configuration or declares configurable variables or listeners, so there is nothing to do.
package io.ballerina.runtime.internal.launch;

import java.util.Map;

public class LaunchUtils {
    private LaunchUtils() {
    }

    public static void initConfigurations(String[] args) {
    }

    public static void initConfigurableVariables(Map configurationData) {
    }

    public static void startListeners(boolean isService) {
    }

    public static void stopListeners(boolean isService) {
    }
}
