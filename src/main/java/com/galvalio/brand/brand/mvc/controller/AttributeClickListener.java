/*
 * Handles taps on the rows BrandMemberInfoApplyController2 gives it: sex, birthday and education.
 * onClick wraps the tap in tracing and passes an AttributeClickClosure to the event dispatcher's
 * around-click hook, and the closure's run calls onAttributeClick. That method opens a date picker
 * for birthday and a wheel option picker otherwise. DatePickListener or OptionPickListener then
 * writes the choice back into the row.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.brand.model.BrandMemberApplyInfoResultModel.MemberCardApplyInfoModel;
import com.galvalio.brand.brand.view.CommonTextItemView;
import com.galvalio.brand.brand.view.CommonWheelPickView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;
import com.galvalio.o2o.ffcommon.utils.TimeFormatUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

@NBSInstrumented
class AttributeClickListener implements View.OnClickListener {
    /**
     * Captured per row; the picker listeners reach the row and its item through these fields.
     */
    final BrandMemberInfoApplyController2 controller;
    final MemberCardApplyInfoModel.AttributeItem item;
    final CommonTextItemView itemView;
    final MemberCardApplyInfoModel model;

    AttributeClickListener(BrandMemberInfoApplyController2 controller, MemberCardApplyInfoModel.AttributeItem item, CommonTextItemView itemView, MemberCardApplyInfoModel model) {
        this.controller = controller;
        this.item = item;
        this.itemView = itemView;
        this.model = model;
    }

    @Override
    public void onClick(View v){
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The view is the join point's sole argument; the static part is already set by the
            // class initializer.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The array order (listener, view, join point) must match the indices
            // AttributeClickClosure.run reads.
            dispatcher.aroundClick(new AttributeClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    static final void onAttributeClick(AttributeClickListener listener, View v, JoinPoint joinPoint) {
        if ("birthday".equals(listener.item.getKey())) {
            try {
                // 显示日期选择
                Calendar maxDate = Calendar.getInstance();

                TimeFormatUtil formatUtil = new TimeFormatUtil(AppContextHolder.get());
                // The initial date is the row's current text if non-empty, else the item's default
                // value if non-empty, else now. If either string fails to parse, the catch below
                // runs and no picker opens.
                Calendar curDate = listener.itemView.getValue().getText() != null && PriceFormatUtils.isNotEmpty(listener.itemView.getValue().getText().toString()) ? TimeFormatUtil.parseCalendar(listener.itemView.getValue().getText().toString()) : PriceFormatUtils.isNotEmpty(listener.item.getDefaultValue()) ? TimeFormatUtil.parseCalendar(listener.item.getDefaultValue()) : maxDate;
                Calendar minDate = Calendar.getInstance();
                // Calendar months are zero-based, so (1900, 0, 1) gives 1 January 1900 as the
                // lower bound, while maxDate stays at the current time as the upper bound.
                minDate.set(BrandMemberInfoApplyController2.minYear, BrandMemberInfoApplyController2.minMonth, BrandMemberInfoApplyController2.minDay);
                CommonWheelPickView.getInstance().showDatePicker(v.getContext(), curDate, minDate, maxDate, new DatePickListener(listener, formatUtil));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 显示选项选择
            String[] options = {listener.item.getDefaultValue()};
            // This builds a one-element list holding the default value, replaced by the row's
            // current text when that text is non-empty.
            if (options != null && options.length > 0 && listener.itemView.getValue().getText() != null && PriceFormatUtils.isNotEmpty(listener.itemView.getValue().getText().toString())) {
                options[0] = listener.itemView.getValue().getText().toString();
            }
            // A non-empty sex or education list from the model replaces the one-element list
            // outright.
            if ("sex".equals(listener.item.getKey()) && listener.model.getSexSelect() != null && listener.model.getSexSelect().length > 0) {
                options= listener.model.getSexSelect();
            } else if ("education".equals(listener.item.getKey()) && listener.model.getEducationSelect() != null && listener.model.getEducationSelect().length > 0) {
                options = listener.model.getEducationSelect();
            }
            // The picker opens at index 0, and OptionPickListener indexes into this same array.
            CommonWheelPickView.getInstance().showCommonPicker(v.getContext(), options, 0, new OptionPickListener(listener, options));
        }
    }

    // 透传受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The erased cast throws the original Throwable unwrapped; the RuntimeException return
        // type only lets callers write throw sneakyRethrow(...).
        throw (T) thrown;
    }

    /**
     *  AspectJ逻辑
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private static void initStaticParts() {
        Factory factory = new Factory("BrandMemberInfoApplyViewController.java", AttributeClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.BrandMemberInfoApplyViewController$3", "android.view.View", "v", "", "void"), 187);
    }

    static {
        // This runs after the field's = null initializer, which comes earlier in the source;
        // moving this block above the field would leave the static part null.
        initStaticParts();
    }

}
