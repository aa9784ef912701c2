/*
 * Shows a non-cancelable message dialog in either a two-button style (cancel and confirm) or a
 * single-button style, chosen once by DialogType in the constructor. createContentView inflates
 * the layout and stores the message, button and container views. The constructor then toggles the
 * two button groups and routes each click to the DialogButtonListener. Back presses are consumed
 * and cancellation is turned off, so the dialog closes only when code dismisses it.
 */
package com.galvalio.o2o.business.fvchart.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.BaseDialog;
import com.galvalio.o2o.R;

public class FVChatCommonDialog extends BaseDialog {

    /**
     * None of these fields has an initializer. A value assigned while super(context) runs is
     * therefore not reset afterwards, which the constructor relies on.
     */
    private View dialogView;
    private TextView messageText;
    private TextView confirmText;
    private TextView cancelText;
    private DialogButtonListener listener;

    private DialogType dialogType;

    private LinearLayout twoBtnLayout;
    private TextView oneBtnText;

    /**
     * The constructor dereferences views that createContentView assigns, so that method must
     * already have run inside super(context).
     */
    public FVChatCommonDialog(Context context, DialogType type, DialogButtonListener mListener) {
        super(context);
        dialogType = type;

        // Any value other than twobtn, including null, selects the single-button style.
        if(dialogType == DialogType.twobtn){
            twoBtnLayout.setVisibility(View.VISIBLE);
            oneBtnText.setVisibility(View.GONE);
        }else{
            twoBtnLayout.setVisibility(View.GONE);
            oneBtnText.setVisibility(View.VISIBLE);
        }

        listener = mListener;
        // None of the click handlers dismisses the dialog, and a null listener makes the clicks do
        // nothing.
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onConfirmClick();
                }
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onCancelClick();
                }

            }
        });

        oneBtnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onOneButtonClick();
                }

            }
        });

        // swallow the back key so the dialog can only be closed by its buttons
        this.setOnKeyListener(new DialogInterface.OnKeyListener() {
            // Returning true consumes both the down and up back events. All other keys fall
            // through to normal handling.
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK){
                    return true;
                }
                return false;
            }
        });
        // Together with the key listener, this means the dialog cannot be cancelled by the system.
        this.setCancelable(false);
    }

    @Override
    public View createContentView() {
        // Inflating with a null root drops the layout parameters declared on the layout's root
        // element.
        dialogView = inflater.inflate(R.layout.fvchat_common_dialog,null);
        messageText = (TextView) dialogView.findViewById(R.id.tv_fvchat_message);
        confirmText = (TextView)dialogView.findViewById(R.id.tv_fvchat_confirm);
        cancelText = (TextView)dialogView.findViewById(R.id.tv_fvchat_cancel);
        twoBtnLayout = (LinearLayout)dialogView.findViewById(R.id.two_btn_style_layout);
        oneBtnText = (TextView)dialogView.findViewById(R.id.one_btn_style);
        return dialogView;
    }

    public void setConfirmText(String text){
        confirmText.setText(text);
    }

    public void setCancelText(String text){
        cancelText.setText(text);
    }

    public void setOneBtnText(String text){
        oneBtnText.setText(text);
    }

    public void setMessage(String msg){
        messageText.setText(msg);
    }

    // The names callers use: left is the cancel button, right the confirm button and middle the
    // single button.
    public void setContent(String msg) {
        setMessage(msg);
    }

    public void setContentText(String msg) {
        setMessage(msg);
    }

    public void setLeftText(String text) {
        setCancelText(text);
    }

    public void setLeftBtnText(String text) {
        setCancelText(text);
    }

    public void setRightText(String text) {
        setConfirmText(text);
    }

    public void setRightBtnText(String text) {
        setConfirmText(text);
    }

    public void setMiddleText(String text) {
        setOneBtnText(text);
    }

    public void setMiddleBtnText(String text) {
        setOneBtnText(text);
    }

    /**
     * Implementers supply the three left, right and middle methods. The click handlers call the
     * confirm, cancel and one-button defaults, which map to right, left and middle. Overriding a
     * default directly bypasses its mapped method.
     */
    public interface DialogButtonListener {
        /** The cancel button of the two-button style. */
        void onLeftBtnClick();
        /** The confirm button of the two-button style. */
        void onRightBtnClick();
        /** The button of the single-button style. */
        void onMiddleBtnClick();

        default void onConfirmClick() {
            onRightBtnClick();
        }

        default void onCancelClick() {
            onLeftBtnClick();
        }

        default void onOneButtonClick() {
            onMiddleBtnClick();
        }
    }

    /**
     * Only twobtn shows the two-button group. Every other case shows the single button.
     */
    public enum DialogType{
        twobtn,
        onebtn;
    }

}
