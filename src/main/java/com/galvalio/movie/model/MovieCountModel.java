/*
 * Holds the counts of cinemas, films now showing and films coming soon. The nested Count keeps
 * each count as a String rather than a number, so callers parse it or show it as text. getData
 * returns null when no payload was set.
 */
package com.galvalio.movie.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 影院/正在上映/即将上映数量
 */
public class MovieCountModel extends BaseErrorModel implements BaseModel, Serializable{
    private Count data;

    public Count getData() {
        return data;
    }

    public static class Count implements BaseModel, Serializable {

        private String onShowCnt;
        private String willShowCnt;
        private String cinemaCnt;

        public String getOnShowCnt() {
            return onShowCnt;
        }

        public String getWillShowCnt() {
            return willShowCnt;
        }

        public String getCinemaCnt() {
            return cinemaCnt;
        }
    }
}
