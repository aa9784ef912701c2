/*
 * Holds back a subclass's loadData until the fragment is both user-visible and activity-created,
 * and tryLoadData calls it at most once per instance. Lifecycle callbacks are also wrapped with
 * performance tracing calls keyed by the concrete class name.
 */
package com.galvalio.o2o.business.classic.fragment.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.reflect.Field;

@NBSInstrumented
public abstract class BaseFragment extends Fragment {

    /**
     * These three flags drive tryLoadData; dataLoaded is never cleared, so later visibility
     * changes do not load again.
     */
    private boolean viewCreated;
    private boolean dataLoaded;
    private boolean userVisible;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewCreated = true;

        // Loading is tried before onViewReady, so a subclass can get loadData before onViewReady.
        tryLoadData();

        onViewReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        userVisible = isVisibleToUser;

        // Whichever comes last, activity creation or a true visibility hint, triggers the load.
        tryLoadData();
    }

    private void tryLoadData() {
        if (userVisible && viewCreated && !dataLoaded) {
            loadData();
            dataLoaded = true;
        }
    }

    protected void loadData() {
        //do nothing
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Reset the support library's child fragment manager through reflection
        try {
            // After detach, reflection sets the child fragment manager field to null; a missing
            // field or an access failure is rethrown as an unchecked exception.
            Field childFragmentManager
                    = Fragment.class.getDeclaredField("mChildFragmentManager");

            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

    }

    protected abstract void onViewReady();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts under the concrete subclass's name.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionStopped(this.getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName());
        super.onStart();
    }

}
