/*
 * Holds a single whiteUserCheckPass String inside a non-static inner Data, read through
 * getData().getWhiteUserCheckPass().
 */
package com.galvalio.pay.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * <p>类名: ZhongyinTongWhiteUserModel</p>
 *
 */
public class ZhongyinTongWhiteUserModel extends BaseErrorModel implements Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable{

        private String whiteUserCheckPass;

        /**
         * Null when absent; compare it with equals rather than ==.
         */
        public String getWhiteUserCheckPass() {
            return whiteUserCheckPass;
        }
    }
}
