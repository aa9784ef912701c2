/*
 * Serializable holder for a single string, exposed through getMD5Url and setMD5Url with no check
 * on its contents.
 */
package com.galvalio.o2o.business.movie.model;

import com.mirero.model.DataModel;

import java.io.Serializable;

public class FilmStringBaseModel implements DataModel, Serializable {

    private String mMD5Url;

    public String getMD5Url() {
        return mMD5Url;
    }

    public void setMD5Url(String mMD5Url) {
        this.mMD5Url = mMD5Url;
    }

}
