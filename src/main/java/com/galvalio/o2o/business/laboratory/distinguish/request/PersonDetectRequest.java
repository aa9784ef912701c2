/*
 * Builds the multipart upload for person recognition. The caller sets the image path, then the
 * builder adds the member id and the image file as form fields, targets
 * /innovation/v1/star/face/detect under the base URL and parses the reply into
 * DistinguishPersonModel.
 */
package com.galvalio.o2o.business.laboratory.distinguish.request;

import com.galvalio.o2o.business.laboratory.distinguish.model.DistinguishPersonModel;
import com.galvalio.o2o.http.multipart.FfanMultipartRequestBuilder;
import com.mirero.account.WandaAccountManager;

import java.io.File;

/**
 * 人物识别请求
 */
public class PersonDetectRequest extends FfanMultipartRequestBuilder<DistinguishPersonModel> {
    private String imagePath;

    private final String urlPath = "/innovation/v1/star/face/detect";
    private final String memberIdKey = "memberId";
    private final String fileKey = "file";

    public PersonDetectRequest setImagePath(String imagePath) {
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
        // first.
        paramsMap.put(fileKey, new File(imagePath));

    }

    @Override
    protected String getApiUrl() {
        return getUrlPath() + urlPath;
    }

    @Override
    protected Class<DistinguishPersonModel> getResponseClass() {
        return DistinguishPersonModel.class;
    }

}
