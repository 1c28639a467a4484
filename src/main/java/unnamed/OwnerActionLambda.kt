/*
 * A suspending block that hands its argument to the owner's runAction.
 */
package unnamed

class OwnerActionLambda(val owner: ActionRunner) : suspend (ScopeValue) -> Unit {
	override suspend operator fun invoke(value: ScopeValue) {
		owner.runAction(value)
	}
}
