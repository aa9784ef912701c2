/*
 * Shows a RecyclerView row of plaza service buttons and turns each tap into tracking plus
 * navigation. Binding takes the icon and name from the SupportBtnEntity list and attaches a fresh
 * ButtonClickListener that holds the button type and the plazaInfo reference current at that
 * moment. A tap goes from onClick into EventDispatcher.aroundClick with a ClickClosure, whose run
 * calls dispatchClick; that method switches on the type. The member button may first require login
 * and then a DianqiDetailRequest, and while it runs the adapter's loadingView covers the window.
 * setPlazaInfo should be called before binding, because listeners copy the reference when they are
 * bound.
 */
package com.galvalio.o2o.business.appliance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.GalvalioLoadingView;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.business.appliance.helper.ApplianceNavigation;
import com.galvalio.o2o.business.appliance.helper.ApplianceStats;
import com.galvalio.o2o.business.appliance.model.DianqiDetailResponseModel;
import com.galvalio.o2o.business.appliance.request.DianqiDetailRequest;
import com.galvalio.o2o.business.arseekmonsters.ArSeekMonstersError;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.campaign.CampaignService;
import com.galvalio.o2ocommon.ffservice.monster.MonsterService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ViewInflater;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

public class IconGroupAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<DianqiDetailResponseModel.SupportBtnEntity> supportButtons;
    private DianqiDetailResponseModel.PlazaInfoEntity plazaInfo;
    /**
     * Shared by every listener of this adapter; it is set on each member lookup and read again
     * when the response arrives.
     */
    private GalvalioLoadingView loadingView;

    /**
     * Keeps the caller's list itself. A null list gives zero items (getItemCount returns 0).
     */
    public IconGroupAdapter(Context context, List<DianqiDetailResponseModel.SupportBtnEntity> list) {
        this.context = context;
        this.supportButtons = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createButtonHolder(parent, viewType);
    }

    /**
     * Inflates through ViewInflater with the adapter's context and ignores both parent and
     * viewType, so all rows share one layout.
     */
    public SupportButtonHolder createButtonHolder(ViewGroup parent, int viewType) {
        View container = ViewInflater.inflate(context, R.layout.plaza_icon_v1_container);
        SupportButtonHolder holder = new SupportButtonHolder(container);
        holder.iconView = (GalvalioImageView) container.findViewById(R.id.iv_image);
        holder.textView = (TextView) container.findViewById(R.id.tv_text);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindButton((SupportButtonHolder) holder, position);
    }

    public void bindButton(SupportButtonHolder holder, int position) {

        // The position must lie in [0, getItemCount()), so the list must not shrink without a
        // notify call.
        DianqiDetailResponseModel.SupportBtnEntity button = supportButtons.get(position);

        holder.iconView.loadImage(button.getIcon());
        holder.textView.setText(button.getName());

        // A new listener on every bind replaces the one from an earlier binding of a recycled
        // holder, so the type and plazaInfo always match the current row.
        ButtonClickListener listener = new ButtonClickListener();
        listener.setPlazaInfo(plazaInfo);
        listener.setButtonType(button.getType());

        // Only the icon reacts to taps; the text label has no listener.
        holder.iconView.setOnClickListener(listener);
    }

    /**
     * Does not notify the adapter, so holders already bound keep the old reference (possibly null)
     * until they are bound again.
     */
    public void setPlazaInfo(DianqiDetailResponseModel.PlazaInfoEntity plazaInfo) {
        this.plazaInfo = plazaInfo;
    }

    @Override
    public int getItemCount() {
        return supportButtons == null ? 0 : supportButtons.size();
    }

    /**
     * Its fields are filled by createButtonHolder right after construction, not by the
     * constructor.
     */
    public static class SupportButtonHolder extends RecyclerView.ViewHolder {

        GalvalioImageView iconView;
        TextView textView;

        public SupportButtonHolder(View itemView) {
            super(itemView);
        }
    }

    @NBSInstrumented
    class ButtonClickListener implements View.OnClickListener {

        /**
         * Always set by bindButton from the entity's type. If it were never set, the default 0
         * would select the indoor-map branch.
         */
        private int buttonType;
        private DianqiDetailResponseModel.PlazaInfoEntity plazaInfo;

        private ButtonClickListener() {
        }

        public void setPlazaInfo(DianqiDetailResponseModel.PlazaInfoEntity plazaInfo) {
            this.plazaInfo = plazaInfo;
        }

        public void setButtonType(int type) {
            this.buttonType = type;
        }

        @Override
        public void onClick(View v) {
            try {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Packs this listener, the view and a join point built from clickJoinPoint into a
                // ClickClosure. The actual handling happens only when that closure's run reaches
                // dispatchClick.
                EventDispatcher.getInstance().aroundClick(new ClickClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
            } catch (Throwable throwable) {
                // The trace-exit call is skipped when a throwable escapes. The error is rethrown
                // as it is, not wrapped.
                throw sneakyThrow(throwable);
            }
        }

        // Click handling, run by the event aspect through ClickClosure
        static final void dispatchClick(ButtonClickListener listener, View v, JoinPoint joinPoint) {
            // Each numbered case tracks a stat and then opens a screen. Every case except 0, 4, 5,
            // 8 and 9 dereferences plazaInfo, so those taps need setPlazaInfo to have run before
            // binding.
            switch (listener.buttonType) {
                case 0:
                    ApplianceStats.trackPlazaWifi();
                    ApplianceNavigation.openIndoorMap(v.getContext());
                    break;
                case 1:
                    ApplianceStats.trackPlazaMember();
                    // Member button: if the user is logged in, the cached registration flag
                    // decides whether to open the code at once or to fetch fresh plaza data first.
                    if (WandaAccountManager.getInstance().isLogin()) {
                        // For example, if getMemberCardIsReg() returns 1, the member code opens
                        // directly with the cached bizId. A value of 0 triggers loadPlazaInfo,
                        // which opens the code with the values from the server.
                        if (listener.plazaInfo.getMemberCardIsReg() == 1) {
                            ApplianceNavigation.openMemberCode(v.getContext(), listener.plazaInfo.getMemberCardIsReg(), listener.plazaInfo.getBizId());
                        } else {
                            listener.loadPlazaInfo(v);
                        }
                    } else {
                        // Starts login with the adapter's context and then registers the listener.
                        // A successful login continues into the same fresh lookup; a failure only
                        // shows a toast.
                        ServiceLocator.getService().getNavigator().startLogin(listener.getAdapter().context);
                        ServiceLocator.getService().getNavigator().setLoginListener(new AccountChangeListener() {
                            @Override
                            public void onSuccess(WandaAccountModel model) {
                                listener.loadPlazaInfo(v);
                            }

                            @Override
                            public void onFailure(String msg) {
                                ToastUtils2.show(R.string.login_failed);
                            }

                            @Override
                            public void onStart() {
                            }
                        });
                    }
                    break;
                case 2:
                    ApplianceStats.trackPlazaSign();
                    ApplianceNavigation.openDefaultH5(v.getContext(), listener.plazaInfo.getBaseUrl());
                    break;
                case 3:
                    ApplianceStats.trackPlazaShake();
                    ApplianceNavigation.openShake(v.getContext(), listener.plazaInfo.getBeaconDeployer(), String.valueOf(listener.plazaInfo.getCityId()), String.valueOf(listener.plazaInfo.getPlazaId()), listener.plazaInfo.getPlazaName());
                    break;
                case 4:
                    ApplianceStats.trackPlazaPark();
                    ApplianceNavigation.openServiceCenter(v.getContext());
                    break;
                case 5:
                    ApplianceStats.trackPlazaBrand();
                    ApplianceNavigation.openCircleCounter(v.getContext());
                    break;
                case 6:
                    ApplianceStats.trackPlazaCoupon();
                    // The fixed string is passed as the source tag for the plaza service screen;
                    // case 7 passes the same tag.
                    ApplianceNavigation.openPlazaService(v.getContext(), String.valueOf(listener.plazaInfo.getPlazaId()), "APPLIANCE_APPLIANCEDETAIL_SW");
                    break;
                case 7:
                    ApplianceStats.trackPlazaActivity();
                    CampaignService.getInstance().getApi().openPlazaActivities(v.getContext(), String.valueOf(listener.plazaInfo.getPlazaId()), "APPLIANCE_APPLIANCEDETAIL_SW");
                    break;
                case 8:
                    ApplianceStats.trackPlazaGoods();
                    ApplianceNavigation.openStoreGoods(v.getContext());
                    break;
                case 9:
                    ApplianceStats.trackPlazaPay();
                    ApplianceNavigation.openFlashPayList(v.getContext());
                    break;
                case 10:
                    ApplianceStats.trackIndoorMap();
                    // Appending "" converts the numeric plaza id to a String, the same as
                    // String.valueOf in the other cases.
                    ApplianceNavigation.openMap(v.getContext(), listener.plazaInfo.getPlazaId()+"");
                    break;
                case 12:
                    ApplianceStats.trackAr();
                    MonsterService mMonsterService = MonsterService.getInstance();
                    // A missing monster service leads to an error toast instead of a scan screen.
                    if (mMonsterService == null) {
                        ToastUtils2.show(ArSeekMonstersError.CANNOT_FIND_SERVICE.getMessage());
                    } else {
                        mMonsterService.getApi().openScan(v.getContext(), String.valueOf(listener.plazaInfo.getPlazaId()));
                    }
                    break;
                // Any type not listed, including 11 and negative values, only shows an
                // invalid-button toast.
                default:
                    ToastUtils2.show(R.string.baihuo_support_btn_invalid);
                    break;
            }
        }

        private void loadPlazaInfo(View view) {
            // Attaches a spinner to the decor view of the activity that holds the tapped view, and
            // shows it only if it is not already visible. This keeps repeated taps from stacking
            // displays.
            loadingView = GalvalioLoadingView.attachTo((ViewGroup) ActivityUtils.findActivity(view).getWindow().getDecorView());
            if (loadingView != null && !loadingView.isShown()) {
                loadingView.showDefault();
            }
            DianqiDetailRequest request = new DianqiDetailRequest();
            // City and plaza ids are sent as strings. The result comes back through
            // onDataCallback, which forwards it to onResponse.
            request.setCityId(plazaInfo.getCityId() + "").setPlazaId(plazaInfo.getPlazaId() + "").withDataCallback(new DataCallback<DianqiDetailResponseModel>() {
                @Override
                public void onDataCallback(DianqiDetailResponseModel data) {
                    onResponse(data);
                }

                public void onResponse(DianqiDetailResponseModel response) {
                    // The spinner is hidden before the null check, so a null response still clears
                    // it but opens nothing.
                    if (loadingView != null && loadingView.isShown()) {
                        loadingView.hide();
                    }
                    if (response != null) {
                        // Uses the adapter's context, not the tapped view's context.
                        ApplianceNavigation.openMemberCode(context, response.getPlazaInfo().getMemberCardIsReg(), response.getPlazaInfo().getBizId());
                        // Writes the fresh flag into the shared plazaInfo object. Once it is 1,
                        // later taps on any listener holding that object take the direct branch.
                        plazaInfo.setMemberCardIsReg(response.getPlazaInfo().getMemberCardIsReg());
                    }
                }
            });
            // The request is sent only when start is called; the callback must already be attached
            // at that point.
            request.build().start();
        }

        // Rethrows the aspect's throwable without wrapping it
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Erasure turns the cast into a plain Throwable rethrow, so checked exceptions pass
            // through. The method never returns; its return type only lets the caller write throw.
            throw (T) thrown;
        }

        /**
         * Gives the static dispatchClick access to the enclosing adapter, whose context is used
         * for the login screen.
         */
        private IconGroupAdapter getAdapter() {
            return IconGroupAdapter.this;
        }

        /**
         * Filled by the static initializer before any onClick can run. makeJP in onClick pairs it
         * with the listener and view for each tap.
         */
        private static JoinPoint.StaticPart clickJoinPoint = null;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("IconViewPagerAdapter.java", ButtonClickListener.class);
            // Built once per class load; it describes the onClick method-execution signature that
            // each per-click join point refers to.
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.appliance.adapter.IconViewPagerAdapter$MyClickListener", "android.view.View", "v", "", "void"), 89);
        }
    }
}
