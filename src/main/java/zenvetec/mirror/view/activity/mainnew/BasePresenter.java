package zenvetec.mirror.view.activity.mainnew;

/**
 * A screen's presenter follows the screen's resume and pause. onResume with force set starts its
 * work even where the user had stopped it.
 */
public interface BasePresenter {
    void onResume(boolean force);

    void pause();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /**
         * Bit 1 of mask: force takes its default, false.
         */
        public static void onResume$default(BasePresenter presenter, boolean force, int mask, Object marker) {
            presenter.onResume((mask & 1) == 0 && force);
        }
    }
}
