/*
 * Holds a user's extended account data parsed from JSON: uid, points, grade, real name, ID card
 * number, grade name and a token. As in User, setters change a field only when isWriteable is set
 * and return whether they did, and clone makes a writable copy. The writable constructor is
 * private and used here only by clone.
 */
package com.mirero.app.member;

import com.mirero.sdk.model.NetworkObject;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserExtend extends NetworkObject implements Serializable, Cloneable {

	private static final long serialVersionUID = -7731652477822345201L;

	private String mUid;
	private int mPoint;
	private int mGrade;
    private String mRealName;
    private String mIdCardNo;
    private String mGradeName;
	private String mToken;

	public UserExtend(JSONObject jsonObject) throws JSONException {
        super(jsonObject);

		// Every key, "token" included, is required and a missing one throws JSONException; "point"
		// and "grade" must be integers.
		mUid = jsonObject.getString("uid");
		mPoint = jsonObject.getInt("point");
        mGrade = jsonObject.getInt("grade");
		mRealName = jsonObject.getString("realname");
		mIdCardNo = jsonObject.getString("idcardno");
		mGradeName = jsonObject.getString("gradename");
		mToken = jsonObject.getString("token");
    }

	/**
	 * Fields stay null and numbers stay 0 until set.
	 */
	private UserExtend(boolean isWriteable) {
        super(isWriteable);
    }

	public String getUid() {
		return mUid;
	}

	public boolean setUid(String uid) {
        boolean bRet = false;
        if (isWriteable) {
			mUid = uid;
            bRet = true;
        }
        return bRet;
    }
    
    public int getPoint() {
		return mPoint;
	}

	/**
	 * Example: on a writable instance, setPoint(120) stores 120 and returns true; otherwise the
	 * point is kept and false comes back.
	 */
	public boolean setPoint(int point) {
        boolean bRet = false;
        if (isWriteable) {
			mPoint = point;
            bRet = true;
        }
        return bRet;
    }
    
    public int getGrade() {
        return mGrade;
    }

    public boolean setGrade(int grade) {
        boolean bRet = false;
        if (isWriteable) {
            mGrade = grade;
            bRet = true;
        }
        return bRet;
    }
    
    public String getRealName() {
        return mRealName;
    }

    public boolean setRealName(String realname) {
        boolean bRet = false;
        if(isWriteable) {
            mRealName = realname;
            bRet = true;
        }
        return bRet;
    }
    
    public String getIdCardNo() {
        return mIdCardNo;
    }
    
	public boolean setIdCardNo(String idcardno) {
        boolean bRet = false;
        if(isWriteable) {
            mIdCardNo = idcardno;
            bRet = true;
        }
        return bRet;
    }
    
    public String getGradeName() {
        return mGradeName;
    }

	public boolean setGradeName(String gradename) {
        boolean bRet = false;
        if(isWriteable) {
            mGradeName = gradename;
            bRet = true;
        }

        return bRet;
    }

	public String getToken() {
		return mToken;
	}

	public boolean setToken(String token) {
		boolean bRet = false;
		if (isWriteable) {
			mToken = token;
			bRet = true;
		}
		return bRet;
	}

    @Override
	protected UserExtend clone() {
		// Because the copy is writable, all seven setters succeed, the token included.
		UserExtend userClone = new UserExtend(true);
        userClone.setUid(mUid);
        userClone.setPoint(mPoint);
        userClone.setGrade(mGrade);
        userClone.setRealName(mRealName);
        userClone.setIdCardNo(mIdCardNo);
        userClone.setGradeName(mGradeName);
		userClone.setToken(mToken);
        return userClone;
    }

    @Override
    public boolean equals(Object o) {
        boolean bRet = false;
        if (o != null) {
            // Equal hash codes count as equal at once. Otherwise uid, point, grade, real name, ID
            // card number and grade name are compared with equals on this object's strings, which
            // must be non-null; the token is not compared.
            if (hashCode() == o.hashCode()) {
                bRet = true;
            } else if (getClass() == o.getClass()) {
				UserExtend userExtend = (UserExtend) o;
                if (mUid.equals(userExtend.mUid)
						&& mPoint == userExtend.mPoint
                        && mGrade == userExtend.mGrade
                        && mRealName.equals(userExtend.mRealName)
                        && mIdCardNo.equals(userExtend.mIdCardNo)
                        && mGradeName.equals(userExtend.mGradeName)) {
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
