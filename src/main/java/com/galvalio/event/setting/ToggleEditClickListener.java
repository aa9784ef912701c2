/*
 * Switches the settings dialog's list between the stored settings and the edited settings. The
 * current mode is kept only in the toggle button's text. Each click is wrapped in a
 * ToggleClickClosure and passed to EventDispatcher.aroundClick, between the NBSEventTraceEngine
 * enter and exit calls. Only the closure's run calls applyToggle, which relabels the button, swaps
 * the adapter's data and shows or hides the commit button.
 */
package com.galvalio.event.setting;

import android.view.View;
import android.widget.TextView;

import com.galvalio.event.EventSettingsStore;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
final class ToggleEditClickListener implements View.OnClickListener {

    /**
     * Assigned by the static block below, which must stay after this declaration so the null
     * initializer runs first.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("SettingUtils.java",
                ToggleEditClickListener.class);
        clickJoinPoint = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.event.setting.SettingUtils$2", "android.view.View", "v", "", "void"), 91);
    }

    /**
     * Its label is both the visible toggle text and the only record of which list is shown.
     */
    final TextView button;
    final SettingAdapter adapter;
    final TextView commitButton;

    ToggleEditClickListener(TextView button, SettingAdapter adapter, TextView commitButton) {
        this.button = button;
        this.adapter = adapter;
        this.commitButton = commitButton;
    }

    /**
     * Any other label text matches neither branch, so the click changes nothing.
     */
    final static void applyToggle(ToggleEditClickListener data, View v, JoinPoint joinPoint) {
        if ("提交页".equals(data.button.getText())) {
            data.button.setText("编辑页");
            //切换数据
            EventSettingsStore.getInstance().collectEditedSettings();
            data.adapter.setSettings(EventSettingsStore.getInstance().getEditedSettings());
            // Submitting is offered only while the edited list is shown; switching back hides the
            // commit button again.
            data.commitButton.setVisibility(View.VISIBLE);
        } else if ("编辑页".equals(data.button.getText())) {
            data.button.setText("提交页");
            //操作同上
            data.adapter.setSettings(EventSettingsStore.getInstance().getSettingInfos());
            data.commitButton.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        // State order {listener, view, joinPoint} must match the casts in ToggleClickClosure.run.
        EventDispatcher.getInstance().aroundClick(new ToggleClickClosure(new Object[]{this, v, joinPoint,}).linkClosureAndJoinPoint(69648));
        NBSEventTraceEngine.onClickEventExit();
    }
}
