package com.galvalio.ps.sub.bluetoothbox.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.ps.R;

/**
 * Dialog fragment that collects a typed code. The submit button stays disabled until the EditText
 * holds text, the close button dismisses, and submit forwards the dialog to the listener set with
 * setClickListener, which reads the text through getInputCode. Both show overloads record the tag
 * later returned by getDialogTag and catch IllegalStateException from the superclass.
 * onCreateDialog applies animationStyle to the window.
 */
public class BusCardBtBoxDialog extends AbsDialogFragment {

    private EditText codeEditText;

    private Button closeButton , submitButton;

    private int animationStyle = android.R.style.Animation_Dialog;

    public interface DialogClickListener {
        void onClick(BusCardBtBoxDialog dialog);
    }

    /**
     * Package-private so BusCardBtBoxDialog$3.aroundClick can read it. It is null until
     * setClickListener is called.
     */
    DialogClickListener clickListener;

    private String dialogTag;

    /**
     * Never reassigned, so getCanCancelOutSide returns false.
     */
    private boolean cancelOutside = false;

    @Override
    protected int getLayout() {
        return R.layout.buscard_bt_box_dialog_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState, View root) {
        // Disabled at start because inputWatcher reacts only to changes. An empty field at open
        // would otherwise leave submit enabled.
        submitButton = (Button) root.findViewById(R.id.buscard_bt_box_dialog_button);
        submitButton.setEnabled(false);
        closeButton = (Button) root.findViewById(R.id.buscard_bt_box_dialog_close);
        codeEditText = (EditText) root.findViewById(R.id.buscard_bt_box_edit_text);
        // inputWatcher is a field initializer, so it already exists when init runs.
        codeEditText.addTextChangedListener(inputWatcher);
        // The close button dismisses the dialog, and the submit button hands it to clickListener.
        closeButton.setOnClickListener(new BusCardBtBoxDialog$2(this));
        submitButton.setOnClickListener(new BusCardBtBoxDialog$3(this));
    }

    private TextWatcher inputWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // isEmpty is true for null or zero length, so deleting the last character disables
            // submit again.
            boolean empty = TextUtils.isEmpty(s);
            submitButton.setEnabled(!empty);
            submitButton.setClickable(!empty);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public String getInputCode() {
        // Null before init has assigned codeEditText; otherwise it is the current text, which may
        // be empty.
        return codeEditText == null ? null : codeEditText.getText().toString();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Sets the window animation from animationStyle before the dialog is returned.
        layoutParams.windowAnimations = animationStyle;
        return  dialog;
    }

    /**
     * the dialog tag
     */
    @Override
    protected String getDialogTag() {
        return dialogTag;
    }

    @Override
    protected boolean onKeyBack() {
        return false;
    }

    @Override
    protected boolean getCanCancelOutSide() {
        return cancelOutside;
    }

    @Override
    public boolean isCloseDialog() {
        return false;
    }

    public void setClickListener(DialogClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Shows the dialog fragment and remembers the tag.
     * An {@link IllegalStateException} is swallowed and -1 is returned.
     *
     * @param transaction the transaction to add the dialog fragment to
     * @param tag fragment tag
     * @return the value returned by the super implementation, or -1
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // The tag is stored before super.show, so getDialogTag returns it even when show throws.
        dialogTag = tag;
        // Stays -1 only when super.show throws IllegalStateException; other exceptions propagate.
        int show = -1;
        try {
            show = super.show(transaction, tag);
        } catch (IllegalStateException e) {
        }
        return show;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        dialogTag = tag;
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            // IllegalStateException is logged, not rethrown; any other exception still propagates.
            e.printStackTrace();
        }
    }
}
