/*
 * Checks ReflectUtils' field and method lookups on a two-class hierarchy. In it, Child shadows a
 * private field with another type, overrides run and overloads take. Results become Class.name
 * strings, so the subclass-before-superclass order is part of what is checked. Both finders reject
 * a call that gives neither a name nor a type, and findMethod returns the first match from the set
 * it is given.
 */
package jaldemex

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReflectUtilsTest {
    open class Base {
        private var count: Int = 1
        private val label: String = ""
        open fun run(times: Int): String = ""
    }

    class Child : Base() {
        /**
         * Same name as Base.count but a Long, so a name-only search hits both fields and a type
         * search tells them apart.
         */
        private var count: Long = 2
        override fun run(times: Int): String = "child"
        fun take(any: Any) {}
        fun take(text: CharSequence) {}
    }

    private fun names(list: List<java.lang.reflect.Member>) = list.map { it.declaringClass.simpleName + "." + it.name }

    @Test
    fun findsFieldsAlongTheHierarchy() {
        // a shadowed name is found in the subclass first, then in the superclass
        assertEquals(listOf("Child.count", "Base.count"), names(ReflectUtils.findFields(Child(), "count", null)))
        // a primitive field matches its wrapper; name and type must both match when both are given
        assertEquals(listOf("Child.count"), names(ReflectUtils.findFields(Child(), null, java.lang.Long::class.java)))
        // Searching the class instead of an instance also works, and Int here is primitive int,
        // which only Base.count matches.
        assertEquals(listOf("Base.count"), names(ReflectUtils.findFields(Child::class.java, "count", Int::class.java)))
        assertThrows(IllegalArgumentException::class.java) { ReflectUtils.findFields(Child(), null, null) }
    }

    @Test
    fun findsMethodsByNameReturnAndParameterTypes() {
        assertEquals(listOf("Child.run", "Base.run"), names(ReflectUtils.findMethods(Child(), "run", String::class.java, Integer::class.java)))
        // No run takes a long, so the result is empty rather than an error.
        assertEquals(emptyList<Any>(), ReflectUtils.findMethods(Child(), "run", null, Long::class.java))
        // a String argument fits CharSequence but not Object, which would match every reference type
        assertEquals(listOf("Child.take"), names(ReflectUtils.findMethods(Child(), null, null, String::class.java)))
        assertThrows(IllegalArgumentException::class.java) { ReflectUtils.findMethods(Child(), null, null) }
    }

    @Test
    fun findMethodPicksTheFirstMatchOfASet() {
        val methods = Child::class.java.declaredMethods.toSortedSet(compareBy<java.lang.reflect.Method> { it.toString() })
        // Sorted by toString, take(CharSequence) comes before take(Object) ('C' before 'O'), so
        // the String argument picks the CharSequence overload first.
        assertEquals(CharSequence::class.java, ReflectUtils.findMethod(methods, "take", arrayOf(String::class.java))!!.parameterTypes[0])
        // An int fits neither overload of take, so nothing is found.
        assertNull(ReflectUtils.findMethod(methods, "take", arrayOf(Int::class.java)))
        // With no name given, the first method taking a single int matches, and that is run.
        assertEquals("run", ReflectUtils.findMethod(methods, null, arrayOf(Int::class.java))!!.name)
    }
}
