package unnamed;

public final class SavedStateTagIds extends ResourceIds {
}
