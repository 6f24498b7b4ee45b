package e.a

@Suppress("UNCHECKED_CAST")
public fun <T> newArrayLike(reference: Array<T>, size: Int): Array<T> {
    // Uses reference's runtime component type; every slot of the new array starts null.
    return java.lang.reflect.Array.newInstance(reference.javaClass.componentType, size) as Array<T>
}
