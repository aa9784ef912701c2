/*
 * A transparent overlay whose content comes from the home data held by HomeService, not from
 * setData. After inflation it reads that model, binds the background image and the close button,
 * and wires them to the link-opening and closing click handlers. Both pictures are read as local
 * files from the ClassicPicCache directory, named by the cache from the model's image fields, so
 * they need to be stored there before the layout is inflated.
 */
package com.galvalio.o2o.business.sales.mvc.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.sales.cache.ClassicPicCache;
import com.galvalio.o2o.business.sales.model.ClssicCommonTransparentModel;
import com.galvalio.o2o.business.sales.model.SaleH5UrlModel;
import com.galvalio.o2o.business.sales.mvc.SafariSaleEntranceContainer;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.ffservice.s.HomeService;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ViewInflater;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * 透明浮层弹窗：点击背景图跳转链接，点击关闭按钮关闭页面
 */
@NBSInstrumented
public class ClassicCommonTransparentContainer extends SafariSaleEntranceContainer {
    private GalvalioImageView backgroundImage;
    private ImageView closeButton;
    /**
     * Set once in onFinishInflate; while it is null, no pictures are loaded and openLink does
     * nothing.
     */
    private ClssicCommonTransparentModel transparentModel;

    public ClassicCommonTransparentContainer(Context context) {
        super(context);
    }

    public ClassicCommonTransparentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static ClassicCommonTransparentContainer inflate(Context context) {
        // The cast requires the layout's root element to be this class.
        return (ClassicCommonTransparentContainer) ViewInflater.inflate(context,R.layout.classic_common_transparent_container);
    }

    @Override
    public void setData(List<SaleH5UrlModel> model) {

    }

    final void openLink(Context context) {
        if (transparentModel !=null ){
            FFanRouter.route(context, transparentModel.getUrl());
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        transparentModel = HomeService.getHomeService().getRouter().getHomeData().getData();

        backgroundImage = (GalvalioImageView) findViewById(R.id.iv_common_page_bg);
        closeButton = (ImageView) findViewById(R.id.iv_common_close);

        // Listeners are attached whether or not a model exists, so closing still works with no
        // home data.
        backgroundImage.setOnClickListener(new ClassicCommonTransparentContainer$1(this));
        closeButton.setOnClickListener(new ClassicCommonTransparentContainer$2(this));

        if(transparentModel != null) {
            // The path is the cache directory, a slash, then the cache's file name for the image;
            // a missing close file makes decodeBitmapFile return null, so the button gets no
            // bitmap.
            closeButton.setImageBitmap(decodeBitmapFile(ClassicPicCache.getInstance().getPicCacheDir() + "/" + ClassicPicCache.getInstance().getFileName(transparentModel.getCloseImg())));
            backgroundImage.loadImage(ClassicPicCache.getInstance().getPicCacheDir() + "/" + ClassicPicCache.getInstance().getFileName(transparentModel.getLayerImg()), 0);
        }
    }
    /**
     * 从文件路径解码图片，文件不存在时返回 null
     * */
    public static Bitmap decodeBitmapFile(String path) {
        Bitmap bitmap = null;
        try {
            FileInputStream fis = new FileInputStream(path);
            bitmap = NBSBitmapFactoryInstrumentation.decodeStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
