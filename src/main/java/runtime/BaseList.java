package runtime;

/**
 * Read-only list base under the name the library code extends: Kotlin's AbstractList (size()
 * hands on to getSize(), the list's equality, hashing and iteration come from it).
 */
public abstract class BaseList extends kotlin.collections.AbstractList<Object> {
}
