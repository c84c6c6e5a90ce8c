// Stand-in for an androidx.datastore data migration under its obfuscated name, written from Q/MigrateContinuation; not the real library.
package Q;

import y4.ResumableContinuation;

public interface Migrator {
    Object shouldMigrate(Object data, ResumableContinuation continuation);
}
