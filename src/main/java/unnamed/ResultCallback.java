/*
 * Callback that receives int-coded results with data, plus a completion notice.
 */
package unnamed;

public interface ResultCallback {
    void onComplete();

    void onResult(int code, Object data);
}
