/*
 * Builds and shows a sign-in dialog with username and password fields, and reports the outcome
 * through a caller-supplied handler. Non-null username or password values are prefilled. The
 * positive button passes the typed text to process. The negative button and a dialog cancel such
 * as the back key both call cancel. The title is the caller's text or, when that is null, a
 * resource string with host and realm filled in. The keyboard is asked to show, and focus goes to
 * the given view id or to the username field.
 */
package com.mirero.pay.wappay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.mirero.pay.R;

public class AuthenticationUtils {

    public static void showHttpAuthentication(final Context context, final HttpAuthenticationHandler handler,
            final String host, final String realm, String etitle,
            String username, String password,int focusID ) {
        final View dialogView = LayoutInflater.from(context).inflate(
                R.layout.http_authentication, null);

        // A null username or password leaves that field as the layout defines it.
        if (username != null) {
            ((EditText) dialogView.findViewById(R.id.username_edit)).setText(username);
        }
        if (password != null) {
            ((EditText) dialogView.findViewById(R.id.password_edit)).setText(password);
        }

        String etitleStr = etitle;
        if (etitle == null) {

        // Only the literal tokens "%s1" and "%s2" are replaced, not format specifiers.
        // String.replace throws a NullPointerException when host or realm is null, so both must be
        // set whenever etitle is null.
        etitleStr = context.getString(R.string.sign_in_to).toString();
        etitleStr = etitleStr.replace("%s1", host);
        etitleStr = etitleStr.replace("%s2", realm);
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(etitleStr).setIcon(android.R.drawable.ic_dialog_alert)
                .setView(dialogView)
                .setPositiveButton(R.string.action,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                // The fields are read at click time, so whatever the user typed in
                                // the dialog is what reaches process.
                                String name = ((EditText) dialogView
                                        .findViewById(R.id.username_edit))
                                        .getText().toString();
                                String password = ((EditText) dialogView
                                        .findViewById(R.id.password_edit))
                                        .getText().toString();
                                // With a null handler every button simply dismisses the dialog and
                                // nothing is reported.
                                if (handler != null) {
                                    handler.process(name, password);
                                }
                            }
                        }).setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                if (handler != null) {
                                    handler.cancel();
                                }
                            }
                        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (handler != null) {
                            handler.cancel();
                        }
                    }
                }).create();
        // The soft input mode is set before show so that the keyboard opens together with the
        // dialog.
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
        // Focus the requested view, or the username edit by default
        if(focusID!=0){
            // focusID is looked up in the whole dialog window, so it must name a view that exists
            // there. findViewById returns null for an unknown id, and requestFocus would then
            // throw.
            dialog.findViewById(focusID).requestFocus();
        }
        else{
            dialogView.findViewById(R.id.username_edit).requestFocus();
        }
    }

    /**
     * Receives the dialog's result: process with the entered credentials, or cancel when the user
     * backs out.
     */
    public interface HttpAuthenticationHandler {
        void process(String username, String password);

        void cancel();
    }
}
