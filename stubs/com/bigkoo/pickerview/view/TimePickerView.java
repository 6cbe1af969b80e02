// Stand-in for PickerView's TimePickerView (com.bigkoo.pickerview.view): the date picker dialog a TimePickerBuilder makes.
package com.bigkoo.pickerview.view;

import android.app.Dialog;

public class TimePickerView {
    private final Dialog dialog;

    public TimePickerView(Dialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }
}
