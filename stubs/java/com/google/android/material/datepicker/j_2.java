// Declaration only: stands for Material's MaterialCalendar (Q0 = calendar selector, I = setSelector) that app/clicklisteners/ActionClickListener's dead kind 3 names; no job reaches it.
package com.google.android.material.datepicker;

public class j_2 {
    public int Q0;

    public void I(int selector) {
    }
}
