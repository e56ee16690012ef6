/*
 * Three-argument function that om and jc implement for scoped content.
 */
package unnamed;

/** A function of three arguments, called as f(scope, composer, changed). */
public interface i60 {
    Object f(Object a, Object b, Object c);
}
