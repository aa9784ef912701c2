/*
 * Shows the user's member card package. loadCardPackage sends a request. On success, a new
 * MyMemberCardsController binds the model into memberCardsView; otherwise an empty view with a
 * retry action is shown together with a toast. The add-card button opens the application screen
 * and logs the click and an event. The fragment registers with MemberChangeManager in onInflated,
 * unregisters in onDestroyView, and reloads when a member changes.
 */
package com.galvalio.o2o.business.member.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.member.activity.ApplyNewMemberCardActivity;
import com.galvalio.o2o.business.member.listener.MemberChangeListener;
import com.galvalio.o2o.business.member.model.CardPackageModel;
import com.galvalio.o2o.business.member.mvc.controller.MyMemberCardsController;
import com.galvalio.o2o.business.member.mvc.view.MyMemberCardsView;
import com.galvalio.o2o.business.member.request.CardPackageRequestBuilder;
import com.galvalio.o2o.business.member.utils.MemberChangeManager;
import com.galvalio.o2o.stat.StatEventLogger;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.ResponseCallback;
import com.wbtech.ums.model.EventLogIds;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.invoke.MethodHandles;

public class CardPackageFragment extends AsyncLoadFragment implements MemberChangeListener
{
    private MyMemberCardsView memberCardsView;
    private TextView addCardButton;

    @Override
    protected void onStartLoading()
    {
        loadCardPackage();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState)
    {
        // Views are looked up on the inherited mContentView field, not on the contentView
        // parameter.
        memberCardsView = (MyMemberCardsView) mContentView.findViewById(R.id.my_member_cards_view);
        addCardButton = (TextView) mContentView.findViewById(R.id.tv_add_card);
        addCardButton.setOnClickListener(new View.OnClickListener() {
            private static JoinPoint.StaticPart clickPoint = null;

            static {
                initJoinPoint();
            }

            private static void initJoinPoint() {
                // lookupClass() 返回当前匿名类
                Factory factory = new Factory("CardPackageFragment.java", MethodHandles.lookup().lookupClass());
                // The signature names CardPackageFragment$1, the binary name of the first
                // anonymous class in this file, which matches the class passed to the factory.
                clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.member.fragment.CardPackageFragment$1", "android.view.View", "v", "", "void"), 50);
            }
            @Override
            public void onClick(View v) {
                // The click is reported to both trackers before the new screen starts.
                NBSEventTrace.onClickEvent(v);
                JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
                StatTracker.getInstance().trackClick(joinPoint);
                ApplyNewMemberCardActivity.start(v.getContext());

                // The platform user id is set before the event is logged, so the event carries the
                // current user.
                EventLogIds.getInstance().setPuid(GalvalioAccountManager.getInstance().getPlatformUserId());
                StatEventLogger.logEvent(AppConfig.getContext(), "MSG_MEMBER_LIST");
            }
        });
        MemberChangeManager.getInstance().addListener(this);
    }


    /**
     * 加载列表
     */
    public void loadCardPackage()
    {
        CardPackageRequestBuilder request = new CardPackageRequestBuilder();
        request.setCallback(new ResponseCallback<CardPackageModel>() {

            @Override
            public void onResponse(CardPackageModel cardPackageModel)
            {
                // Responses that arrive after the fragment is no longer added are dropped, because
                // binding needs its views.
                if (isAdded())
                {
                    if (cardPackageModel != null)
                    {
                        if (ResponseUtils.isSuccess(cardPackageModel.getStatus()))
                        {
                            // Each successful response gets a new controller. Its reload callback
                            // goes through the base class's requestLoad.
                            MyMemberCardsController controller = new MyMemberCardsController();
                            controller.setOnReloadListener(new MyMemberCardsController.OnReloadListener(){
                                @Override
                                public void onReload() {
                                   requestLoad();
                                }
                            });
                            controller.bind(memberCardsView, cardPackageModel);
                        }
                        else
                        {
                            showEmptyView();
                            // When the status is not a success, the server's own message is shown.
                            ToastUtils2.showText(cardPackageModel.getMessage());
                        }
                    }
                    else
                    {
                        // A null model is treated as a network error.
                        showEmptyView();
                        ToastUtils2.showTextRes(R.string.network_error);
                    }
                }
            }
        });
        request.build().start();
    }

    private void showEmptyView()
    {
        EmptyTipsHelper.showEmptyView(memberCardsView, ResourceUtils.getString(R.string.base_default_empty_data_message), new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry()
            {
                requestLoad();
            }
        });
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.layout_member_card_package;
    }

    @Override
    public void onDestroyView()
    {
        // Unregisters before the views are torn down, so a later member change cannot start a load
        // for this fragment.
        MemberChangeManager.getInstance().removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onMemberChanged(String phoneNumber)
    {
        requestLoad();
    }

    @Override
    public void onMemberCleared(String phoneNumber)
    {
    }
}
