/*
 * Presents an array of enum constants as a read-only list. Lookups use each constant's ordinal, so
 * contains and indexOf check a single array slot instead of scanning. Serialization writes an
 * EnumEntriesSerialized proxy in place of the array. That proxy rebuilds the list from the enum
 * class when it is read back.
 */
package util.enums;

import java.io.Serializable;

import collections.IndexChecks;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class EnumEntriesList extends AbstractList<Object> implements Serializable {
    public final Enum[] entries;

    public EnumEntriesList(Enum[] entries) {
        this.entries = entries;
    }

    @Override
    public int getSize() {
        return this.entries.length;
    }

    @Override
    public Object get(int index) {
        // The index is checked against the array length before the array is accessed.
        IndexChecks.checkElementIndex(index, this.entries.length);
        return this.entries[index];
    }

    @Override
    public boolean contains(Object element) {
        if (!(element instanceof Enum)) {
            return false;
        }
        Enum entry = (Enum) element;
        Intrinsics.checkNotNullParameter(entry, "element");
        // Example: with 3 entries, a constant whose ordinal is 5 makes getOrNull return null, so
        // the result is false. A constant of another enum with ordinal 0 fails the identity check
        // against slot 0.
        return ((Enum) ArraysKt.getOrNull(this.entries, entry.ordinal())) == entry;
    }

    @Override
    public int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum entry = (Enum) element;
        Intrinsics.checkNotNullParameter(entry, "element");
        int ordinal = entry.ordinal();
        // The ordinal is the index only when the slot holds that very constant, which holds when
        // the array is in ordinal order.
        return ((Enum) ArraysKt.getOrNull(this.entries, ordinal)) == entry ? ordinal : -1;
    }

    @Override
    public int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum entry = (Enum) element;
        Intrinsics.checkNotNullParameter(entry, "element");
        // A constant can appear in only one slot (its ordinal), so the last index equals the
        // first.
        return indexOf(entry);
    }

    /**
     * Only the enum class is written out, not the array itself.
     */
    private final Object writeReplace() {
        return new EnumEntriesSerialized(this.entries);
    }
}
