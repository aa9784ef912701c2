/*
 * Groups the four step items of the application header: personal information, unit information,
 * additional information and authorisation confirmation. Each item is a
 * KuaiyihuaApplyHeaderItemView declared in this layout's XML and bound by id when inflation
 * finishes. Callers fetch an item through its getter and fill it with setImageAndText or one of
 * its aliases. The order and presence of the steps come from the XML, not from this class.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;

/**
 * 类描述：申请信息header节点
 */
public class KuaiyihuaApplyHeaderView extends LinearLayout implements ViewProvider {

    private KuaiyihuaApplyHeaderItemView personalInfor;// 个人信息
    private KuaiyihuaApplyHeaderItemView unitInfor;// 单位信息
    private KuaiyihuaApplyHeaderItemView otherInfor; // 附加信息
    private KuaiyihuaApplyHeaderItemView confirmAuth; // 确认授权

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
        bindViews();
    }


    private void bindViews() {
        // Runs after the children's own onFinishInflate, so each item found here already has its
        // icon and title views bound.
        personalInfor = (KuaiyihuaApplyHeaderItemView)findViewById(R.id.apply_header_personal_infor);
        unitInfor = (KuaiyihuaApplyHeaderItemView)findViewById(R.id.apply_header_unit_infor);
        otherInfor = (KuaiyihuaApplyHeaderItemView)findViewById(R.id.apply_header_other_infor);
        confirmAuth = (KuaiyihuaApplyHeaderItemView)findViewById(R.id.apply_header_confirm_auth);

    }


    /**
     * Returns null before onFinishInflate, or if the id is missing from the layout.
     */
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
