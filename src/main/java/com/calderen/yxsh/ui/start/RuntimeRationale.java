/*
 * Builds a dialog that cannot be cancelled. It lists the refused permissions by the readable names
 * Permission.transformText gives, one per line, and hands the user's choice back to the permission
 * library through the RequestExecutor.
 */
package com.calderen.yxsh.ui.start;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.calderen.yxsh.R;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * Explains a refused permission; the user either asks again or gives up the request.
 */
public class RuntimeRationale implements Rationale<List<String>> {

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        List<String> names = Permission.transformText(context, permissions);
        // Because the dialog is not cancelable, back or an outside tap cannot dismiss it and leave
        // the executor without an answer.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("权限申请")
                .setMessage("需要以下权限才能继续:\n" + TextUtils.join("\n", names))
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Tells the library to ask for the same permissions again.
                        executor.execute();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Ends the request, so the library reports it as denied.
                        executor.cancel();
                    }
                })
                .show();
    }
}
