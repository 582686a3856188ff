// Declaration only: stands for AppCompat Toolbar's ExpandedActionViewMenuPresenter that app/clicklisteners/ActionClickListener's dead default kind names; no job reaches it.
package toolbar;

import menu.ExpandableMenuItem;

public class ExpandedMenuPresenter {
    public ExpandableMenuItem currentExpandedItem;
}
