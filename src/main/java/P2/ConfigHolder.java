/*
 * Holds one ConfigStore, created when this class initialises, in a shared static field.
 */
package P2;

import N0.ConfigStore;

public abstract class ConfigHolder {
    public static final ConfigStore store = new ConfigStore();
}
