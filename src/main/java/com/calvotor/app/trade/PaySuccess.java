/*
 * Shows the result of a successful payment by hosting PaySuccessFragment inside a
 * FragmentGroupActivity. buildIntent packs the pay type, a PaySuccesParam, a seat list and a
 * package list as extras. getPrimaryFragmentArguments reads them back under the same keys and
 * hands them to PaySuccessFragment.buildBundle. onCreate also refreshes the global wallet with the
 * current member's point value. PaySuccesParam is the Parcelable that carries the show, film,
 * pickup-code and price details across the intent.
 */
package com.calvotor.app.trade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.cinema.model.util.OrderSeatBoxingUtils;
import com.mirero.app.cinema.model.util.ProductOrderUtil;
import com.mirero.app.wanhui.R;
import com.mirero.uicomp.activity.FragmentGroupActivity;
import com.calvotor.app.model.CinemaGlobal;
import com.calvotor.app.trade.fragment.PaySuccessFragment;

import java.util.ArrayList;

public class PaySuccess extends FragmentGroupActivity {
   
    public static final String INTNET_EXTRA_PAY_TYPE="payType";
    
    public static final String INTENT_EXTRA_SUCCESS_PARAM = "paySuccessParam";
    public static final String INTENT_EXTRA_SEAT_LIST = "seatList";
    public static final String INTENT_EXTRA_PACKAGE_PARAM_LIST = "packageNameList";
    
    /**
     * This is the only fragment index the activity maps to a class.
     */
    private static final int PAY_SUCCESS_STEP_INDEX = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);

        // Point stays 0 when no member is present, and the wallet refresh still runs with that
        // value.
        int point = 0;
        if (CinemaGlobal.getInst().mMemberModel.getMember() != null) {
            point = CinemaGlobal.getInst().mMemberModel.getMember().mPoint;
        }
        CinemaGlobal.getInst().mWallet.refresh(point, null);
    }
    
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

    @Override
    protected void initPrimaryFragment() {
        // The primary fragment is always the pay-success step. Its arguments come from
        // getPrimaryFragmentArguments.
        switchPrimaryFragment(PAY_SUCCESS_STEP_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {
        // Any fragmentId other than PAY_SUCCESS_STEP_INDEX returns null.
        Class<? extends Fragment> clazz = null;
        switch (fragmentId) {
            case PAY_SUCCESS_STEP_INDEX:
                clazz = PaySuccessFragment.class;
                break;
        }

        return clazz;
    }
    
    @Override
    protected Bundle getPrimaryFragmentArguments(int fragmentId) {
        Intent intent = getIntent();
        // Each extra is read with the key buildIntent wrote. An absent parcelable or list comes
        // back as null and is passed on unchanged.
        PaySuccesParam param = intent.getParcelableExtra(INTENT_EXTRA_SUCCESS_PARAM);
        ArrayList<OrderSeatBoxingUtils.OrderSeat> seatList = intent.getParcelableArrayListExtra(INTENT_EXTRA_SEAT_LIST);
        ArrayList<ProductOrderUtil.ProductOrderParam> ProductOrderParams = intent.getParcelableArrayListExtra(INTENT_EXTRA_PACKAGE_PARAM_LIST);
        // Falls back to 3 when the intent carries no pay type.
        int payType=intent.getIntExtra(INTNET_EXTRA_PAY_TYPE, 3);
        return PaySuccessFragment.buildBundle(payType,param,seatList,ProductOrderParams);
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragmentId) {
        // Every fragment id uses the same container, fragment_stub.
        return R.id.fragment_stub;
    }
    
    public static Intent buildIntent(Context context,int payType,PaySuccesParam param,ArrayList<OrderSeatBoxingUtils.OrderSeat> seatList,ArrayList<ProductOrderUtil.ProductOrderParam> packageList) {
        Intent intent = new Intent(context, PaySuccess.class);
        intent.putExtra(INTNET_EXTRA_PAY_TYPE, payType);
        intent.putParcelableArrayListExtra(INTENT_EXTRA_SEAT_LIST, seatList);
        intent.putExtra(INTENT_EXTRA_SUCCESS_PARAM, param);
        intent.putParcelableArrayListExtra(INTENT_EXTRA_PACKAGE_PARAM_LIST, packageList);
        return intent;
    }
    
    /**
     * Each field is final and set once, either from the constructor arguments or from a Parcel.
     */
    public static class PaySuccesParam implements Parcelable {
        
        public final String mShowId;
        public final String mMobile;
        public final String mHallName;
        public final long mStartTime;
        public final String mFilmName;
        public final String mFilmType;
        public final String mPickupTicketCode;
        public final int mTotalPrice;
        public final int mServicePrice;
        public final int mHallType;
        
    	public PaySuccesParam(String showId,String mobile,String hallName,long  startTime,String filmName,String filmType,
    			String pickupTicketCode,int filmTicketPrice,int servicePrice,int hallType) {
    		mShowId=showId;
    		mMobile=mobile;
    		mHallName=hallName;
    		mStartTime=startTime;
    		mFilmName=filmName;
    		mFilmType=filmType;
    		mPickupTicketCode=pickupTicketCode;
    		// The filmTicketPrice argument is stored in mTotalPrice.
    		mTotalPrice=filmTicketPrice;
    		mServicePrice=servicePrice;
    		mHallType=hallType;
    	}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The write order (three strings, a long, three strings, three ints) must match the
			// read order in the Parcel constructor exactly. Moving one call on either side shifts
			// every later field.
			dest.writeString(mShowId);
			dest.writeString(mMobile);
			dest.writeString(mHallName);
			dest.writeLong(mStartTime);
			dest.writeString(mFilmName);
			dest.writeString(mFilmType);
			dest.writeString(mPickupTicketCode);
			dest.writeInt(mTotalPrice);
			dest.writeInt(mServicePrice);
			dest.writeInt(mHallType);
		}
		
		/**
		 * Used by CREATOR when getParcelableExtra rebuilds the object from the intent.
		 */
		public PaySuccesParam(Parcel source) {
			this.mShowId = source.readString();
			this.mMobile = source.readString();
			this.mHallName = source.readString();
			this.mStartTime = source.readLong();
			this.mFilmName = source.readString();
			this.mFilmType=source.readString();
			this.mPickupTicketCode = source.readString();
			this.mTotalPrice = source.readInt();
			this.mServicePrice = source.readInt();
			this.mHallType = source.readInt();
		}
		
		/**
		 * Parcelable requires this static CREATOR. createFromParcel delegates to the Parcel
		 * constructor, and newArray only allocates an empty array of the given size.
		 */
		public static Parcelable.Creator<PaySuccesParam> CREATOR = 
	            new Creator<PaySuccesParam>() {
	                public PaySuccesParam createFromParcel(Parcel source) {
	                    return new PaySuccesParam(source);
	                }

	                public PaySuccesParam[] newArray(int size) {
	                    return new PaySuccesParam[size];
	                }
	            };

    }
    
}
