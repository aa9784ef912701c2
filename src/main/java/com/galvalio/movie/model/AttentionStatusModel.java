/*
 * Response body whose data holds one AttentionStatus with an integer id. No code here sets either
 * field, so an absent data reads null and an absent id reads 0.
 */
package com.galvalio.movie.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class AttentionStatusModel extends BaseErrorModel implements BaseModel, Serializable {
    
    private AttentionStatus data;

    public AttentionStatus getData() {
        return data;
    }

    public static class AttentionStatus implements BaseModel, Serializable {

        private int id;

        public int getId() {
            return id;
        }
    }
}
