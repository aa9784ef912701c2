/*
 * Feed that shows its list only to a logged-in account. refreshLoginState reads the login flag and
 * shows either the RecyclerView or the not-logged-in view, and that view opens login when tapped.
 * An account listener, registered in onCreateView and removed in onDestroyView, reloads the feed
 * and shows the list when login succeeds, and re-checks the login state when a login starts or
 * fails.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;

public class BaseFeedsWithLoginFragment<I, M> extends BaseFeedsFragment<I, M> {
    View unloginView;


    AccountChangeListener accountListener = new AccountChangeListener() {
        @Override
        public void onSuccess(WandaAccountModel wandaAccountModel) {
            // On success the feed reloads and the list is shown without reading the login flag
            // again.
            reload(false);
            if(unloginView != null){
                unloginView.setVisibility(View.GONE);
            }
            recyclerView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFailure(String s) {
            refreshLoginState();
        }

        @Override
        public void onStart() {

            refreshLoginState();
        }
    };



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration here is paired with removal in onDestroyView, so each created view adds the
        // listener once and takes it off again when the view is destroyed.
        ServiceLocator.getService().getNavigator().addAccountChangeListener(accountListener);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        ServiceLocator.getService().getNavigator().removeAccountListener(accountListener);
        super.onDestroyView();
    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);
        // refreshLoginState needs unloginView, so it is looked up first.
        unloginView = rootView.findViewById(R.id.blog_unlogin_view);
        refreshLoginState();
    }

    protected void refreshLoginState() {
        // Nested scrolling is turned off on every refresh, whatever the login state.
        recyclerView.setNestedScrollingEnabled(false);
        // loadAllData decides the view: true shows the list, false hides it behind unloginView.
        if (loadAllData()) {
            showContentView();
        } else {
            loadTalentList();
        }

        // A new click listener is created and attached on every refresh, replacing the previous
        // one.
        unloginView.setOnClickListener(new BaseFeedsWithLoginFragment$2(this));


    }

    /**
     * Subclasses can override this to choose when the full list is shown; here it is the account's
     * login flag.
     */
    protected boolean loadAllData() {
        return WandaAccountManager.getInstance().isLogin();
    }

    private void loadTalentList(){
        recyclerView.setVisibility(View.GONE);
        unloginView.setVisibility(View.VISIBLE);
    }

    private void showContentView(){
        recyclerView.setVisibility(View.VISIBLE);
        unloginView.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_blog_self;
    }

    @Override
    protected Runnable getRetryAction() {
        // null gives no retry action, while BaseFeedsFragment's retry reloads the feed.
        return null;
    }
}
