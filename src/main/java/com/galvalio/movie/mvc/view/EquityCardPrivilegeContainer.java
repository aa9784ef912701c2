/*
 * Section of the equity detail listing one group of privileges under a title. bindData stores the
 * title, list and end flag and calls renderPrivileges, which clears the old rows, then inflates,
 * binds and adds one EquityCardPrivilegeItemContainer per privilege through a single
 * EquityCardPrivilegeController. Each row gets a 20dp top margin. The title and row container come
 * from onFinishInflate, so bindData must run after inflation.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.Utils;
import com.galvalio.movie.R;
import com.galvalio.movie.model.EquityCardDetailModel;
import com.galvalio.movie.mvc.controller.EquityCardPrivilegeController;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ViewInflater;

import java.util.List;

/**
 * @Description: 权益详情中某权益的集合
 */
public class EquityCardPrivilegeContainer extends LinearLayout implements ViewProvider {
    private TextView huiTitle;
    private LinearLayout cardPrivilegeLl;
    /**
     * These three hold the arguments of the last non-empty bindData call and are read only by
     * renderPrivileges.
     */
    private List<EquityCardDetailModel.PrivilegeModel> privileges;
    private String title;
    /**
     * Created on the first render and reused for every later row and rebind.
     */
    private EquityCardPrivilegeController privilegeAdapter;
    private String isEnd;

    public EquityCardPrivilegeContainer(Context context) {
        super(context);
    }

    public EquityCardPrivilegeContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static EquityCardPrivilegeContainer inflate(Context context){
        return (EquityCardPrivilegeContainer) ViewInflater.inflate(context, R.layout.equity_card_privilege);
    }

    @Override
    public View getView() {
        return this;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews(){
        huiTitle = (TextView)findViewById(R.id.tv_hui_title);
        cardPrivilegeLl = (LinearLayout)findViewById(R.id.ll_equity_card_privilege);
    }

    public TextView getHuiTitle(){
        return huiTitle;
    }

    public LinearLayout getCardPrivilegeLl() {
        return cardPrivilegeLl;
    }

    /**
     * A null or empty list hides this container and leaves the earlier title, rows and fields as
     * they were. A later non-empty list sets it back to VISIBLE.
     */
    public void bindData(String title, List<EquityCardDetailModel.PrivilegeModel> privilegeModels, String isEnd) {
        if (CollectionUtils.isEmpty(privilegeModels)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            this.privileges = privilegeModels;
            this.title = title;
            this.isEnd = isEnd;
            renderPrivileges();
        }
    }

    /**
     * Rebinding replaces all rows instead of adding to them, because removeAllViews runs before
     * the loop.
     */
    private void renderPrivileges() {
        huiTitle.setText(title);
        cardPrivilegeLl.removeAllViews();
        if (privilegeAdapter == null) {
            privilegeAdapter = new EquityCardPrivilegeController();
        }
        for (EquityCardDetailModel.PrivilegeModel privilege : privileges) {
            // Writes isEnd into each model, so the caller's privilege objects are changed too.
            privilege.setIsEnd(isEnd);
            EquityCardPrivilegeItemContainer item = EquityCardPrivilegeItemContainer.inflate(getContext());
            privilegeAdapter.bind(item, privilege);
            cardPrivilegeLl.addView(item);
            // The cast holds because addView has given the row layout params of the parent
            // LinearLayout's own type.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.getLayoutParams();
            params.setMargins(0,Utils.dip2px(AppContextHolder.getContext(),20f),0,0);
            item.setLayoutParams(params);
        }
    }
}
