/*
 * Declares an empty marker interface with no members.
 */
package graphics.vector

interface VectorMarker
