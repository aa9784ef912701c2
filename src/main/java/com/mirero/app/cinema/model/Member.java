/*
 * Holds a member's account record, read once from a JSON object into final fields. The constructor
 * throws JSONException if any of the ten keys is missing or cannot be read as the required type,
 * so a Member is never partly filled. equals treats two Members as equal when their hash codes
 * match, or when they share a class and all ten fields match.
 */
package com.mirero.app.cinema.model;

import com.mirero.sdk.model.NetworkObject;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Member extends NetworkObject implements Serializable {

    /**
     * Fixed version id for Java serialization of this class.
     */
    private static final long serialVersionUID = -7731652477822345201L;

    // TODO 增加的属性记得在 equals 方法里也要更新

    public final String mMid;
    public final String mUid;
    public final String mNumber;
    public final String mLevel;
    public final int mLevelPoint;

    public final String mNextLevel;
    public final int mPoint;
    public final int mAllAmount;
    public final int mCurYearAmount;
    public final int mUpgradeAmount;

    /**
     * super(json) runs first, so NetworkObject receives the JSON before these fields are read.
     */
    public Member(JSONObject json) throws JSONException {
        super(json);
        mMid = json.getString("mid");
        mUid = json.getString("uid");
        mNumber = json.getString("number");
        mLevel = json.getString("level");
        mLevelPoint = json.getInt("levelpoint");
        mNextLevel= json.getString("nextlevel");
        mPoint = json.getInt("point");
        mAllAmount = json.getInt("allamount");
        mCurYearAmount = json.getInt("curyearamount");
        mUpgradeAmount = json.getInt("upgradeamount");
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null) {
            // Equal hash codes count as equality at once, without comparing any field.
            if (this.hashCode() == o.hashCode()) {
                result = true;
            } else {
                // When the hash codes differ, a Member of the same class is still equal if all ten
                // fields match; the strings are compared with equals and the ints with ==.
                if (this.getClass() == o.getClass()) {

                    Member toCompare = (Member) o;

                    // TODO 增加的属性记得在这里也要加上
                    if (this.mMid.equals(toCompare.mMid) &&
                        this.mUid.equals(toCompare.mUid) &&
                        this.mNumber.equals(toCompare.mNumber) &&
                        this.mLevel.equals(toCompare.mLevel) &&
                        this.mLevelPoint == toCompare.mLevelPoint &&

                        this.mNextLevel.equals(toCompare.mNextLevel) &&
                        this.mPoint == toCompare.mPoint &&
                        this.mAllAmount == toCompare.mAllAmount &&
                        this.mCurYearAmount == toCompare.mCurYearAmount &&
                        this.mUpgradeAmount == toCompare.mUpgradeAmount
                        ) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Delegates to NetworkObject rather than hashing the fields that equals compares.
        return super.hashCode();
    }
}
