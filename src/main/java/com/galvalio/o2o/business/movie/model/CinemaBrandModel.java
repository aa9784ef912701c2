/*
 * Response wrapper holding a list of cinema brand groups, each with a group name, a group id and a
 * count, all kept as strings.
 */
package com.galvalio.o2o.business.movie.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.model.DataModel;

import java.io.Serializable;
import java.util.List;

public class CinemaBrandModel extends BaseErrorModel implements DataModel, Serializable {

    private List<CinemaBrandData> data;

    public List<CinemaBrandData> getData() {
        return data;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing CinemaBrandModel; its fields
     * are public and also readable through getters.
     */
    public class CinemaBrandData implements DataModel, Serializable {
        public String group_name;
        public String group_id;
        public String num;

        /**
         * @return the CinemaBrand_group_name
         */
        public String getGroup_name() {
            return group_name;
        }

        /**
         * @return the CinemaBrand_group_id
         */
        public String getGroup_id() {
            return group_id;
        }
        
        public String getNum(){
        	return num;
        }
    }
}
