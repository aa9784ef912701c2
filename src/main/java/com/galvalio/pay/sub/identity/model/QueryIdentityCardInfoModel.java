/*
 * Response holding identity-card recognition results. These are file ids for the processed front,
 * back and portrait images, and the fields read from the card: name, sex, ethnicity, birth date,
 * address, card number, issuing authority and validity start and end. Occupation, a status and a
 * message are included as well.
 */
package com.galvalio.pay.sub.identity.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class QueryIdentityCardInfoModel extends Response<QueryIdentityCardInfoModel.Data> {

    /**
     * Unlike the other models' Data, this one is a static nested class, so it can exist without an
     * outer instance. The block comment lists the expected JSON keys with sample values, and each
     * key maps to a field of the same name.
     */
    public static class Data implements Serializable {
        /*
           "cardFaceFileId":"1",			#图片一处理地址
			"cardBackFileId":"2",			#图片二处理地址
            "cardPhotoFileId":"3",         #证件照处理地址
            "name":"xxx",					#姓名
			"sex":"女",						#性别
			"national":"汉族",				#民族
			"birthday ":"xxxx年xx月xx日",	#出生年月日
            "address":"xxxxxxxxxxxx ",		#地址
            "identitycardId":"xxxxxxxxxxxxxxxxx",#卡号
            "issuingAuthority":"xxxx ",	    #签发机关
			"validStartTime":"xxxxxxxxxx",	#有效期开始时间
			"validEndTime":"xxxxxxxxxx",	#有效期结束时间
			"occupation":"xxxxxxxx",		    #职业信息
            "status":0,					    #状态
            "message":"xxxxxx"			    #提示信息
         */
        private String cardFaceFileId;
        private String cardBackFileId;
        private String cardPhotoFileId;
        private String name;
        private String sex;
        private String national;
        /**
         * The birth date is held as display text in the year, month and day form shown in the
         * block comment, and is not parsed into a date.
         */
        private String birthday;
        private String address;
        /**
         * The card number is kept as a String, so leading zeros and any non-digit characters
         * survive unchanged.
         */
        private String identitycardId;
        private String issuingAuthority;
        /**
         * The validity start and end stay as raw strings. Nothing here compares them or checks
         * expiry.
         */
        private String validStartTime;
        private String validEndTime;
        private String occupation;
        /**
         * The status is a raw int. This class does not define what its values mean, and the
         * accompanying message is separate text.
         */
        private int status;
        private String message;

        public String getCardFaceFileId() {
            return cardFaceFileId;
        }

        public String getCardBackFileId() {
            return cardBackFileId;
        }

        public String getCardPhotoFileId() {
            return cardPhotoFileId;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getNational() {
            return national;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getAddress() {
            return address;
        }

        public String getIdentitycardId() {
            return identitycardId;
        }

        public String getIssuingAuthority() {
            return issuingAuthority;
        }

        public String getValidStartTime() {
            return validStartTime;
        }

        public String getValidEndTime() {
            return validEndTime;
        }

        public String getOccupation() {
            return occupation;
        }

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }
    }
}
