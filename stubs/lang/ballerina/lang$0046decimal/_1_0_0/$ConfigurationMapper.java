// Stand-in for the dependency module ballerina/lang.decimal 1.0.0: it declares no configurable
// variables.
package ballerina.lang$0046decimal._1_0_0;

import io.ballerina.runtime.internal.configurable.VariableKey;

public class $ConfigurationMapper {
    public static VariableKey[] $populateConfigurationData() {
        return new VariableKey[0];
    }
}
