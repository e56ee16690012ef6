package unnamed;

/** A system bar's style: transparent, its icons chosen by the dark-mode detector. */
public final class TaskRunner {
    public final TaskQueue a;

    public TaskRunner(TaskQueue detectDarkMode) {
        this.a = detectDarkMode;
    }
}
