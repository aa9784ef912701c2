/*
 * Bundles four separate results for the movie home screen: the hot film list, an ad response, the
 * cinema list and the home resource model. It only stores and returns references. Each one is null
 * until its setter is called, so the holder can be filled one piece at a time and passed on as a
 * single object.
 */
package com.galvalio.movie.home.model;

import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class StoreMovieHotRecommendAdModel implements BaseModel, Serializable {

    private StoreMovieHotFilmModel hotFilmModel;

    public StoreMovieHotFilmModel getHotFilmModel() {
        return hotFilmModel;
    }

    public void setHotFilmModel(StoreMovieHotFilmModel hotFilmModel) {
        this.hotFilmModel = hotFilmModel;
    }

    private AdCommercialResponseModel adCommercialModel;

    public AdCommercialResponseModel getAdCommercialModel() {
        return adCommercialModel;
    }

    public void setAdCommercialModel(AdCommercialResponseModel adCommercialModel) {
        this.adCommercialModel = adCommercialModel;
    }

    private StoreMovieCinemasModel cinemasModel;

    public StoreMovieCinemasModel getCinemasModel() {
        return cinemasModel;
    }

    public void setCinemasModel(StoreMovieCinemasModel cinemasModel) {
        this.cinemasModel = cinemasModel;
    }

    private HomeMovieResourceModel resourceModel;

    public HomeMovieResourceModel getResourceModel() {
        return resourceModel;
    }

    public void setResourceModel(HomeMovieResourceModel resourceModel) {
        this.resourceModel = resourceModel;
    }
}
