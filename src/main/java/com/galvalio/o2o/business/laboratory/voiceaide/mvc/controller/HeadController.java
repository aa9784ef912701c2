/*
 * Drives the voice aide head panel. bind wires a HeadContainer's list, adapter and listeners.
 * applySmartInfo marks and orders the smart images, fills the adapter and binds the container.
 * show and toggleVisibility slide the panel in or hide it. Tapping an unlocked item that differs
 * from the current one updates the shared smartInfo, re-renders, sends a ChangeSettingRequest and
 * saves locally. The separate click listener classes call back into toggleVisibility,
 * setContentVisibility and showWeakPopup through package access.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.galvalio.basecore.commonUI.widget.sliding.SlidingHorizontalListView;
import com.galvalio.o2o.business.laboratory.wakeup.WakeUpHelper;
import com.galvalio.o2o.business.laboratory.voiceaide.animation.BaseAnimator;
import com.galvalio.o2o.business.laboratory.voiceaide.animation.SlideInFromTopAnimator;
import com.galvalio.o2o.business.laboratory.voiceaide.manager.VoiceAideManager;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.adapter.VoiceAideListAdapter;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;
import com.galvalio.o2o.business.laboratory.voiceaide.model.SmartInfoModel;
import com.galvalio.o2o.business.laboratory.voiceaide.model.SmartLevelModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.HeadItemModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ChildModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.HeadContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.request.ChangeSettingRequest;
import com.galvalio.o2o.business.laboratory.voiceaide.utils.VoiceAideUtils;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.galvalio.laboratory.R;
import com.mirero.uicomp.widget.listview.horizontal.AdapterView;

import java.util.Collections;
import java.util.List;

public class HeadController implements Controller<HeadContainer, SmartInfoModel> {

    private SlidingHorizontalListView headList;
    private HeadContainer container;
    private SmartInfoModel smartInfo;
    /**
     * Shared slide-in animator, built once with 300L. show sets a new listener on it each time,
     * and toggleVisibility cancels it before hiding.
     */
    private SlideInFromTopAnimator animHelper = new SlideInFromTopAnimator(300L);

    @Override
    public void bind(HeadContainer t, SmartInfoModel u) {
        // A null model keeps the smartInfo already held, but the container, list, content view and
        // a newly created adapter are replaced on every call.
        if (u != null)
            smartInfo = u;

        container = t;
        headList = t.getHeadList();
        listContent = t.getListContent();

        adapter = new VoiceAideListAdapter(container.getContext());

        headList.setSlideable(false);
        headList.setSelector(new ColorDrawable(Color.TRANSPARENT));
        headList.setAdapter(adapter);

        headList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HeadItemModel model = (HeadItemModel) headList.getAdapter().getItem(position);
                // Sets the sound and text on every tap; the third argument is true only for
                // unlocked items.
                VoiceAideManager.getInstance().setVoice(model.getSoundName(), model.getPlayContent(), !model.isLock());
                if (!model.isLock()) {
                    // Only an unlocked item whose id differs from the current imageId updates the
                    // model. Tapping the current item, or any item while smartInfo is null, skips
                    // the re-render, request and save.
                    if (smartInfo != null && !smartInfo.getImageId().equals(model.getId())) {
                        smartInfo.setImageId(model.getId());
                        smartInfo.setImageUrl(model.getPicUrl());
                        smartInfo.setSoundName(model.getSoundName());

                        // Re-renders first so the new current flag and ordering reach the adapter,
                        // then sends the change request and persists the model.
                        applySmartInfo(smartInfo);
                        reportSelection(model);
                        VoiceAideUtils.saveSmartInfo(smartInfo);
                    }
                }
                // The list collapses after every tap, locked or not; the toast is only an extra
                // hint for locked items.
                setContentVisibility(View.GONE);
                if (model.isLock())
                    showUnlockToast(view.getContext());
            }
        });

        bindListeners(t);
    }

    private void showUnlockToast(Context context) {
        Toast toast = Toast.makeText(context, R.string.voice_aide_unlock_toast, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private void bindListeners(HeadContainer container) {
        // Runs before this bind attaches its change listener, so the switch starts from the stored
        // flag without this call reaching the new listener.
        container.getWeakBtn().setChecked(VoiceAideUtils.isVoiceWeak());

        container.getSmartImg().setOnClickListener(new SmartImgClickListener(this));

        container.getListBack().setOnClickListener(new ListBackClickListener(this));

        container.getWeakBtn().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Starts or stops wake-up to match the switch, then stores the flag so later binds
                // can restore it.
                if (isChecked)
                    WakeUpHelper.getInstance().startWakeUp();
                else
                    WakeUpHelper.getInstance().stopWakeUp();
                VoiceAideUtils.setVoiceWeak(isChecked);
            }
        });

        container.getWeakNotice().setOnClickListener(new WeakNoticeClickListener(this));
    }

    RelativeLayout listContent;
    VoiceAideListAdapter adapter;

    private void applySmartInfo(SmartInfoModel model) {
        if (model == null)
            return;

        List<HeadItemModel> list = model.getSmartImages();
        SmartLevelModel smartLevel = model.getSmartLevel();
        // With no smart images, the adapter keeps its items and smartInfo is not replaced, but the
        // container is still bound to the model.
        if (!CollectionUtils.isEmpty(list)) {
            for (HeadItemModel item : list) {
                // Every item is reset on each pass: current is recomputed from imageId, first and
                // last are cleared here and set again below, and the level is copied only when a
                // level model exists.
                boolean isCurrent = item.getId().equals(model.getImageId());
                item.setChange(true);
                item.setCurrent(isCurrent);
                item.setFirst(false);
                item.setLast(false);
                if (smartLevel != null)
                    item.setCurrentLevel(smartLevel.getLevelValue());
            }

            // Sorts only when the first entry is not current; a list already headed by the current
            // item keeps its order.
            if (!list.get(0).isCurrent())
                Collections.sort(list);

            smartInfo = model;
            // First and last flags go on getItemList, not on the smart image list. It needs at
            // least one entry here, and with exactly one entry that entry is both first and last.
            List<? extends ChildModel> itemList = model.getItemList();

            itemList.get(0).setFirst(true);
            itemList.get(itemList.size() - 1).setLast(true);

            adapter.setItems(itemList);
        }

        container.bindSmartInfo(model);
    }

    public void showSmartInfo(SmartInfoModel smartInfo, boolean show) {

        if (smartInfo != null) {
            // A null model is ignored entirely. Otherwise its sound is set with no play content
            // and the flag true, before rendering.
            VoiceAideManager.getInstance().setVoice(smartInfo.getSoundName(), null, true);
            applySmartInfo(smartInfo);

            if (show)
                show();
        }
    }

    private void reportSelection(HeadItemModel model) {
        // Sends only the chosen image id.
        new ChangeSettingRequest()
                .setImageId(model.getId())
                .build()
                .start();
    }

    public int getVisibility() {
        // Reports GONE until bind has supplied a container.
        if (container == null)
            return View.GONE;
        else
            return container.getVisibility();
    }

    public void toggleVisibility() {
        if (container != null) {
            int visibility = container.getVisibility();
            // Shows only when data is loaded and the panel is GONE. Every other case cancels any
            // running slide-in and sets GONE: VISIBLE, INVISIBLE, or GONE without data.
            if (container.isDataLoaded() && visibility == View.GONE)
                show();
            else {
                animHelper.cancel();
                container.setVisibility(View.GONE);
            }
        }
    }

    public void show() {
        // Does nothing before bind or while already VISIBLE, so repeated calls do not restart the
        // animation.
        if (container != null && container.getVisibility() != View.VISIBLE) {
            setContentVisibility(View.GONE);
            // Installs a new container listener on each show, so a tap on the container goes back
            // through toggleVisibility and hides the panel.
            container.setOnClickListener(new ContainerClickListener(this));
            container.setVisibility(View.VISIBLE);
            // Info content starts hidden and is revealed in onStart, so it is not drawn in its
            // final place before the slide-in begins.
            container.getInfoContent().setVisibility(View.GONE);
            animHelper
                    .setListener(new BaseAnimator.AnimatorCallback() {
                        @Override
                        public void onStart(Animator animation) {
                            container.getInfoContent().setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onRepeat(Animator animation) {

                        }

                        @Override
                        public void onEnd(Animator animation) {

                        }

                        @Override
                        public void onCancel(Animator animation) {

                        }
                    })
                    .animate(container.getInfoContent());
        }
    }

    void setContentVisibility(int visibility) {
        // Resets the list to position 0 on every call, whether hiding or showing. It needs bind to
        // have set headList and listContent, since neither is null-checked.
        headList.setSelection(0);
        listContent.setVisibility(visibility);
    }

    /**
     * Time of the last popup dismissal in elapsedRealtime milliseconds; it stays 0 until the first
     * dismiss.
     */
    private long lastPopupTime = 0;
    private PopupWindow popup = null;

    void showWeakPopup(View v) {
        // Ignore taps arriving right after the popup was dismissed.
        if (SystemClock.elapsedRealtime() - lastPopupTime < 300)
            return;
        // A layout is inflated on every call for measuring, but only the first one becomes the
        // popup's content, since the popup is created once and reused.
        View contentView = LayoutInflater.from(v.getContext()).inflate(R.layout.voiceaide_voice_weak_popup, null);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Centers the popup under the anchor. Content 200 px wide over an 80 px anchor gives -(200
        // - 80) / 2 = -60, with integer division truncating odd differences. yoff lifts the popup
        // 35 px.
        int xoff = -(contentView.getMeasuredWidth() - v.getMeasuredWidth()) / 2;
        int yoff = -35;

        if (popup == null)
            popup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setOutsideTouchable(true);
        // Reattached on each call; every dismissal stamps lastPopupTime, which the 300 ms check
        // above reads.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lastPopupTime = SystemClock.elapsedRealtime();
            }
        });

        // Toggles the popup: if it is showing it is dismissed, otherwise it drops down below v at
        // the computed offsets.
        if (popup.isShowing())
            popup.dismiss();
        else
            popup.showAsDropDown(v, xoff, yoff);
    }
}
