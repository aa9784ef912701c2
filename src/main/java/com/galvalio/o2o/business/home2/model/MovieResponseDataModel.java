/*
 * Bundles movie content: feed items, hot film items, cinema items and a banner response. All four
 * are exposed through getters only and are never assigned within this class.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class MovieResponseDataModel implements BaseModel, Serializable {
    private List<HomeFeedsItemModel> feeds;
    private List<Home2HotFilmItemModel> movie;
    private List<Home2CinemaItemModel> cinema;
    private HomeBannerResponseModel banner;
    public List<HomeFeedsItemModel> getFeeds() {
        return feeds;
    }

    public List<Home2HotFilmItemModel> getMovie() {
        return movie;
    }

    public List<Home2CinemaItemModel> getCinema() {
        return cinema;
    }

    public HomeBannerResponseModel getBanner() {
        return banner;
    }
}
