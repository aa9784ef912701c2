/*
 * Validates the tip form when submit is tapped and calls checkImagesAndSubmit on the fragment only
 * when every check passes. The checks run in a fixed order and stop at the first failure, each
 * showing one toast: cover uploaded, title not blank, title long enough, both dates set, start not
 * after end, and detail filled. onClick brackets dispatch with NBSEventTraceEngine calls and
 * passes this listener, the view and an AspectJ join point to EventDispatcher.aroundClick.
 */
package com.galvalio.o2o.business.ugc.mytip.fragment;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.ugc.mytip.model.TipsDetailModel;
import com.galvalio.o2o.business.ugc.utils.DateUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ToastUtils2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class UploadTipFragment$10 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;

    final UploadTipFragment fragment;

    static {
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {

        Factory joinPointFactory = new Factory("UploadTipFragment.java", UploadTipFragment$10.class);
        ajc$tjp_0 = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.ugc.mytip.fragment.UploadTipFragment$7", "android.view.View", "v", "", "void"), 314);
    }

    UploadTipFragment$10(UploadTipFragment fragment) {
        this.fragment = fragment;
    }

    final static void ajc$inlineAccessMethod$com_galvalio_o2o_business_ugc_mytip_fragment_UploadTipFragment$10$com_galvalio_o2o_business_ugc_mytip_fragment_UploadTipFragment$10_onClick$4312d94c(UploadTipFragment$10 listener, View view, JoinPoint joinPoint) {

        // uploadedPicUrl is set only by a successful cover upload and is cleared to an empty
        // string by the delete dialog, so both null and empty mean no cover.
        if (null == listener.fragment.uploadedPicUrl || TextUtils.isEmpty(listener.fragment.uploadedPicUrl)) {
            ToastUtils2.show("请上传活动图片");
        } else if (TextUtils.isEmpty(listener.fragment.titleEditText.getText().toString().trim())) {
            ToastUtils2.show("请填写活动标题");
        } else if (listener.fragment.titleEditText.getText().toString().length() < 10) {
            ToastUtils2.show("活动标题需10至15字");
        } else if ((null != listener.fragment.startDate && !TextUtils.isEmpty(listener.fragment.startDate)) || (null != listener.fragment.endDate && !TextUtils.isEmpty(listener.fragment.endDate))) {
            if (null == listener.fragment.startDate || TextUtils.isEmpty(listener.fragment.startDate)) {
                ToastUtils2.show("请选择开始时间段");
            } else if (null == listener.fragment.endDate || TextUtils.isEmpty(listener.fragment.endDate)) {
                ToastUtils2.show("请选择结束时间段");
            } else if (DateUtils.parseToMillis(listener.fragment.startDate, "yyyy-MM-dd") > DateUtils.parseToMillis(listener.fragment.endDate, "yyyy-MM-dd")) {
                ToastUtils2.show("结束时间不能早于开始时间");
            } else if (null == listener.fragment.tipsDetail || listener.fragment.tipsDetail.equals(new TipsDetailModel())) {
                ToastUtils2.show("请填写活动详情");
            } else {
                // Reached only with cover, title, both dates in order and a non-empty detail, so
                // checkImagesAndSubmit can read tipsDetail without a null check.
                listener.fragment.checkImagesAndSubmit();
            }
        } else {
            ToastUtils2.show("请选择活动时间段");
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            EventDispatcher.getInstance().aroundClick(new ClickInvoker10(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
