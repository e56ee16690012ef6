/*
 * Bottom-sheet helpers. f keeps one sheet state per call site in the composition, and a shows the
 * content as a dialog through Ui.dialog.
 */
package unnamed;

public final class ap0 {
    /** rememberModalBottomSheetState */
    public static od1 f(e70 composer) {
        Object state = composer.L();
        // wn.a is what L returns for an empty slot, so the state is built and stored with g0 only
        // on the first pass; later passes get the same instance back.
        if (state == wn.a) {
            state = new od1();
            composer.g0(state);
        }
        return (od1) state;
    }

    /** ModalBottomSheet: a dialog at the bottom of the window. */
    public static void a(s50 onDismiss, Object modifier, od1 sheetState, float maxWidth, boolean dragHandle, Object shape, long containerColor, long contentColor, long scrimColor, Object tonalElevation, Object insets, Object properties, om content, e70 composer, int flags) {
        Ui.dialog(composer, onDismiss, true, content);
    }
}
