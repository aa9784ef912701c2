/*
 * Hosts one seat-selection fragment and hands it a list of shows plus the index of the show to
 * open. A caller builds the launch Intent with buildIntent. The activity copies the list and the
 * position from that Intent into the fragment's argument Bundle. ShowParam carries each show's id,
 * times, hall, prices and seat counts across that boundary as a Parcelable. Its Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, so the two must change together.
 */
package com.calvotor.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.uicomp.activity.FragmentGroupActivity;
import com.calvotor.app.fragments.SectionSeatSelectFragment;

import java.util.ArrayList;

public class SectionSeatSelect extends FragmentGroupActivity {

    /**
     * Extra keys shared by buildIntent and getPrimaryFragmentArguments. The list and position keys
     * are also reused unchanged as the fragment's argument keys.
     */
    public static final String INTENT_EXTRA_SHOW_LIST = "showList";
    public static final String INTENT_EXTRA_SHOW_CURRENT_POS = "showCurrentPos";
    public static final String INTENT_EXTRA_SHOW_ID = "showId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);
    }
    
    /**
     * Umeng analytics session tracking is paired: onResume starts timing this activity and onPause
     * ends it, so both calls must stay.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Only index 0 is ever requested, and every index resolves to the same fragment class and the
     * same container below.
     */
    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int idx) {
        return SectionSeatSelectFragment.class;
    }

    @Override
    protected int getPrimaryFragmentStubId(int idx) {
        return R.id.fragment_stub;
    }

    /**
     * Builds a fresh Bundle on each call from the launch Intent. A missing position extra becomes
     * 0, which selects the first show in the list.
     */
    @Override
    protected Bundle getPrimaryFragmentArguments(int idx) {
        Bundle mBundle = new Bundle();

        mBundle.putParcelableArrayList(INTENT_EXTRA_SHOW_LIST, getIntent()
                .getParcelableArrayListExtra(INTENT_EXTRA_SHOW_LIST));

        mBundle.putInt(INTENT_EXTRA_SHOW_CURRENT_POS, getIntent().getIntExtra(
                INTENT_EXTRA_SHOW_CURRENT_POS, 0));

        return mBundle;
    }
    
   /**
    * Packs the show list and the starting position under the keys that getPrimaryFragmentArguments
    * reads back. showCurrentPos is meant to index into showList.
    */
   public static Intent buildIntent(Context mContext, ArrayList<ShowParam> showList,
            int showCurrentPos) {
        Intent intent = new Intent(mContext, SectionSeatSelect.class);
        intent.putExtra(INTENT_EXTRA_SHOW_LIST, showList);
        intent.putExtra(INTENT_EXTRA_SHOW_CURRENT_POS, showCurrentPos);
        return intent;
    }
    
   /**
    * Immutable snapshot of one screening. All fields are final and are set only by the two
    * constructors.
    */
   public static class ShowParam implements Parcelable {
        public final String mShowId;
        public final Long mStartTime;
        public final Long mEndTime;
        public final String mFilmId;
        public final String mHallName;
        public final int mHallType;
        public final int mShowPrice;
        public final int mShowOnLinePrice;
        public final int mShowServicePrice;
        public final String mShowLanguage;
        public final String mShowDimen;
        public final int mHallCapacity;
        public final int mAvailableSeatCount;
        public final int mAvailableChannel;
       

        public ShowParam(String showId, Long startTime, Long endTime,
                String filmId, String hallName, int hallType, int showPrice, int showOnLinePrice, int showServicePrice,
                String showLanguage, String showDimen, 
                int hallCapacity, int availableSeatCount, int availableChannel) {
            mShowId = showId;
            mStartTime = startTime;
            mEndTime = endTime;
            mFilmId = filmId;
            mHallName = hallName;
            mHallType = hallType;
            mShowPrice = showPrice;
            mShowOnLinePrice= showOnLinePrice;
            mShowServicePrice = showServicePrice;
            mShowLanguage = showLanguage;
            mShowDimen = showDimen;
            mHallCapacity = hallCapacity;
            mAvailableSeatCount = availableSeatCount;
            mAvailableChannel = availableChannel;
        }

        /**
         * Rebuilds a ShowParam from a Parcel. Each read must mirror the type and position of the
         * matching write in writeToParcel; otherwise every later field shifts and comes back
         * wrong.
         */
        public ShowParam(Parcel source) {
            mShowId = source.readString();
            mStartTime = source.readLong();
            mEndTime = source.readLong();
            mFilmId = source.readString();
            mHallName = source.readString();
            mHallType = source.readInt();
            mShowPrice = source.readInt();
            mShowOnLinePrice = source.readInt();
            mShowServicePrice = source.readInt();
            mShowLanguage = source.readString();
            mShowDimen = source.readString();
            mHallCapacity = source.readInt();
            mAvailableSeatCount = source.readInt();
            mAvailableChannel = source.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in the fixed order that the Parcel constructor reads them. The Long
         * start and end times are unboxed by writeLong and stored as primitive longs.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mShowId);
            dest.writeLong(mStartTime);
            dest.writeLong(mEndTime);
            dest.writeString(mFilmId);
            dest.writeString(mHallName);
            dest.writeInt(mHallType);
            dest.writeInt(mShowPrice);
            dest.writeInt(mShowOnLinePrice);
            dest.writeInt(mShowServicePrice);
            dest.writeString(mShowLanguage);
            dest.writeString(mShowDimen);
            dest.writeInt(mHallCapacity);
            dest.writeInt(mAvailableSeatCount);
            dest.writeInt(mAvailableChannel);
        }

        /**
         * The platform uses this to recreate instances from a Parcel and to size arrays when it
         * unparcels lists of ShowParam, such as the show list extra.
         */
        public static Parcelable.Creator<ShowParam> CREATOR = new Parcelable.Creator<ShowParam>() {
            @Override
            public ShowParam createFromParcel(Parcel source) {
                return new ShowParam(source);
            }

            @Override
            public ShowParam[] newArray(int size) {
                return new ShowParam[size];
            }
        };
    }


}
