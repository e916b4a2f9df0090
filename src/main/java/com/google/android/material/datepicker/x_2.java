package com.google.android.material.datepicker;

import android.view.View;

import callbacks.ClickHandler;

/**
 * A binding's click listener: sourceId selects the handler's callback it hands the click on to.
 */
public final class x_2 implements View.OnClickListener {
    public final int sourceId;
    public final ClickHandler listener;

    public x_2(int sourceId, ClickHandler listener) {
        this.sourceId = sourceId;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        if (this.sourceId == 1) {
            this.listener.onNextClicked();
        }
    }
}
