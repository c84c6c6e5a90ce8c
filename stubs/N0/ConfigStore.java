// Stand-in for an SDK's process-wide config store under its obfuscated name (only P2/ConfigHolder names it); not the real library.
package N0;

public final class ConfigStore {
}
