/*
 * Holds a user's account and profile values parsed from JSON, with getters and with setters that
 * store a value only when the inherited isWriteable flag is set. The JSON constructor reads
 * top-level account keys plus a nested "profile" object. clone builds a writeable copy through the
 * private constructor and the setters. equals checks hash codes first and then every field.
 */
package com.mirero.app.cinema.model;

import com.mirero.app.cinema.model.util.ImageModelUtil;
import com.mirero.sdk.model.NetworkObject;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class User extends NetworkObject implements Serializable, Cloneable {

    private static final long serialVersionUID = 2891282714478872233L;
    
    private String mUid;
    private String mCinemaMemberId;
    private String mEmail;
    private String mMobile;
    private String mBirthday;
    private int mType;
    private String mNick;
    private int mSex;
    private String mImageUrl;

    /**
     * Each key is read with a throwing getter, so a missing uid, cinemamemberid, email, mobile,
     * birthday, type or profile fails the whole parse with JSONException.
     */
    public User(JSONObject jsonobject) throws JSONException {
        super(jsonobject);
        mUid = jsonobject.getString("uid");
        mCinemaMemberId = jsonobject.getString("cinemamemberid");
        mEmail = jsonobject.getString("email");
        mMobile = jsonobject.getString("mobile");
        mBirthday = jsonobject.getString("birthday");
        mType = jsonobject.getInt("type");
        // Nick, sex and photo sit in the nested profile object, not at the top level.
        JSONObject timarinejson = jsonobject.getJSONObject("profile");
        mNick = timarinejson.getString("nick");
        mSex = timarinejson.getInt("sex");
        // The photo URL is resolved from the profile object by ImageModelUtil rather than read as
        // a plain string.
        mImageUrl = ImageModelUtil.getImageUrl(timarinejson, "photo");
    }
    
    /**
     * Leaves every field at its default; only clone calls it, passing true so that the setters
     * that follow accept values.
     */
    private User(boolean isWriteable){
        super(isWriteable);
    }

    public String getUid() {
        return mUid;
    }

    /**
     * Each setter returns false and leaves its field unchanged when the object is not writeable;
     * true means the value was stored.
     */
    public boolean setUid(String key) {
        boolean result = false;
        if (isWriteable) {
            mUid = key;;
            result = true;
        }
        return result;
    }

    public String getCinemaMemberId() {
        return mCinemaMemberId;
    }

    public boolean setCinemaMemberId(String id) {
        boolean result = false;
        if (isWriteable) {
            mCinemaMemberId = id;
            result = true;
        }
        return result;
    }

    public String getEmail() {
        return mEmail;
    }

    public boolean setEmail(String value) {
        boolean result = false;
        if (isWriteable) {
            mEmail = value;
            result = true;
        }
        return result;
    }
    
    public String getMobile() {
        return mMobile;
    }

    public boolean setMobile(String key) {
        boolean result = false;
        if (isWriteable) {
            mMobile = key;;
            result = true;
        }
        return result;
    }
    
    public String getBirthday() {
        return mBirthday;
    }

    public boolean setBirthday(String value) {
        boolean result = false;
        if (isWriteable) {
            mBirthday = value;
            result = true;
        }
        return result;
    }

    public String getNick() {
        return mNick;
    }

    public boolean setNick(String key) {
        boolean result = false;
        if (isWriteable) {
            mNick = key;;
            result = true;
        }
        return result;
    }
    
    public int getSex() {
        return mSex;
    }

    public boolean setSex(int key) {
        boolean result = false;
        if (isWriteable) {
            mSex = key;;
            result = true;
        }
        return result;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public boolean setImageUrl(String value) {
        boolean result = false;
        if (isWriteable) {
            mImageUrl = value;
            result = true;
        }
        return result;
    }
    
    public int getType() {
        return mType;
    }

    public boolean setType(int key) {
        boolean result = false;
        if (isWriteable) {
            mType = key;;
            result = true;
        }
        return result;
    }

    @Override
    protected User clone() {
        // The copy is always writeable, whatever the source's flag, because its setters would
        // otherwise refuse every value.
        User user = new User(true);
        user.setUid(mUid);
        user.setCinemaMemberId(mCinemaMemberId);
        user.setEmail(mEmail);
        user.setMobile(mMobile);
        user.setBirthday(mBirthday);
        user.setType(mType);
        user.setNick(mNick);
        user.setSex(mSex);
        user.setImageUrl(mImageUrl);
        // The inherited last-update time is copied along with the nine user fields.
        user.setLastUpdateTime(mLastUpdatedTime);
        return user;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj != null) {
            // Objects with equal hashCode values count as equal without any field comparison;
            // hashCode comes from NetworkObject.
            if (this.hashCode() == obj.hashCode()) {
                result = true;
            } else if (this.getClass() == obj.getClass()) {
                User user = (User) obj;
                result = mUid.equals(user.mUid) && mCinemaMemberId.equals(user.mCinemaMemberId)
                        && mEmail.equals(user.mEmail) && mMobile.equals(user.mMobile)
                        && mBirthday.equals(user.mBirthday)&& mType == user.mType
                        && mNick.equals(user.mNick) && mSex == user.mSex
                        && mImageUrl.equals(user.mImageUrl);
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Delegates to NetworkObject, so the nine user fields play no part in the hash.
        return super.hashCode();
    }
}
