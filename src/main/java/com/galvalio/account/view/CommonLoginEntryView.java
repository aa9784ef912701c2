/*
 * Binds up to three login entries into the left, middle and right text slots of an inflated
 * layout. setEntries passes each model to bindEntry. For a null model bindEntry hides the slot;
 * otherwise it shows the model's label and top icon and wires a tap to the model's login
 * controller. The slots are looked up in onFinishInflate, so setEntries must be called after
 * inflation.
 */
package com.galvalio.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.account.R;
import com.galvalio.account.model.LoginEntryModel;

/**
 * 登录入口视图，包含左、中、右三个入口文字
 */
public class CommonLoginEntryView extends LinearLayout {

    private TextView leftText;
    private TextView middleText;
    private TextView rightText;

    public CommonLoginEntryView(Context context) {
        super(context);
    }

    public CommonLoginEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonLoginEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        leftText = (TextView) findViewById(R.id.txt_entry_left);
        middleText = (TextView) findViewById(R.id.txt_entry_middle);
        rightText = (TextView) findViewById(R.id.txt_entry_right);
    }


    /**
     * Shows the three entries left to right; a null model hides its slot. Tapping an entry starts
     * its login.
     */
    public void setEntries(LoginEntryModel left, LoginEntryModel middle, LoginEntryModel right) {
        bindEntry(leftText, left);
        bindEntry(middleText, middle);
        bindEntry(rightText, right);
    }

    private void bindEntry(TextView entryText, final LoginEntryModel model) {
        // A slot missing from the layout is skipped instead of causing a failure.
        if (entryText == null) {
            return;
        }
        if (model == null) {
            entryText.setVisibility(View.GONE);
            return;
        }
        // Visibility is set back to VISIBLE because an earlier call with a null model may have
        // hidden this slot.
        entryText.setVisibility(View.VISIBLE);
        entryText.setText(model.getLableId());
        // The icon goes in the top position, so it sits above the label.
        entryText.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(model.getIconId()), null, null);
        entryText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The controller is read at tap time, so a controller set after binding is still
                // used; if there is none, the tap does nothing.
                if (model.getLoginController() != null) {
                    model.getLoginController().login();
                }
            }
        });
    }

}
