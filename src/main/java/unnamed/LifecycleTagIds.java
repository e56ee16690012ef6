package unnamed;

public final class LifecycleTagIds extends ResourceIds {
}
