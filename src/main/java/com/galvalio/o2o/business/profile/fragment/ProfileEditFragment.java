/*
 * Shows the profile edit screen, with a card for the member's details and avatar and an entry
 * summing up the member's kids. Once the layout is inflated, the views are found, the account data
 * is bound through ProfileInfoEditController, and the kids entry gets its default "add" text and a
 * click listener. When loading starts for a logged-in user, the account is reloaded and the kids
 * list is requested. A successful kids response is stored in KidsProfileManager, and it is redrawn
 * from there whenever kidsChangeListener fires. Avatar editing goes through one lazily created
 * AvatarEditHandler, shared by the avatar click and onActivityResult.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvalio.account.GalvalioAccountManager2;
import com.galvalio.account.g.AccountLoadCallback;
import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.account.callback.AccountListener;
import com.galvalio.o2o.business.account.model.GalvalioMemberModel;
import com.galvalio.o2o.business.profile.callback.AvatarChangeListener;
import com.galvalio.o2o.business.profile.callback.KidsChangeListener;
import com.galvalio.o2o.business.profile.edit.AvatarEditHandler;
import com.galvalio.o2o.business.profile.edit.KidsProfileManager;
import com.galvalio.o2o.business.profile.model.KidsModel;
import com.galvalio.o2o.business.profile.model.KidsRemoteModel;
import com.galvalio.o2o.business.profile.mvc.controller.ProfileInfoEditController;
import com.galvalio.o2o.business.profile.request.KidsDataRequest;
import com.galvalio.o2o.business.profile.view.CommonTextItemView;
import com.galvalio.o2o.business.profile.view.ProfileInfoEditView;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

/**
 *编辑个人资料
 *
 */

public class ProfileEditFragment extends AsyncLoadFragment  {
    private AvatarEditHandler avatarManager;
    private ProfileInfoEditView infoEditView;
    private CommonTextItemView kidsEntryView;
    private ProfileInfoEditController controller;

    /**
     * Package-private so the kids entry's click listener can register it. It ignores any argument
     * and reads the list from KidsProfileManager, so it relies on loadKids having stored a model
     * first.
     */
    KidsChangeListener  kidsChangeListener = new KidsChangeListener() {
        @Override
        public void onKidsChanged() {
            showKids(KidsProfileManager.getInstance().getRemoteModel().getData());
        }
    };

    private AvatarChangeListener  avatarChangeListener = new AvatarChangeListener() {

        @Override
        public void onAvatarChanged() {
            // Created on first use, either here or in onActivityResult, and then reused.
            if (avatarManager == null) {
                avatarManager = new AvatarEditHandler(getActivity());
            }
            avatarManager.show();
        }
    };


    private AccountListener memberUpdateListener = new AccountListener() {

        @Override
        public void onMemberLoaded(GalvalioMemberModel member) {
            // The member passed in is ignored, and the account manager's current member is bound
            // instead.
            controller.bind(infoEditView, GalvalioAccountManager2.getInstance().getMember());
        }
    };
    /**
     * {@inheritDoc}
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.layout_profile_edit_view;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // initViews must come first, since initData binds and attaches listeners to the views it
        // finds.
        initViews();
        initData();
        StatHelper.trackEvent("MY_MYHOMEPHOTO_MAIN_SW");;
    }

    private void initViews() {
        infoEditView = (ProfileInfoEditView) mContentView.findViewById(R.id.layout_profile_info_edit_card);
        infoEditView.setChangeAvatarListener(avatarChangeListener);
        kidsEntryView = (CommonTextItemView) mContentView.findViewById(R.id.layout_kids_setting_entry);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Registered here and removed in onDestroy.
        GalvalioAccountManager2.getInstance().addListener(memberUpdateListener);
        controller = new ProfileInfoEditController();
        controller.bind(infoEditView, GalvalioAccountManager2.getInstance().getMember());
        // Shows the "add" text until loadKids returns a non-empty list.
        kidsEntryView.bindItem(ResourceUtils.getString(R.string.label_txt_kids_info), ResourceUtils.getString(R.string.label_txt_add), true);
        kidsEntryView.setOnClickListener(new ProfileEditFragment$1(this));
    }

    /**
     * 显示孩子信息，多于一个时显示最后两个名字
     */
    private void showKids(List<KidsModel> remoteDataModel) {
        // A null or empty list falls back to the "add" text. For three kids A, B and C, the loop
        // runs for i = 2 and then i = 1, giving "C、B". For two kids it gives "B、A". The separator
        // is skipped only at i = length - 2.
        if(remoteDataModel==null || remoteDataModel.size()==0){
            kidsEntryView.bindItem(getString(R.string.label_txt_kids_info), ResourceUtils.getString(R.string.label_txt_add), true);
        }else{
            int length = remoteDataModel.size();
            if(length==1){
                kidsEntryView.bindItem(ResourceUtils.getString(R.string.label_txt_kids_info), remoteDataModel.get(0).getName(), true);
            }else{
                StringBuilder sb = new StringBuilder();
                for(int i=(length-1);i>(length-3);i--){
                    sb.append(remoteDataModel.get(i).getName());
                    if(i!=(length-2)){
                        sb.append("、");
                    }
                }
                kidsEntryView.bindItem(ResourceUtils.getString(R.string.label_txt_kids_info),sb.toString(), true);
            }
        }
    }

    @Override
    protected void onStartLoading() {
        // When the user is not logged in, nothing is loaded and the views keep the defaults set in
        // initData.
        if (WandaAccountManager.getInstance().isLogin()) {
            refreshAccount();
            loadKids();
        }
    }

    /**
     * 重新获取用户信息
     */
    private void refreshAccount() {
        ((BaseAsyncActivity) getActivity()).showLoadingView();
        // The host activity's loading view is shown just above, which needs the host to be a
        // BaseAsyncActivity. Both outcomes call dismissLoadingView, and an error also shows its
        // message as a toast.
        GalvalioAccountManager2.getInstance().load(new AccountLoadCallback() {

            @Override
            public void onMemberSuccess(GalvalioMemberModel member) {
                dismissLoadingView();
            }

            @Override
            public void onError(String errorMsg) {
                dismissLoadingView();
                ToastUtils2.show(errorMsg);
            }
        });
    }

    private void loadKids() {
        KidsDataRequest request = new KidsDataRequest();
        request.setResponseCallback(new DataCallback<KidsRemoteModel>() {
            @Override
            public void onDataCallback(KidsRemoteModel responseObject) {
                handleResponse(responseObject);
            }

            public void handleResponse(KidsRemoteModel responseObject) {
                dismissLoadingView();
                // A null response, a failed status, null data or an empty list all show the "add"
                // text and leave KidsProfileManager's stored model unchanged.
                if(responseObject==null || !ResponseUtils.isSuccess(responseObject.getStatus()) || responseObject.getData()==null || responseObject.getData().size()==0){
                    kidsEntryView.bindItem(ResourceUtils.getString(R.string.label_txt_kids_info), ResourceUtils.getString(R.string.label_txt_add), true);
                }else{
                    // Stored so that kidsChangeListener can later redraw the entry from this same
                    // model.
                    KidsProfileManager.getInstance().setRemoteModel(responseObject);
                    showKids(responseObject.getData());
                }
            }
        });
        request.build().start();
        // The loading view is shown after the request has started, and handleResponse dismisses
        // it.
        showLoadingView();
    }

    @Override
    public void onDestroy() {
        // Pairs with the addListener call in initData, so the account manager stops calling back
        // into this fragment.
        GalvalioAccountManager2.getInstance().removeListener(memberUpdateListener);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results return here, before the avatar handler and before the
        // superclass call.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (avatarManager == null) {
            avatarManager = new AvatarEditHandler(getActivity());
        }
        // The handler is created here if the avatar click never created it for this fragment
        // instance.
        avatarManager.handleActivityResult(requestCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
