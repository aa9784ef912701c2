/*
 * Holds a user's profile (uid, nickname, sex, birthday and mobile number), parsed from JSON or
 * built empty. Setters change a field only when the inherited isWriteable flag is set and return
 * whether they did, and clone builds a writable copy through those setters. equals treats equal
 * hash codes as equal and otherwise compares all five fields.
 */
package com.mirero.app.member;

import android.text.TextUtils;

import com.mirero.sdk.model.NetworkObject;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class User extends NetworkObject implements Serializable, Cloneable {

	private static final long serialVersionUID = -1204523282974855228L;

	/**
	 * Sex codes; the constructor stores the JSON integer without checking it against these.
	 */
	public static final int USER_SEX_MALE = 1;
	public static final int USER_SEX_FEMALE = 2;

	private String mUid;
	private String mNick;
	private int mSex;
	private String mBirthday;
	private String mPhone;

    public User(JSONObject jsonObject) throws JSONException {
        super(jsonObject);

		// All five keys are required and a missing one throws JSONException; the phone comes from
		// the "mobile" key.
		mUid = jsonObject.getString("uid");
		mNick = jsonObject.getString("nick");
        mSex = jsonObject.getInt("sex");
		mBirthday = jsonObject.getString("birthday");
		mPhone = jsonObject.getString("mobile");
    }

    /**
     * Fields stay null and sex stays 0 until set.
     */
    public User(boolean isWriteable) {
        super(isWriteable);
    }

	public String getUid() {
		return mUid;
	}

	public boolean setUid(String uid) {
		// Example: on a non-writable user, setUid("5") returns false and leaves mUid unchanged.
		boolean bRet = false;
		if (isWriteable) {
			mUid = uid;
			bRet = true;
		}
		return bRet;
	}

    public String getNick() {
        return mNick;
    }
    
	public boolean setNick(String nickName) {
        boolean bRet = false;
        if (isWriteable) {
			mNick = nickName;
            bRet = true;
        }
        return bRet;
    }
    
    public int getSex() {
        return mSex;
    }
    
    public boolean setSex(int sex) {
        boolean bRet = false;
        if (isWriteable) {
            mSex = sex;
            bRet = true;
        }
        return bRet;
    }
    
    public String getBirthday() {
        return mBirthday;
    }
    
	public boolean setBirthday(String birthday) {
        boolean bRet = false;
        if (isWriteable) {
			mBirthday = birthday;
            bRet = true;
        }
        return bRet;
    }
    
	public String getPhone() {
		return mPhone;
	}

	public boolean setPhone(String phone) {
		boolean bRet = false;
		if (isWriteable) {
			mPhone = phone;
			bRet = true;
		}
		return bRet;
	}

    @Override
	protected User clone() {
        // The copy is created writable, so each setter call succeeds and the clone can be edited
        // even if this user cannot.
        User userClone = new User(true);
		userClone.setUid(mUid);
		userClone.setNick(mNick);
        userClone.setSex(mSex);
		userClone.setBirthday(mBirthday);
		userClone.setPhone(mPhone);
        return userClone;
    }

    @Override
    public boolean equals(Object o) {
        boolean bRet = false;
        if (o != null) {
            // Equal hash codes count as equal without comparing fields. Field comparison treats
            // two null strings as equal.
            if (hashCode() == o.hashCode()) {
                bRet = true;
            } else if (getClass() == o.getClass()) {
                User user = (User) o;
				if (TextUtils.equals(mUid, user.mUid)
						&& TextUtils.equals(mNick, user.mNick)
                        && mSex == user.mSex
						&& TextUtils.equals(mBirthday, user.mBirthday)
						&& TextUtils.equals(mPhone, user.mPhone)) {
                    bRet = true;
                }
            }
        }

        return bRet;
    }

    @Override
    public int hashCode() {
        // Delegates to NetworkObject; equals uses this value as its first test.
        return super.hashCode();
    }

}
