/*
 * Shows the confirmation after a bag is stored, building the location and compartment text from
 * the floor, placeName and cabinetNo arguments. The place line joins the floor plus the
 * locker_floor suffix with the place name, skipping whichever part is missing. The number line is
 * filled only when cabinetNo is present. Finishing sends event 1 through ProfileEventManager and
 * closes the page.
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

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.manager.ProfileEventManager;
import com.galvalio.o2o.business.smartlocker.fragment.base.BaseFragment;

/**
 * 存包成功的界面
 */

public class OpenSuccessForSaveFragment extends BaseFragment {

    private Button finishButton;
    private TextView placeText;
    private TextView numberText;

    @Override
    protected void loadData() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_open_success_save, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        finishButton = (Button) view.findViewById(R.id.btn_finish);
        placeText = (TextView) view.findViewById(R.id.tv_locker_place);
        numberText = (TextView) view.findViewById(R.id.tv_locker_number);
        // Example: floor "3" and placeName "B" give "3", then the floor suffix, then "B"; with no
        // floor only "B" remains, and with neither the text is set to empty.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(getFloor())){
            // getFloor reads the arguments again on each call; both calls return the same value.
            builder.append(getFloor() + getString(R.string.locker_floor));
        }
        if (!TextUtils.isEmpty(getPlaceName())) {
            builder.append(getPlaceName());
        }
        placeText.setText(builder);
        // When cabinetNo is missing or empty, numberText is left unchanged.
        if (!TextUtils.isEmpty(getCabinetNo())) {
            numberText.setText(String.format(getString(R.string.locker_number), getCabinetNo()));
        }
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends 1 here, where the get success page sends 0, then the page closes.
                ProfileEventManager.getInstance().sendEvent(1);
                closePage();
            }
        });
    }

    /**
     * Returns null when there are no arguments or the key is absent; callers test with
     * TextUtils.isEmpty, which treats null and "" alike.
     */
    private String getPlaceName() {
        String placeName = null;
        Bundle args = getArguments();
        if (args != null) {
            placeName = args.getString("placeName");
        }
        return placeName;
    }

    /**
     * Same null rule as getPlaceName, for the "cabinetNo" argument.
     */
    private String getCabinetNo() {
        String cabinetNo = null;
        Bundle args = getArguments();
        if (args != null) {
            cabinetNo = args.getString("cabinetNo");
        }
        return cabinetNo;
    }

    /**
     * Same null rule, for the "floor" argument.
     */
    private String getFloor() {
        String floor = null;
        Bundle args = getArguments();
        if (args != null) {
            floor = args.getString("floor");
        }
        return floor;
    }
}
