/*
 * Coroutine lambda with three caseIndex variants that share the same body: it reports whether a
 * ContentState is anything other than a LoadingState. invoke builds a fresh instance through
 * create, which stores the state in input, then runs invokeSuspend on it with Unit. Each call
 * therefore works on its own input and completes without suspending.
 */
package unnamed;

public final class SuspendLambda2 extends SuspendLambda implements Function2 {
    public Object input;
    public final /* synthetic */ int caseIndex;

    public /* synthetic */ SuspendLambda2(int i, Continuation4 continuation4, int i2) {
        super(i, continuation4);
        this.caseIndex = i2;
    }

    @Override // unnamed.SuspendLambda
    public final Continuation4 create(Object value, Continuation4 continuation4) {
        switch (this.caseIndex) {
            case 0:
                SuspendLambda2 suspendLambda2 = new SuspendLambda2(2, continuation4, 0);
                suspendLambda2.input = value;
                return suspendLambda2;
            case 1:
                SuspendLambda2 suspendLambda22 = new SuspendLambda2(2, continuation4, 1);
                suspendLambda22.input = value;
                return suspendLambda22;
            default:
                SuspendLambda2 suspendLambda23 = new SuspendLambda2(2, continuation4, 2);
                suspendLambda23.input = value;
                return suspendLambda23;
        }
    }

    @Override // unnamed.Function2
    public final Object invoke(Object value, Object continuation) {
        switch (this.caseIndex) {
            case 0:
                // The value is cast to ContentState before create, so any other type fails with
                // ClassCastException.
                return ((SuspendLambda2) create((ContentState) value, (Continuation4) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SuspendLambda2) create((ContentState) value, (Continuation4) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendLambda2) create((ContentState) value, (Continuation4) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // unnamed.SuspendLambda
    public final Object invokeSuspend(Object result) {
        switch (this.caseIndex) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failure result is rethrown here, before input is looked at.
                AppUtils.throwOnFailure(result);
                // A LoadingState gives false and any other state true. A null input also gives
                // true, since instanceof is false for null.
                return Boolean.valueOf(!(((ContentState) this.input) instanceof LoadingState));
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwOnFailure(result);
                return Boolean.valueOf(!(((ContentState) this.input) instanceof LoadingState));
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwOnFailure(result);
                return Boolean.valueOf(!(((ContentState) this.input) instanceof LoadingState));
        }
    }
}
