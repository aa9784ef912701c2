/*
 * Displays a fixed empty-locker layout and does nothing else. initData has no work, and the only
 * tracked step is view inflation. That step is reported to StatTracker after inflate returns or
 * throws, using a JoinPoint built from a static part prepared when the class loads.
 */
package com.galvalio.o2o.business.smartlocker.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.smartlocker.fragment.base.BaseFragment;
import com.galvalio.o2o.stat.StatTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 空Fragment
 *
 */
public class EmptyFragment extends BaseFragment {

    private static JoinPoint.StaticPart onCreateViewStaticPart;
    static {
        initStaticParts();
    }
    @Override
    protected void initData() {

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Built from the static part prepared at class load; the finally block hands it to
        // trackAfter whether or not inflation succeeds.
        JoinPoint _tmp= Factory.makeJP(onCreateViewStaticPart, this, this, new Object[]{});


        try {
            return inflater.inflate(R.layout.fragment_locker_empty, container, false);
        } finally {
            StatTracker.getInstance().trackAfter(_tmp);
        }
    }

    /**
     * Called once from the static block, so onCreateView never sees a null static part.
     */
    private static void initStaticParts() {
		Factory factory = new Factory("EmptyFragment.java", EmptyFragment.class);
        onCreateViewStaticPart = factory.makeSJP("method-execution",factory.makeMethodSig("1","onCreateView","com.galvalio.o2o.business.smartlocker.fragment.EmptyFragment","android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle","inflater:container:savedInstanceState","","android.view.View"), 25);
    }
}
