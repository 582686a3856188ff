/*
 * A read-only list over an array of enum constants, where lookups use each constant's ordinal as
 * its index instead of scanning. contains, indexOf and lastIndexOf accept only Enum values, so
 * null or other types give false or -1. They match only when the slot at the ordinal holds that
 * exact instance.
 */
package app.enums;

import app.lists.BaseList;

import app.checks.Checks;

import com.google.android.gms.internal.ads.Or;

import java.io.Serializable;

public final class EnumEntriesList extends BaseList implements Entries, Serializable {

    public final Enum[] values;

    public EnumEntriesList(Enum[] enumArr) {
        super(0);
        this.values = enumArr;
    }

    @Override
    public final int c() {
        return values.length;
    }

    @Override
    public final boolean contains(final Object element) {
        if (!(element instanceof Enum)) return false;
        final Enum entry = (Enum) element;
        Checks.checkParameter(entry, "element");
        final Enum[] elements = this.values;

        Enum value;
        // Example: for an array from E.values() holding A, B and C, contains(B) reads slot 1 and
        // finds B. A constant of another enum with ordinal 1 fails the identity check.
        int ordinal = entry.ordinal();
        if (ordinal >= 0) {
            if (ordinal < elements.length) {
                value = elements[ordinal];
            } else value = null;
        } else value = null;

        return value == entry;
    }

    @Override
    public final Object get(int index) {
        final Enum[] array = this.values;
        int n = array.length;
        if (index < 0 || index >= n) {
            throw new IndexOutOfBoundsException(Or.k(index, "index: ", n, ", size: "));
        }
        return array[index];
    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof Enum)) return -1;
        Enum element = (Enum) o;
        Checks.checkParameter(element, "element");
        int ordinal = element.ordinal();
        if (ordinal >= 0) {
            Enum[] enumArr = this.values;
            if (ordinal >= enumArr.length || enumArr[ordinal] != element) return -1;
        } else return -1;
        return ordinal;
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof Enum)) return -1;
        Enum element = (Enum) o;
        Checks.checkParameter(element, "element");
        // Because a lookup inspects only the slot at the ordinal, the last index always equals the
        // first.
        return indexOf(element);
    }
}
