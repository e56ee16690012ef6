/*
 * Collects content blocks in entries and draws them in insertion order. addEntry wraps the
 * content, the target, the optional phrase and animatedVisibilityScope into one om. renderEntries
 * calls each entry with the same scope.
 */
package unnamed;

public final class ScopedContent {
    public final ze1 entries = new ze1();

    public ScopedContent() {
    }

    public static void addEntry(ScopedContent target, h60 content, om phrase, s50 animatedVisibilityScope, int i) {
        // bit 3 of the mask marks the phrase argument as omitted
        om phrase2 = (i & 8) != 0 ? null : phrase;
        target.entries.add(new om(-1789283891, new jc(content, target, phrase2, animatedVisibilityScope), true));
    }

    public final void renderEntries(wq scope, e70 composer, int i) {
        composer.X(-798501095);
        // 4 or 2 marks scope, and 32 or 16 marks this. Only dirty & 14, the scope bits plus the
        // caller's, is passed to each entry.
        int dirty = (composer.f(scope) ? 4 : 2) | i | (composer.f(this) ? 32 : 16);
        if (composer.O(dirty & 1, (dirty & 19) != 18)) {
            ze1 list = this.entries;
            // An indexed loop over a size read once. Entries appended during rendering are not
            // drawn in this pass.
            int size = list.size();
            for (int index = 0; index < size; index++) {
                ((i60) list.get(index)).f(scope, composer, dirty & 14);
            }
        } else {
            composer.R();
        }
        i41 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            // The restart callback captures the original flags, this and scope.
            endRestartGroup.d = new ti(i, 4, this, scope);
        }
    }
}
