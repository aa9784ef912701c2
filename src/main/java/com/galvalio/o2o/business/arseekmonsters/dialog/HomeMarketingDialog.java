/*
 * Shows a full-screen marketing popup whose main picture comes from the AR seek global
 * configuration. The constructor inflates and sizes the views, gives the content image a rounded,
 * placeholder-backed hierarchy and wires the close button. It then registers a weakly held
 * listener with the config manager and loads the picture once. When the config manager reports an
 * update, the listener calls loadPicture again, which shows the configured picture or, if no
 * config model is available, a toast with the global data's message.
 */
package com.galvalio.o2o.business.arseekmonsters.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.business.arseekmonsters.enums.NetResCategory;
import com.galvalio.o2o.business.arseekmonsters.manager.ArSeekConfigManager;
import com.galvalio.o2o.business.arseekmonsters.manager.NetResDrawableManager;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMGlobalConfigData;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMGlobalConfigModel;
import com.galvalio.o2o.business.arseekmonsters.utils.ArStatsReporter;
import com.galvalio.o2o.business.arseekmonsters.utils.ViewSizeUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.galvalio.arseekmonsters.R;

import java.lang.ref.WeakReference;

public class HomeMarketingDialog extends Dialog {
    private ImageView closeImage;

    private ImageView bgLineImage;

    private GalvalioImageView contentImage;

    public HomeMarketingDialog(Context context) {
        this(context, R.style.CommonDialogHasNotTitle);
    }

    /**
     * initImageHierarchy runs before loadPicture so that the rounding and placeholder are in place
     * when the first image is requested.
     */
    public HomeMarketingDialog(Context context, int themeResId) {
        super(context, themeResId);
        initWindow(context);
        initViews();
        initImageHierarchy();
        bindListeners();

        // The listener holds the dialog only through a WeakReference, so registering it with the
        // config manager singleton does not by itself keep the dialog alive.
        ArSeekConfigManager.getInstance().setConfigListener(new WeakRefreshListener(HomeMarketingDialog.this));
        loadPicture();
    }

    private void initWindow(Context context) {
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ScreenUtils.getScreenWidth(context);
        wl.height = ScreenUtils.getScreenHeight(context);
        window.setAttributes(wl);
        wl.dimAmount = 0.5f;// dialog以外的区域半透明遮罩
        this.setCanceledOnTouchOutside(false);
        this.setContentView(R.layout.arsm_home_marketing_dialog);
    }

    /**
     * System-category images replace the layout's defaults only when the manager returns non-null.
     */
    private void initViews() {
        closeImage = (ImageView) this.findViewById(R.id.img_close);
        ViewSizeUtils.resizeView(getContext(), closeImage, 0.140625, 1.0);

        Drawable alertCloseBtn = NetResDrawableManager.getInstance().getDrawableInCategory(NetResCategory.TYPE_RES_SYSTEM,
                "arsm_close.png");
        if (alertCloseBtn != null) {
            closeImage.setImageDrawable(alertCloseBtn);
        }

        bgLineImage = (GalvalioImageView) this.findViewById(R.id.img_bg_line);
        ViewSizeUtils.resizeView(getContext(), bgLineImage, 0.796875, 1.4313725490196079);

        Drawable bgLine = NetResDrawableManager.getInstance().getDrawableInCategory(NetResCategory.TYPE_RES_SYSTEM,
                "arsm_bg_line.png");
        if (bgLine != null) {
            bgLineImage.setImageDrawable(bgLine);
        }

        contentImage = (GalvalioImageView) this.findViewById(R.id.imageview);
        ViewSizeUtils.resizeView(getContext(), contentImage, 0.78125, 1.44);
    }

    private void bindListeners() {
        // Reports the stats event before dismissing, between the trace engine's enter and exit
        // calls.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                ArStatsReporter.reportDiscoverAds();
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    private void initImageHierarchy() {
        GenericDraweeHierarchyBuilder builder = GenericDraweeHierarchyBuilder.newInstance(AppContextHolder.getContext().getResources());
        // 圆角
        RoundingParams roundingParams = RoundingParams.fromCornersRadius((float) ScreenUtils.dipToPx(32.0f, AppContextHolder.getContext()));
        builder.setRoundingParams(roundingParams);
        // 设置加载的默认图
        builder.setPlaceholderImage(R.drawable.default_photo_small);
        // Both the placeholder and the loaded image are stretched with FIT_XY to fill the resized
        // view exactly, ignoring aspect ratio.
        builder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        builder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);

        contentImage.setHierarchy(builder.build());
    }

    /**
     * The config model takes priority; the data object is consulted for its message only when the
     * model is null, and when both are null nothing changes, so the placeholder stays.
     */
    private void loadPicture() {
        ARSMGlobalConfigData globalData = ArSeekConfigManager.getInstance().getGlobalConfigData();
        ARSMGlobalConfigModel globalConfig = ArSeekConfigManager.getInstance().getGlobalConfig();
        if (globalConfig != null) {
            contentImage.loadImage(globalConfig.getPicture(), R.drawable.default_photo_small);
        } else if (globalData != null) {
            ToastUtils2.show(globalData.getMessage());
        }
    }

    /**
     * Static, so it carries no implicit reference to the outer dialog and the WeakReference is its
     * only link.
     */
    private static class WeakRefreshListener implements ArSeekConfigManager.ConfigUpdateListener {

        private WeakReference<HomeMarketingDialog> dialogRef;

        public WeakRefreshListener(HomeMarketingDialog dialog) {
            this.dialogRef = new WeakReference<HomeMarketingDialog>(dialog);
        }

        @Override
        public void onConfigUpdated() {
            // Once the dialog has been garbage-collected, get returns null and the update is
            // ignored.
            HomeMarketingDialog dialog = dialogRef.get();
            if (dialog != null) {
                dialog.loadPicture();
            }
        }
    }

}
