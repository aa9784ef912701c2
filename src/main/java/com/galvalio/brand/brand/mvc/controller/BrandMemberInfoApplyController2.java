/*
 * Builds the member-information form for a membership card application and wires its buttons. bind
 * casts to the concrete view and model and calls showApplyInfo. That method toggles the gift view,
 * rebuilds one row per attribute item and attaches the submit and statement listeners. Rows are
 * tagged with their attribute key. SubmitClickListener later reads those tags, fills
 * pendingRequiredFields and calls submitListener, which must be set with setSubmitListener first.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.model.BrandMemberApplyInfoResultModel.MemberCardApplyInfoModel;
import com.galvalio.brand.brand.mvc.view.BrandMemberInfoApplyView;
import com.galvalio.brand.brand.view.CommonEditItemView;
import com.galvalio.brand.brand.view.CommonTextItemView;
import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;
import com.mirero.account.WandaAccountManager;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 品牌会员权益： 申请会员信息
 */
public class BrandMemberInfoApplyController2 extends BrandBaseController {
    /**
     * These are final fields set to literals, so they are constant variables and can serve as case
     * labels in buildAttributeViews.
     */
    private final String mobileKey = "mobile";
    private final String nameKey = "name";
    private final String sexKey = "sex";
    private final String birthdayKey = "birthday";
    private final String addressKey = "address";
    private final String emailKey = "email";
    private final String educationKey = "education";
    private final String identityCardKey = "identityCard";

    SubmitListener submitListener;
    /**
     * Compared against getIsMust(); only 1 marks a field required, here and in submitForm.
     */
    private final int notRequiredFlag = 0, requiredFlag = 1;
    /**
     * The date picker's lower bound, read by AttributeClickListener; minMonth is a zero-based
     * Calendar month, so 0 means January.
     */
    static int minYear = 1900;
    static int minMonth = 0;
    static int minDay = 1;

    /**
     * Maximum number of characters in the identity card edit row, enforced by a LengthFilter.
     */
    private static int identityCardMaxLength = 18;

    /**
     * Raw map from key to title for required fields not yet satisfied. It is held here but cleared
     * and refilled by SubmitClickListener on each submit.
     */
    Map pendingRequiredFields = new HashMap();

    @Override
    public void bind(ViewProvider viewProvider, BaseModel model) {
        showApplyInfo((BrandMemberInfoApplyView) viewProvider, (MemberCardApplyInfoModel) model);
    }

    public void showApplyInfo(final BrandMemberInfoApplyView applyView, final MemberCardApplyInfoModel model) {
        // With a null model or view, nothing is bound and no listeners are set.
        if (model != null && applyView != null) {
            // 显示礼品
            applyView.getSendGiftView().setVisibility(model.getSendGifts() == 1? View.VISIBLE: View.GONE);

            // 填写信息字段
            buildAttributeViews(applyView, model);

            // 立即领取
            applyView.getImmGet().setOnClickListener(new SubmitClickListener(this, model, applyView));

            // 会员卡声明协议
            applyView.getMemberCardStatement().setOnClickListener(new StatementClickListener(this, model));
        }
    }

    final void putIfPresent(GsonRequestBuilder.Params params, String key, Object value) {
        // Skips null and values whose string form is empty. For example, "" is dropped, but an
        // Integer 0 (string "0") is put.
        if (value != null && !TextUtils.isEmpty(String.valueOf(value))) {
            params.put(key, value);
        }
    }

    private void buildAttributeViews(BrandMemberInfoApplyView applyView, MemberCardApplyInfoModel model) {
        ArrayList<MemberCardApplyInfoModel.AttributeItem> attributeList = model.getAttributeList();
        LinearLayout container = applyView.getMemberInfoEdit();
        // Clears old rows so that a second bind replaces them rather than duplicating them.
        container.removeAllViews();
        for (MemberCardApplyInfoModel.AttributeItem item : attributeList) {
            if (PriceFormatUtils.isEmpty(item.getKey())) continue;
            switch (item.getKey()) {
                case sexKey:
                case birthdayKey:
                case educationKey:
                case mobileKey:
                    CommonTextItemView textItemView = CommonTextItemView.inflate(container);
                    // The tag is the attribute key, which submitForm uses as both the
                    // required-field key and the request parameter name.
                    textItemView.setTag(item.getKey());
                    if (item.getIsMust() == requiredFlag) {
                        // 标红
                        textItemView.getLabel().setTextColor(applyView.getResources().getColor(R.color.info_apply_must_label));
                    }

                    // 拼接提示信息, 生日标签需要特殊处理
                    String birthdayLabel = "";
                    if (birthdayKey.equals(item.getKey())) {
                        birthdayLabel = applyView.getResources().getString(R.string.birthday);
                    }
                    // For birthday the hint is the hint_choose text, the title and the birthday
                    // text; other keys get no suffix.
                    String hintText = applyView.getResources().getString(R.string.hint_choose) + item.getTitle() + birthdayLabel;
                    if (mobileKey.equals(item.getKey())) {
                        // 手机号码取自当前登录账户
                        textItemView.setData(item.getTitle(), WandaAccountManager.getInstance().getUserPhone(), null, false);
                    } else {
                        textItemView.setData(item.getTitle(), hintText, item.getDefaultValue(), true);
                        textItemView.setOnClickListener(new AttributeClickListener(this, item, textItemView, model));
                    }
                    container.addView(textItemView);
                    break;
                case nameKey:
                case addressKey:
                case emailKey:
                case identityCardKey:
                // Any key not listed above, including unknown ones, also becomes an edit row.
                default:
                    CommonEditItemView editItemView = CommonEditItemView.inflate(container);
                    editItemView.setTag(item.getKey());
                    if (item.getIsMust() == requiredFlag) {
                        // 标红
                        editItemView.getLabel().setTextColor(applyView.getResources().getColor(R.color.info_apply_must_label));
                    }
                    if (identityCardKey.equals(item.getKey())) {
                        // 作为身份证用, 18位
                        editItemView.getValue().setFilters(new InputFilter[]{new InputFilter.LengthFilter(identityCardMaxLength)});
                    }
                    String hintEdit = applyView.getResources().getString(R.string.hint_input) + item.getTitle();
                    editItemView.setData(item.getTitle(), hintEdit, item.getDefaultValue());
                    container.addView(editItemView);
                    break;
            }
        }
    }

    public void setSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    public interface SubmitListener {
        void onSubmit(GsonRequestBuilder.Params params);
    }
}
