// Declaration only: stands for Material's DropdownMenuEndIconDelegate (u = showHideDropdown) that app/clicklisteners/ScreenClickListener's dead kind 9 names; no job reaches it.
package b4;

public class i {
    public void u() {
    }
}
