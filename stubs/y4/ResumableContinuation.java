// Stand-in for a Kotlin coroutines continuation base under its obfuscated name, written from Q/MigrateContinuation; not the real library.
package y4;

public abstract class ResumableContinuation {
    public final ResumableContinuation completion;

    public ResumableContinuation(ResumableContinuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);
}
