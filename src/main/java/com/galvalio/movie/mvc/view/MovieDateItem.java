/*
 * One date entry in a movie date strip: a date text, an underline view and a discount icon. They
 * are bound after inflation from movie_date_item and returned through getters, so callers can set
 * their content and visibility.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.Utils;
import com.galvalio.movie.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class MovieDateItem extends LinearLayout implements ViewProvider{

	public MovieDateItem(Context context) {
		super(context);
	}
	
	public MovieDateItem(Context context, AttributeSet attrs) {

		super(context, attrs);
	}
	/**
	 * The cast requires the root of movie_date_item to be this class.
	 */
	public static MovieDateItem inflate(ViewGroup parent) {
        return (MovieDateItem) ViewInflater.inflate(parent, R.layout.movie_date_item);
    }
	
	/**
	 * initializing views
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		date = (TextView) findViewById(R.id.date_movie);
		// The underline is held as a plain View, so any view type in the layout works for it.
		underline = findViewById(R.id.underline_date_movie);
		discount = (ImageView) findViewById(R.id.iv_discount_date_movie);
		
		Utils.getScreenWidth(getContext());
		
	}


	@Override
	public View getView() {
		return this;
	}

    public TextView getDate() {
        return date;
    }
    
    public ImageView getDiscount() {
        return discount;
        }
    private TextView date;
    private ImageView discount;
    private View underline;

    public View getUnderLine(){return underline;}

}
