package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * Reply to creating the share poster of a comment: the poster image's url.
 */
public class CreatePosterResponseModel extends BaseErrorModel {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
