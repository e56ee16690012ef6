package unnamed;

/** Transparent, its icons chosen by the dark-mode detector. */
public final class SystemBarStyle {
    public final DarkModeDetector darkMode;

    public SystemBarStyle(DarkModeDetector darkMode) {
        this.darkMode = darkMode;
    }
}
