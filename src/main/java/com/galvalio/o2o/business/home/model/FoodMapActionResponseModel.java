/*
 * Response wrapper whose data holds one boolean flag, read through two accessors returning the
 * same value.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class FoodMapActionResponseModel extends BaseErrorModel implements Serializable {
    private ActionData data;

    public ActionData getData() {
        return data;
    }

    public void setData(ActionData data) {
        this.data = data;
    }

    public class ActionData implements Serializable {
        /**
         * A primitive, so it reads false unless the response sets it.
         */
        private boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }

        /**
         * The action's result flag (the same value as isEnabled).
         */
        public boolean isSuccess() {
            return enabled;
        }
    }
}
