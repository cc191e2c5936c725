// Stand-in for the dependency module ballerina/io 0.5.3: it declares no configurable
// variables.
package ballerina.io._0_5_3;

import io.ballerina.runtime.internal.configurable.VariableKey;

public class $ConfigurationMapper {
    public static VariableKey[] $populateConfigurationData() {
        return new VariableKey[0];
    }
}
