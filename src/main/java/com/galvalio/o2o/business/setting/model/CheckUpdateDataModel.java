/*
 * Carries update-check values: two int version numbers, a change log, a URL and a compatibility
 * value. With getters only, values arrive through reflection or deserialization; unset ints read 0
 * and unset Strings read null.
 */
package com.galvalio.o2o.business.setting.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class CheckUpdateDataModel extends BaseErrorModel implements BaseModel, Serializable {
    private int clientversion;
    private String changelog;
    private String url;
    /**
     * Held as a String rather than a boolean, so callers compare text.
     */
    private String iscompatible;
    private int minimumversion;

    public int getClientversion() {
        return clientversion;
    }

    public String getChangelog() {
        return changelog;
    }

    public String getUrl() {
        return url;
    }

    public String getIscompatible() {
        return iscompatible;
    }

    public int getMinimumversion() {
        return minimumversion;
    }
}
