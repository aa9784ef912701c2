package com.galvalio.o2o.business.profile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabSpec;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.member.request.GetMessageRequestBuilder;
import com.galvalio.o2o.business.profile.model.MessageDataModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息
 * 
 */
public class MyMessageFragment extends TabHostFragment {
    
    private ImageView profileDot;

    private ImageView settingIcon;
    
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // The settings icon is added only when the host is a BaseTitleActivity. Otherwise
        // settingIcon stays null.
        if(getActivity() instanceof BaseTitleActivity){

            BaseTitleActivity activity = (BaseTitleActivity)getActivity();
            settingIcon = (ImageView) activity.getLayoutInflater().inflate(R.layout.message_setting_icon, null);
            activity.setRightTitleView(settingIcon);
            settingIcon.setOnClickListener(new MyMessageFragment$1(this));
            
        }
        // profileDot must be assigned before any showDot or hideDot call, including the one from
        // loadMessageStatus's callback and those from MessageSystemFragment.
        this.profileDot = (ImageView) mContentView.findViewById(R.id.profile_dot);
        loadMessageStatus();
    }

    @Override
    public List<TabInfo> getFragmentDelegates() {
        List<TabInfo> result = new ArrayList<TabInfo>();

        // Needs the fragment attached, since getActivity() is dereferenced here.
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Tab order: event news first, then system messages. The system tab uses an inflated view
        // instead of a text label.
        TabSpec tabActive = new TabSpec("eventnews", ResourceUtils.getString(R.string.event_news));
        result.add(new TabInfo(tabActive, MyMessageListFragment.class, null));

        TabSpec tabSystem = new TabSpec("messagesystem", inflater.inflate(R.layout.message_tab_icon,null));
        result.add(new TabInfo(tabSystem, MessageSystemFragment.class, null));
        
        return result;
    }

    @Override
    public boolean getUseSmoothScroller() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.my_order_fragment;
    }

    private void loadMessageStatus(){
        GetMessageRequestBuilder builder = new GetMessageRequestBuilder();
        // Offset 0 and limit 1 because only getTotalCount matters. Any total above zero shows the
        // dot.
        builder.setArea(GetMessageRequestBuilder.MessageSystemArea.USE_MAILSTATUS).setOffset(0).setLimit(1).withDataCallback(new DataCallback<MessageDataModel>() {

            @Override
            public void onDataCallback(MessageDataModel response) {
                handleMessageStatus(response);
            }

            public void handleMessageStatus(MessageDataModel response) {
                // A null or unsuccessful response hides the dot. On success, getData() is
                // dereferenced without a null check.
                if(response != null && ResponseUtils.isSuccess(response.getStatus())){
                    if(response.getData().getTotalCount() ==0){
                        hideDot();
                    }else{
                        showDot();
                    }
                }else{
                    hideDot();
                }
            }
        });
        builder.build().execute();
    }
    
    
    /**
     * 重置为第一个Tab
     */
    public void resetToFirstTab() {
        // This only replaces page 0's arguments with an empty Bundle. It does not move the pager.
        mPagerAdapter.setFragmentArguments(0, new Bundle());
    }
    
    /**
     * Also called by MessageSystemFragment when its selection count changes.
     */
    public void showDot(){
        profileDot.setVisibility(View.VISIBLE);
    }
    
    public void hideDot(){
        profileDot.setVisibility(View.GONE);
    }

    /**
     * MyMessageActivity calls this after its own onDestroy. The fragment holds nothing that outlives
     * its host (its one request reports to the dot in its own view), so there is nothing to release.
     */
    public void onHostDestroy() {
    }

}
