package com.google.android.material.datepicker;

/**
 * The calendar view; the calendar styles name it when the theme lacks its style.
 */
public final class k_2 {
    private k_2() {
    }
}
