/*
 * Row view for a list of pending violations, with a selection checkbox, amount labels, location,
 * state label and two clickable areas. After inflation from illegal_list_item_view it caches its
 * children by id, and callers read them through getters to fill and wire each row. Reading the
 * click area through getRlClick also reports a statistics join point, a side effect no other
 * getter has.
 */
package com.galvalio.o2o.business.illegalpay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.stat.StatTracker;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

/**
 * 待处理违章列表布局
 */
public class UntreatedListItemView extends LinearLayout implements ViewProvider {

    // join point reported to statistics when getRlClick runs
    private static JoinPoint.StaticPart getRlClickPart = null;
    /**
     * Like every child field here, this stays null until onFinishInflate runs, which happens only
     * when the view comes from XML.
     */
    private CheckBox select;
    private TextView time;
    private TextView finemoney;
    private TextView fee;
    private TextView marking;
    private TextView address;
    private TextView addressContent;
    private TextView applyState;
    private LinearLayout llGoDetail;
    private RelativeLayout rlClick;

    static {
        // Runs once when the class loads, so the static part is ready before any instance can call
        // getRlClick.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UntreatedListItemView.java", UntreatedListItemView.class);
        // Describes getRlClick as a method-execution join point with no parameters that returns
        // RelativeLayout; all instances share this one static part.
        getRlClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRlClick", "com.galvalio.o2o.business.illegalpay.mvc.view.UntreatedListItemView", "", "", "",
                "android.widget.RelativeLayout"), 113);
    }

    public UntreatedListItemView(Context context) {
        super(context);
    }

    public UntreatedListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static UntreatedListItemView inflate(ViewGroup parent) {
        return (UntreatedListItemView) ViewInflater.inflate(parent, R.layout.illegal_list_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();
    }

    @Override
    public View getView(){
        return this;
    }
    private void initViews() {
        select = (CheckBox) findViewById(R.id.selected);
        time = (TextView) findViewById(R.id.illegal_time);
        finemoney = (TextView) findViewById(R.id.fine_money);
        fee = (TextView) findViewById(R.id.fee);
        marking = (TextView) findViewById(R.id.marking);
        address = (TextView) findViewById(R.id.address);
        addressContent = (TextView) findViewById(R.id.address_content);
        applyState = (TextView) findViewById(R.id.apply_state);
        llGoDetail = (LinearLayout) findViewById(R.id.ll_go_detail);
        rlClick = (RelativeLayout) findViewById(R.id.rl_click);
    }

    public CheckBox getSelect() {
        return select;
    }
    public TextView getTime() {
        return time;
    }
    public TextView getFinemoney() {
        return finemoney;
    }
    public TextView getFee() {
        return fee;
    }
    public TextView getMarking() {
        return marking;
    }
    public TextView getAddressContent() {
        return addressContent;
    }
    public TextView getAddress() {
        return address;
    }
    public TextView getApplyState() {
        return applyState;
    }
    public LinearLayout getLlGoDetail() {
        return llGoDetail;
    }

    public RelativeLayout getRlClick() {
        // The join point is built and sent on every call to this getter, not on each click, so an
        // adapter that calls it while binding records one event per bind.
        JoinPoint joinPoint = Factory.makeJP(getRlClickPart, this, this);
        StatTracker.getInstance().onJoinPoint(joinPoint);
        return rlClick;
    }
}
