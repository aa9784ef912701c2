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
 * A message with one button; the button closes the dialog and then tells the listener, if any.
 */
public class MovieOneButtonDialogFragment extends DialogFragment {

    /** Told when the button closed the dialog; callers override either name. */
    public interface OneButtonListener {

        default void onButtonClick() {
            onCancel();
        }

        default void onCancel() {
        }
    }

    OneButtonListener listener;
    private CharSequence content;
    private CharSequence buttonText;

    public static MovieOneButtonDialogFragment newInstance() {
        return new MovieOneButtonDialogFragment();
    }

    public void setListener(OneButtonListener listener) {
        this.listener = listener;
    }

    public void setOnButtonClickListener(OneButtonListener listener) {
        setListener(listener);
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public void setButtonText(CharSequence buttonText) {
        this.buttonText = buttonText;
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
        View view = inflater.inflate(R.layout.cart_dialog_one_button_layout, container, false);
        TextView contentView = (TextView) view.findViewById(R.id.tv_error_message_title);
        TextView button = (TextView) view.findViewById(R.id.tv_close);
        if (contentView != null) {
            contentView.setText(content);
        }
        if (button != null) {
            if (!TextUtils.isEmpty(buttonText)) {
                button.setText(buttonText);
            }
            button.setOnClickListener(new MovieOneButtonDialogFragment$1(this));
        }
        return view;
    }
}
