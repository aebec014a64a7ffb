/*
 * Declares an empty final class that has no members to call.
 */
package app.layout.compat;

public final class GraphicsHelper {
}
