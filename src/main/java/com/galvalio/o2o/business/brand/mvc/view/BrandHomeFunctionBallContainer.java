/*
 * Wraps the merchant home "function ball" area: a LinearLayout holding a
 * BrandHomeFunctionBallGridView. inflate builds it against a parent from
 * brand_home_function_ball_container, and findViews then caches the grid so callers can fill it
 * through getGridView.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class BrandHomeFunctionBallContainer extends LinearLayout implements ViewProvider
{

	public BrandHomeFunctionBallContainer(Context context) {
		super(context);
	}
	
	public BrandHomeFunctionBallContainer(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	
	public static BrandHomeFunctionBallContainer inflate(ViewGroup parent)
	{
		// Inflates against parent. The root of the layout must be this class for the cast to
		// succeed.
		return (BrandHomeFunctionBallContainer) ViewInflater.inflate(parent, R.layout.brand_home_function_ball_container);
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		
		findViews();
	}
	
	private BrandHomeFunctionBallGridView gridView;
	
	public BrandHomeFunctionBallGridView getGridView()
	{
		return gridView;
	}
	
	private void findViews()
	{
		// The child under R.id.grid_view must be a BrandHomeFunctionBallGridView. The field stays
		// null until inflation has finished.
		gridView = (BrandHomeFunctionBallGridView)findViewById(R.id.grid_view);
		
	}
	
	@Override
	public View getView()
	{
		return this;
	}
}
