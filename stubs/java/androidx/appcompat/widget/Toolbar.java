// Declaration only: stands for AppCompat's Toolbar that app/clicklisteners/ActionClickListener's dead default kind names; no job reaches it.
package androidx.appcompat.widget;

import toolbar.ExpandedMenuPresenter;

public class Toolbar {
    public ExpandedMenuPresenter mExpandedMenuPresenter;
}
