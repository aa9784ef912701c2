/*
 * Parses one member card from a JSON object into public fields and compares cards. A card with an
 * empty number gets status MEMBER_CARD_STATUS_NONE and its "status" key is not read. Every other
 * key is read with getString, getInt or getJSONObject, so a missing key throws JSONException.
 */
package com.mirero.app.member;

import android.text.TextUtils;

import com.mirero.app.wanhui.model.util.PictureUtils;
import com.mirero.sdk.model.NetworkObject;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberCard extends NetworkObject implements Serializable, Cloneable {

    private static final long serialVersionUID = -6554807141707726503L;

    /**
     * 用户持有卡的状态，无卡
     */
	public static int MEMBER_CARD_STATUS_NONE = -1;
    
    /**
     * 用户持有卡的状态，正常
     */
	public static int MEMBER_CARD_STATUS_NORMAL = 0;

    /**
     * 用户持有卡的状态，冻结
     */
	public static int MEMBER_CARD_STATUS_FREEZE = 1;

    /**
     * 用户持有卡的状态，注销
     */
	public static int MEMBER_CARD_STATUS_INVALID = 2;

    /**
     * 用户持有卡的状态，挂失
     */
	public static int MEMBER_CARD_STATUS_LOSS = 3;

    /**
     * 会员卡号
     */
	public String mCardNumber;

	/**
     * 会员卡名称
     */
	public String mCardName;

	/**
     * 会员卡描述
     */
	public String mDescription;

	/**
     * 卡状态值
     */
	public int mStatus;

	/**
     * 卡状态描述
     */
	public String mStatusDescription;
    
    /**
     * 会员卡图片
     */
    public String mCardPicture;

	public int mCardGrade;

	public String mCardGradeName;

	public boolean isPrimary;

    
    /**
     * 构造函数
     * 
     * @param jsonObject
     */
	public MemberCard(JSONObject jsonObject) throws JSONException {
		super(jsonObject);
		mCardNumber = jsonObject.getString("cardnumber");
		mCardName = jsonObject.getString("cardname");
		mDescription = jsonObject.getString("description");
		// Example: "cardnumber":"" gives mStatus -1 whatever "status" holds; "cardnumber":"8001"
		// reads "status", such as 1 for frozen.
		if (TextUtils.isEmpty(mCardNumber)) {
			mStatus = MEMBER_CARD_STATUS_NONE;
		} else {
			mStatus = jsonObject.getInt("status");
		}
		mStatusDescription = jsonObject.getString("displaystatus");
		JSONObject pictureObject = jsonObject.getJSONObject("picsrc");
        // The "picsrc" object is reduced to one string by PictureUtils.boxingPicture.
        mCardPicture = PictureUtils.boxingPicture(pictureObject);

		mCardGrade = jsonObject.getInt("cardgrade");
		mCardGradeName = jsonObject.getString("cardgradename");
		// Only 1 marks the primary card; 0 or any other integer gives false.
		isPrimary = jsonObject.getInt("isprimary") == 1;
	}

    /**
     * Equal hash codes from NetworkObject count as equal at once. Otherwise every field is
     * compared, with equals called on this card's strings, so those must be non-null.
     */
    @Override
    public boolean equals(Object o) {
        boolean bRet = false;
        if (o != null) {
            if (hashCode() == o.hashCode()) {
                bRet = true;
			} else if (getClass() == o.getClass()) {
				MemberCard memberCard = (MemberCard) o;
                if (mCardNumber.equals(memberCard.mCardNumber)
                        && mCardName.equals(memberCard.mCardName)
				        && mDescription.equals(memberCard.mDescription)
					    && mStatus == memberCard.mStatus
                        && mStatusDescription.equals(memberCard.mStatusDescription)
						&& mCardGrade == memberCard.mCardGrade
						&& mCardGradeName.equals(memberCard.mCardGradeName)
                        && mCardPicture.equals(memberCard.mCardPicture)
						&& isPrimary == memberCard.isPrimary) {
                    bRet = true;
            }
        }
        }
        return bRet;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
