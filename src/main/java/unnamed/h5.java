/*
 * F starts a coroutine in the given scope, and a draws an alert dialog. The dialog shows the
 * title, then the text, then a row with dismiss before confirm; each slot is invoked with changed
 * flags of 0.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class h5 {
    /** launch */
    public static Job F(js scope, Object context, h60 block, int defaults) {
        // EmptyCoroutineContext adds nothing, so the job runs in the scope's own context; for a js
        // scope that is the composition's apply context plus its supervisor job.
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) block);
    }

    /** AlertDialog: the title, the text, then the dismiss and confirm buttons in a row. */
    public static void a(s50 onDismiss, h60 confirm, Object modifier, h60 dismiss, h60 title, h60 text, Object icon, long containerColor, long iconColor, long titleColor, long textColor, Object properties, e70 composer, int flags) {
        Ui.dialog(composer, onDismiss, false, (c, changed) -> {
            e70 e = (e70) c;
            title.invoke(e, 0);
            text.invoke(e, 0);
            Ui.row(e, (c2, ch2) -> {
                dismiss.invoke(c2, 0);
                confirm.invoke(c2, 0);
                return null;
            });
            return null;
        });
    }
}
