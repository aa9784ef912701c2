/*
 * Shows SectionSeatSelectFragmentDialog in a window stretched to the display's width and pinned to
 * the bottom. buildIntent stores the show id and the list of order seats as extras. When
 * initPrimaryFragment switches to index 0, getPrimaryFragmentArguments forwards both extras under
 * the same keys into the fragment's arguments.
 */
package com.calvotor.app.assist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.cinema.model.util.OrderSeatBoxingUtils;
import com.mirero.app.wanhui.R;
import com.mirero.uicomp.activity.FragmentGroupActivity;
import com.calvotor.app.fragments.SectionSeatSelectFragmentDialog;

import java.util.ArrayList;

public class QuickBuyShowSeatDialogActivity extends FragmentGroupActivity {
	
	/**
	 * Used both as the intent extra key and as the fragment argument key, so the seat list keeps
	 * one name from caller to fragment.
	 */
	public static final String INTENT_EXTRA_ORDER_SEAT_LIST = "orderSeatList";
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);
        
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
        // With the 1.0 factor the window takes the whole display width, e.g. a display 1080 pixels
        // wide gives p.width = 1080.
        p.width = (int) (d.getWidth() * 1.0F);    // 宽度为屏幕的1
        getWindow().setAttributes(p);     //设置生效
        getWindow().setGravity(Gravity.BOTTOM);//设置靠底部对齐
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
        switchPrimaryFragment(0);
    }
    
    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return SectionSeatSelectFragmentDialog.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        Bundle bundle = new Bundle();
        // Read with the same "showId" key that buildIntent writes; an absent extra becomes a null
        // argument.
        bundle.putString("showId", getIntent().getStringExtra("showId"));
        bundle.putParcelableArrayList(INTENT_EXTRA_ORDER_SEAT_LIST, 
        		getIntent().getParcelableArrayListExtra(INTENT_EXTRA_ORDER_SEAT_LIST));
        return bundle;
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fragment_stub;
    }
    
    public static Intent buildIntent(Context content, String showId, ArrayList<OrderSeatBoxingUtils.OrderSeat> orderSeatList){
        Intent intent = new Intent(content, QuickBuyShowSeatDialogActivity.class);
        intent.putExtra("showId", showId);
        intent.putParcelableArrayListExtra(INTENT_EXTRA_ORDER_SEAT_LIST, orderSeatList);
        return intent;
    }
}
