/*
 * State holder that forwards reads and writes to the runtime's MutableState. Because the state
 * uses structural equality, writing a value equal to the current one does not count as a change
 * for readers.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function1;

/** mr0 over the runtime's snapshot state. */
public final class um0 implements mr0 {
    public final MutableState<Object> a;

    public um0(Object value) {
        this.a = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public Object getValue() {
        return this.a.getValue();
    }

    @Override
    public void setValue(Object value) {
        this.a.setValue(value);
    }

    @Override
    public Object component1() {
        return this.a.getValue();
    }

    @Override
    public Function1<Object, kotlin.Unit> component2() {
        // Returns the runtime state's own setter, so writes through it go to the same state.
        return this.a.component2();
    }
}
