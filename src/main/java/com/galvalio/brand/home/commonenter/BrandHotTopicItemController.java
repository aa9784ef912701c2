/*
 * Binds one hot-topic card: loads its big picture, sets the like icon and count from the model,
 * and attaches a like click and a card click. The like click goes through PraiseClickListener,
 * which submits the opposite of the current like state and hands the response to the callback
 * built here. On a success status that callback shows the response message, flips the model's like
 * flag and moves the shown count and icon to match.
 */
package com.galvalio.brand.home.commonenter;

import android.widget.Toast;

import com.galvalio.brand.R;
import com.galvalio.brand.home.model.BrandHotTopicResultModel;
import com.galvalio.brand.home.modelview.BrandHotTopicItemView;
import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.mvc.BaseBinder;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 品牌首页热点专题条目控制器
 * 
 */
public class BrandHotTopicItemController extends BaseBinder<BrandHotTopicItemView, BrandHotTopicResultModel.HotTopicResultModel.HotTopicItemModel>{
	
	@Override
	public void bind(BrandHotTopicItemView view, final BrandHotTopicResultModel.HotTopicResultModel.HotTopicItemModel model) {
		if(view == null || model == null) {
			return;
		}
		
		view.getHotTopicPic().loadImage(model.getBigPic());
		
		if (model.isLike()) {
			view.getPraiseIcon().setImageResource(R.drawable.home_praise_icon);
		} else {
			view.getPraiseIcon().setImageResource(R.drawable.home_no_praise_icon);
		}
		// The count is taken from the model only here; after that the callback updates the shown
		// text, which it parses back as the current number.
		view.getPraiseNum().setText(model.getLoveSize());

		DataCallback<BaseErrorModel> praiseCallBack = new DataCallback<BaseErrorModel>() {

			@Override
			public void onDataCallback(BaseErrorModel result) {
				handlePraiseResult(result);
			}

			public void handlePraiseResult(BaseErrorModel result) {
				// A null response, a non-success status or missing count text leaves both the
				// model and the view unchanged.
				if (result == null || !ResponseUtils.isSuccess(result.getStatus()) || view.getPraiseNum().getText() == null) {
					return;
				}
				Toast.makeText(view.getContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
				// Text that is not an integer counts as 0; example: a liked card showing "12"
				// becomes "11" with the unliked icon, and an unliked one showing "12" becomes "13"
				// with the liked icon.
				int praiseNum = PriceFormatUtils.toIntOrDefault(view.getPraiseNum().getText().toString(), 0);
				if (model.isLike()) {
					model.setLike(false);
					view.getPraiseNum().setText(String.valueOf(praiseNum - 1));
					view.getPraiseIcon().setImageResource(R.drawable.home_no_praise_icon);
				} else {
					model.setLike(true);
					view.getPraiseNum().setText(String.valueOf(praiseNum + 1));
					view.getPraiseIcon().setImageResource(R.drawable.home_praise_icon);
				}

			}
		};
		// The praise listener and the callback share this model object, so the flag flipped on
		// success is what the next praise click negates to choose the new state.
		view.getPraiseIcon().setOnClickListener(new PraiseClickListener(this, model, praiseCallBack));
		view.setOnClickListener(new ItemClickListener(this, model, view));
	}
}
