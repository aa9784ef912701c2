/*
 * Shows a list of plaza service buttons in a RecyclerView and turns each tap into a navigation
 * action chosen by the button's numeric type. Each bind creates a fresh SupportBtnClickListener
 * that carries the button type and the adapter's current plaza info. The member card type may
 * first need a login and a new detail request, during which a shared loading view covers the
 * activity. Listeners keep the plaza info reference they were given at bind time, so setPlazaInfo
 * only reaches buttons bound after it is called.
 */
package com.galvalio.o2o.business.baihuo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.GalvalioLoadingView;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.business.baihuo.helper.BaihuoNavigator;
import com.galvalio.o2o.business.baihuo.helper.DepartmentStoreStats;
import com.galvalio.o2o.business.baihuo.model.BaihuoDetailResponseModel;
import com.galvalio.o2o.business.baihuo.request.BaihuoDetailRequest;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.campaign.CampaignService;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ViewInflater;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

public class PlazaIconAdapter extends RecyclerView.Adapter<PlazaIconAdapter.IconViewHolder> {
    /**
     * Buttons to show, in display order; a null list makes the adapter empty.
     */
    private List<BaihuoDetailResponseModel.SupportBtnEntity> supportBtns;
    /**
     * Handed by reference to each listener at bind time; the member card refresh writes
     * memberCardIsReg back into this same object.
     */
    private BaihuoDetailResponseModel.PlazaInfoEntity plazaInfo;
    /**
     * Overwritten by every member card refresh; the request callback hides whichever view this
     * field holds when the response arrives.
     */
    private GalvalioLoadingView loadingView;
    /**
     * Used for inflation and for starting login; the refresh callback also navigates with it
     * rather than with the clicked view's context.
     */
    private Context context;

    public PlazaIconAdapter(Context context, List<BaihuoDetailResponseModel.SupportBtnEntity> supportBtns) {
        this.context = context;
        this.supportBtns = supportBtns;
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The int here is RecyclerView's view type, not a position; createIconHolder ignores it,
        // so every row uses the same layout.
        return createIconHolder(parent, position);
    }

    @Override
    public void onBindViewHolder(IconViewHolder holder, int position) {
        bindIcon(holder, position);
    }

    public IconViewHolder createIconHolder(ViewGroup parent, int position) {
        View v = ViewInflater.inflate(context, R.layout.plaza_icon_v1_container);
        IconViewHolder holder = new IconViewHolder(v);
        // The child views are looked up once here and cached in the holder, so binding does not
        // repeat findViewById.
        holder.icon = (GalvalioImageView) v.findViewById(R.id.iv_image);
        holder.text = (TextView) v.findViewById(R.id.tv_text);
        return holder;
    }

    public void bindIcon(IconViewHolder holder, int position) {
        // Throws if position is outside the list; getItemCount keeps RecyclerView within its size.
        BaihuoDetailResponseModel.SupportBtnEntity btn = supportBtns.get(position);
        holder.icon.loadImage(btn.getIcon());
        holder.text.setText(btn.getName());

        // A new listener on each bind means a recycled holder never keeps the previous button's
        // type; only the icon, not the label, receives clicks.
        SupportBtnClickListener listener = new SupportBtnClickListener();
        listener.setPlazaInfo(plazaInfo);
        listener.setType(btn.getType());
        holder.icon.setOnClickListener(listener);
    }

    public void setPlazaInfo(BaihuoDetailResponseModel.PlazaInfoEntity plazaInfo) {
        this.plazaInfo = plazaInfo;
    }

    @Override
    public int getItemCount() {
        return supportBtns == null ? 0 : supportBtns.size();
    }

    /**
     * Dispatches a click to the screen matching its type. Every listed branch except 8 records a
     * statistics event, and any unlisted type, such as 11, shows the invalid-button toast instead.
     */
    class SupportBtnClickListener implements View.OnClickListener {
        private int type;
        private BaihuoDetailResponseModel.PlazaInfoEntity plazaInfo;

        private SupportBtnClickListener() {
        }

        @Override
        public void onClick(View v) {
            switch (type) {
            case 0: {
                DepartmentStoreStats.trackTrafficGuideClick();
                BaihuoNavigator.openTrafficGuide(v.getContext());
            } break;
            case 1: {
                DepartmentStoreStats.trackMemberCardListClick();
                 // When logged in, a memberCardIsReg of 1 opens the card list at once and any
                 // other value triggers a fresh detail request; when not logged in, login starts
                 // and the refresh runs only after a successful login.
                 if (WandaAccountManager.getInstance().isLogin()) {
                     // 已登录
                     if (plazaInfo.getMemberCardIsReg() == 1) {
                         // 已开卡
                         BaihuoNavigator.openMemberCardList(v.getContext(), plazaInfo.getMemberCardIsReg(), plazaInfo.getBizId());
                     } else {
                         // 重新请求
                         refreshMemberCard(v);
                     }
                 } else {
                     // 未登录
                     ServiceLocator.getService().getNavigator().startLogin(context);
                     // The listener is registered after startLogin returns; on success the same
                     // clicked view is used to find the activity for the loading overlay.
                     ServiceLocator.getService().getNavigator().setLoginListener(new AccountChangeListener() {
                         public void onSuccess(WandaAccountModel accountModel) {
                             // 登录成功
                             refreshMemberCard(v);
                         }
                         public void onFailure(String errMsg) {
                             // 登录失败
                             ToastUtils2.show(R.string.login_failed);
                         }
                         public void onStart() {
                         }
                     });
                 }
            } break;
            case 2: {
                DepartmentStoreStats.trackActivityCenterClick();
                BaihuoNavigator.openActivityCenter(v.getContext(), plazaInfo.getBaseUrl());
            } break;
            case 3:
                DepartmentStoreStats.trackIndoorNavigationClick();
                // City and plaza ids are numbers in the model and are passed on as strings.
                BaihuoNavigator.openIndoorNavigation(v.getContext(),
                        plazaInfo.getBeaconDeployer(), String.valueOf(plazaInfo.getCityId()),
                        String.valueOf(plazaInfo.getPlazaId()), plazaInfo.getPlazaName());
                break;
            case 4: {
                DepartmentStoreStats.trackNearbyShopsClick();
                BaihuoNavigator.openNearbyShops(v.getContext());
            } break;
            case 5: {
                DepartmentStoreStats.trackBrandListClick();
                BaihuoNavigator.openBrandList(v.getContext());
            } break;
            case 6: {
                DepartmentStoreStats.trackDepartmentDetailClick();
                // The department detail and business hours branches pass the same source tag
                // string.
                BaihuoNavigator.openDepartmentDetail(v.getContext(), String.valueOf(plazaInfo.getPlazaId()),
                        "DEPARTMENTSTORE_DEPARTMENTDETAIL_SW");
            } break;
            case 7: {
                DepartmentStoreStats.trackBusinessHoursClick();
                CampaignService.getInstance().getApi().openBusinessHours(v.getContext(),
                        String.valueOf(plazaInfo.getPlazaId()),
                        "DEPARTMENTSTORE_DEPARTMENTDETAIL_SW");
            } break;
            case 8: {
                BaihuoNavigator.openServiceDescription(v.getContext());
            } break;
            case 9: {
                DepartmentStoreStats.trackScanForWaterClick();
                BaihuoNavigator.openScanForWater(v.getContext());
            } break;
            case 10: {
                // plazaId + "" turns the id into a string, as String.valueOf does in the other
                // branches.
                BaihuoNavigator.openMemberCard(v.getContext(), plazaInfo.getPlazaId()+ "");
                DepartmentStoreStats.trackMemberCardClick();
            } break;
            case 12: {
                DepartmentStoreStats.trackCardPackageClick();
                BaihuoNavigator.openCardPackage(v.getContext(), plazaInfo.getPlazaId()+ "");
            } break;
            case 13: {
                DepartmentStoreStats.trackFavoritesClick();
                BaihuoNavigator.openFavorites(v.getContext());
            } break;
            default:
                ToastUtils2.show(R.string.baihuo_support_btn_invalid);
                break;
            }
        }

        /** 设置私有数据 */
        public void setPlazaInfo(BaihuoDetailResponseModel.PlazaInfoEntity plazaInfo) {
            this.plazaInfo = plazaInfo;
        }

        /** 设置私有数据 */
        public void setType(int type) {
            this.type = type;
        }

        /** 重新请求会员卡信息 */
        private void refreshMemberCard(final View v) {
            // The overlay attaches to the decor view of the activity that owns the clicked view,
            // so it covers the whole window; it is only shown when not already visible.
            loadingView = GalvalioLoadingView.attachTo((ViewGroup) ActivityUtils.findActivity(v).getWindow().getDecorView());
            if (loadingView != null && !loadingView.isShown()) {
                loadingView.showDefault();
            }
            BaihuoDetailRequest request = new BaihuoDetailRequest();
            // The request uses the city and plaza ids from the plaza info captured at bind time.
            request.setCityId(plazaInfo.getCityId() + "").setPlazaId(plazaInfo.getPlazaId()  + "").withDataCallback(new DataCallback<BaihuoDetailResponseModel>() {
                @Override
                public void onDataCallback(BaihuoDetailResponseModel response) {
                    // The overlay is hidden before the null check, so it also goes away when the
                    // response is null.
                    if (loadingView != null && loadingView.isShown()) {
                        loadingView.hide();
                    }
                    if (response != null) {
                        // The card list opens with the fresh registration state and business id,
                        // and that state is copied into the shared plaza info so a later tap with
                        // value 1 skips the request.
                        BaihuoNavigator.openMemberCardList(context, response.getPlazaInfo().getMemberCardIsReg(),
                                response.getPlazaInfo().getBizId());
                        plazaInfo.setMemberCardIsReg(response.getPlazaInfo().getMemberCardIsReg());
                    }
                }
            });
            // Nothing is sent until start runs; without it the overlay would stay visible with no
            // callback to hide it.
            request.build().start();
        }
    }

    /**
     * The fields are filled by createIconHolder rather than by the constructor.
     */
    public static class IconViewHolder extends RecyclerView.ViewHolder {
        GalvalioImageView icon;
        TextView text;

        public IconViewHolder(View itemView) {
            super(itemView);
        }
    }
}
