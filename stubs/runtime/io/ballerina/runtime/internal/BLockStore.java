// Stand-in for the language runtime: the store of a module's locks. Nothing in this module takes
// a lock.
package io.ballerina.runtime.internal;

public class BLockStore {
}
