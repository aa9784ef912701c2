/*
 * Shows a swipeable gallery of photo URIs taken from the fragment arguments, with a "current of
 * total" hint above it. onCreateView builds one set of image-loading options, reads the list and
 * start index, and pads an empty list to a single entry. It then installs a ViewPagerAdapter that
 * calls back into getPagerView and getPagerViewCount to build pages. Each page selection refreshes
 * the hint through updatePhotoIndex, which reads the pager's current item and the list size.
 */
package com.mirero.uicomp.fragment.bigphoto;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirero.sdk.adapter.ViewPagerAdapter;
import com.mirero.sdk.image.display.BitmapDisplayerImpl;
import com.mirero.sdk.image.display.DisplayAnim;
import com.mirero.sdk.image.display.DisplayShape;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.image.loader.ImageLoader;
import com.mirero.uicomp.R;

import java.util.ArrayList;
import java.util.List;

public class BigPhotoFragment extends Fragment implements ViewPagerAdapter.PagerViewProvider{

	public static final String EXTRA_PHOTO_LIST = "photo_list";
	public static final String EXTRA_DEFAULT_PHOTO_INDEX = "default_photo_index"; 


	protected DisplayImageOptions mImageDisplayOptions;
	
	private TextView mIndexHintView;
	private ViewPager mViewPager;
	private ViewPagerAdapter mAdapter;
	
	private List<String> mPhotoList;
	private int mDefaultIndex;
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.big_photo, container, false);

		// Subclasses override getDefaultPhotoResource to choose the placeholder; the base value 0
		// selects the bundled default_photo_big drawable.
		int defaultPhotoId = getDefaultPhotoResource();
		if (defaultPhotoId == 0) {
			defaultPhotoId = R.drawable.default_photo_big;
		}
		// A single options object is shared by every page, so all pages use the same placeholder
		// for loading and for empty URIs, with memory and disc caching on.
		mImageDisplayOptions = new DisplayImageOptions.Builder()
				.displayer(new BitmapDisplayerImpl(DisplayShape.DEFAULT, DisplayAnim.NONE))
				.showImageOnLoading(defaultPhotoId)
				.showImageForEmptyUri(defaultPhotoId)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.build();
		
		mIndexHintView = (TextView) view.findViewById(R.id.index_hint);
		mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageSelected(int arg0) {
				updatePhotoIndex();
			}
			
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		
		mPhotoList = null;
		mDefaultIndex = 0;
		
		// Without arguments the list stays null and the index stays 0; Bundle.getInt also yields 0
		// when the index key is absent.
		Bundle args = getArguments();
		if (args != null) {
			mPhotoList = args.getStringArrayList(EXTRA_PHOTO_LIST);
			mDefaultIndex = args.getInt(EXTRA_DEFAULT_PHOTO_INDEX);
		}
		if (mPhotoList == null) {
			mPhotoList = new ArrayList<String>();
		}
		// An empty list gets one empty-string entry, so the pager always has one page, whose URI
		// is empty and falls under the empty-URI placeholder.
		if (mPhotoList.size() == 0) {
			mPhotoList.add(new String());
		}

		updatePhotoLists();
		
		return view;
	}
	
	private void updatePhotoLists() {
		mAdapter = new ViewPagerAdapter(this);
		mViewPager.setAdapter(mAdapter);
		// The start page is applied before the hint is computed, so the hint matches the index
		// from the arguments.
		mViewPager.setCurrentItem(mDefaultIndex);
		updatePhotoIndex();
	}
	
	public View getPagerView(ViewGroup container, int position) {
		ImageView imageView = new ImageView(getActivity());
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// -1 is MATCH_PARENT for both width and height; the page is attached here and also
		// returned to the adapter.
		container.addView(imageView, -1, -1);
		ImageLoader.getInstance().displayImage(mPhotoList.get(position), imageView,
				mImageDisplayOptions);
		return imageView;
	}

	public int getPagerViewCount() {
		return mPhotoList.size();
	}
	
	protected int getDefaultPhotoResource() {
		return 0;
	}
	
	private void updatePhotoIndex() {
		if (mPhotoList.size() == 0) {
			mIndexHintView.setVisibility(View.INVISIBLE);
		} else {
			mIndexHintView.setVisibility(View.VISIBLE);
			// getCurrentItem is zero-based, so the third of five photos formats the hint with 3
			// and 5.
			mIndexHintView.setText(String.format(getString(R.string.photo_index_hint), 
					mViewPager.getCurrentItem() + 1, mPhotoList.size()));
		}
	}
}
