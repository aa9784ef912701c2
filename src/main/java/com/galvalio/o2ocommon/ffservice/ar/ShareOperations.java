package com.galvalio.o2ocommon.ffservice.ar;

import android.content.Context;

import com.galvalio.o2o.business.share.CustomShareDataModel;
import com.galvalio.o2o.business.share.utils.ShareType;

/**
 * 分享模块外部操作接口
 *
 */
public interface ShareOperations {

    /**
     * 启动分享手势
     *
     * @param activity 当前activity
     */
    void shareCustomData(Context activity, int requestCode, String bindId, CustomShareDataModel.CustomDataModel data, int styleType, String styleId);

    /**
     * 启动分享手势
     *
     * @param activity 当前activity
     */
    void shareData(Context activity, int requestCode, String bindId, CustomShareDataModel data);

    /**
     * 分享webpage
     * @param activity 调用Share的页面实例
     * @param mTitle 标题
     * @param mImageUrl 预览图URL
     * @param mShareText 描述文本
     * @param url url
     * @param width 宽
     * @param height 高
     */
    void shareLink(Context activity,String mTitle,String mImageUrl,String mShareText,String url,int width, int height);

    /**
     * 分享webpage
     * @param activity 调用Share的页面实例
     * @param mTitle 标题
     * @param mImageUrl 预览图URL
     * @param mShareText 描述文本
     * @param url url
     * @param width 宽
     * @param height 高
     * @param shareType 分享类型
     */
    void shareLinkWithType(Context activity,String mTitle,String mImageUrl,String mShareText,String url,int width, int height, ShareType shareType);

    // share(...) forms of the calls above, with the same arguments in the same order.
    default void share(Context activity, String title, String text, String imageUrl, String webUrl, int srcId, int sharePlatform) {
        shareLink(activity, title, text, imageUrl, webUrl, srcId, sharePlatform);
    }

    default void share(Context activity, String title, String text, String imageUrl, String webUrl, int srcId, int sharePlatform, ShareType shareType) {
        shareLinkWithType(activity, title, text, imageUrl, webUrl, srcId, sharePlatform, shareType);
    }

    default void share(Context activity, int requestCode, String bindId, CustomShareDataModel.CustomDataModel data, int styleType, String styleId) {
        shareCustomData(activity, requestCode, bindId, data, styleType, styleId);
    }

    default void share(Context activity, int requestCode, String bindId, CustomShareDataModel data) {
        shareData(activity, requestCode, bindId, data);
    }


}
