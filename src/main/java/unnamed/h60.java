package unnamed;

import kotlin.jvm.functions.Function2;

/** A function of two arguments: (composer, changed) or (scope, continuation). */
public interface h60 extends Function2<Object, Object, Object> {
}
