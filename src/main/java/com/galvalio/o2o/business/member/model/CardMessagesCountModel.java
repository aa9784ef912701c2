/*
 * Response wrapper holding a list of per-card entries, each pairing a bizId with a num, both as
 * strings.
 */
package com.galvalio.o2o.business.member.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class CardMessagesCountModel extends BaseErrorModel {

    /**
     * Package-private with no setter, so code in this package can assign it directly.
     */
    List<CardItemModel> data;
    public List<CardItemModel> getData() {
        return data;
    }
    public static class CardItemModel implements Serializable {
        private String bizId;
        /**
         * Stored as a string, so callers must parse it before any arithmetic.
         */
        private String num;
        public String getBizId() {
            return bizId;
        }

        public void setBizId(String bizId) {
            this.bizId = bizId;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
