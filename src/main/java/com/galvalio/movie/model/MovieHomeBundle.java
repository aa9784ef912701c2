package com.galvalio.movie.model;

import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.mirero.mvc.BaseModel;

/**
 * 电影首页model捆绑
 */
public class MovieHomeBundle implements BaseModel {

    /**
     * 电影广告
     */
    public AdCommercialResponseModel adResponse;

    /**
     * 在线影城
     */
    public CinemaInfoModel  cinemaInfo;

    /**
     * 在映影片
     */
    public CinemaFilmModel cinemaFilm;


    /**
     * 卡包权益
     */
    public MovieHomeEquityResModel equityRes;

}
