/*
 * Carries the info for a brand member card application: its own status and message, then a list of
 * attributes, the education and sex choice arrays and a statement URL.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

public class BrandMemberApplyInfoResultModel implements BaseModel, Serializable {
    /**
     * status and message are declared here rather than inherited, since this class does not extend
     * BaseErrorModel as several sibling result models do.
     */
    private int status;
    private String message;
    private MemberCardApplyInfoModel data;

    public MemberCardApplyInfoModel getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public static class MemberCardApplyInfoModel implements BaseModel, Serializable {
        private int sendGifts;                          //是否msi会员,1:是,0:否
        /**
         * The getters return these list and array fields themselves, not copies, so a caller that
         * edits them changes this model; any of them may be null if the source omitted it.
         */
        private ArrayList<AttributeItem> attributeList;
        private String[] educationSelect;
        private String[] sexSelect;
        private String statementUrl;

        public int getSendGifts() {
            return sendGifts;
        }

        public ArrayList<AttributeItem> getAttributeList() {
            return attributeList;
        }

        public String[] getEducationSelect() {
            return educationSelect;
        }

        public String[] getSexSelect() {
            return sexSelect;
        }

        public String getStatementUrl() {
            return statementUrl;
        }

        public static class AttributeItem implements BaseModel, Serializable {
            private String  defaultValue;
            /**
             * isMust is an int rather than a boolean, so callers compare it against a number; it
             * stays 0 when absent.
             */
            private int     isMust;
            private String  key;
            private String  title;

            public String getDefaultValue() {
                return defaultValue;
            }

            public int getIsMust() {
                return isMust;
            }

            public String getKey() {
                return key;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
