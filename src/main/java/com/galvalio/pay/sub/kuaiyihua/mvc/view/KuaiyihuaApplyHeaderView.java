/*
 * Header of the application form holding four step items: personal, company and other information,
 * plus the confirmation step. Each item is a KuaiyihuaApplyHeaderItemView found by id after
 * inflation. The header adds no behaviour of its own; callers fetch each item through its getter
 * and call bind on it to set the icon and text. Child views finish inflating before this view's
 * onFinishInflate runs, so each item has already found its icon and label by the time it is
 * fetched.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;

/**
 * 快易花申请页面的头部控件
 * 包括：个人信息、单位信息、其他信息、认证确认
 */

public class KuaiyihuaApplyHeaderView extends LinearLayout implements ViewProvider {

    private KuaiyihuaApplyHeaderItemView personalInfor;
    private KuaiyihuaApplyHeaderItemView unitInfor;
    private KuaiyihuaApplyHeaderItemView otherInfor;
    private KuaiyihuaApplyHeaderItemView confirmAuth;

    public KuaiyihuaApplyHeaderView(Context context) {
        super(context);
    }
    public KuaiyihuaApplyHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KuaiyihuaApplyHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The getters return null until this runs. Each id in the layout must be a
        // KuaiyihuaApplyHeaderItemView, or the cast fails.
        bindViews();
    }

    private void bindViews()
    {
        personalInfor = (KuaiyihuaApplyHeaderItemView) findViewById(R.id.apply_header_personal_infor);
        unitInfor = (KuaiyihuaApplyHeaderItemView) findViewById(R.id.apply_header_unit_infor);
        otherInfor = (KuaiyihuaApplyHeaderItemView) findViewById(R.id.apply_header_other_infor);
        confirmAuth = (KuaiyihuaApplyHeaderItemView) findViewById(R.id.apply_header_confirm_auth);
    }

    public KuaiyihuaApplyHeaderItemView getmPersonalInfor() {
        return personalInfor;
    }

    public KuaiyihuaApplyHeaderItemView getmUnitInfor() {
        return unitInfor;
    }

    public KuaiyihuaApplyHeaderItemView getmOtherInfor() {
        return otherInfor;
    }

    public KuaiyihuaApplyHeaderItemView getmConfirmAuth() {
        return confirmAuth;
    }

    @Override
    public View getView() {
        return this;
    }
}
