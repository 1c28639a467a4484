package unnamed;

import android.view.Window;

import java.util.ArrayList;
import java.util.List;

/**
 * Window callback that forwards everything to the previous callback and runs the queued tasks
 * once, when the window's content is first set.
 */
public final class WindowCallbackWrapper extends androidx.appcompat.view.WindowCallbackWrapper {
    private final List<Runnable> pending = new ArrayList<>();

    public WindowCallbackWrapper(Window.Callback wrapped) {
        super(wrapped);
    }

    public final void enqueue(Runnable task) {
        this.pending.add(task);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        List<Runnable> tasks = new ArrayList<>(this.pending);
        this.pending.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
