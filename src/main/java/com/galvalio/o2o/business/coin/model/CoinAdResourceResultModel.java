package com.galvalio.o2o.business.coin.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 鲸币专区运营资源位API
 */
public class CoinAdResourceResultModel extends BaseErrorModel {
    private List<CoinAdResourceModel> data;

    public List<CoinAdResourceModel> getData() {
        return data;
    }

    public void setData(List<CoinAdResourceModel> data) {
        this.data = data;
    }

    /**
     * 一个资源位
     */
    public static class CoinAdResourceModel implements Serializable {
        private String title;
        private String logoUrl;
        /**
         * 跳转信息, 由 parseJumpUrl 解析
         */
        private String jumpUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }
}
