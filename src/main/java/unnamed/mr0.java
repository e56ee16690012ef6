package unnamed;

import androidx.compose.runtime.MutableState;

/** A snapshot MutableState. */
public interface mr0 extends MutableState<Object> {
}
