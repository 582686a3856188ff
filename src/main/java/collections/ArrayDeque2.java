/*
 * List over an ArrayList that copies the element count into the public size field after every add
 * and remove, so the field matches size(). addLast inserts at that size, which appends.
 */
package collections;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * List with deque-style appends; size is kept as a public field, as the back dispatcher reads it.
 */
public final class ArrayDeque2 extends AbstractList {
    public final ArrayList elements = new ArrayList();
    public int size;

    public final void addLast(Object element) {
        add(this.size, element);
    }

    @Override
    public final Object get(int index) {
        return this.elements.get(index);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final void add(int index, Object element) {
        this.elements.add(index, element);
        this.size = this.elements.size();
        // Bumping modCount lets AbstractList's iterators fail fast if the list changes during
        // iteration.
        this.modCount++;
    }

    @Override
    public final Object remove(int index) {
        Object removed = this.elements.remove(index);
        this.size = this.elements.size();
        this.modCount++;
        return removed;
    }
}
