/*
 * Shows the confirmation after a bag is taken out. Its only action is the finish button, which
 * sends event 0 through ProfileEventManager and then closes the page.
 */
package com.galvalio.o2o.business.smartlocker.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.manager.ProfileEventManager;
import com.galvalio.o2o.business.smartlocker.fragment.base.BaseFragment;

/**
 * 取包成功的界面
 */

public class OpenSuccessForGetFragment extends BaseFragment {

    private Button finishButton;

    /**
     * Nothing to fetch; the page is only the inflated layout and one button.
     */
    @Override
    protected void loadData() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_open_success_get, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        finishButton = (Button) view.findViewById(R.id.btn_finish);
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The get page sends 0 here, where the save success page sends 1, then the page
                // closes.
                ProfileEventManager.getInstance().sendEvent(0);
                closePage();
            }
        });
    }
}
