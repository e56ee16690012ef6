package unnamed;

/** Tagged on a view as the view tree's lifecycle owner: it tells when it is destroyed. */
public interface LifecycleOwner {
    void onDestroyed(Runnable action);
}
