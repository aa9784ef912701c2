/*
 * Serializable bean for one entry in a film photo list, holding a photo URL and its description;
 * the accessors drop the m prefix, so getPhotoUrl reads mPhotoUrl.
 */
package com.galvalio.o2o.business.movie.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class FilmPhotoListItemModel extends BaseErrorModel implements BaseModel, Serializable{

    /**
     * 电影照片
     */
    private String mPhotoUrl;
    
    /**
     * 电影照片描述
     */
    private String mPhotoDes;

    public String getPhotoUrl() {
        return mPhotoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.mPhotoUrl = photoUrl;
    }

    public String getPhotoDes() {
        return mPhotoDes;
    }

    public void setPhotoDes(String photoDes) {
        this.mPhotoDes = photoDes;
    }
    
    
}
