package com.galvalio.basecore.commonUI.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Alert with a title, a message and up to two buttons, built with {@link Builder}. A button
 * click dismisses the dialog and then tells the button's listener, if any.
 */
public class ConfirmDialog extends AlertDialog {

    /**
     * Told when a button is clicked.
     */
    public interface OnButtonClickListener {
        void onClick();
    }

    /**
     * Listener of the positive button; implement onClick or onPositiveClick.
     */
    public interface OnPositiveClickListener extends OnButtonClickListener {
        @Override
        default void onClick() {
            onPositiveClick();
        }

        default void onPositiveClick() {
        }
    }

    /**
     * Listener of the negative button; implement onClick or onNegativeClick.
     */
    public interface OnNegativeClickListener extends OnButtonClickListener {
        @Override
        default void onClick() {
            onNegativeClick();
        }

        default void onNegativeClick() {
        }
    }

    protected ConfirmDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private OnButtonClickListener positiveListener;
        private CharSequence negativeText;
        private OnButtonClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int resId) {
            return setTitle(context.getString(resId));
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int resId) {
            return setMessage(context.getString(resId));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(int resId, OnButtonClickListener listener) {
            positiveText = context.getString(resId);
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int resId, OnButtonClickListener listener) {
            negativeText = context.getString(resId);
            negativeListener = listener;
            return this;
        }

        public ConfirmDialog create() {
            ConfirmDialog dialog = new ConfirmDialog(context);
            if (title != null) {
                dialog.setTitle(title);
            }
            if (message != null) {
                dialog.setMessage(message);
            }
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, new ButtonHandler(positiveListener));
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, new ButtonHandler(negativeListener));
            }
            return dialog;
        }
    }

    private static class ButtonHandler implements DialogInterface.OnClickListener {
        private final OnButtonClickListener listener;

        ButtonHandler(OnButtonClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick();
            }
        }
    }
}
