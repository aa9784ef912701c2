/*
 * Error-model response whose data is an FfpayModel: a show-all flag plus two lists, ffan of
 * FfpayFunctionModel and grid of FfpayServiceModel. Unlike the Response-based models, it extends
 * BaseErrorModel and declares its own data field with a getter and setter.
 */
package com.galvalio.pay.sub.main.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class FfpayClassicModel extends BaseErrorModel {

    private FfpayModel data;

    public FfpayModel getData() {
        return data;
    }

    public void setData(FfpayModel data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an enclosing FfpayClassicModel.
     */
    public static class FfpayModel implements Serializable {

        private boolean isShowAll;
        private List<FfpayFunctionModel> ffan;
        private List<FfpayServiceModel> grid;

        /**
         * Named isIsShowAll because the field name itself already starts with is.
         */
        public boolean isIsShowAll() {
            return isShowAll;
        }

        public void setIsShowAll(boolean isShowAll) {
            this.isShowAll = isShowAll;
        }

        public List<FfpayFunctionModel> getFfan() {
            return ffan;
        }

        public void setFfan(List<FfpayFunctionModel> ffan) {
            this.ffan = ffan;
        }

        public List<FfpayServiceModel> getGrid() {
            return grid;
        }

        public void setGrid(List<FfpayServiceModel> grid) {
            this.grid = grid;
        }
    }

}
