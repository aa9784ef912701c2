/*
 * Holds the answer to a follow status check: a data object carrying isFollowed as text.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * checkStatus
 */
public class CheckStausModel implements BaseModel,Serializable {
    
    private StatusData data;

    public StatusData getData() {
        return data;
    }

    public static class StatusData implements BaseModel,Serializable {
        /**
         * Text rather than a boolean, so callers have to compare its string value.
         */
        private String isFollowed;

        public String getIsFollowed() {
            return isFollowed;
        }
    }
}
