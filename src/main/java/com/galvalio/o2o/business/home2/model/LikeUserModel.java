/*
 * Describes one liker through public fields: a user snapshot plus like and fan totals stored as
 * strings.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class LikeUserModel extends BaseErrorModel implements BaseModel,Serializable {
    public User user;
    public String likeTotal;
    public String fansTotal;

    /**
     * Static nested, so it can be created without a LikeUserModel instance; its iconType is a
     * String.
     */
    public static class User implements BaseModel,Serializable{
        public String puid;
        public String nickName;
        public String avatar;
        public int gender;
        public String iconType;
    }
}
