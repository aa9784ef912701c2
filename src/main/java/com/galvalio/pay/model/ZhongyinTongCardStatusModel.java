/*
 * Holds the card-opening progress: a face-scan flag, a staged card status and an ID card status,
 * in a non-static inner Data class.
 */
package com.galvalio.pay.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * <p>类名: 中银通发卡状态类</p>
 *
 */
public class ZhongyinTongCardStatusModel extends BaseErrorModel implements Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable{
        //是否已经刷脸
        private String hasScanFace;

        //卡状态 0为未开通中银通卡  1为待上传身份证正面照 2为待上传身份证反面照 3为待刷脸 4为已开通中银通卡
        private String bankCardStatus;

        //身份证的状态 0 为时间过期 1 为状态正常  2 为状态未知
        private int idCardStatus;

        public String getBankCardStatus() {
            return bankCardStatus;
        }

        public String getHasScanFace() {
            return hasScanFace;
        }

        /**
         * idCardStatus is an int, so when the field is absent it reads as 0, the same value as the
         * expired state.
         */
        public int getIdCardStatus() {
            return idCardStatus;
        }
    }

}
