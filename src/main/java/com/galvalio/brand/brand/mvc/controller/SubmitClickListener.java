/*
 * Validates and submits the member-information form when the submit button is tapped. submitForm
 * is reached through a SubmitClickClosure and the dispatcher's around-click hook. It first marks
 * every required attribute pending in the controller's shared map. It then walks the form rows in
 * order, unmarking filled rows and collecting their values as request parameters keyed by row tag.
 * If anything stays pending it shows one toast; otherwise it requires the protocol checkbox and
 * passes the parameters to the controller's submitListener.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;
import android.widget.Toast;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.model.BrandMemberApplyInfoResultModel.MemberCardApplyInfoModel;
import com.galvalio.brand.brand.mvc.view.BrandMemberInfoApplyView;
import com.galvalio.brand.brand.utils.IdentityCardUtils;
import com.galvalio.brand.brand.view.CommonEditItemView;
import com.galvalio.brand.brand.view.CommonTextItemView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Map;

@NBSInstrumented
class SubmitClickListener implements View.OnClickListener {
    final BrandMemberInfoApplyController2 controller;
    final MemberCardApplyInfoModel model;
    final BrandMemberInfoApplyView applyView;

    SubmitClickListener(BrandMemberInfoApplyController2 controller, MemberCardApplyInfoModel model, BrandMemberInfoApplyView applyView) {
        this.controller = controller;
        this.model = model;
        this.applyView = applyView;
    }

    @Override
    public void onClick(View v){
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The closure array order must match the indices SubmitClickClosure.run reads.
            dispatcher.aroundClick(new SubmitClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    static final void submitForm(SubmitClickListener listener, View v, JoinPoint joinPoint) {
        GsonRequestBuilder.Params params = new GsonRequestBuilder.Params();
        // The map is shared with the controller, so leftovers from a previous tap are cleared
        // first.
        listener.controller.pendingRequiredFields.clear();
        // 遍历必传字段
        for (MemberCardApplyInfoModel.AttributeItem item : listener.model.getAttributeList()) {
            if (PriceFormatUtils.isEmpty(item.getKey())) continue;
            // Required means getIsMust() == 1; each entry maps key to title for the toast.
            if (item.getIsMust() == 1) {
                listener.controller.pendingRequiredFields.put(item.getKey(), item.getTitle());
            }
        }
        boolean identityValid = true; // 身份证校验结果
        // Rows are checked in layout order, which matters because identityValid, once false,
        // affects every later edit row.
        for (int i = 0; i < listener.applyView.getMemberInfoEdit().getChildCount(); i++) {
            View childView = listener.applyView.getMemberInfoEdit().getChildAt(i);
            if (childView instanceof CommonTextItemView) {
                CommonTextItemView textItemView = (CommonTextItemView) childView;
                if (textItemView.getValue().getText() != null && PriceFormatUtils.isNotEmpty(textItemView.getValue().getText().toString())) {
                    // 有值
                    if (listener.controller.pendingRequiredFields.containsKey(textItemView.getTag())) {
                        listener.controller.pendingRequiredFields.remove(textItemView.getTag());
                    }
                    // For example, a birthday row showing a date is unmarked and put under the key
                    // birthday with that text.
                    listener.controller.putIfPresent(params, (String) textItemView.getTag(), textItemView.getValue().getText().toString());
                } else if (textItemView.getValue().getHint() != null && PriceFormatUtils.isNotEmpty(textItemView.getValue().getHint().toString())){
                    if ("mobile".equals(textItemView.getTag())) {
                        // 电话号码显示在提示文字中
                        if (listener.controller.pendingRequiredFields.containsKey(textItemView.getTag())) {
                            listener.controller.pendingRequiredFields.remove(textItemView.getTag());
                        }
                        listener.controller.putIfPresent(params, (String) textItemView.getTag(), textItemView.getValue().getHint().toString());
                    }
                }
            } else if (childView instanceof CommonEditItemView) {
                CommonEditItemView editItemView = (CommonEditItemView) childView;
                if (editItemView.getValue().getText() != null && PriceFormatUtils.isNotEmpty(editItemView.getValue().getText().toString())) {
                    // 如果是身份证字段, 校验身份证正确性
                    if ("identityCard".equals(editItemView.getTag())) {
                        // An invalid number sets identityValid false for the rest of this pass; it
                        // is not reset.
                        if (!IdentityCardUtils.isValid(editItemView.getValue().getText().toString())) {
                            identityValid = false;
                        }
                    }
                    // 有值
                    if (listener.controller.pendingRequiredFields.containsKey(editItemView.getTag()) && identityValid) {
                        listener.controller.pendingRequiredFields.remove(editItemView.getTag());
                    }
                    // The value is added to params whether or not the identity check passed.
                    listener.controller.putIfPresent(params, (String) editItemView.getTag(), editItemView.getValue().getText().toString());
                }
            }
        }
        // Any pending field blocks submission.
        if (listener.controller.pendingRequiredFields.size() > 0) {
            // The raw entry set is cast for iteration; entries hold key to title as put above.
            for (Map.Entry<String, String> e : (Iterable<Map.Entry>) listener.controller.pendingRequiredFields.entrySet()) {
                if ("identityCard".equals(e.getKey()) && !identityValid) {
                    // The valid-info message is used only for a pending identityCard entry after a
                    // failed check. An empty required name, for example, gives the fill_in text
                    // followed by the name's title.
                    Toast.makeText(v.getContext(), listener.applyView.getResources().getString(R.string.fill_in_valid_info) + e.getValue(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(v.getContext(), listener.applyView.getResources().getString(R.string.fill_in) + e.getValue(), Toast.LENGTH_SHORT).show();
                }
                // Only one toast is shown, for whichever entry the HashMap yields first, which
                // need not be the first row.
                break;
            }
        } else {
            // 没有必填项未填, 检查是否选择同意协议
            if (listener.applyView.getProtocolChoose().isChecked()) {
                // 提交
                listener.controller.submitListener.onSubmit(params);
            } else {
                // 提示用户先同意协议
                Toast.makeText(v.getContext(), listener.applyView.getResources().getString(R.string.agree_protocol_tips), Toast.LENGTH_SHORT).show();
            }
        }
    }

    // 透传受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original Throwable unchanged.
        throw (T) thrown;
    }

    /**
     *  AspectJ逻辑
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private static void initStaticParts() {
        Factory factory = new Factory("BrandMemberInfoApplyViewController.java", SubmitClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.BrandMemberInfoApplyViewController$1", "android.view.View", "v", "", "void"), 70);
    }

    static {
        // Sets onClickStaticPart at class load, after its earlier = null initializer.
        initStaticParts();
    }

}
