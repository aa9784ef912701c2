/*
 * Shows the smart-locker help layout with a single button that closes the hosting activity.
 * Inflation and the button tap are reported to StatTracker. Each report goes through a JoinPoint
 * whose static part is built once, when the class or the listener class loads.
 */
package com.galvalio.o2o.business.smartlocker.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.smartlocker.fragment.base.BaseFragment;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 帮助界面Fragment
 *
 */
public class HelpInfoFragment extends BaseFragment {

    private Button experienceButton;

    @Override
    protected void initData() {
    }

    /**
     * Declared after initData but assigned by the static block just below, before any instance
     * exists.
     */
    private static JoinPoint.StaticPart onCreateViewStaticPart;
    static {
        initStaticParts();
    }
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The finally block reports this join point after inflate returns or throws.
        JoinPoint _tmp= Factory.makeJP(onCreateViewStaticPart, this, this, new Object[]{});
        try {
            return inflater.inflate(R.layout.fragment_locker_help_info, container, false);
        } finally {
            StatTracker.getInstance().trackAfter(_tmp);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        experienceButton = (Button) view.findViewById(R.id.btn_go_exprience);
        experienceButton.setOnClickListener(new View.OnClickListener() {

            // The anonymous listener builds its own static part once, when its class loads.
            private static JoinPoint.StaticPart staticPart;
            static {
                initStaticPart();
            }
            private static void initStaticPart(){
                Factory factory = new Factory("HelpInfoFragment.java", HelpInfoFragment.class);
                staticPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1","onClick","com.galvalio.o2o.business.smartlocker.fragment.HelpInfoFragment$1","android.view.View","", "", "void"), 33);
            }

            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // The tap is tracked before the activity closes, so it is recorded even though the
                // screen goes away.
                JoinPoint _ajc_aspect_= Factory.makeJP(staticPart, this, this, v);
                StatTracker.getInstance().trackClick(_ajc_aspect_);
                // finish ends the whole hosting activity, not only this fragment.
                getActivity().finish();
            }
        });
    }

    /**
     * Runs once from the static block, so onCreateView always has a static part to pass to makeJP.
     */
    private static void initStaticParts() {
		Factory factory = new Factory("HelpInfoFragment.java", HelpInfoFragment.class);
        onCreateViewStaticPart = factory.makeSJP("method-execution",factory.makeMethodSig("1","onCreateView","com.galvalio.o2o.business.smartlocker.fragment.HelpInfoFragment","android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle","inflater:container:savedInstanceState","","android.view.View"), 23);
    }
}
