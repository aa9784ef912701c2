/*
 * Column name constants for an account binding.
 */
package com.mirero.app.cinema.model.columns;

public interface BindingColumns {

    // ACCESS_TOKEN,OAUTH_TYPE,UID
    String COLUMN_ACCESS_TOKEN = "AccessToken";

    String COLUMN_OAUTH_TYPE = "OauthType";

    String COLUMN_UID = "Uid";
}
