/*
 * Shows the pay password dialog with FLAG_SECURE on its window, so the password screen is kept out
 * of screenshots and shown only on secure displays.
 */
package com.galvalio.pay.sub.zhongyintong.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dalvonor.kqcipher.PayPasswordDialog;

public class PayPasswordFlagSecureDialog extends PayPasswordDialog {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The flag is set only when the fragment has a dialog window. Because setFlags gets the
        // same value and mask, only that bit changes.
        if(getDialog() != null){
            Window window = getDialog().getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        return view;
    }
}
