/*
 * Shows a loading screen while the TicketStub activity creates or looks up an order, and switches
 * to a failure screen with a retry button when asked. onCreateView draws the loading state, then
 * starts the request chosen by the activity's mSourcePage: 1 creates an order, 2 queries a quick
 * ticket, and 3 creates an order for the activity's intent order id. Retry repeats the same
 * choice. The activity calls the public show methods to move between the states.
 */
package com.calvotor.app.trade.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.uicomp.widget.iconview.IconTextView;
import com.calvotor.app.trade.TicketStub;

public class OrderLoadingFragment extends Fragment implements View.OnClickListener{
    
    private ImageView mIvLoading;
    private TextView mTvCreateOrderFailTitle;
    private TextView mTvLoadingMsg;
    private Button mBtnRetries;
    private IconTextView mTvTitle;
    /**
     * Set in onCreateView, so the retry branch of onClick relies on the view having been created.
     */
    TicketStub mActivity;
    /**
     * Assigned by showCreateOrderLoadingUI, which onCreateView calls, so the fail methods and
     * onDestroy rely on that call having run first.
     */
    private AnimationDrawable animationDrawable;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cinema_fragment_order_loading, null);
        initView(rootView);
        showCreateOrderLoadingUI();
        mActivity = (TicketStub) getActivity();
        // Any mSourcePage other than 1, 2 or 3 starts no request and leaves the loading animation
        // running.
        if(mActivity.mSourcePage == 1){
            mActivity.createOrder();
        }else if(mActivity.mSourcePage == 2){
            mActivity.queryQuickTicket();
        }else if(mActivity.mSourcePage == 3){
            mActivity.createOrder(mActivity.mIntentOrderId);
        }
        
        return rootView;
    }
    
    private void initView(View rootView){
        mIvLoading = (ImageView) rootView.findViewById(R.id.iv_loading);
        mTvCreateOrderFailTitle = (TextView) rootView.findViewById(R.id.tv_create_order_fail_title);
        mTvLoadingMsg = (TextView) rootView.findViewById(R.id.tv_loading_msg);
        mBtnRetries = (Button) rootView.findViewById(R.id.btn_retries);
        mBtnRetries.setOnClickListener(this);
        ImageButton mBtnBack = (ImageButton) rootView.findViewById(R.id.title_bar_left_btn);
        mBtnBack.setOnClickListener(this);
        mBtnBack.setVisibility(View.VISIBLE);
        mTvTitle = ((IconTextView) rootView.findViewById(R.id.title_bar_title));
        mTvTitle.setText(R.string.cinema_ticket_stub_page_title);
    }
    
    /**
     * The animated drawable is set as the image and then read back, because start has to be called
     * on the drawable instance the ImageView holds.
     */
    public void showCreateOrderLoadingUI(){
        mIvLoading.setImageResource(R.drawable.cinema_printe_drawable_anim);
        animationDrawable = (AnimationDrawable) mIvLoading.getDrawable();
        animationDrawable.start();
        mTvCreateOrderFailTitle.setVisibility(View.INVISIBLE);
        mTvLoadingMsg.setText(R.string.cinema_ticket_create_order_loading);
        mBtnRetries.setVisibility(View.INVISIBLE);
    }
    
    /**
     * Stops the animation, shows the failure icon and title, and puts the given message in the
     * loading text view, showing the retry button.
     */
    public void showCreateOrderFailUI(String tip){
        animationDrawable.stop();
        mIvLoading.setImageResource(R.drawable.cinema_icon_printer_fail);
        mTvCreateOrderFailTitle.setVisibility(View.VISIBLE);
        mTvLoadingMsg.setText(tip);
        mBtnRetries.setVisibility(View.VISIBLE);
    }
    
    /**
     * Uses the default failure message and otherwise takes the same path as the overload above.
     */
    public void showCreateOrderFailUI(){
        animationDrawable.stop();
        mIvLoading.setImageResource(R.drawable.cinema_icon_printer_fail);
        showCreateOrderFailUI(getResources().getString(R.string.cinema_ticket_create_order_loading_fail));
    }
    
    @Override
    public void onDestroy() {
        // Stops the animation if it is still running before the fragment is destroyed.
        if(animationDrawable.isRunning()){
            animationDrawable.stop();
        }
        super.onDestroy();
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_bar_left_btn) {
            // Back finishes the whole host activity instead of just leaving this fragment.
            getActivity().finish();
        } else if (id == R.id.btn_retries) {
            if(mActivity.mSourcePage == 1){
                mActivity.createOrder();
            }else if(mActivity.mSourcePage == 2){
                mActivity.queryQuickTicket();
            }else if(mActivity.mSourcePage == 3){
                mActivity.createOrder(mActivity.mIntentOrderId);
            }
        }
    }
    
    @Override
    public void onResume() {
        // Umeng page tracking: onPageStart here is paired with onPageEnd in onPause under the same
        // simple class name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
        super.onPause();
    }

}
