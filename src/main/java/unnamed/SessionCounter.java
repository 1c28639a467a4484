package unnamed;

/**
 * Counts the app's sessions (each start of the app's process) in local storage, and
 * records when the last session ended and whether it ended in a crash.
 */
public final class SessionCounter {
    public final LocalStorage settings;
    public final ScreenKey countSetting;
    public final SessionEndStore storage;
    public final Clock timeSource = Clock.SYSTEM;

    public SessionCounter(LocalStorage settings, ScreenKey countSetting) {
        this.settings = settings;
        this.countSetting = countSetting;
        this.storage = new SessionEndStore(settings);
    }

    public final int getCount() {
        return this.settings.getInt(0, this.countSetting.getKey());
    }

    public final int currentCount() {
        return getCount();
    }

    public final void increment() {
        this.settings.putInt(getCount() + 1, this.countSetting.getKey());
    }

    public static final class SessionEndStore {
        public final LocalStorage settings;

        public SessionEndStore(LocalStorage settings) {
            this.settings = settings;
        }

        public final void save(long time, boolean crashed) {
            this.settings.putLong(time, "session_end_time");
            this.settings.putBoolean("session_end_crashed", crashed);
        }
    }
}
