package com.galvalio.o2o.business.coin.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the coin gaining (earn) page: its advert slots.
 */
public class CoinGainingResultModel extends BaseErrorModel implements BaseModel, Serializable {
    private CoinGainingDataModel data;

    public CoinGainingDataModel getData() {
        return data;
    }

    public void setData(CoinGainingDataModel data) {
        this.data = data;
    }

    public static class CoinGainingDataModel implements Serializable {
        private List<CoinGainingAdvertListModel> advert;

        public List<CoinGainingAdvertListModel> getAdvert() {
            return advert;
        }

        public void setAdvert(List<CoinGainingAdvertListModel> advert) {
            this.advert = advert;
        }

        /**
         * One advert slot, like CoinAdResourceResultModel.CoinAdResourceModel.
         */
        public static class CoinGainingAdvertListModel implements Serializable {
            private String title;
            private String logoUrl;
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
}
