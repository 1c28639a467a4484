package unnamed

/** Passes [session] on to the binding's repository. */
public suspend fun SessionSync.Binding.retrieveData(session: SessionState) {
    // The session goes to the repository unchanged.
    repository.update(session)
}
