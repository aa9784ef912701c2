package com.galvalio.movie.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.galvalio.movie.R;

/**
 * A message with a left (cancel) and a right (confirm) button. Either button closes the dialog
 * and then tells the listener.
 */
public class MovieTwoButtonDialogFragment extends DialogFragment {

    /**
     * Told which button closed the dialog. Callers override the pair of names they use: left and
     * right, negative and positive, or cancel and confirm.
     */
    public interface TwoButtonListener {

        default void onCancel() {
            onLeftClick();
        }

        default void onConfirm() {
            onRightClick();
        }

        default void onLeftClick() {
            onNegativeClick();
        }

        default void onRightClick() {
            onPositiveClick();
        }

        default void onNegativeClick() {
        }

        default void onPositiveClick() {
        }
    }

    TwoButtonListener listener;
    private CharSequence content;
    private CharSequence leftText;
    private CharSequence rightText;

    public static MovieTwoButtonDialogFragment newInstance() {
        return new MovieTwoButtonDialogFragment();
    }

    public void setListener(TwoButtonListener listener) {
        this.listener = listener;
    }

    public void setOnButtonClickListener(TwoButtonListener listener) {
        setListener(listener);
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public void setMessage(CharSequence message) {
        setContent(message);
    }

    public void setLeftButtonText(CharSequence text) {
        this.leftText = text;
    }

    public void setNegativeText(CharSequence text) {
        setLeftButtonText(text);
    }

    public void setCancelText(CharSequence text) {
        setLeftButtonText(text);
    }

    public void setRightButtonText(CharSequence text) {
        this.rightText = text;
    }

    public void setPositiveText(CharSequence text) {
        setRightButtonText(text);
    }

    public void setConfirmText(CharSequence text) {
        setRightButtonText(text);
    }

    /**
     * Shows the dialog; allowed after the host saved its state, when the dialog may then be lost.
     */
    public void showDialog(FragmentManager manager, String tag) {
        if (manager == null) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.cart_dialog_two_buttons_layout, container, false);
        TextView contentView = (TextView) view.findViewById(R.id.tv_error_message_title);
        TextView leftButton = (TextView) view.findViewById(R.id.tv_left_button);
        TextView rightButton = (TextView) view.findViewById(R.id.tv_right_button);
        if (contentView != null) {
            contentView.setText(content);
        }
        if (leftButton != null) {
            if (!TextUtils.isEmpty(leftText)) {
                leftButton.setText(leftText);
            }
            leftButton.setOnClickListener(new MovieTwoButtonDialogFragment$1(this));
        }
        if (rightButton != null) {
            if (!TextUtils.isEmpty(rightText)) {
                rightButton.setText(rightText);
            }
            rightButton.setOnClickListener(new MovieTwoButtonDialogFragment$2(this));
        }
        return view;
    }
}
