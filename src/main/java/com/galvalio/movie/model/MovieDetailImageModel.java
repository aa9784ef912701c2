/*
 * Public-field record for one movie detail image or video entry, with isVideo telling the two
 * apart.
 */
package com.galvalio.movie.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 电影图片详情
 */
public class MovieDetailImageModel implements BaseModel, Serializable {

    public String url;
    public String img;
    public boolean isVideo;
    public String movieId;
    public String postUrl;
}
