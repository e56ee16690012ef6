package unnamed;

import androidx.compose.runtime.MutableState;

/** A snapshot MutableState; Kotlin names it MutableValue. */
public interface mr0 extends MutableState<Object> {
}
