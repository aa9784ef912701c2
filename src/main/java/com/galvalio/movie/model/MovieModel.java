/*
 * Bundles the cinema film data, the advertising response and the movie counts into one
 * public-field holder with no behaviour of its own.
 */
package com.galvalio.movie.model;

import com.galvalio.basecore.commonUI.banner.model.AdvertiseResponseModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * Movie数据Model集合类
 *
 */
public class MovieModel implements BaseModel, Serializable {

    public CinemaFilmModel cinemaFilmModel; // 影院数据model
    public AdvertiseResponseModel adModel; // 广告数据model
    public MovieCountModel movieCountModel; // 影片数量
}
