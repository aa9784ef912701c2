/*
 * Response model for special topics in the "my likes" list: it extends BaseErrorModel and holds
 * MyLikeSubjectItemModel rows with picture, id, name, status and availability, all Strings read
 * only through getters.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 我喜欢-专题列表网络请求返回结果模型
 * 
 */
public class MyLikeSubjectModel extends BaseErrorModel implements BaseModel, Serializable {

    /**
     * Returned as-is without copying and null until filled, so callers must check it before
     * looping.
     */
    private List<MyLikeSubjectItemModel> data;

    public List<MyLikeSubjectItemModel> getData() {
        return data;
    }

    /**
     * 我喜欢-专题列表-专题Item对象模型
     */
    public static class MyLikeSubjectItemModel implements BaseModel, Serializable {

        /**
         * 专题图片
         */
        private String picture;

        /**
         * 专题id
         */
        private String specialid;

        /**
         * 专题标题
         */
        private String specialName;

        /**
         * 专题活动状态（1：进行中，2：抢光了，3：已结束，4：即将投放，5：审批中等，6，暂停）
         */
        private String status;

        /**
         * 是否可用
         */
        private String isAvailable;

        /**
         * @return the picture
         */
        public String getPicture() {
            return picture;
        }

        /**
         * @return the specialid
         */
        public String getSpecialid() {
            // The accessor keeps the lowercase "id" of the field name specialid, unlike
            // getSpecialName.
            return specialid;
        }

        /**
         * @return the specialName
         */
        public String getSpecialName() {
            return specialName;
        }

        /**
         * @return the status
         */
        public String getStatus() {
            // status comes back as the raw String code; nothing here maps it to the states listed
            // on the field.
            return status;
        }

        /**
         * @return the isAvailable
         */
        public String getIsAvailable() {
            return isAvailable;
        }
    }
}
