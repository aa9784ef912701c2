/*
 * Response wrapper whose payload is an ArrayList of Data records, each with text fields and
 * support flags, all read through getters only.
 */
package com.galvalio.ps.sub.buscard.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.ArrayList;

public class BusEntrySupportModel extends Response<ArrayList<BusEntrySupportModel.Data>> {

    public static class Data implements Serializable {
        private String title;
        private String content;
        private String isFFPayCode;
        private String categoryName;
        private String cardCategory;
        /**
         * isSupport and upgradeLevel are ints that read 0 until filled. The other flags, such as
         * isFFPayCode and serviceAvailable, are Strings and need equals comparisons.
         */
        private int isSupport;
        private String resv1;
        private int upgradeLevel;
        /**
         * serviceAvailable and serviceH5 have the same names as fields in
         * BoundCitizenCardListModel.Data.
         */
        private String serviceAvailable;
        private String serviceH5;

        public String getServiceAvailable() {
            return serviceAvailable;
        }

        public String getServiceH5() {
            return serviceH5;
        }

        public int getUpgradeLevel() {
            return upgradeLevel;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getIsFFPayCode() {
            return isFFPayCode;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getResv1() {
            return resv1;
        }

        public String getCardCategory() {
            return cardCategory;
        }

        public int getIsSupport() {
            return isSupport;
        }
    }

}
