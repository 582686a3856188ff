// Declaration only: stands for AppCompat's MenuItemImpl that app/clicklisteners/ActionClickListener's dead default kind names; no job reaches it.
package menu;

public class ExpandableMenuItem {
    public boolean collapseActionView() {
        return false;
    }
}
