/*
 * Wraps a response whose payload splits issued citizen cards into two lists, one for the current
 * city and one for other cities. Each list holds BusQrcodeIssuedCardModel items and is read only
 * through getters.
 */
package com.galvalio.ps.sub.busqrcode.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.List;

public class BusQrcodeAllIssuedCardModel extends Response<BusQrcodeAllIssuedCardModel.Data> {

    public static class Data implements Serializable{

        // 支持当前城市市民卡列表
        private List<BusQrcodeIssuedCardModel> currentCities;

        // 支持其它城市市民卡列表
        private List<BusQrcodeIssuedCardModel> otherCities;

        public List<BusQrcodeIssuedCardModel> getOtherCities() {
            return otherCities;
        }

        public List<BusQrcodeIssuedCardModel> getCurrentCities() {
            return currentCities;
        }
    }
}
