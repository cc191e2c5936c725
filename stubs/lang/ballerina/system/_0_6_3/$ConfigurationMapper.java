// Stand-in for the dependency module ballerina/system 0.6.3: it declares no configurable
// variables.
package ballerina.system._0_6_3;

import io.ballerina.runtime.internal.configurable.VariableKey;

public class $ConfigurationMapper {
    public static VariableKey[] $populateConfigurationData() {
        return new VariableKey[0];
    }
}
