package unnamed;

/** The root content: composable, called with (composer, changed). */
public interface ContentFunction extends h60 {
}
