/*
 * Declares an empty final class with no members or behavior.
 */
package platform.compat;

public final class NoOpHolder {
}
