/*
 * Builds and shows a sign-in dialog whose username and password fields come from a layout and can
 * be prefilled. The positive button reads both fields at click time and passes them to
 * HttpAuthCallback.onConfirm. The negative button and any cancel of the dialog both go to
 * onCancel2. Nothing is returned; results arrive only through the callback, and with a null
 * callback the buttons just close the dialog.
 */
package com.galvalio.o2o.h5;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.galvalio.o2ocommon.R;

public class HttpAuthDialog {

    public interface HttpAuthCallback {

        public void onConfirm(String username, String password);

        public void onCancel2();

    }

    /**
     * Shows nothing when context is null. A null title is built from the sign_in_to string by
     * replacing the literal markers %s1 and %s2 with host and realm, so both must then be
     * non-null, because String.replace rejects null. focusId 0 puts the first focus on the
     * username field.
     */
    public static void show(final Activity context,
                            final HttpAuthCallback callback, String host, String realm,
                            String title, String username, String password, int focusId) {
        if (context == null)
            return;
        final LayoutInflater factory = LayoutInflater.from(context);
        final View view = factory.inflate(R.layout.http_authentication, null);
        EditText username_edit = (EditText) view.findViewById(R.id.username_edit);
        // Text colour is forced to black whatever the theme supplies.
        username_edit.setTextColor(Color.parseColor("#000000"));
        EditText password_edit = (EditText) view.findViewById(R.id.password_edit);
        password_edit.setTextColor(Color.parseColor("#000000"));
        // Prefills only when a value is given; null leaves the field as the layout defines it.
        if (username != null) {
            ((EditText) view.findViewById(R.id.username_edit)).setText(username);
        }
        if (password != null) {
            ((EditText) view.findViewById(R.id.password_edit)).setText(password);
        }
        if (title == null) {
            title = context.getString(R.string.sign_in_to).replace("%s1",
                    host).replace("%s2", realm);
        }
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title)
                .setIcon(android.R.drawable.ic_dialog_alert).setView(view)
                .setPositiveButton(
                        R.string.action,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Both fields are read when the button is pressed, so the callback
                                // gets whatever the user typed after the dialog opened.
                                String username = ((EditText) view.findViewById(R.id.username_edit)).getText()
                                        .toString();
                                String password = ((EditText) view.findViewById(R.id.password_edit)).getText()
                                        .toString();
                                if (callback != null) {
                                    callback.onConfirm(username, password);
                                }
                            }
                        })
                .setNegativeButton(
                        R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                if (callback != null) {
                                    callback.onCancel2();
                                }
                            }
                        })
                .setOnCancelListener(
                        new DialogInterface.OnCancelListener() {
                            // Cancelling the dialog, for example with the back key, goes to the
                            // same onCancel2 as the negative button, so callers handle a single
                            // cancel path.
                            public void onCancel(DialogInterface dialog) {
                                if (callback != null) {
                                    callback.onCancel2();
                                }
                            }
                        }).create();
        // Asks for the soft keyboard to show as the window opens, so the field focused below is
        // ready for typing.
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
        // A nonzero focusId must name a view inside the dialog, because the lookup result is used
        // directly.
        if (focusId != 0) {
            dialog.findViewById(focusId).requestFocus();
        } else {
            view.findViewById(R.id.username_edit).requestFocus();
        }
    }
}
