/*
 * Holds one WindowHost in a public static field that any code can read or replace.
 */
package unnamed;

public final class WindowHosts {
    public static WindowHost host;
}
