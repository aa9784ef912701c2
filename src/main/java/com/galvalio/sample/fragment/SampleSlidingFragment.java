/*
 * Fragment that inflates a layout of buttons and gives each child of its container a
 * SampleSlidingFragment$1 listener, so a click on any child flips the enabled state of every
 * child. The listener reaches toggleChildren through EventDispatcher and ToggleChildrenClosure
 * rather than calling it directly.
 */
package com.galvalio.sample.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.ps.R;
import com.galvalio.sample.recycleview.mvc.model.SampleItem;

import java.util.ArrayList;
import java.util.List;

public class SampleSlidingFragment extends BaseFragment{
	
	private List<SampleItem> items = new ArrayList<>();

	@Override
	protected int getLayoutResId() {
		return com.galvalio.o2o.R.layout.std_btn_example;
	}

	@Override
    protected void onInflated(View mContentView, Bundle savedInstanceState) {
        // The container id comes from com.galvalio.ps.R, while the layout comes from
        // com.galvalio.o2o.R.
        final ViewGroup container = (ViewGroup) mContentView.findViewById(R.id.container);
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            container.getChildAt(i).setOnClickListener(new SampleSlidingFragment$1(this));
        }

    }

    /**
     * Package-private so that SampleSlidingFragment$1 can call it, and it looks the container up
     * again from mContentView. Example: three children that are enabled, enabled and disabled
     * become disabled, disabled and enabled after one pass.
     */
    final void toggleChildren() {
        final ViewGroup container = (ViewGroup) mContentView.findViewById(R.id.container);
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            toggleEnabled(container.getChildAt(i));
        }
    }

    private void toggleEnabled(final View view) {
        view.setEnabled(!view.isEnabled());
    }

}
