/*
 * Holder for an image verification-code picture and its get-a-new-code label; it binds both after
 * inflation and exposes them for callers to fill and wire.
 */
package com.galvalio.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.account.R;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;

/**
 * 图片验证码的View
 */
public class VCodePicView extends RelativeLayout {

    private GalvalioImageView vcodeImage;
    private TextView newCodeText;

    public VCodePicView(Context context) {
        super(context);
    }

    public VCodePicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        // Both getters return null until onFinishInflate has run.
        vcodeImage = (GalvalioImageView)findViewById(R.id.iv_vcode_pic);
        newCodeText = (TextView)findViewById(R.id.tv_get_new_vcode);
    }

    public GalvalioImageView getIvVcodePic() {
        return vcodeImage;
    }

    public TextView getTvNewCode() {
        return newCodeText;
    }

}
