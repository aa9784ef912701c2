/*
 * Follow relation for one user: the profile in AuthorBean, one flag for each follow direction, and
 * a fan count held as a long. All fields are public.
 */
package com.galvalio.o2o.business.home2.model;

import java.io.Serializable;

public class UserFollow implements Serializable {
    public AuthorBean user;
    public boolean followTo;
    public boolean followMe;
    public long fans;

    public static class AuthorBean implements Serializable {
        public String puid;
        public String nickName;
        public String avatar;
        public int gender;
        public int iconType;
    }
}
