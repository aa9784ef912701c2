// Stand-in for the native password-keyboard cipher library (not served by any registry): its secure
// password dialog. The real dialog encrypts the typed password natively and hands only the cipher
// text to the listener. This stand-in has no cipher: it shows the keyboard's title/logo and a key
// for each digit, and once six digits are typed it hands them on as they are, in place of the
// cipher text, and closes; closing it before that reports a() (no input).
package com.dalvonor.kqcipher;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PayPasswordDialog extends DialogFragment {

    private a_2 listener;
    private String title;
    private String subTitle;
    private Drawable logo;
    private ColorStateList titleColor;
    private final StringBuilder typed = new StringBuilder();
    private boolean handedOn;

    /** Pay passwords are six digits. */
    private static final int LENGTH = 6;

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Keyboard title. */
    public void a(String title) {
        this.title = title;
    }

    /** Keyboard logo. */
    public void a(Drawable logo) {
        this.logo = logo;
    }

    /** Keyboard sub title. */
    public void b(String subTitle) {
        this.subTitle = subTitle;
    }

    /** Whether back / outside touch closes the keyboard. */
    public void a(boolean cancelable) {
        setCancelable(cancelable);
    }

    /** Title text color. */
    public void a(ColorStateList color) {
        this.titleColor = color;
    }

    public void setPasswordListener(a_2 listener) {
        a(listener);
    }

    public void setKeyboardListener(a_2 listener) {
        a(listener);
    }

    public void setKeyboardTitle(String title) {
        a(title);
    }

    public void setTitle(String title) {
        a(title);
    }

    public void setKeyboardSubTitle(String subTitle) {
        b(subTitle);
    }

    public void setSubTitle(String subTitle) {
        b(subTitle);
    }

    public void setKeyboardLogo(Drawable logo) {
        a(logo);
    }

    public void setLogo(Drawable logo) {
        a(logo);
    }

    public void setCancelEnabled(boolean cancelable) {
        a(cancelable);
    }

    public void setKeyboardCancelable(boolean cancelable) {
        a(cancelable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        if (logo != null) {
            ImageView logoView = new ImageView(inflater.getContext());
            logoView.setImageDrawable(logo);
            root.addView(logoView);
        }
        if (title != null) {
            TextView titleView = new TextView(inflater.getContext());
            titleView.setText(title);
            if (titleColor != null) {
                titleView.setTextColor(titleColor);
            }
            root.addView(titleView);
        }
        if (subTitle != null) {
            TextView subTitleView = new TextView(inflater.getContext());
            subTitleView.setText(subTitle);
            root.addView(subTitleView);
        }
        LinearLayout keys = new LinearLayout(inflater.getContext());
        for (int digit = 0; digit <= 9; digit++) {
            TextView key = new TextView(inflater.getContext());
            key.setText(String.valueOf(digit));
            key.setTag(String.valueOf(digit));
            key.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type((String) v.getTag());
                }
            });
            keys.addView(key);
        }
        root.addView(keys);
        return root;
    }

    private void type(String digit) {
        if (handedOn) {
            return;
        }
        typed.append(digit);
        if (typed.length() == LENGTH) {
            handedOn = true;
            if (listener != null) {
                listener.a(typed.toString());
            }
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null && !handedOn) {
            listener.a();
        }
    }
}
