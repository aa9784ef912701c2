/*
 * Result listing stores the user likes: the BaseErrorModel fields plus a replaceable list of store
 * items. Each item has logo, title, plaza name, type, address, range, score, five int fields and a
 * store id. Every one has a plain getter and setter with no checks.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class MyLikeStoreModel extends BaseErrorModel implements BaseModel, Serializable {

    /**
     * setData keeps the given list reference without copying it, so later changes to that list
     * show here.
     */
    private List<MyLikeStoreItemModel> data;

    public List<MyLikeStoreItemModel> getData() {
        return data;
    }

    public void setData(List<MyLikeStoreItemModel> data) {
        this.data = data;
    }

    /**
     * As a non-static inner class, each item is tied to an enclosing MyLikeStoreModel and can only
     * be created through one. Serializing an item also writes that enclosing model, including its
     * whole list.
     */
    public class MyLikeStoreItemModel implements BaseModel, Serializable {
        private String storeLogo;
        private String title;
        private String plazaName;
        private String storeType;
        private String storeAddress;
        /**
         * Text values such as storeRange and storeAddress are stored exactly as given; no setter
         * trims or validates them.
         */
        private String storeRange;
        /**
         * A new item starts at 0.0, which cannot be told apart from a real zero score.
         */
        private float score;
        /**
         * activity, queue, jifen, flashbug and coupon are plain ints that default to 0, and their
         * setters accept any value, negative ones included.
         */
        private int activity;
        private int queue;
        private int jifen;
        private int flashbug;
        private int coupon;
        private String storeId;

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreLogo() {
            return storeLogo;
        }

        public void setStoreLogo(String storeLogo) {
            this.storeLogo = storeLogo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPlazaName() {
            return plazaName;
        }

        public void setPlazaName(String plazaName) {
            this.plazaName = plazaName;
        }

        public String getStoreType() {
            return storeType;
        }

        public void setStoreType(String storeType) {
            this.storeType = storeType;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public String getStoreRange() {
            return storeRange;
        }

        public void setStoreRange(String storeRange) {
            this.storeRange = storeRange;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public int getActivity() {
            return activity;
        }

        public void setActivity(int activity) {
            this.activity = activity;
        }

        public int getQueue() {
            return queue;
        }

        public void setQueue(int queue) {
            this.queue = queue;
        }

        public int getJifen() {
            return jifen;
        }

        public void setJifen(int jifen) {
            this.jifen = jifen;
        }

        public int getFlashbug() {
            return flashbug;
        }

        public void setFlashbug(int flashbug) {
            this.flashbug = flashbug;
        }

        public int getCoupon() {
            return coupon;
        }

        public void setCoupon(int coupon) {
            this.coupon = coupon;
        }
    }
}
