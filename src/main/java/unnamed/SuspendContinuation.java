/*
 * Continuation that, on resumption, stores the resumed value, marks label and re-enters the
 * stateMachine step with itself.
 */
package unnamed;

public final class SuspendContinuation extends InterceptableContinuation {
	public AsyncOperation.Step spilledStep;
	public Object result;
	public int label;
	public final AsyncOperation.Step stateMachine;

	public SuspendContinuation(AsyncOperation.Step stateMachine, InterceptableContinuation completion) {
		super(completion);
		this.stateMachine = stateMachine;
	}

	@Override
	public final Object invokeSuspend(Object resume) {
		this.result = resume;
		// OR-ing in Integer.MIN_VALUE sets only the sign bit, so a label of 1 becomes 0x80000001.
		this.label |= Integer.MIN_VALUE;
		return this.stateMachine.run(this);
	}
}
