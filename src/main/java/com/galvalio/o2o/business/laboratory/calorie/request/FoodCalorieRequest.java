/*
 * Builds the multipart upload for food calorie recognition. The caller sets the image path, then
 * the builder adds the member id and the image file as form fields, targets
 * /innovation/v1/food/detect under the base URL and parses the reply into FoodCalorieModel.
 */
package com.galvalio.o2o.business.laboratory.calorie.request;

import com.galvalio.o2o.business.laboratory.calorie.model.FoodCalorieModel;
import com.galvalio.o2o.http.multipart.FfanMultipartRequestBuilder;
import com.mirero.account.WandaAccountManager;

import java.io.File;

/**
 * 卡路里识别
 */
public class FoodCalorieRequest extends FfanMultipartRequestBuilder<FoodCalorieModel> {
    private String imagePath;

    private final String fileKey = "file";
    private final String memberIdKey = "memberId";

    public FoodCalorieRequest setImagePath(String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    @Override
    protected void addCommonParams(FfanMultipartRequestBuilder.Params paramsMap) {
        super.addCommonParams(paramsMap);
        putIfPresent(paramsMap, memberIdKey, WandaAccountManager.getInstance().getUserId());
        // new File throws NullPointerException on a null path, so setImagePath must be called
        // before the request is built.
        paramsMap.put(fileKey, new File(imagePath));

    }

    @Override
    protected String getApiUrl() {
        return getUrlPath() + "/innovation/v1/food/detect";
    }

    @Override
    protected Class<FoodCalorieModel> getResponseClass() {
        return FoodCalorieModel.class;
    }

}
