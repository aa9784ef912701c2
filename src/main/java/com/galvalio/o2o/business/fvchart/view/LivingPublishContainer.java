/*
 * Publish-live form panel with a title input, a cover image and its default add-cover hint, a
 * protocol checkbox with an underlined protocol link, a publish button and a close icon.
 * onFinishInflate binds all children once and styles the protocol text. Callers then reach each
 * child through its getter to wire input and clicks, and getView returns the container itself.
 */
package com.galvalio.o2o.business.fvchart.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

/**
 * 描述：LivingPublishContainer【发布直播】布局
 */

public class LivingPublishContainer extends FrameLayout implements ViewProvider {

    public LivingPublishContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LivingPublishContainer(Context context) {
        super(context);
    }

    /**
     * Binding waits for inflation to finish because the child views do not exist earlier; without
     * XML inflation the fields stay null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * The layout must contain fvchat_protocol. Unlike the other lookups, its result is
     * dereferenced here, so a missing id throws NullPointerException during inflation.
     */
    private void bindViews() {
        livingPublishTitle = (EditText) findViewById(R.id.et_living_publish_title);
        livingPublishPush = (TextView) findViewById(R.id.btn_living_publish);
        livingPublishCover = (GalvalioImageView) findViewById(R.id.tv_living_publish_cover);
        livingPublishProtocol = (CheckBox) findViewById(R.id.cb_living_publish_protocol);
        defaultTipAddCover = (RelativeLayout) findViewById(R.id.default_tip);
        publisClose = (ImageView) findViewById(R.id.publish_close);
        fvchatProtocol = (TextView) findViewById(R.id.fvchat_protocol);
        // setFlags replaces the whole flag set and clears any anti-alias bit, so setAntiAlias must
        // come after it to restore smooth text.
        fvchatProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        fvchatProtocol.getPaint().setAntiAlias(true);
    }

    public EditText getLivingPublishTitle() {
        return livingPublishTitle;
    }

    public TextView getLivingPublishPush() {
        return livingPublishPush;
    }

    public GalvalioImageView getLivingPublishCover() {
        return livingPublishCover;
    }

    public CheckBox getLivingPublishProtocol() {
        return livingPublishProtocol;
    }

    public RelativeLayout getDefaultTipAddCover() {
        return defaultTipAddCover;
    }

    public ImageView getPublisClose() {
        return publisClose;
    }

    public TextView getFvchatProtocol() {
        return fvchatProtocol;
    }

    @Override
    public View getView() {
        return this;
    }

    private EditText livingPublishTitle;// 标题
    private TextView livingPublishPush;

    private GalvalioImageView livingPublishCover;// 封面
    private CheckBox livingPublishProtocol;
    private RelativeLayout defaultTipAddCover;// 默认提示
    private ImageView publisClose;// 关闭
    private TextView fvchatProtocol;//直播服务协议

}
