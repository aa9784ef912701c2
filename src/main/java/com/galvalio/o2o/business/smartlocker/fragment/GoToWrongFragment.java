/*
 * Shows the current locker location from the fragment arguments next to a MyLockerTitleBar. The
 * title bar is filled with the place, number and size returned by MyLockerRequest. initData starts
 * the request, and its callback stores the fields and calls showLockerInfo, which writes into
 * titleBar bound in onViewCreated. The OK button calls onConfirm, and both the click and view
 * inflation are reported to StatTracker through JoinPoints built from static parts prepared at
 * class load.
 */
package com.galvalio.o2o.business.smartlocker.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.smartlocker.fragment.base.BaseFragment;
import com.galvalio.o2o.business.smartlocker.model.MyLockerResponseModel;
import com.galvalio.o2o.business.smartlocker.request.MyLockerRequest;
import com.galvalio.o2o.business.smartlocker.view.MyLockerTitleBar;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.ResponseCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 不是去过的储物柜
 *
 */
public class GoToWrongFragment extends BaseFragment {

    private static JoinPoint.StaticPart onCreateViewStaticPart;
    static {
        initStaticParts();
    }
    private TextView currentLocationText;
    private Button confirmButton;
    private MyLockerTitleBar titleBar;
    /**
     * The data from the last successful response; lockerPlace, cabinetNo and lockerSize are read
     * from it before drawing.
     */
    private MyLockerResponseModel.MyLockerTitleBarModel lockerInfo;
    private String lockerPlace;
    private String cabinetNo;
    /**
     * Size code from the response. 1 selects the big-locker drawable and 2 the small one. Any
     * other value, including the default 0 before a response, leaves the background unchanged.
     */
    private int lockerSize;

    @Override
    protected void initData() {

        // The callback ignores null, unsuccessful or data-less responses, so the title bar keeps
        // its layout defaults in those cases.
        MyLockerRequest request = new MyLockerRequest();
        request.setDataCallback(new ResponseCallback<MyLockerResponseModel>() {
            public void onDataArrived(MyLockerResponseModel response) {
                if (response != null && ResponseUtils.isSuccess(response.getStatus())) {
                    lockerInfo = response.getData();
                    if (lockerInfo != null) {
                        lockerPlace = lockerInfo.getLockerPlace();
                        cabinetNo = lockerInfo.getCabinetNo();
                        lockerSize = lockerInfo.getSize();
                        showLockerInfo();
                    }
                }
            }
        });
        request.build().start();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        JoinPoint _tmp= Factory.makeJP(onCreateViewStaticPart, this, this, new Object[]{});


        try {
            return inflater.inflate(R.layout.fragment_wrong_place, container, false);
        } finally {
            StatTracker.getInstance().trackAfter(_tmp);
        }
    }

    /**
     * Writes into titleBar, so it needs the view lookup in onViewCreated to have run. Each empty
     * text field is skipped rather than cleared.
     */
    private void showLockerInfo() {
        if (!TextUtils.isEmpty(lockerPlace)) {
            titleBar.getLockerLocation().setText(lockerPlace);
        }
        if (!TextUtils.isEmpty(cabinetNo)) {
            titleBar.getLockerNumber().setText(cabinetNo);
        }
        if (lockerSize == 1) {
            ViewUtils.setBackground(titleBar.getLockerSize(), AppConfig.getContext().getResources().getDrawable(R.drawable.locker_big));
        } else if (lockerSize == 2) {
            ViewUtils.setBackground(titleBar.getLockerSize(), AppConfig.getContext().getResources().getDrawable(R.drawable.locker_small));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        currentLocationText = (TextView) view.findViewById(R.id.tv_current_locker_location);

        confirmButton = (Button) view.findViewById(R.id.button_ok);
        confirmButton.setOnClickListener(new View.OnClickListener() {

            // The static part is built once when the listener class loads, so each click only
            // allocates the JoinPoint.
            private static JoinPoint.StaticPart staticPart;
            static {
                initStaticPart();
            }
            private static void initStaticPart(){
                Factory factory = new Factory("GoToWrongFragment.java", GoToWrongFragment.class);
                staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1","onClick","com.galvalio.o2o.business.smartlocker.fragment.GoToWrongFragment$2","android.view.View","", "", "void"), 89);
            }

            @Override
            public void onClick(View v) {
                // Both tracking hooks run before onConfirm, so the tap is recorded even if
                // onConfirm throws.
                NBSEventTrace.onClickEvent(v);
                JoinPoint _ajc_aspect_ = Factory.makeJP(staticPart, this, this, v);
                StatTracker.getInstance().trackClick(_ajc_aspect_);
                onConfirm();
            }
        });
        titleBar = (MyLockerTitleBar) view.findViewById(R.id.my_locker_title_bar);
        // The current_locker_location string is formatted with the value from getCurrentPlace.
        currentLocationText.setText(getString(R.string.current_locker_location, getCurrentPlace()));
    }

    /**
     * Unlike getPlazaName in ChoosePlazaWrongFragment, there is no fallback. A missing bundle or
     * "currentPlace" key returns null.
     */
    private String getCurrentPlace() {
        String placeName = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            placeName = bundle.getString("currentPlace");
        }
        return placeName;
    }

    /**
     * Called once from the static block, before any instance calls onCreateView.
     */
    private static void initStaticParts() {
		Factory factory = new Factory("GoToWrongFragment.java", GoToWrongFragment.class);
        onCreateViewStaticPart = factory.makeSJP("method-execution",factory.makeMethodSig("1","onCreateView","com.galvalio.o2o.business.smartlocker.fragment.GoToWrongFragment","android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle","inflater:container:savedInstanceState","","android.view.View"), 60);
    }
}
