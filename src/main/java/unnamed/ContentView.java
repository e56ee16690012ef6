package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.runtime.BroadcastFrameClock;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** Hosts a composition in the window on the main looper until its lifecycle owner is destroyed. */
public final class ContentView extends FrameLayout {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static Object writeObserver;
    private static boolean applyPosted;
    private CompositionContext parent;
    private ContentFunction content;
    private Composition composition;
    private Job job;

    public ContentView(Context context) {
        super(context);
    }

    public void setParentCompositionContext(CompositionContext parent) {
        this.parent = parent;
    }

    public void setContent(ContentFunction content) {
        this.content = content;
        if (isAttachedToWindow()) {
            compose();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        compose();
    }

    private void compose() {
        if (this.composition == null) {
            // State written outside composition is applied on the next main-looper turn.
            if (writeObserver == null) {
                writeObserver = Snapshot.Companion.registerGlobalWriteObserver(state -> {
                    if (!applyPosted) {
                        applyPosted = true;
                        main.post(() -> {
                            applyPosted = false;
                            Snapshot.Companion.sendApplyNotifications();
                        });
                    }
                    return kotlin.Unit.INSTANCE;
                });
            }
            CompositionContext parentContext = this.parent;
            if (parentContext == null) {
                // Frames are sent from the main looper whenever the recomposer waits for one.
                BroadcastFrameClock[] clock = new BroadcastFrameClock[1];
                clock[0] = new BroadcastFrameClock(() -> {
                    main.post(() -> clock[0].sendFrame(System.nanoTime()));
                    return kotlin.Unit.INSTANCE;
                });
                this.job = JobKt.Job(null);
                CoroutineContext context = Dispatchers.getMain().plus(clock[0]).plus(this.job);
                Recomposer recomposer = new Recomposer(context);
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(context), EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                        (Function2) (scope, continuation) -> recomposer.runRecomposeAndApplyChanges((kotlin.coroutines.Continuation) continuation));
                parentContext = recomposer;
            }
            this.composition = CompositionKt.Composition(new ViewApplier(this), parentContext);
            LifecycleOwner owner = LifecycleOwners.findLifecycleOwner(this);
            if (owner != null) {
                owner.onDestroyed(this::dispose);
            }
        }
        ContentFunction root = this.content;
        Context context = getContext();
        Function2 inner = new om(-2, root, true).a;
        this.composition.setContent((Function2) new om(-1, (h60) (c, changed) -> {
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{j5.b.provides(context)}, inner, ((e70) c).a, 0);
            return null;
        }, true).a);
    }

    /** Arrow keys that no view takes move focus, as a composition's host does. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (super.dispatchKeyEvent(event)) {
            return true;
        }
        // KEYCODE_DPAD_UP, DOWN, LEFT and RIGHT are 19 to 22.
        int arrow = event.getKeyCode() - KeyEvent.KEYCODE_DPAD_UP;
        View focused = findFocus();
        if (arrow < 0 || arrow > 3 || focused == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        int direction = new int[]{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}[arrow];
        View next = focused.focusSearch(direction);
        return next != null && next.requestFocus(direction);
    }

    /** Ends the composition and its recomposer. */
    public void dispose() {
        this.composition.dispose();
        this.composition = null;
        if (this.job != null) {
            this.job.cancel(null);
        }
    }
}
