package unnamed;

public final class ViewModelTagIds extends ResourceIds {
}
