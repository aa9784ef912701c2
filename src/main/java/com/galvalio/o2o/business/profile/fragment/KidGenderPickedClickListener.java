package com.galvalio.o2o.business.profile.fragment;

import android.view.View;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ResourceUtils;
import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The gender picker's choice on the add-kids page: the event dispatcher runs it through ProfileAddKidsClick9Closure.
 */
class KidGenderPickedClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart CLICK_JP;
    static {
        Factory factory = new Factory("KidGenderPickedClickListener.java", KidGenderPickedClickListener.class);
        CLICK_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.profile.fragment.KidGenderPickedClickListener", "android.view.View", "v", "", "void"), 0);
    }

    final ProfileAddKidsFragment fragment;
    final String[] datas;

    KidGenderPickedClickListener(ProfileAddKidsFragment fragment, String[] datas) {
        this.fragment = fragment;
        this.datas = datas;
    }

    @Override
    public void onClick(View v) {
        Object[] args = {this, v, Factory.makeJP(CLICK_JP, this, this, v)};
        EventDispatcher.getInstance().aroundClick(new ProfileAddKidsClick9Closure(args).linkClosureAndJoinPoint(69648));
    }

    static final void onClickBody(KidGenderPickedClickListener listener, View v, JoinPoint joinPoint) {
        int position = (Integer) v.getTag();
        ProfileAddKidsFragment fragment = listener.fragment;
        if (position < 0 || position > listener.datas.length || fragment.genderItem == null) {
            return;
        }
        
        fragment.genderItem.getContentView().setError(null);
        fragment.genderItem.bindItem(ResourceUtils.getString(R.string.label_txt_kid_gender), listener.datas[position], true);
        // Stored 1-based so that 0 means no gender picked yet, which validateGender rejects. For
        // example, the second entry (position 1) is sent as sex 2.
        fragment.genderIndex = position + 1;
    }
}
