/*
 * Carries the result of an identity-card lookup for real-name verification. data holds the card's
 * file IDs, the holder's personal details, the validity period, the occupation, and a status with
 * a message. Everything is read-only, all strings apart from status, and there is no logic beyond
 * the getters.
 */
package com.galvalio.pay.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 实名认证--查询身份证基础信息
 */
public class QueryIdentityCardInfoResultModel extends BaseErrorModel implements BaseModel, Serializable {

    private QueryIdentifyCardInfoDataModel data;

    public QueryIdentifyCardInfoDataModel getData() {
        return data;
    }

    /**
     * Non-static inner class, so each instance keeps a hidden reference to its enclosing result
     * model. It can only be created through one, and Java serialization writes that outer object
     * as well.
     */
    public class QueryIdentifyCardInfoDataModel implements Serializable {
        private String cardFaceFileId;
        private String cardBackFileId;
        private String cardPhotoFileId;
        private String name;
        private String sex;
        private String national;
        private String birthday;
        private String address;
        private String identitycardId;
        private String issuingAuthority;
        private String validStartTime;
        private String validEndTime;
        private String occupation;
        /**
         * Primitive int, so it reads 0 when never assigned, which cannot be told apart from an
         * explicit zero status.
         */
        private int status;
        private String message;
        public String getCardFaceFileId(){
            return cardFaceFileId;
        }
        public String getCardBackFileId(){
            return cardBackFileId;
        }
        public String getCardPhotoFileId(){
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
