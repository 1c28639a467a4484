package unnamed;

public interface StateChangeListener {
    void onStateChanged(MenuView menuView, boolean closing);

    boolean shouldHandle(MenuView menuView);
}
