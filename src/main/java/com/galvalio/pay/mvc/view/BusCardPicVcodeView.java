/*
 * Picture-code input row with a text field, a clear button, a refresh button and the code image.
 * onFinishInflate binds the four children and wires the clear button. Callers read the field and
 * attach refresh and image loading through the getters.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.pay.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 文件说明：图片验证行，带输入框+清除按钮+验证码图片+刷新按钮
 */

public class BusCardPicVcodeView extends LinearLayout {
    private EditText editText;
    private ImageView btnClear;
    private ImageView btnRefreshVcodePic;
    private GalvalioImageView vcodePic;

    public BusCardPicVcodeView(Context context) {
        super(context);
    }

    public BusCardPicVcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Uses the same ids as BusCardBindCommonItemView; findViewById searches only this row's
        // subtree, so the rows do not clash.
        editText = (EditText) findViewById(R.id.edit_login_name);
        btnClear = (ImageView) findViewById(R.id.btn_image_clear);
        btnRefreshVcodePic = (ImageView) findViewById(R.id.btn_refresh_vcode_pic);
        vcodePic = (GalvalioImageView) findViewById(R.id.iv_vcode_pic);


        //输入框不需要检测输入，输入时才会有的X按钮
        btnClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click, then focuses and empties the field; setText("") fires the
                // field's watchers, so BusCardBindView recomputes its state.
                NBSEventTrace.onClickEvent(v);
                editText.requestFocus();
                editText.setText("");
                // Nothing here shows the button again, and BusCardBindView's watcher for this row
                // does not either.
                btnClear.setVisibility(GONE);
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    public ImageView getBtnClear() {
        return btnClear;
    }

    /**
     * No listener is set here, so tapping does nothing until a caller adds one.
     */
    public ImageView getBtnRefreshVcodePic() {
        return btnRefreshVcodePic;
    }

    public GalvalioImageView getVcodePic() {
        return vcodePic;
    }
}
