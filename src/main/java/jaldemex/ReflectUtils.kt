/*
 * Finds fields and methods by reflection across a class and its superclasses, stopping before
 * Object, and makes each one accessible as it is collected. Field and method lists are memoized
 * per class name in maps shared by every caller, and findMethod memoizes its first hit per query
 * key. Types match when they are equal, form a primitive/wrapper pair, or are assignable in either
 * direction. Method parameter and return checks never count Object as related to anything, but
 * field checks do. Each query demands at least one criterion and throws IllegalArgumentException
 * from require otherwise.
 */
package jaldemex

import android.util.Log
import java.lang.reflect.Field
import java.lang.reflect.Method

object ReflectUtils {
    /**
     * Keyed by Class.name; an entry stored as an empty list is treated as absent and rebuilt on
     * the next getAllFields call.
     */
    private val fieldCache: LinkedHashMap<String, List<Field>> = LinkedHashMap()
    /**
     * Holds the full, unfiltered method list per class name; filters are applied afresh on each
     * findMethods call.
     */
    private val methodCache: LinkedHashMap<String, List<Method>> = LinkedHashMap()
    private val auxCache: LinkedHashMap<String, Any> = LinkedHashMap()
    /**
     * Only successful lookups are stored, so a query that found nothing is searched again every
     * time.
     */
    private val singleMethodCache: LinkedHashMap<String, Method> = LinkedHashMap()

    private fun areRelated(a: Class<*>, b: Class<*>): Boolean {
        // Object is excluded so it does not match everything: areRelated(Object, String) is false
        // even though String is assignable to Object.
        if (a == Any::class.java || b == Any::class.java) return false
        return a.isAssignableFrom(b) || b.isAssignableFrom(a)
    }

    /**
     * Compares position by position and requires equal arity; a null entry acts as a wildcard. For
     * example, m(int, String) matches [Integer, CharSequence]: int/Integer pass through
     * primitiveMatches and String/CharSequence pass through areRelated.
     */
    private fun paramsMatch(method: Method, generatedFromMap: Array<out Class<*>?>): Boolean {
        val types = method.parameterTypes
        if (types.size != generatedFromMap.size) return false
        var index = 0
        val length = types.size
        while (index < length) {
            val required = types[index]
            val provided = generatedFromMap[index]
            if (provided != null && required != provided && !primitiveMatches(required, provided) && !areRelated(required, provided)) {
                return false
            }
            index += 1
        }
        return true
    }

    private fun returnTypeMatches(method: Method, target: Class<*>): Boolean {
        val returnType = method.returnType
        return (returnType == target || primitiveMatches(returnType, target)) || areRelated(returnType, target)
    }

    private fun fieldTypeMatches(field: Field, type: Class<*>): Boolean {
        val fieldType = field.type
        // Unlike areRelated, Object is not excluded here, so a field declared as Object matches
        // any requested type and vice versa.
        return (fieldType == type || primitiveMatches(fieldType, type)) || fieldType.isAssignableFrom(type) || type.isAssignableFrom(fieldType)
    }

    // public APIs
    fun findFields(obj: Any, name: String?, type: Class<*>?): List<Field> {
        require(name != null || type != null) { "Please provide at least one item for 'name' and 'type', otherwise you should use the 'getAllFields' method." }
        val all = getAllFields(obj)
        val result = ArrayList<Field>()
        for (f in all) {
            when {
                // When both name and type are given, a field must satisfy both; the following
                // branches handle a single criterion.
                name != null && type != null -> if (f.name == name && fieldTypeMatches(f, type)) {
                    Log.d("JaldeMexUtils", "name: $name, type: $type")
                    result.add(f)
                }
                name != null -> if (f.name == name) {
                    Log.d("JaldeMexUtils", "name: $name")
                    result.add(f)
                }
                type != null -> if (fieldTypeMatches(f, type)) {
                    Log.d("JaldeMexUtils", "type: $type")
                    result.add(f)
                }
                else -> return emptyList()
            }
        }
        return result
    }

    fun findMethods(obj: Any, name: String?, returnType: Class<*>?, vararg paramTypes: Class<*>): List<Method> {
        require(name != null || returnType != null || paramTypes.isNotEmpty()) { "Please provide at least one of the 'name', 'returnType', and 'paramTypes', otherwise you should use the' getAllMethods' method." }
        // A Class argument is searched as that class itself; any other object is searched through
        // its runtime class.
        val clazz = if (obj is Class<*>) obj else obj.javaClass
        val cacheKey = clazz.name
        // The key is the class name alone, so the cached list holds every collected method
        // regardless of the filters passed in.
        val allMethods = methodCache.getOrPut(cacheKey) {
            val list = ArrayList<Method>()
            var c: Class<*>? = clazz
            // Only the superclass chain is walked, not interfaces. An overridden method appears
            // once per declaring class, with the subclass version first.
            while (c != null && c != Any::class.java) {
                for (m in c.declaredMethods) {
                    m.isAccessible = true
                    list.add(m)
                }
                c = c.superclass
            }
            list
        }

        val result = ArrayList<Method>()
        for (m in allMethods) {
            // Branches run from most to least specific, and the one chosen depends only on which
            // arguments were supplied, so every method in the list is tested against the same
            // criteria.
            when {
                name != null && returnType != null && paramTypes.isNotEmpty() -> {
                    if (m.name == name && returnTypeMatches(m, returnType) && paramsMatch(m, paramTypes)) {
                        Log.d("JaldeMexUtils", "name: $name, returnType: $returnType, paramTypes: $paramTypes")
                        result.add(m)
                    }
                }
                name != null && returnType != null -> {
                    if (m.name == name && returnTypeMatches(m, returnType)) {
                        Log.d("JaldeMexUtils", "name: $name, returnType: $returnType")
                        result.add(m)
                    }
                }
                name != null && paramTypes.isNotEmpty() -> {
                    if (m.name == name && paramsMatch(m, paramTypes)) {
                        Log.d("JaldeMexUtils", "name: $name, paramTypes: $paramTypes")
                        result.add(m)
                    }
                }
                returnType != null && paramTypes.isNotEmpty() -> {
                    if (returnTypeMatches(m, returnType) && paramsMatch(m, paramTypes)) {
                        Log.d("JaldeMexUtils", "returnType: $returnType, paramTypes: $paramTypes")
                        result.add(m)
                    }
                }
                name != null -> {
                    if (m.name == name) {
                        Log.d("JaldeMexUtils", "name: $name")
                        result.add(m)
                    }
                }
                returnType != null -> {
                    if (returnTypeMatches(m, returnType)) {
                        Log.d("JaldeMexUtils", "returnType: $returnType")
                        result.add(m)
                    }
                }
                paramTypes.isNotEmpty() -> {
                    if (paramsMatch(m, paramTypes)) {
                        Log.d("JaldeMexUtils", "paramTypes: $paramTypes")
                        result.add(m)
                    }
                }
                else -> return emptyList()
            }
        }
        return result
    }

    /**
     * Searches a set supplied by the caller rather than a class, and returns only the first match
     * or null.
     */
    fun findMethod(methods: Set<Method>, name: String?, paramTypes: Array<Class<*>>): Method? {
        require(name != null || paramTypes.isNotEmpty()) { "Please provide at least one of the 'name', 'returnType', and 'paramTypes', otherwise you should use the' getAllMethods' method." }
        val clazz = methods.toString()
        // The key combines the set's toString, the name, the literal "null" and the parameter
        // class names; for name "foo" with [int, String] it ends in "foo@null[int,
        // java.lang.String]".
        val cacheKey = "$clazz$name@${null.toString()}[${paramTypes.joinToString(transform = ClassNameFormatter)}]"
        // containsKey suffices because only non-null results are ever stored under a key.
        val method = if (singleMethodCache.containsKey(cacheKey)) {
            singleMethodCache[cacheKey]
        } else {
            val paramsArray: Array<Class<*>> = paramTypes.copyOf()
            require(name != null || paramsArray.isNotEmpty()) { "Please provide at least one of the 'name', 'returnType', and 'paramTypes', otherwise you should use the' getAllMethods' method." }
            val result = ArrayList<Method>()
            for (m in methods) {
                if (name != null && paramsArray.isNotEmpty()) {
                    if (m.name == name && paramsMatch(m, paramsArray)) {
                        Log.d("JaldeMexUtils", "name: $name, paramTypes: $paramsArray")
                        result.add(m)
                    }
                } else if (name != null) {
                    if (m.name == name) {
                        Log.d("JaldeMexUtils", "name: $name")
                        result.add(m)
                    }
                } else if (paramsArray.isNotEmpty()) {
                    if (paramsMatch(m, paramsArray)) {
                        Log.d("JaldeMexUtils", "paramTypes: $paramsArray")
                        result.add(m)
                    }
                } else {
                    break
                }
            }
            // Which match counts as first depends on the iteration order of the set passed in.
            val found = result.firstOrNull()
            if (found != null) singleMethodCache[cacheKey] = found
            found
        }
        return method
    }

    // return all fields (declared) along the hierarchy, cached per class
    fun getAllFields(obj: Any): List<Field> {
        val clazz = if (obj is Class<*>) obj else obj.javaClass
        val key = clazz.name
        var list = fieldCache[key]
        // A class whose hierarchy declares no fields yields an empty list, which this check
        // ignores, so it is rescanned on every call.
        if (list != null && list.isNotEmpty()) return list

        val result = ArrayList<Field>()
        var c: Class<*>? = clazz
        // Static and private fields of each class in the chain are included; fields declared on
        // Object are not.
        while (c != null && c != Any::class.java) {
            for (f in c.declaredFields) {
                f.isAccessible = true
                result.add(f)
            }
            c = c.superclass
        }
        // The stored list is the same instance returned to the caller.
        fieldCache[key] = result
        return result
    }

    // autoboxing helper
    private fun boxedType(cls: Class<*>): Class<*> {
        // Any class that is not one of these eight primitives, void included, is returned
        // unchanged.
        return when (cls) {
            java.lang.Boolean.TYPE -> java.lang.Boolean::class.java
            java.lang.Byte.TYPE -> java.lang.Byte::class.java
            Character.TYPE -> java.lang.Character::class.java
            java.lang.Short.TYPE -> java.lang.Short::class.java
            java.lang.Integer.TYPE -> java.lang.Integer::class.java
            java.lang.Long.TYPE -> java.lang.Long::class.java
            java.lang.Float.TYPE -> java.lang.Float::class.java
            java.lang.Double.TYPE -> java.lang.Double::class.java
            else -> cls
        }
    }

    /**
     * True only when exactly one side is primitive and the other is its wrapper: (int, Integer)
     * passes, while (int, long) fails because Integer is not long. (int, int) also fails here, but
     * callers test plain equality first.
     */
    private fun primitiveMatches(a: Class<*>, b: Class<*>): Boolean {
        return when {
            a.isPrimitive -> boxedType(a) == b
            b.isPrimitive -> boxedType(b) == a
            else -> false
        }
    }

}
