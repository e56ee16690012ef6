package unnamed;

import kotlin.jvm.functions.Function0;

/** A function of no argument. */
public interface s50 extends Function0<Object> {
}
