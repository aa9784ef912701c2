/*
 * A dialog with a text body and one or two buttons, built on the shared dialog base. Callers set
 * the content, button texts, listener and outside-touch flag; init then reads these fields to fill
 * the layout. The number of non-empty button texts chooses the form: one text gives a single
 * button reporting BUTTON_POSITIVE, two give a left POSITIVE and a right NEGATIVE button, and none
 * throws. Both show overloads record the tag returned by getDialogTag and catch
 * IllegalStateException.
 */
package com.galvalio.pay.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.pay.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public class CitizenCardCommonDialog extends AbsDialogFragment {

    /**
     * Receives this dialog and either DialogInterface.BUTTON_POSITIVE, for the left or single
     * button, or BUTTON_NEGATIVE, for the right button.
     */
    public interface OnButtonClickListener {
        void onButtonClick(DialogFragment fragment, int id);
    }

    private String tagName;
    /**
     * Private and never reassigned, so onCreateDialog always applies the platform dialog
     * animation.
     */
    private int animationStyle = android.R.style.Animation_Dialog;
    private TextView contentView;
    private CharSequence contentText;

    private TextView leftButton;
    private TextView rightButton;

    private View dividerView;
    /**
     * False by default, so an outside touch cancels only after setCancelOnTouchOutside(true); the
     * value reaches the base class through getCanCancelOutSide.
     */
    private boolean cancelOnTouchOutside = false;
    public void setCancelOnTouchOutside( boolean cancel ) {
        this.cancelOnTouchOutside = cancel;
    }

    @Override
    protected int getLayout() {
        return R.layout.citizen_card_dialog_citizen_card_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState, View v) {
        contentView = (TextView)v.findViewById(R.id.content_tv);
        leftButton = (TextView)v.findViewById(R.id.btn_left);
        rightButton = (TextView)v.findViewById(R.id.btn_right);
        dividerView = v.findViewById(R.id.vertical_divider);

        // Covers text set before the view existed; setContentText handles text set after init.
        contentView.setText(contentText);

        // getButtonStyle counts non-empty texts; for example, left null and right "OK" gives 1, so
        // SINGLE_BTN shows "OK" on the left button.
        switch (getButtonStyle()) {
        case NONE_BTN:
            // Showing the dialog with neither button text set ends here with an exception, so at
            // least one text must be set first.
            throw new UnsupportedOperationException("unsupport no Button style!");

        case SINGLE_BTN: {
            leftButton.setText(getSingleButtonText());
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTrace.onClickEvent(view);
                    // buttonClickListener is called without a null check, so
                    // setButtonClickListener must run before the user can tap.
                    buttonClickListener.onButtonClick(CitizenCardCommonDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
            });
            // The single left button takes the bottom background, while the right button and the
            // divider are removed from the layout.
            leftButton.setBackground(getResources().getDrawable(R.drawable.citizen_card_dialog_bottom_btn_bg_selector));

            rightButton.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }
            break;

        case DOUBLE_BTN: {
            // Both texts are used as set, with the left button showing leftButtonText and the
            // right button showing rightButtonText.
            leftButton.setText(leftButtonText);
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTrace.onClickEvent(view);
                    buttonClickListener.onButtonClick(CitizenCardCommonDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
            });

            rightButton.setText(rightButtonText);
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTrace.onClickEvent(view);
                    buttonClickListener.onButtonClick(CitizenCardCommonDialog.this, DialogInterface.BUTTON_NEGATIVE);
                }
            });
        }
            break;
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Sets the animation by changing the window's attributes object in place.
        dialog.getWindow().getAttributes().windowAnimations = animationStyle;
        return dialog;
    }


    @Override
    protected String getDialogTag() {
        return tagName;
    }

    @Override
    protected boolean onKeyBack() {
        return false;
    }

    private CharSequence leftButtonText;
    private CharSequence rightButtonText;
    /**
     * These are constant variables, so they can serve as case labels; they must stay 0, 1 and 2 to
     * match the counts getButtonStyle returns.
     */
    private final int SINGLE_BTN = 1;
    private final int DOUBLE_BTN = 2;
    private final int NONE_BTN = 0;

    private CharSequence getSingleButtonText() {
        // Prefers the left text and falls back to the right when left is null.
        return leftButtonText == null ? rightButtonText : leftButtonText;
    }

    @Override
    protected boolean getCanCancelOutSide() {
        return cancelOnTouchOutside;
    }

    @Override
    public boolean isOpenDefault() {
        return false;
    }

    /**
     * Works before or after init: it updates the view if one exists and always keeps the text for
     * init to use.
     */
    public void setContentText(CharSequence contentText) {
        if( contentView != null ) {
            contentView.setText(contentText);
        }
        this.contentText = contentText;
    }

    public void setLeftButtonText(CharSequence text) {
        if( leftButton != null ) {
            leftButton.setText(text);
        }
        this.leftButtonText = text;
    }

    public void setRightButtonText(CharSequence text) {
        if( rightButton != null ) {
            rightButton.setText(text);
        }
        this.rightButtonText = text;
    }

    /**
     * Counts texts from 0 to 2; TextUtils.isEmpty treats null and "" alike, so neither one counts.
     */
    private int getButtonStyle() {
        int num = 0;
        if(!TextUtils.isEmpty(leftButtonText)) {
            num++;
        }

        if(!TextUtils.isEmpty(rightButtonText)) {
            num++;
        }

        return num;
    }

    private OnButtonClickListener buttonClickListener;

    public void setButtonClickListener( OnButtonClickListener listener ) {
        this.buttonClickListener = listener;
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        this.tagName = tag;
        // -1 is what is returned when super.show throws IllegalStateException, which is caught
        // here.
        int result = -1;
        try {
            result = super.show(transaction, tag);
        } catch (IllegalStateException e) {
        }
        return result;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The tag is stored before showing so getDialogTag can return it; a failure is only
        // printed, not rethrown.
        this.tagName = tag;
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


}
