/*
 * Dispatches a bridge call from the H5 page to a native finance screen, choosing the destination
 * from the request's enter type. handleRequest gets the host activity through the attached
 * fragment. It stops silently when either the request or that activity is missing. It then
 * switches on the type: it opens an auth-gated H5 page, a native entry activity, the pay
 * navigator's card, record and feedback screens, or the credit navigator's bill and repayment
 * screens. The bundle info field is carried in the request but never read here, and no branch
 * sends a response back.
 */
package com.galvalio.pay.common.jsbridge.api;

import android.support.v4.app.FragmentActivity;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.galvalio.pay.R;
import com.galvalio.pay.common.service.PayServiceImpl;
import com.galvalio.pay.sub.finance.common.nav.CreditDoctorNavHolder;
import com.galvalio.pay.activity.KuaiyiHuaEntryActivity;
import com.galvalio.pay.sub.main.activity.AuthRequiredH5Activity;

/**
 * 金融模块入口处理
 *
 */
public class FinancialModuleEntry extends JSMessageHandler<FinancialModuleEntry.RequestData, FinancialModuleEntry.ResponseData> {

    @Override
    public String getActionName() {
        // Action key this handler is known by on the bridge; H5 calls must carry exactly this
        // string.
        return "common.financialModuleEntry";
    }


    @Override
    public void handleRequest(FinancialModuleEntry.RequestData data) {
        // The activity is looked up on each call, not stored, so a detached fragment with no
        // activity makes the call a no-op.
        FragmentActivity activity = getFragment() == null ? null : getFragment().getActivity();
        if (data == null || null == activity) {
            return;
        }
        // Fixed address used only by enter type 1; both prefix-flag variants open it under the
        // same title string.
        String kyhAuthUrl = "https://www.99bill.com/seashell/webapp/2016-kll-plus/ffan/index.html?platform=ffplus";
        // Types with no case, such as 3 or the unset int default 0, fall through the switch and
        // nothing opens.
        switch (data.getEnterType()) {
            case 1: {
                // prefixFlag 0 selects startWithFlag with true; any other value, for example 1,
                // uses the plain start.
                if (data.getPrefixFlag() == 0) {
                    AuthRequiredH5Activity.startWithFlag(activity, activity.getResources().getString(R.string.ffbao_title), kyhAuthUrl, true);
                } else {
                    AuthRequiredH5Activity.start(activity, activity.getResources().getString(R.string.ffbao_title), kyhAuthUrl);
                }
                break;
            }
            case 2: {
                KuaiyiHuaEntryActivity.start(activity);
                break;
            }
            case 4: {
                CreditDoctorNavHolder.nav.gotoH5Entry(activity);
                break;
            }
            case 21: {//卡管理
                // Types 21 to 24 go through the shared pay service's navigator; 23 and 24 pass an
                // empty string as their extra argument.
                PayServiceImpl.getInstance().getNavigator().openCardManage(activity);
                break;
            }
            case 22: {//交易记录
                PayServiceImpl.getInstance().getNavigator().openPayRecords(activity);
                break;
            }
            case 23: {//可疑交易反馈
                PayServiceImpl.getInstance().getNavigator().openSuspiciousTradeFeedback(activity, "");
                break;
            }
            case 24: {//安全记录
                PayServiceImpl.getInstance().getNavigator().openSecurityRecords(activity, "");
                break;
            }
            case 41: {//账单和明细
                // Types 41 to 44, like type 4, go through the static navigator held by
                // CreditDoctorNavHolder.
                CreditDoctorNavHolder.nav.gotoAllOrders(activity);
                break;
            }
            case 42: {//还款记录
                CreditDoctorNavHolder.nav.gotoRepaymentRecords(activity);
                break;
            }
            case 43:{//7日到期的账单
                CreditDoctorNavHolder.nav.goto7dayRepaymentOrders(activity);
                break;
            }
            case 44:{//待还/逾期
                CreditDoctorNavHolder.nav.gotoAllRepaymentOrders(activity);
                break;
            }
        }

    }

    /**
     * Payload from H5; enterType picks the branch in handleRequest, and prefixFlag only matters
     * for type 1.
     */
    public class RequestData implements JSMessageHandler.RequestData {
        private int enterType;
        private String bundleInfo;
        private int prefixFlag;
        public int getEnterType() {
            return enterType;
        }

        public void setEnterType(int enterType) {
            this.enterType = enterType;
        }

        public String getBundleInfo() {
            return bundleInfo;
        }

        public void setBundleInfo(String bundleInfo) {
            this.bundleInfo = bundleInfo;
        }


        public int getPrefixFlag() {
            return prefixFlag;
        }

        public void setPrefixFlag(int prefixFlag) {
            this.prefixFlag = prefixFlag;
        }
    }


    /**
     * Empty payload type; handleRequest never builds one.
     */
    public class ResponseData implements JSMessageHandler.ResponseData {
    }
}
