/*
 * Shows the smart locker screen in one of two modes, chosen by the isFromProfile argument. From
 * the profile it fetches only the user's own locker. Otherwise it first fetches the plaza's locker
 * list and adds up the free big and small compartments: a zero total shows the full state, and any
 * other total binds the list and then fetches the user's own locker. That locker response decides
 * whether the shared button offers taking out or storing. Both network callbacks write into views
 * bound in onViewCreated, so they rely on those fields already being set.
 */
package com.galvalio.o2o.business.smartlocker.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.smartlocker.adapter.LockerListAdapter;
import com.galvalio.o2o.business.smartlocker.activity.GetScanCodeActivity;
import com.galvalio.o2o.business.smartlocker.activity.SaveScanCodeActivity;
import com.galvalio.o2o.business.smartlocker.presenter.TitleBarPresenter;
import com.galvalio.o2o.business.smartlocker.request.LockerListRequest;
import com.galvalio.o2o.business.smartlocker.request.MyLockerRequest;
import com.galvalio.o2o.business.smartlocker.fragment.base.BaseFragment;
import com.galvalio.o2o.business.smartlocker.model.LockerListResponseModel;
import com.galvalio.o2o.business.smartlocker.model.MyLockerResponseModel;
import com.galvalio.o2o.business.smartlocker.view.MyLockerTitleBar;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能储物柜界面
 */

public class LockerFragment extends BaseFragment {

    private ListView lockerListView;
    private ImageView saveGetIcon;
    private Button saveGetButton;
    private RelativeLayout nearbyLockersLayout;
    private View dividerView;
    /**
     * Data part of the last list response; it stays null when the response had no data.
     */
    private LockerListResponseModel.LockerResultModel lockerResult;
    private MyLockerResponseModel.MyLockerTitleBarModel titleBarModel;
    private MyLockerTitleBar titleBar;
    private TitleBarPresenter titleBarPresenter;
    /**
     * Starts as an empty list, so the counting loop runs zero times when the first list response
     * has no data.
     */
    private List<LockerListResponseModel.LockerItemDetail> lockerItems = new ArrayList<>();
    private LockerListAdapter lockerAdapter;
    private String plazaId;
    private TextView lockerFullText;
    private TextView isFullText;
    /**
     * Set from the my-locker response and read again inside the click listener, so a click follows
     * the latest response.
     */
    private boolean isUse = false;
    /**
     * Running sum of free big and small compartments from the list response; this class only adds
     * to it and never resets it.
     */
    private int emptyCount = 0;

    /**
     * Picks one request from the isFromProfile argument; the list path may also call loadMyLocker
     * later, from showLockerList.
     */
    @Override
    protected void loadData() {
        if (isFromProfile()) {
            loadMyLocker();
        } else {
            loadLockerList();
        }
    }

    /**
     * Null or unsuccessful responses are dropped without any UI change, so no save/get button or
     * click listener is set up.
     */
    private void loadMyLocker() {
        MyLockerRequest request = new MyLockerRequest();
        request.setCallback(new ResponseCallback<MyLockerResponseModel>() {

            @Override
            public void onResponse(MyLockerResponseModel resultModel) {
                if (resultModel == null || !ResponseUtils.isSuccess(resultModel.getStatus())) {
                    return;
                }
                showMyLocker(resultModel);
            }
        });
        request.build().start();
    }

    /**
     * The plaza comes from getPlazaId, which prefers the argument and falls back to the current
     * plaza.
     */
    private void loadLockerList() {
        LockerListRequest request = new LockerListRequest();
        request.setPlazaId(getPlazaId());
        request.setCallback(new ResponseCallback<LockerListResponseModel>() {

            @Override
            public void onResponse(LockerListResponseModel resultModel) {
                if (resultModel == null || !ResponseUtils.isSuccess(resultModel.getStatus())) {
                    return;
                }
                showLockerList(resultModel);
            }
        });
        request.build().start();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_locker_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before any response can be rendered, because both callbacks use the fields assigned
        // here.
        bindViews(view);
    }

    private void bindViews(View view) {

        saveGetIcon = (ImageView) view.findViewById(R.id.iv_save_get);
        saveGetButton = (Button) view.findViewById(R.id.btn_save_get);
        titleBar = (MyLockerTitleBar) view.findViewById(R.id.my_locker_title_bar);
        nearbyLockersLayout = (RelativeLayout) view.findViewById(R.id.rl_nearby_lockers);
        dividerView = view.findViewById(R.id.v_divider_two);
        lockerFullText = (TextView) view.findViewById(R.id.tv_locker_full);
        isFullText = (TextView) view.findViewById(R.id.tv_is_full);
        lockerListView = (ListView) view.findViewById(R.id.lv_locker_list);

    }


    /**
     * isUse is stored before the data null check, but a null data model returns before any view or
     * the click listener is touched.
     */
    private void showMyLocker(MyLockerResponseModel resultModel) {
        isUse = resultModel.isUse();
        titleBarModel = resultModel.getData();
        if (titleBarModel == null) {
            return;
        }
        // Stored here, but the click listener below reads its ids from PlazaManager instead.
        plazaId = titleBarModel.getPlazzaId();
        // In use means a bag is already stored: show the take icon and want_get text and bind the
        // title bar, and show nearby lockers only outside the profile entry. Otherwise show the
        // save icon and text, with nearby lockers always shown.
        if (isUse) {
            saveGetIcon.setVisibility(View.VISIBLE);
            saveGetIcon.setBackgroundResource(R.drawable.locker_take);
            saveGetButton.setText(R.string.want_get);
            saveGetButton.setVisibility(View.VISIBLE);

            titleBar.setVisibility(View.VISIBLE);
            titleBarPresenter = new TitleBarPresenter();
            titleBarPresenter.bind(titleBar, titleBarModel);
            if (!isFromProfile()) {
                nearbyLockersLayout.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.VISIBLE);
            }
        } else {
            saveGetIcon.setVisibility(View.VISIBLE);
            saveGetIcon.setBackgroundResource(R.drawable.locker_save);
            saveGetButton.setVisibility(View.VISIBLE);
            saveGetButton.setText(R.string.want_save);
            nearbyLockersLayout.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
        }

        saveGetButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // isUse is read at click time; the take path passes the current city and plaza
                // ids, while the save path passes only the plaza id.
                if (isUse) {

                    GetScanCodeActivity.start(v.getContext(), PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId());
                } else {
                    SaveScanCodeActivity.start(v.getContext(), PlazaManager.getInstance().getCurrentPlazaId());
                }
            }
        });
    }

    /**
     * A new adapter is made on each call. If the response has no data, lockerItems keeps its
     * earlier value.
     */
    private void showLockerList(LockerListResponseModel resultModel) {
        lockerAdapter = new LockerListAdapter();
        lockerResult = resultModel.getData();
        if (lockerResult != null) {
            lockerItems = lockerResult.getDatas();
        }
        // Example: items with big 0/small 2 and big 1/small 0 give emptyCount 3, so the else
        // branch binds the list.
        for (LockerListResponseModel.LockerItemDetail lockersItem : lockerItems) {
            emptyCount += lockersItem.getBigEmptyCount();
            emptyCount += lockersItem.getSmallEmptyCount();
        }

        //如果lockerItems中每项的bigEmptyCount和smallEmptyCount返回都为0，显示储物柜已满
        if (emptyCount == 0) {
            isFullText.setVisibility(View.VISIBLE);
            saveGetIcon.setBackgroundResource(R.drawable.locker_full);
            saveGetIcon.setVisibility(View.VISIBLE);
            lockerFullText.setVisibility(View.VISIBLE);
            nearbyLockersLayout.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
        } else {
            // The user's own locker is fetched only when some compartment is free, so in the full
            // branch this code never sets the save/get button's text or listener.
            loadMyLocker();
            lockerAdapter.setData(lockerItems);
            lockerListView.setAdapter(lockerAdapter);
        }
    }

    /**
     * A missing or empty "plazaId" argument falls back to the current plaza; for example, ""
     * yields PlazaManager's current id.
     */
    private String getPlazaId() {
        String plazaId = null;
        Bundle args = getArguments();
        if (args != null) {
            plazaId = args.getString("plazaId");
        }
        return TextUtils.isEmpty(plazaId) ? PlazaManager.getInstance().getCurrentPlazaId() : plazaId;
    }

    /**
     * Returns false when there are no arguments or the key is absent, because Bundle.getBoolean
     * defaults to false.
     */
    private boolean isFromProfile() {
        boolean isFromProfile = false;
        Bundle args = getArguments();
        if (args != null) {
            isFromProfile = args.getBoolean("isFromProfile");
        }
        return isFromProfile;
    }
}
