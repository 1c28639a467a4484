/*
 * Minimal interface for showing, dismissing and querying a dialog, and for reaching its
 * DialogPresenter.
 */
package unnamed;

public interface DialogController {

    boolean isShowing();

    void show();

    void dismiss();

    DialogPresenter getPresenter();
}
