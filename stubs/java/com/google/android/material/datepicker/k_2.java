// Declaration only: stands for a Material date picker class that app/clicklisteners/ScreenClickListener's dead default kind names; no job reaches it.
package com.google.android.material.datepicker;

public class k_2 {
    public void I() {
    }
}
