@file:JvmName("MapsKt")

package e.a

@Suppress("UNCHECKED_CAST")
public fun <K, V> emptyMap(): Map<K, V> = kotlin.collections.emptyMap<Any?, Any?>() as Map<K, V>


/**
 * Duplicate keys keep the last pair's value; insertion order is preserved.
 */
public fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = if (pairs.size > 0) pairs.toMapTo(LinkedHashMap<K, V>(mapCapacity(pairs.size))) else emptyMap()


// Initial hash map capacity that fits expectedSize entries without resizing
public fun mapCapacity(expectedSize: Int): Int = when {
    expectedSize < 3 -> expectedSize + 1
    // About expectedSize / 0.75, so e.g. 6 entries gives capacity 8; above 2^30 it caps at
    // Int.MAX_VALUE.
    expectedSize < 1073741824 -> expectedSize + expectedSize / 3
    else -> Int.MAX_VALUE
}

public fun <K, V> MutableMap<in K, in V>.putAllPairs(pairs: Array<out Pair<K, V>>): Unit {
    for ((k, v) in pairs) {
        put(k, v)
    }
}

public fun <K, V, M : MutableMap<in K, in V>> Array<out Pair<K, V>>.toMapTo(destination: M): M {
    destination.putAllPairs(this)
    return destination
}
