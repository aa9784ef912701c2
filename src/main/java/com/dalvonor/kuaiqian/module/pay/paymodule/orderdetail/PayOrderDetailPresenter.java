/*
 * Drives the order-detail screen from the PayOrderDetail held by PayOrderManager. loadDetail must
 * run first: it caches the detail and the current pay type, then pushes merchant, amount, pay type
 * and voucher data into the view. checkPayable and hasVoucher answer from those cached values.
 * queryStage and fetchStages re-read the repository and, when a stagable type has no plans,
 * request them asynchronously and send the current stage to the view.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.orderdetail;

import com.dalvonor.kuaiqian.framework.business.model.pay.PayRequest;
import com.dalvonor.kuaiqian.framework.business.model.pay.PaymentType;
import com.dalvonor.kuaiqian.framework.business.repository.BaseResponse;
import com.dalvonor.kuaiqian.framework.business.repository.ErrorToastRepository;
import com.dalvonor.kuaiqian.framework.utils.AmountUtils;
import com.dalvonor.kuaiqian.framework.utils.StringUtils2;
import com.dalvonor.kuaiqian.module.pay.data.callback.PayOrderManager;
import com.dalvonor.kuaiqian.module.pay.data.model.PayOrderDetail;
import com.dalvonor.kuaiqian.module.pay.data.model.PayOrderInfo;
import com.dalvonor.kuaiqian.module.pay.data.model.VoucherInfo;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM315;
import com.mirero.account.WandaAccountManager;

import java.util.ArrayList;
import java.util.HashMap;

/**

 * 收银台首页 Presenter
 */

public class PayOrderDetailPresenter implements PayOrderDetailContract.Presenter {
    private PayOrderManager dataRepository;
    private PayOrderDetailContract.PayOrderDetailView view;
    /**
     * Set by loadDetail; checkPayable, hasVoucher and showVoucher read these cached copies, not
     * the repository.
     */
    private PayOrderDetail payOrderDetail;
    private PayRequest payRequest;
    private PaymentType currentPayType = null;

    public PayOrderDetailPresenter(PayRequest payRequest, PayOrderManager dataRepository, PayOrderDetailContract.PayOrderDetailView view) {
        this.view = view;
        this.dataRepository = dataRepository;
        this.payRequest = payRequest;

    }

    @Override
    public void loadDetail() {
        payOrderDetail = dataRepository.getPayOrderDetail();          // 单据详情数据
        if (payOrderDetail != null) {
            currentPayType = payOrderDetail.getCurrentPayType();
            // true when there is no current type or no plan list for it; otherwise true only for
            // more than one plan, so a single plan gives false. It fills the view's
            // installmentChangeable argument, while isStagableType fills showInstallment.
            boolean showInstallment = currentPayType != null && payOrderDetail.getInstallmentList(currentPayType.getPayType()) != null ? payOrderDetail.getInstallmentList(currentPayType.getPayType()).size() > 1 : true;
            view.showOrderDetail(payOrderDetail,getUserName2());
            view.showPayType(payOrderDetail.isPaymentTypeChangeable(), payOrderDetail.getCurrentPayType(), isStagableType(currentPayType),hasCreditType(),showInstallment);
            showVoucher(payOrderDetail.getCurrentVoucherInfo());
        }
        if (payRequest != null) {
            view.setAccountInfoVisible(payRequest.isShowAccountInfo());
        }
    }

    @Override
    public boolean hasVoucher() {
        // A selected voucher counts as having one; otherwise the list for the current method id
        // must be non-empty. payOrderDetail must be non-null here, so loadDetail must have found a
        // detail.
        if (payOrderDetail.getCurrentVoucherInfo() == null) {
            ArrayList<VoucherInfo> voucherInfoItems = null;
            PaymentType paymentType = payOrderDetail.getCurrentPayType();
            if (paymentType != null && payOrderDetail.getVoucherInfoMap() != null) {
                voucherInfoItems = payOrderDetail.getVoucherInfoMap().get(paymentType.getMethodId());
            }
            return voucherInfoItems != null && voucherInfoItems.size() > 0;
        }
        return true;
    }

    @Override
    public boolean checkPayable() {

        // Checks run in order: a pay type must exist, a stagable type needs a chosen stage, and
        // then the balance must cover the amount. Each failure shows its own hint and returns
        // false.
        boolean payable = false;

        // 检查付款方式
        if (currentPayType == null) {
            //支付功能不存在或者不可用
            view.showSelectHint(false);
        } else if (isStagableType(currentPayType) && currentPayType.getCurrentStage() == null) {
            view.showSelectHint(true);
        } else {

            // 重置状态
            payOrderDetail.setNeedValidteCheck(false);

            // 检查余额
            boolean balanceEnough = isBalanceEnough();
            // The need-validate flag has already been cleared at this point, whether or not the
            // balance suffices.
            if (!balanceEnough) {
                //余额不足
                String payType = currentPayType.getPayType();
                view.showBalanceInsufficient(payType);
            } else {
                payable = true;
            }
        }

        return payable;
    }

    @Override
    public void queryStage() {
        PayOrderDetail payOrderDetail = dataRepository.getPayOrderDetail();
        if (payOrderDetail != null) {
            PaymentType paymentType = payOrderDetail.getCurrentPayType();
            // Only a stagable current type whose detail still needs a stage query is handled. If
            // plans are already present, the flag is reset without a request.
            if ((paymentType != null) && paymentType.isStagable() && payOrderDetail.isNeedQueryStage()) {
                if (paymentType.getStageList() == null || paymentType.getStageList().isEmpty()) {
                    fetchStages();
                } else {
                    payOrderDetail.resetQueryStage();
                }
            }
        }
    }

    public void fetchStages() {
        // payOrderInfo is dereferenced without a null check, so the detail must carry order info
        // whenever the current type is non-null.
        final PayOrderDetail payOrderDetail = dataRepository.getPayOrderDetail();
        if (payOrderDetail != null) {
            PayOrderInfo payOrderInfo = payOrderDetail.getPayOrderInfo();
            PaymentType paymentType = payOrderDetail.getCurrentPayType();
            if (paymentType != null) {
                dataRepository.queryInstallmentPlan(payOrderInfo.getMerchantCode(), payOrderDetail.getPayAmount(), payOrderInfo.getOrderType(), paymentType.getMethodId(), new ErrorToastRepository<ResponseM315>(view) {
                    @Override
                    public void onSuccess(ResponseM315 result) {
                        super.onSuccess(result);
                        // The repository is read again on success because the detail may have been
                        // replaced while the request was pending. The returned list is marked with
                        // its default stage and stored, and the current type's stage goes to the
                        // view.
                        if (dataRepository.getPayOrderDetail() != null) {
                            dataRepository.getPayOrderDetail().resetQueryStage();
                            dataRepository.getPayOrderDetail().setStageList(dataRepository.markDefaultStage(result.getStageList(), result.getDefaultStage()));
                            view.showStage(dataRepository.getPayOrderDetail().getCurrentPayType().getCurrentStage());
                        }
                    }


                    @Override
                    public void onFailure(String errorMessage, BaseResponse object) {
                        super.onFailure(errorMessage, object);
                    }


                });
            }
        }
    }

    /**
     * 判断支付类型列表中是否包含类型 1 或 5
     *
     * @return true   包含
     * false  否则
     */
    private boolean hasCreditType() {
        String type = payOrderDetail.getType();
        if (StringUtils2.isEmpty(type)) {
            return false;
        }
        // Matches whole comma-separated tokens, so "2,5" gives true but "15" gives false.
        String[] typeArray = type.split(",");
        if (typeArray == null || typeArray.length == 0) {
            return false;
        }
        ArrayList<String> types = new ArrayList<String>();
        for (int i = 0; i < typeArray.length; i++) {
            types.add(typeArray[i]);
        }
        if (types.contains("1") || types.contains("5")) {
            return true;
        }
        return false;
    }

    /**
     * 当前支付方式是否支持分期
     * 当paymentType为null时，返回false  ；   当paymentType不为null时，根据isStagable属性的值返回 true or false
     *
     * @return true  支持分期  , false  否则
     */
    private boolean isStagableType(PaymentType paymentType) {
        return paymentType != null && paymentType.isStagable();
    }

    /**
     * 加载优惠券
     */
    private void showVoucher(VoucherInfo voucherInfo) {
        // A null payRequest hides the voucher. The defaults (empty amount, -1 count, empty name) mean
        // no voucher data.
        final boolean showVoucher = payRequest != null && payRequest.isShowVoucher();
        String voucherDiscountAmount = "";
        int availableVoucherCount = -1;
        String voucherName = "";
        if (showVoucher) {
            // A selected voucher with an amount is shown as the discount. Otherwise the available
            // count for the current method is used, and it stays -1 when the map is missing or
            // empty.
            if (voucherInfo != null && voucherInfo.getVoucherAmount() != null) {
                voucherDiscountAmount = voucherInfo.getVoucherAmount();
                voucherName = voucherInfo.getName();
            } else {
                if (payOrderDetail != null && currentPayType != null) {
                    HashMap<String, ArrayList<VoucherInfo>> voucherMap = payOrderDetail.getVoucherInfoMap();
                    final boolean hasVouchers = (voucherMap != null && voucherMap.size() > 0);
                    if (hasVouchers) {
                        ArrayList<VoucherInfo> list = voucherMap.get(currentPayType.getMethodId());
                        final int currentCount = countAvailableVouchers(list);
                        availableVoucherCount = currentCount;
                    }
                }
            }
        }

        // Changeability comes from the detail and is false when there is none.
        final boolean changeable = (payOrderDetail != null && payOrderDetail.isVoucherChangeable());
        view.showVoucher(showVoucher, changeable, voucherDiscountAmount, availableVoucherCount, voucherName);
    }


    private String getUserName2() {
        return WandaAccountManager.getInstance().getUserName();
    }


    /**
     * 优惠券的数目
     *
     * @param list 优惠券列表
     * @return -1     当list为空或者列表的size为0时，返回-1
     * 大于0 的Integer  表示可用的优惠券数量
     */
    private int countAvailableVouchers(ArrayList<VoucherInfo> list) {
        // Returns -1 for a null or empty list, and otherwise the number of available items, which
        // can be 0. For example, three vouchers with two available gives 2.
        int count = -1;
        if (list == null || list.size() <= 0) {

        } else {
            count = 0;
            for (VoucherInfo item : list) {
                if (item.isAvaliable()) {
                    ++count;
                }
            }
        }

        return count;
    }

    /**
     * 判断余额是否足够支付
     *
     * @return true, false
     */
    private boolean isBalanceEnough() {

        // Payment counts as covered when there is no detail or the current type reports no
        // remaining sum. Otherwise both strings are parsed and compared, so a remaining sum of
        // "50.00" against a pay amount of "58.50" gives false.
        boolean result = true;
        if (payOrderDetail != null) {
            String remainingSum = null;
            if (payOrderDetail.getCurrentPayType() != null) {
                remainingSum = payOrderDetail.getCurrentPayType().getRemainingSum();
            }

            String payAmount = payOrderDetail.getPayAmount();
            if (StringUtils2.isNotEmpty(remainingSum)) {
                Double deposit = AmountUtils.parseAmount(remainingSum);
                Double tMount = AmountUtils.parseAmount(payAmount);
                result = deposit >= tMount;
            }
        }
        return result;
    }


}
