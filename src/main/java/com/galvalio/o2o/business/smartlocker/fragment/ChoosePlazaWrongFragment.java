/*
 * Shows a screen naming the plaza the user should choose, and passes a tap on its OK button to
 * onConfirm. The plaza name comes from the fragment arguments or, failing that, from
 * PlazaManager's current plaza. View inflation and the click are each reported to StatTracker
 * through a JoinPoint. Each JoinPoint is built from a static part that is prepared once, when the
 * class or the listener class loads.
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

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.smartlocker.fragment.base.BaseFragment;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 选错广场Fragment
 *
 */
public class ChoosePlazaWrongFragment extends BaseFragment {

    /**
     * Holds the static description of onCreateView, filled by initStaticParts in the static block
     * below. Each call to onCreateView pairs it with this instance through makeJP.
     */
    private static JoinPoint.StaticPart onCreateViewStaticPart;
    static {
        initStaticParts();
    }
    private TextView plazaTitle;
    private Button confirmButton;

    @Override
    protected void initData() {

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The join point is made before inflation so the finally block can still hand it to
        // trackAfter if inflate throws.
        JoinPoint _tmp= Factory.makeJP(onCreateViewStaticPart, this, this, new Object[]{});


        try {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself; container is still passed so the layout parameters resolve against
            // it.
            return inflater.inflate(R.layout.fragment_choose_wrong_plaza, container, false);
        } finally {
            StatTracker.getInstance().trackAfter(_tmp);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        plazaTitle = (TextView) view.findViewById(R.id.tv_choose_right_plaza);
        // The choose_right_plaza string is formatted with whatever getPlazaName returns.
        plazaTitle.setText(getString(R.string.choose_right_plaza, getPlazaName()));

        confirmButton = (Button) view.findViewById(R.id.button_ok);
        confirmButton.setOnClickListener(new View.OnClickListener() {

            // The anonymous listener keeps its own static part, built once when the listener class
            // loads, so a click only allocates the JoinPoint.
            private static JoinPoint.StaticPart staticPart;
            static {
                initStaticPart();
            }
            private static void initStaticPart(){
                Factory factory = new Factory("ChoosePlazaWrongFragment.java", ChoosePlazaWrongFragment.class);
                staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1","onClick","","android.view.View","", "", "void"), 43);
            }

            @Override
            public void onClick(View v) {
                // Both tracking hooks run before onConfirm, so a tap is counted even if onConfirm
                // throws.
                NBSEventTrace.onClickEvent(v);
                JoinPoint _ajc_aspect_ = Factory.makeJP(staticPart, this, this, v);
                StatTracker.getInstance().trackClick(_ajc_aspect_);
                onConfirm();
            }
        });

    }

    /**
     * The "plazaName" argument wins when present. A missing bundle, a missing key or an empty
     * string all fall back to PlazaManager's current plaza name. For example, arguments holding
     * plazaName "" give the current plaza name, because TextUtils.isEmpty treats null and ""
     * alike.
     */
    private String getPlazaName() {
        String plazaName = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            plazaName = bundle.getString("plazaName");
        }
        if (TextUtils.isEmpty(plazaName)) {
            plazaName = PlazaManager.getInstance().getCurrentPlazaName();
        }
        return plazaName;
    }

    /**
     * Runs once from the static initializer. The strings passed to makeMethodSig describe
     * onCreateView's signature for StatTracker.
     */
    private static void initStaticParts() {
		Factory factory = new Factory("ChoosePlazaWrongFragment.java", ChoosePlazaWrongFragment.class);
        onCreateViewStaticPart = factory.makeSJP("method-execution",factory.makeMethodSig("1","onCreateView","com.galvalio.o2o.business.smartlocker.fragment.ChoosePlazaWrongFragment","android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle","inflater:container:savedInstanceState","","android.view.View"), 31);
    }
}
