/*
 * Wraps an ImageSearch payload in the error fields inherited from BaseErrorModel.
 */
package com.galvalio.o2o.business.laboratory.takepicsearch.model;

import com.mirero.base.http.model.BaseErrorModel;

/**
 * @Description: 图片搜索结果对象
 */
public class ImageSearchModel extends BaseErrorModel {

    public ImageSearch getData() {
        return data;
    }

    public void setData(ImageSearch data) {
        this.data = data;
    }

    private ImageSearch data;
}
