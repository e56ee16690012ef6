/*
 * Composes ScopedContent into a view-backed composition and checks what renderEntries draws.
 * Entries must come out in insertion order, the shared phrase must run once, and an entry whose
 * visibility is false must draw nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.compose.runtime.CompositionKt;
import androidx.compose.runtime.Recomposer;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScopedContentTest {
    @Test
    public void rendersEntriesInOrderWithPhraseAndVisibility() {
        List<Object> shown = new ArrayList<>();
        ScopedContent target = new ScopedContent();
        om phrase = new om(1, (i60) (s, c, changed) -> shown.add("phrase"), true);
        // Both visible entries share one phrase, yet the expected list holds it once, between a
        // and the second entry.
        ScopedContent.addEntry(target, (s, c) -> shown.add("a"), phrase, () -> true, 8);
        ScopedContent.addEntry(target, (s, c) -> shown.add(s), phrase, () -> true, 0);
        ScopedContent.addEntry(target, (s, c) -> shown.add("hidden"), null, () -> false, 8);
        wq scope = new wq(null);
        // Java passes the composable lambda through the raw Function2 cast. The assertion right
        // after relies on setContent composing at once.
        CompositionKt.Composition(new ViewApplier(new FrameLayout(RuntimeEnvironment.getApplication())), new Recomposer(EmptyCoroutineContext.INSTANCE))
                .setContent((Function2) new om(2, (h60) (c, changed) -> {
                    target.renderEntries(scope, (e70) c, 0);
                    return null;
                }, true).a);
        // The second entry adds the scope it was given, so it must be the same object passed to
        // renderEntries.
        assertEquals(List.of("a", "phrase", scope), shown);
    }
}
