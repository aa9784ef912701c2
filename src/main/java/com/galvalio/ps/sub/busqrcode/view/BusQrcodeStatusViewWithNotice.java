/*
 * Holds an icon, two notice lines and a bottom button group with left and right buttons, all taken
 * from this layout's XML children. onFinishInflate looks each one up by id once, and the getters
 * hand those references to the caller, which fills in text, images, visibility and click handling.
 */
package com.galvalio.ps.sub.busqrcode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.ps.R;

/**
 * 类描述：信息显示布局样式
 */

public class BusQrcodeStatusViewWithNotice extends LinearLayout {

    public BusQrcodeStatusViewWithNotice(Context context) {
        super(context);
    }

    /**
     * The two-argument form is the one XML inflation calls.
     */
    public BusQrcodeStatusViewWithNotice(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ImageView icon;
    private TextView notice1TextView;
    private TextView notice2TextView;
    private View bottomBtnGroup;
    private TextView leftBtn;
    private TextView rightBtn;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Until this runs every getter returns null, and any id not found among the children stays
        // null afterwards.
        bindViews();
    }

    private void bindViews() {
        icon = (ImageView) findViewById(R.id.buscard_qrcode_icon);
        notice1TextView = (TextView) findViewById(R.id.buscard_qrcode_notice1_text);
        notice2TextView = (TextView) findViewById(R.id.buscard_qrcode_notice2_text);
        bottomBtnGroup = findViewById(R.id.buscard_qrcode_bottom_btn_group);
        leftBtn = (TextView) findViewById(R.id.buscard_qrcode_left_btn);
        rightBtn = (TextView) findViewById(R.id.buscard_qrcode_right_btn);
    }

    public ImageView getIcon() {
        return icon;
    }

    public TextView getNotice1TextView() {
        return notice1TextView;
    }

    public TextView getNotice2TextView() {
        return notice2TextView;
    }

    public View getBottomBtnGroup() {
        return bottomBtnGroup;
    }

    public TextView getLeftBtn() {
        return leftBtn;
    }

    public TextView getRightBtn() {
        return rightBtn;
    }
}
