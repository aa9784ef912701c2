/*
 * Fetches images with the shared default request config, turning each image MD5 into a download
 * URL for the requested size through ImageUtils.
 */
package com.galvalio.network.request;

import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.network.client.HttpClientManager;
import com.mirero.rpc.http.request.RequestConfig;
import com.mirero.rpc.http.request.ImageRequest;

/**
 * 图片获取接口请求基类
 */
public class ImageRequest2 extends ImageRequest {
    @Override
    protected RequestConfig getRequestConfig() {
        //返回默认的RequestConfig
        return HttpClientManager.getInstance().getDefaultConfig();
    }

    @Override
    protected String convertToUrl(String imageMD5) {
        //将图片MD5转换为url
        return ImageUtils.convertImageMD5ToUrl(imageMD5, getImageSize());
    }
}
