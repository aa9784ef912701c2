/*
 * Keeps the user's chosen parking spot in memory and in the default SharedPreferences. A spot is
 * held as a ParkingPoi; to save it, it is written into a Parcel with writeValue, marshalled to
 * bytes, Base64-encoded and stored under one key. The constructor reverses these steps, so the
 * last saved spot is available as soon as the model exists. An empty string under the key means no
 * spot. The Plaza is stored as a boxed string so it can go through the Parcel.
 */
package com.mirero.app.wanhui.parking;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import com.jalbemex.frm.data.AbstractPOI;
import com.mirero.app.wanhui.dao.Plaza;
import com.mirero.app.wanhui.model.util.PlazaUtil;

/**
 * 存储和管理
 */
public class ParkingPoiModel {
    
    private static final String SHARED_PREFERENCE_KEY = "myParkingPoi";
    
    private final Context mContext;
    private final SharedPreferences mSP;
    private ParkingPoi mPoi;

    public ParkingPoiModel(Context context) {
        // Uses the application context so the model does not keep an activity alive.
        mContext = context.getApplicationContext();
        mSP = PreferenceManager.getDefaultSharedPreferences(mContext);
        
        restoreFromLocal();
    }
    
    public ParkingPoi getMyParkingPoi() {
        return mPoi;
    }
    
    /**
     * @param plaza plaza
     * @param poi poi, 如果 poi 为空，那么所有记录的poi都会被删除
     */
    public void changeMyParkingPoi(Plaza plaza, AbstractPOI poi) {
        // The buffer stays empty unless both plaza and poi are non-null, so null for either one
        // clears the stored spot by saving an empty string.
        StringBuffer strBuff = new StringBuffer();
        ParkingPoi ppoi = null;
        if (poi != null && plaza != null) {
            ppoi = new ParkingPoi(plaza, poi);
            //将 parkingPoi 保持为 byte 数组
            Parcel parcelPoi = Parcel.obtain();
            // writeValue records the Parcelable's class name before its fields, which lets
            // readValue in restoreFromLocal rebuild a ParkingPoi.
            parcelPoi.writeValue(ppoi);
            //序列化成String
            strBuff.append(Base64.encodeToString(parcelPoi.marshall(), Base64.DEFAULT));
            parcelPoi.recycle();
        }
        // The in-memory spot changes before the preferences write, so getMyParkingPoi reflects the
        // new value even if commit fails.
        mPoi = ppoi;
        SharedPreferences.Editor editor = mSP.edit();
        editor.putString(SHARED_PREFERENCE_KEY, strBuff.toString());
        // commit writes synchronously and blocks the calling thread until the preferences are
        // saved.
        editor.commit();
    }
    
    private void restoreFromLocal() {
        // The default "" makes a missing key behave like a cleared spot.
        String restoredStr = mSP.getString(SHARED_PREFERENCE_KEY, "");
        if (!TextUtils.isEmpty(restoredStr)) {
            Parcel restorePloi = Parcel.obtain();
            byte[] temp = Base64.decode(restoredStr, Base64.DEFAULT);
            restorePloi.unmarshall(temp, 0, temp.length);
            // unmarshall leaves the read position at the end of the data, so it must be rewound
            // before readValue.
            restorePloi.setDataPosition(0);
            // The ParkingPoi class loader is needed for readValue to find the class whose name was
            // written and its CREATOR.
            mPoi = (ParkingPoi) restorePloi.readValue(ParkingPoi.class.getClassLoader());
            restorePloi.recycle();
        } else {
            mPoi = null;
        }
    }
    
    /**
     * Snapshot of one POI as a parking spot: plaza, name, id, map position, floor and the time it
     * was chosen.
     */
    public static class ParkingPoi implements Parcelable {
        
        private final String mPlazaBoxingString;
        private final String mPoiName;
        private final int mPoiId;
        private final float mXPos;
        private final float mYPos;
        private final int mFloor;
        private final long mLastestUpdateTime;
        
        private Plaza mPlaza;
        
        ParkingPoi(Plaza plaza, AbstractPOI poi) {
            // The plaza is boxed into a string here so writeToParcel can store it; mPlaza keeps
            // the live object for getPlaza.
            mPlazaBoxingString = PlazaUtil.boxingPlaza(plaza);
            mPoiName = poi.getName();
            mPoiId = poi.getId();
            mXPos = poi.getX();
            mYPos = poi.getY();
            mFloor = poi.getFloorInt();
            // Set only when a spot is chosen; a restored spot keeps the time it was read back
            // with.
            mLastestUpdateTime = System.currentTimeMillis();
            mPlaza = plaza;
        }
        
        public Plaza getPlaza() {
            return mPlaza;
        }
        
        public int getPoiId() {
            return mPoiId;
        }
        
        public String getPoiName() {
            return mPoiName;
        }
        
        public float getXPos() {
            return mXPos;
        }
        
        public float getYPos() {
            return mYPos;
        }
        
        public int getFloor() {
            return mFloor;
        }
        
        public long getLastestUpdateTime() {
            return mLastestUpdateTime;
        }
        
        public int describeContents() {
            return 0;
        }

        /**
         * Field order here must match the Parcel constructor: plaza string, name, id, floor, x, y,
         * time. Changing it makes spots already saved in preferences unreadable.
         */
        public void writeToParcel(Parcel dest, int arg1) {
            dest.writeString(mPlazaBoxingString);
            dest.writeString(mPoiName);
            dest.writeInt(mPoiId);
            dest.writeInt(mFloor);
            dest.writeFloat(mXPos);
            dest.writeFloat(mYPos);
            dest.writeLong(mLastestUpdateTime);
        }

        public ParkingPoi(Parcel in) {
            mPlazaBoxingString = in.readString();
            mPoiName = in.readString();
            mPoiId = in.readInt();
            mFloor = in.readInt();
            mXPos = in.readFloat();
            mYPos = in.readFloat();
            mLastestUpdateTime = in.readLong();
            
            // The plaza is rebuilt from its boxed string on each restore, so getPlaza returns a
            // new object, not the one originally passed in.
            mPlaza = PlazaUtil.unboxingPlaza(mPlazaBoxingString);
        }
        
        public static Creator<ParkingPoi> CREATOR = new Creator<ParkingPoi>() {

            public ParkingPoi createFromParcel(Parcel source) {
                return new ParkingPoi(source);
            }

            public ParkingPoi[] newArray(int size) {
                return new ParkingPoi[size];
            }
            
        };
        
    }
    
}
