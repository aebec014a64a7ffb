/*
 * ArrayList of Encodable items exposing the first element, or null when empty.
 */
package bytes.buffer

import codec.Encodable

class FilteredList<T : Encodable> : ArrayList<T>() {

    val first: T?
        get() = if (isEmpty()) null else first()
}
