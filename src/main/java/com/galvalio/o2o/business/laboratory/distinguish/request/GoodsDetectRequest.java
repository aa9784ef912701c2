/*
 * Builds the multipart upload for fast-moving goods recognition. The caller sets the image path,
 * then the builder adds the member id and the image file as form fields, targets
 * /innovation/v1/goods/detect under the base URL and parses the reply into DistinguishGoodsModel.
 */
package com.galvalio.o2o.business.laboratory.distinguish.request;

import com.galvalio.o2o.business.laboratory.distinguish.model.DistinguishGoodsModel;
import com.galvalio.o2o.http.multipart.FfanMultipartRequestBuilder;
import com.mirero.account.WandaAccountManager;

import java.io.File;

/**
 * 快消品识别
 */
public class GoodsDetectRequest extends FfanMultipartRequestBuilder<DistinguishGoodsModel> {
    private String imagePath;

    private final String urlPath = "/innovation/v1/goods/detect";
    private final String memberIdKey = "memberId";
    private final String fileKey = "file";

    public GoodsDetectRequest setImagePath(String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    @Override
    protected void addCommonParams(FfanMultipartRequestBuilder.Params paramsMap) {
        super.addCommonParams(paramsMap);
        // The member id is put unconditionally, unlike the calorie request, which goes through
        // putIfPresent.
        paramsMap.put(memberIdKey, WandaAccountManager.getInstance().getUserId());
        // new File throws NullPointerException on a null path, so setImagePath must be called
        // before building.
        paramsMap.put(fileKey, new File(imagePath));

    }

    @Override
    protected String getApiUrl() {
        return getUrlPath() + urlPath;
    }

    @Override
    protected Class<DistinguishGoodsModel> getResponseClass() {
        return DistinguishGoodsModel.class;
    }

}
