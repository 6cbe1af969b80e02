/*
 * Two static dialog helpers. One shows a message with two buttons through the AlertDialog class of
 * this same package. The other shows a tappable item list through the platform
 * AlertDialog.Builder.
 */
package com.calderen.yxsh.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

public class SysAlertDialog {

    public static void showAlertDialog(Context context, String message, String negText, DialogInterface.OnClickListener neg,
                                       String posText, DialogInterface.OnClickListener pos) {
        // Not imported, so this resolves to com.calderen.yxsh.widget.AlertDialog, not the platform
        // class.
        AlertDialog dialog = new AlertDialog(context);
        dialog.setMessage(message);
        dialog.setNegativeButton(negText, neg);
        dialog.setPositiveButton(posText, pos);
        dialog.show();
    }

    /**
     * A list of items; the listener gets the tapped item's index.
     */
    public static void showListviewAlertMenu(Context context, String title, String[] items, DialogInterface.OnClickListener listener) {
        // Fully qualified to tell it apart from the package's own AlertDialog.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        // The title is left out when it is null or empty.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setItems(items, listener).show();
    }
}
