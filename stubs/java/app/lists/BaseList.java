// Declaration only: stands for Kotlin's collections.AbstractList that app/enums/EnumEntriesList names; no job reaches it.
package app.lists;

import java.util.AbstractList;

public abstract class BaseList extends AbstractList {
    public BaseList(int unused) {
    }

    public abstract int c();

    @Override
    public int size() {
        return c();
    }
}
