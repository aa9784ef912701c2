/*
 * Groups an ad response, cinema film data and movie counts into one serializable holder whose
 * public fields callers set and read directly.
 */
package com.galvalio.o2o.business.movie.model;

import com.galvalio.basecore.commonUI.banner.model.AdvertiseResponseModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class MovieModel implements BaseModel, Serializable {

    public AdvertiseResponseModel adModel;

    public CinemaFilmModel  cinemaFilmModel;

    public MovieCountModel  movieCountModel;
}
