/*
 * Possible outcomes of a consent request, including grant, denial, timeout and failures.
 */
package unnamed;

public enum ConsentStatus {
    ALREADY_REQUESTED,
    TIMEOUT,
    NOT_REQUIRED,
    REQUIRED,
    FAILED_TO_LOAD,
    FAILED_TO_SHOW,
    CONSENT_GRANTED,
    CONSENT_DENIED,
    ALREADY_OBTAINED;

    ConsentStatus() {
    }
}
