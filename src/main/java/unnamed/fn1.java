/*
 * Node setter helpers. e runs a setter only when its value differs from the one remembered in the
 * current slot, while c runs one on every pass.
 */
package unnamed;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

/** The node updater. */
public final class fn1 {
    /** Applies the setter to the current node when the value is new or changed. */
    public static void e(h60 setter, e70 composer, Object value) {
        // A node being inserted always gets the setter. Otherwise Objects.equals decides, so a new
        // hp0 equal to the last one skips the update.
        if (composer.a.getInserting() || !Objects.equals(composer.a.rememberedValue(), value)) {
            composer.a.updateRememberedValue(value);
            composer.a.apply(value, (Function2) setter);
        }
    }

    /** Runs the setter on the current node on every pass. */
    public static void c(e70 composer, h60 setter) {
        composer.a.apply(kotlin.Unit.INSTANCE, (Function2) setter);
    }
}
