package unnamed;

import java.util.ArrayList;

/** The entries of a ScopedContent, in the order added. */
public final class ze1 extends ArrayList<Object> {
}
