/*
 * Three outcomes an operation can report: success, error or cancellation.
 */
package unnamed;

public enum OperationResult {
    SUCCEEDED,
    ERROR,
    CANCELLED;

    OperationResult() {
    }
}
