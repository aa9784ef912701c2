/*
 * Shows one pet as a large gallery page with an image, name, number, scrollable description and
 * share button. After XML inflation it looks up its children, sizes the image and the scroll area
 * from the screen width and attaches the share listener. A tap on share reads the share config
 * from ArSeekConfigManager, builds a share route URI from it, opens that URI through FFanRouter
 * and reports the share to ArStatsReporter. Callers fill the texts and image through the getters
 * and can hide the share button with setImgShareVisible.
 */
package com.galvalio.o2o.business.arseekmonsters.mvc.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.business.arseekmonsters.manager.ArSeekConfigManager;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMPetShareConfigModel;
import com.galvalio.o2o.business.arseekmonsters.utils.ArStatsReporter;
import com.galvalio.o2o.business.arseekmonsters.utils.ViewSizeUtils;
import com.galvalio.o2o.business.share.utils.ShareUtils;
import com.galvalio.o2o.h5.GalvalioScheme;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.base.ffservice.router.RouterUriBuilder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.arseekmonsters.R;

/**
 * 大图Gallery
 * 
 */
public class PetsGalleryItemView extends RelativeLayout implements ViewProvider {

    private LinearLayout container;

    private TextView tvNumber;

    private TextView tvDescription;

    private GalvalioImageView imgPet;

    private ImageView imgShare;

    private TextView tvPetName;

    private ScrollView scrollView;


    public PetsGalleryItemView(Context context) {
        super(context);
    }


    public PetsGalleryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * The cast requires the root of arsm_pets_gallery_item_view to be this class, which also makes
     * onFinishInflate run.
     */
    public static PetsGalleryItemView inflate(ViewGroup parent) {
        return (PetsGalleryItemView) ViewInflater.inflate(parent, R.layout.arsm_pets_gallery_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // initViews must run first so that imgShare exists when bindShareClick attaches its
        // listener.
        initViews();
        bindShareClick();

    }


    private void initViews() {
        container = (LinearLayout) findViewById(R.id.lL_container);
        imgPet = (GalvalioImageView) findViewById(R.id.img_pet);
        imgShare = (ImageView) findViewById(R.id.img_share);
        tvPetName = (TextView) findViewById(R.id.tv_pet_name);
        tvNumber = (TextView) findViewById(R.id.tv_number);
        tvDescription = (TextView) findViewById(R.id.tv_description);
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        // The factors use a base width of 1024: 560 / 1024 = 0.546875 for the image and 768 / 1024
        // = 0.75 for the scroll view.
        final double defaultUIScreenWidth = 1024;
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), imgPet, 560 / defaultUIScreenWidth, 0.9142857142857143);
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), scrollView, 768 / defaultUIScreenWidth, 0.675);
    }


    /**
     * 点击分享按钮后跳转到分享页
     */
    private void bindShareClick() {
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);

                // The config is read at tap time, not at inflation, so it reflects the manager's
                // state when the user taps.
                ARSMPetShareConfigModel model = ArSeekConfigManager.getInstance().getMonsterShareConfig();

                // Without a config the tap does nothing beyond the trace calls, and no stats are
                // reported.
                if (model != null) {
                    String logo = model.getShareLogo();
                    String url = model.getShareUrl();
                    String title = model.getMainTitle();
                    String description = model.getSubTitle();

                    // Each share field is added as a named parameter on the share route, together
                    // with the fixed source id 101 and ShareUtils' default channel flags.
                    Uri uri = new RouterUriBuilder(GalvalioScheme.WANDAAPP_GALVALIO.getString(), "share").appendStringParam(
                            "share_title", title).appendStringParam("share_description_key", description).appendStringParam("share_image_url_key", logo)
                            .appendStringParam("share_web_url_key", url).appendIntParam("share_src_id", 101).appendIntParam("share_channel", ShareUtils.ChannelFlag.DEFAULT_CHANNELS)
                            .build();
                    FFanRouter.route(getContext(), uri);
                    // Reported only after routing has started, and only when a config existed.
                    ArStatsReporter.reportMyPetShare();
                }
                NBSEventTraceEngine.onClickEventExit();
            }

        });
    }


    /**
     * 获取宠物图片
     * 
     * @return
     */
    public GalvalioImageView getImageView() {
        return imgPet;
    }


    /**
     * 获取宠物姓名
     * 
     * @return
     */
    public TextView getName() {
        return tvPetName;
    }


    /**
     * 获取宠物号码
     * 
     * @return
     */
    public TextView getNumber() {
        return tvNumber;
    }


    /**
     * 获取宠物描述
     * 
     * @return
     */
    public TextView getDescription() {
        return tvDescription;
    }


    /**
     * INVISIBLE keeps the button's space, so hiding it does not move the other views.
     */
    public void setImgShareVisible(boolean isShow) {
        if (isShow) {
            imgShare.setVisibility(View.VISIBLE);
        } else {
            imgShare.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * 获取分享视图
     * 
     * @return
     */
    public ImageView getImgShare() {
        return imgShare;
    }


    /**
     * Returns this view itself to ViewProvider callers.
     */
    @Override
    public View getView() {
        return PetsGalleryItemView.this;
    }
}
