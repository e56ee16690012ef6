package unnamed;

import kotlin.jvm.functions.Function1;

/** A function of one argument. */
public interface d60 extends Function1<Object, Object> {
}
