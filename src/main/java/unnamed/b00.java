package unnamed;

import java.util.Collections;
import java.util.List;

public final class b00 {
    public static final List d = Collections.emptyList();
}
