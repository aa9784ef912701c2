/*
 * Builds the multipart upload for movie poster recognition. The caller sets the image path, then
 * the builder adds the member id, the current city id and the image file as form fields, targets
 * /innovation/v1/movie/poster/detect under the base URL and parses the reply into
 * DistinguishPosterModel.
 */
package com.galvalio.o2o.business.laboratory.distinguish.request;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.laboratory.distinguish.model.DistinguishPosterModel;
import com.galvalio.o2o.http.multipart.FfanMultipartRequestBuilder;
import com.mirero.account.WandaAccountManager;

import java.io.File;

/**
 * 电影海报识别请求
 */
public class PosterDetectRequest extends FfanMultipartRequestBuilder<DistinguishPosterModel> {
    private String imagePath;

    private final String urlPath = "/innovation/v1/movie/poster/detect";
    private final String memberIdKey = "memberId";
    private final String cityIdKey = "cityId";
    private final String fileKey = "file";

    public PosterDetectRequest setImagePath(String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    @Override
    protected void addCommonParams(FfanMultipartRequestBuilder.Params paramsMap) {
        super.addCommonParams(paramsMap);
        paramsMap.put(memberIdKey, WandaAccountManager.getInstance().getUserId());
        // Unlike the other detect requests, this one also sends the city currently chosen in
        // PlazaManager, read at build time.
        paramsMap.put(cityIdKey, PlazaManager.getInstance().getCurrentCityId());
        // new File throws NullPointerException on a null path, so setImagePath must be called
        // before building.
        paramsMap.put(fileKey, new File(imagePath));

    }

    @Override
    protected String getApiUrl() {
        return getUrlPath() + urlPath;
    }

    @Override
    protected Class<DistinguishPosterModel> getResponseClass() {
        return DistinguishPosterModel.class;
    }

}
