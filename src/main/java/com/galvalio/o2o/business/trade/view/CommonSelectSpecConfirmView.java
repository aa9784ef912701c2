package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Bottom bar of the spec page with the submit button. Order type 2 is paid with points.
 */
public class CommonSelectSpecConfirmView extends LinearLayout {

    public interface ConfirmListener {
        void onConfirm();
    }

    private Button confirmButton;
    ConfirmListener listener;

    public CommonSelectSpecConfirmView(Context context) {
        super(context);
        initView();
    }

    public CommonSelectSpecConfirmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        confirmButton = new Button(getContext());
        confirmButton.setOnClickListener(new CommonSelectSpecConfirmView$1(this));
        addView(confirmButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setButtonLabel(0);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void setButtonLabel(int orderType) {
        confirmButton.setText(orderType == 2 ? "立即兑换" : "立即购买");
    }
}
