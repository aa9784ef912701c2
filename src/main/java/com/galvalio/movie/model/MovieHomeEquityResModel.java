/*
 * Holds the fan-privilege ad response. MovieHomeEquityRes keeps one AdCommercialResultModel per ad
 * slot, each reached through its own getter. The outer class extends BaseErrorModel but, unlike
 * the other response models here, does not implement BaseModel or Serializable.
 */
package com.galvalio.movie.model;

import com.galvalio.o2o.business.advertise.model.AdCommercialResultModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * Description:影迷特权广告
 */
public class MovieHomeEquityResModel extends BaseErrorModel {


    private MovieHomeEquityRes data;

    public MovieHomeEquityRes getData() {
        return data;
    }

    public class MovieHomeEquityRes implements Serializable {
        // 字段名与接口返回的广告位key一致
        private AdCommercialResultModel L127789456E0DF6CE173A5B411FBC45D3;
        private AdCommercialResultModel LEEB96190C47AEA16BA67EF249F4E7CA6;

        public AdCommercialResultModel getLEEB96190C47AEA16BA67EF249F4E7CA6() {
            return LEEB96190C47AEA16BA67EF249F4E7CA6;
        }

        public AdCommercialResultModel getL127789456E0DF6CE173A5B411FBC45D3() {
            return L127789456E0DF6CE173A5B411FBC45D3;
        }
    }
}
