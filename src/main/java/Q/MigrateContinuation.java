/*
 * Continuation for Migrator.shouldMigrate. invokeSuspend stores the resumed value in result, sets
 * the top bit of state with Integer.MIN_VALUE, and then calls shouldMigrate again, passing null
 * and this object, returning whatever that call returns.
 */
package Q;

import y4.ResumableContinuation;

public final class MigrateContinuation extends ResumableContinuation {
    public final Migrator migrator;

    public Object result;

    public int state;

    public Migrator owner;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.state |= Integer.MIN_VALUE;
        return this.migrator.shouldMigrate(null, this);
    }

    public MigrateContinuation(Migrator migrator, ResumableContinuation completion) {
        super(completion);
        this.migrator = migrator;
    }
}
