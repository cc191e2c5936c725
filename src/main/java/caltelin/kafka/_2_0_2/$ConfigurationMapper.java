/*
 * Collects the configurable-variable keys that each listed module reports and hands them to the
 * runtime in a single call. $configureInit asks each module's $populateConfigurationData for a
 * VariableKey array in a fixed sequence. It files each non-empty array under that module's
 * $moduleName and passes the finished map to LaunchUtils.initConfigurableVariables. The map is
 * created inside that call, so no state carries over between calls. This module's own
 * $populateConfigurationData returns an empty array, so the map never holds an entry for it as the
 * code stands.
 */
package caltelin.kafka._2_0_2;

import io.ballerina.runtime.internal.configurable.VariableKey;
import io.ballerina.runtime.internal.launch.LaunchUtils;

import java.util.HashMap;
import java.util.Map;

public class $ConfigurationMapper {
    /**
     * The class has only static methods, and the private constructor keeps it from being
     * instantiated.
     */
    private $ConfigurationMapper() {}

    /**
     * Each query result overwrites keys before it is tested, so every step must test and store its
     * array before the next query runs. A module whose array has length zero is left out of the
     * map rather than mapped to an empty array. If two modules reported the same $moduleName, the
     * later put would replace the earlier entry. A null return from any query would throw
     * NullPointerException at the length check.
     */
    public static void $configureInit() {
        // Raw HashMap whose keys are module-name values and whose values are VariableKey arrays;
        // HashMap iteration order does not follow the order of the puts below.
        Map configMap = new HashMap<>();
        VariableKey[] keys;

        // The same query, test and store pattern repeats for each dependency module down to the io
        // and system modules; only the module package changes.
        keys = ballerina.lang$0046annotations._1_0_0.$ConfigurationMapper.$populateConfigurationData();
        if (keys.length != 0) {
            configMap.put(ballerina.lang$0046annotations._1_0_0.$_init.$moduleName, keys);
        }
        keys = ballerina.java._0_9_0.$ConfigurationMapper.$populateConfigurationData();
        if (keys.length != 0) {
            configMap.put(ballerina.java._0_9_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046__internal._0_1_0.$ConfigurationMapper.$populateConfigurationData();
        if (keys.length != 0) {
            configMap.put(ballerina.lang$0046__internal._0_1_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046array._1_1_0.$ConfigurationMapper.$populateConfigurationData();
        if (keys.length != 0) {
            configMap.put(ballerina.lang$0046array._1_1_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046decimal._1_0_0.$ConfigurationMapper.$populateConfigurationData();
        if (keys.length != 0) {
            configMap.put(ballerina.lang$0046decimal._1_0_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046error._1_0_0.$ConfigurationMapper.$populateConfigurationData();
        if (keys.length != 0) {
            configMap.put(ballerina.lang$0046error._1_0_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046float._1_0_0.$ConfigurationMapper.$populateConfigurationData();
        if (keys.length != 0) {
            configMap.put(ballerina.lang$0046float._1_0_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046future._1_0_0.$ConfigurationMapper.$populateConfigurationData();
        if (keys.length != 0) {
            configMap.put(ballerina.lang$0046future._1_0_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046int._1_1_0.$ConfigurationMapper.$populateConfigurationData();
        if (keys.length != 0) {
            configMap.put(ballerina.lang$0046int._1_1_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046map._1_1_0.$ConfigurationMapper.$populateConfigurationData();
        if (keys.length != 0) {
            configMap.put(ballerina.lang$0046map._1_1_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046object._1_0_0.$ConfigurationMapper.$populateConfigurationData();
        if (keys.length != 0) {
            configMap.put(ballerina.lang$0046object._1_0_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046stream._0_4_0.$ConfigurationMapper.$populateConfigurationData();
        if (keys.length != 0) {
            configMap.put(ballerina.lang$0046stream._0_4_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046string._1_1_0.$ConfigurationMapper.$populateConfigurationData();
        if (keys.length != 0) {
            configMap.put(ballerina.lang$0046string._1_1_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046table._0_4_0.$ConfigurationMapper.$populateConfigurationData();
        if (keys.length != 0) {
            configMap.put(ballerina.lang$0046table._0_4_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046value._1_0_0.$ConfigurationMapper.$populateConfigurationData();
        if (keys.length != 0) {
            configMap.put(ballerina.lang$0046value._1_0_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046xml._0_8_0.$ConfigurationMapper.$populateConfigurationData();
        if (keys.length != 0) {
            configMap.put(ballerina.lang$0046xml._0_8_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046typedesc._1_0_0.$ConfigurationMapper.$populateConfigurationData();
        if (keys.length != 0) {
            configMap.put(ballerina.lang$0046typedesc._1_0_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046boolean._1_0_0.$ConfigurationMapper.$populateConfigurationData();
        if (keys.length != 0) {
            configMap.put(ballerina.lang$0046boolean._1_0_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046query._0_0_1.$ConfigurationMapper.$populateConfigurationData();
        if (keys.length != 0) {
            configMap.put(ballerina.lang$0046query._0_0_1.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046transaction._0_0_1.$ConfigurationMapper.$populateConfigurationData();
        if (keys.length != 0) {
            configMap.put(ballerina.lang$0046transaction._0_0_1.$_init.$moduleName, keys);
        }
        keys = ballerina.io._0_5_3.$ConfigurationMapper.$populateConfigurationData();
        if (keys.length != 0) {
            configMap.put(ballerina.io._0_5_3.$_init.$moduleName, keys);
        }
        keys = ballerina.system._0_6_3.$ConfigurationMapper.$populateConfigurationData();
        if (keys.length != 0) {
            configMap.put(ballerina.system._0_6_3.$_init.$moduleName, keys);
        }
        // This module's own keys go in last; because the method below returns a zero-length array,
        // the length test fails and no put happens.
        keys = $populateConfigurationData();
        if (keys.length != 0) {
            configMap.put($_init.$moduleName, keys);
        }
        // This runs once, after every module has been queried, so initConfigurableVariables
        // receives the complete map in a single call.
        LaunchUtils.initConfigurableVariables(configMap);
    }

    /**
     * Returns a new zero-length array on each call; any keys returned here would be stored by
     * $configureInit under $_init.$moduleName.
     */
    public static VariableKey[] $populateConfigurationData() {
        return new VariableKey[0];
    }
}
