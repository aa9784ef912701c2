/*
 * Holds the response to a follow-status check: data contains isFollowed, kept as a String rather
 * than a boolean.
 */
package com.galvalio.o2o.business.brandpreferen.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class CheckStausModel implements BaseModel, Serializable {

    private StatusData data;

    public StatusData getData() {
        return data;
    }

    public static class StatusData implements BaseModel, Serializable {
        private String isFollowed;

        public String getIsFollowed() {
            return isFollowed;
        }
    }
}
