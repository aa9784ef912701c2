/*
 * Response wrapper for an attention status, carrying the base error fields and a nested
 * serializable payload whose only exposed value is an integer id.
 */
package com.galvalio.o2o.business.movie.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.model.DataModel;

import java.io.Serializable;

public class AttentionStatusModel extends BaseErrorModel implements DataModel, Serializable{

    private AttentionStatus data;

    public AttentionStatus getData() {
        return data;
    }

    public static class AttentionStatus implements DataModel, Serializable{
        private int id;

        public int getId() {
            return id;
        }
    }
}
