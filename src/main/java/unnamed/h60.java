package unnamed;

import kotlin.jvm.functions.Function2;

/** A function of two arguments: composable content (composer, changed) or a suspend block (scope, continuation). */
public interface h60 extends Function2<Object, Object, Object> {
}
