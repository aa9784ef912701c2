/*
 * String keys for a user profile's id, nickname, photo and sex.
 */
package com.mirero.app.cinema.model.columns;

public interface ProfileColumns {

    public static final String COLUMN_USER_ID = "UserId";

    public static final String COLUMN_USER_NICKNAME = "UserNicKName";

    public static final String COLUMN_USER_PHOTO = "UserPhoto";

    public static final String COLUMN_USER_SEX = "UserSex";


}
