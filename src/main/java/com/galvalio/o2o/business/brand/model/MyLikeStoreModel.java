package com.galvalio.o2o.business.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 我喜欢-店铺列表网络返回结果对象模型
 * 
 */
public class MyLikeStoreModel extends BaseErrorModel implements BaseModel, Serializable {

    private List<MyLikeStoreItemModel> data;

    public List<MyLikeStoreItemModel> getData() {
        return data;
    }

    /**
     * Replaces the list reference without copying it, so later changes to the passed list show
     * here.
     */
    public void setData(List<MyLikeStoreItemModel> data) {
        this.data = data;
    }

    /**
     * 我喜欢-店铺列表-店铺Item对象模型
     */
    public class MyLikeStoreItemModel implements BaseModel, Serializable {

        /**
         * 商家id
         */
        private String storeId;

        /**
         * 商户LOGO
         */
        private String storeLogo;

        /**
         * 商户名
         */
        private String title;

        /**
         * 商户广场名
         */
        private String plazaName;

        /**
         * 商户类型名
         */
        private String storeType;

        /**
         * 商户楼层
         */
        private String storeFloor;

        /**
         * 商户范围
         */
        private String storeRange;

        /**
         * 商户评价分数
         */
        private float score;

        /**
         * 商户是否有活动
         */
        private int activity;

        /**
         * 商户是否有排队
         */
        private int queue;

        /**
         * 商户是否有积分
         */
        private int jifen;

        /**
         * 商户是否有飞拼
         */
        private int flashbug;

        /**
         * 商户是否有优惠券
         */
        private int coupon;

        /**
         * @return the storeId
         */
        public String getStoreId() {
            return storeId;
        }

        /**
         * @param storeId the storeId to set
         */
        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        /**
         * @return the storeLogo
         */
        public String getStoreLogo() {
            return storeLogo;
        }

        /**
         * @param storeLogo the storeLogo to set
         */
        public void setStoreLogo(String storeLogo) {
            this.storeLogo = storeLogo;
        }

        /**
         * @return the title
         */
        public String getTitle() {
            return title;
        }

        /**
         * @param title the title to set
         */
        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * @return the plazaName
         */
        public String getPlazaName() {
            return plazaName;
        }

        /**
         * @param plazaName the plazaName to set
         */
        public void setPlazaName(String plazaName) {
            this.plazaName = plazaName;
        }

        /**
         * @return the storeType
         */
        public String getStoreType() {
            return storeType;
        }

        /**
         * @param storeType the storeType to set
         */
        public void setStoreType(String storeType) {
            this.storeType = storeType;
        }

        /**
         * @return the storeFloor
         */
        public String getStoreFloor() {
            return storeFloor;
        }

        /**
         * @param storeFloor the storeFloor to set
         */
        public void setStoreFloor(String storeFloor) {
            this.storeFloor = storeFloor;
        }

        /**
         * @return the storeRange
         */
        public String getStoreRange() {
            return storeRange;
        }

        /**
         * @param storeRange the storeRange to set
         */
        public void setStoreRange(String storeRange) {
            this.storeRange = storeRange;
        }

        /**
         * @return the score
         */
        public float getScore() {
            return score;
        }

        /**
         * @param score the score to set
         */
        public void setScore(float score) {
            this.score = score;
        }

        /**
         * @return the activity
         */
        public int getActivity() {
            return activity;
        }

        /**
         * @param activity the activity to set
         */
        public void setActivity(int activity) {
            this.activity = activity;
        }

        /**
         * @return the queue
         */
        public int getQueue() {
            return queue;
        }

        /**
         * @param queue the queue to set
         */
        public void setQueue(int queue) {
            this.queue = queue;
        }

        /**
         * @return the jifen
         */
        public int getJifen() {
            return jifen;
        }

        /**
         * @param jifen the jifen to set
         */
        public void setJifen(int jifen) {
            this.jifen = jifen;
        }

        /**
         * @return the flashbug
         */
        public int getFlashbug() {
            return flashbug;
        }

        /**
         * @param flashbug the flashbug to set
         */
        public void setFlashbug(int flashbug) {
            this.flashbug = flashbug;
        }

        /**
         * @return the coupon
         */
        public int getCoupon() {
            return coupon;
        }

        /**
         * @param coupon the coupon to set
         */
        public void setCoupon(int coupon) {
            this.coupon = coupon;
        }
    }
}
