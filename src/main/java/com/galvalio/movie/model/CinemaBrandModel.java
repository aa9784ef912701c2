/*
 * Response body listing cinema brand entries, each with a group id, a name and a count. All three
 * are kept as strings, so callers must parse num themselves.
 */
package com.galvalio.movie.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 作用:  影院品牌model
 */
public class CinemaBrandModel extends BaseErrorModel implements BaseModel, Serializable {
    
    private List<CinemaBrandData> data;

    public List<CinemaBrandData> getData() {
        return data;
    }

    /**
     * Non-static inner class, so each entry carries a hidden reference to its CinemaBrandModel,
     * and serialising an entry serialises that model too.
     */
    public class CinemaBrandData implements BaseModel, Serializable {
        public String group_id;
        public String group_name;
        public String num;

        public String getGroup_name() {
            return group_name;
        }

        public String getGroup_id() {
            return group_id;
        }

        public String getNum() {
            return num;
        }
    }
}
