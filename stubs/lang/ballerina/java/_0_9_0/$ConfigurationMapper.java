// Stand-in for the dependency module ballerina/java 0.9.0: it declares no configurable
// variables.
package ballerina.java._0_9_0;

import io.ballerina.runtime.internal.configurable.VariableKey;

public class $ConfigurationMapper {
    public static VariableKey[] $populateConfigurationData() {
        return new VariableKey[0];
    }
}
