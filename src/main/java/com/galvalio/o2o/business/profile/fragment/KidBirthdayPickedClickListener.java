package com.galvalio.o2o.business.profile.fragment;

import android.view.View;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ResourceUtils;
import java.util.Calendar;
import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The birthday picker's choice on the add-kids page: the event dispatcher runs it through ProfileAddKidsClick8Closure.
 */
class KidBirthdayPickedClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart CLICK_JP;
    static {
        Factory factory = new Factory("KidBirthdayPickedClickListener.java", KidBirthdayPickedClickListener.class);
        CLICK_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.profile.fragment.KidBirthdayPickedClickListener", "android.view.View", "v", "", "void"), 0);
    }

    final ProfileAddKidsFragment fragment;

    KidBirthdayPickedClickListener(ProfileAddKidsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Object[] args = {this, v, Factory.makeJP(CLICK_JP, this, this, v)};
        EventDispatcher.getInstance().aroundClick(new ProfileAddKidsClick8Closure(args).linkClosureAndJoinPoint(69648));
    }

    static final void onClickBody(KidBirthdayPickedClickListener listener, View v, JoinPoint joinPoint) {
        // The picker passes the chosen date as the view tag. A null tag leaves the field unchanged.
        Calendar calendar = (Calendar) v.getTag();
        if (calendar != null) {
            // Clears any earlier "no birthday" error once a date is chosen.
            listener.fragment.birthdayItem.getContentView().setError(null);
            listener.fragment.birthdayItem.bindItem(
                    ResourceUtils.getString(R.string.label_txt_kid_birthday),
                    ResourceUtils.getString(R.string.label_format_common_date,
                            calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1),
                            calendar.get(Calendar.DAY_OF_MONTH)),
                    true);
        }
    }
}
