/*
 * Wraps the Compose runtime Composer so Java code can start and end groups, read and write
 * remembered slots, test whether arguments changed, and create nodes. Calls must come in the pairs
 * the runtime's slot table expects: X then r, W then p(false), and Z followed by k or j0, then
 * p(true). L maps the runtime's empty marker to wn.a, so callers test for a fresh slot by identity
 * against one known object.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

import android.content.Context;

/** The Composer as the Java files call it: each member forwards to the runtime's Composer. */
public final class e70 {
    public final Composer a;
    /** The compound key hash, as the restart group started. */
    public long T;
    /** Whether the node started last is being inserted. */
    public boolean S;

    public e70(Composer composer) {
        this.a = composer;
    }

    public final void X(int key) {
        this.a.startRestartGroup(key);
        // Read after the group starts, so the hash already includes this group's key.
        this.T = this.a.getCompositeKeyHashCode();
    }

    public final boolean O(int flags, boolean changed) {
        return this.a.shouldExecute(changed, flags);
    }

    public final Object L() {
        Object value = this.a.rememberedValue();
        // Callers check for wn.a and, on that first pass, compute the value and store it with g0
        // so later passes read it back.
        return value == Composer.Companion.getEmpty() ? wn.a : value;
    }

    public final void g0(Object value) {
        this.a.updateRememberedValue(value);
    }

    public final Object j(CompositionLocal local) {
        return this.a.consume(local);
    }

    public final boolean f(Object value) {
        return this.a.changed(value);
    }

    public final boolean h(Object value) {
        return this.a.changedInstance(value);
    }

    public final boolean d(int value) {
        return this.a.changed(value);
    }

    public final void W(int key) {
        this.a.startReplaceGroup(key);
    }

    public final void p(boolean isNode) {
        if (isNode) {
            // Pairs with Z and ends the node started there; false instead ends a replace group
            // started with W.
            this.a.endNode();
        } else {
            this.a.endReplaceGroup();
        }
    }

    public final void R() {
        this.a.skipToGroupEnd();
    }

    /** The returned scope's block d, set by the caller, recomposes the group. */
    public final i41 r() {
        ScopeUpdateScope scope = this.a.endRestartGroup();
        // endRestartGroup gives null when nothing needs restarting, so callers must handle a null
        // result before setting the block.
        if (scope == null) {
            return null;
        }
        i41 restart = new i41();
        scope.updateScope(restart);
        return restart;
    }

    public final nz0 l() {
        return new nz0(this.a.getCurrentCompositionLocalMap());
    }

    public final void Z() {
        this.a.startReusableNode();
        // Recorded right after the node starts, so callers can choose between k, which creates the
        // node while inserting, and j0, which reuses the existing one.
        this.S = this.a.getInserting();
    }

    /** Creates the node; the factory gets the composition's Context. */
    public final void k(d60 factory) {
        // The Context is read here, while composing, so the factory passed to createNode only
        // needs the captured value.
        Context context = (Context) this.a.consume(j5.b);
        this.a.createNode(() -> factory.invoke(context));
    }

    public final void j0() {
        this.a.useNode();
    }
}
