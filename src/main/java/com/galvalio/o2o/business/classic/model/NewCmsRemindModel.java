/*
 * Holds a remind value under a nested Data object; getData can return null, and getRemind returns
 * 0 when the field was never set.
 */
package com.galvalio.o2o.business.classic.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class NewCmsRemindModel implements BaseModel, Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements BaseModel, Serializable {
        private int remind;

        public int getRemind() {
            return remind;
        }
    }
}
