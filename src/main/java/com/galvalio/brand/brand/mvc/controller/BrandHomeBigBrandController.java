/*
 * Fills the brand home's big-brand section from a base-info model. It shows up to six tiles, each
 * with its own praise, item and header click listeners. bind casts its arguments and calls
 * showBigBrand, which stores the container's context for openBigBrandActivity to use later. Lists
 * of six or more also get a horizontal load-more tile whose pull opens the same full list as the
 * header. Per-tile DataCallbacks change the tile's follow state and praise count when a praise
 * request succeeds.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Toast;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.activity.BrandBigBrandActivity;
import com.galvalio.brand.brand.model.BrandHomeBaseInfoResultModel.BaseInfoDataResultModel;
import com.galvalio.brand.brand.model.BrandHomeBaseInfoResultModel.BaseInfoDataResultModel.BigBrandItemModel;
import com.galvalio.brand.brand.model.BrandShopDataModel;
import com.galvalio.brand.brand.mvc.view.BrandHomeBigBrandContainer;
import com.galvalio.brand.brand.mvc.view.BrandHomeBigBrandListItemView;
import com.galvalio.brand.brand.mvc.view.LoadMoreItemTwo;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.brand.brand.view.horizontalrefreshlayout.HorizontalRefreshHelper;
import com.galvalio.brand.brand.view.horizontalrefreshlayout.RefreshCallback;
import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;

public class BrandHomeBigBrandController extends BrandBaseController {

    /**
     * Null until a successful showBigBrand; openBigBrandActivity does nothing before then.
     */
    private Context context;
    /**
     * Created on the first bind that needs it, then reused by later binds on this controller.
     */
    private HorizontalRefreshHelper loadMoreFooter;

    public BrandHomeBigBrandController(){
    }

    @Override
    public void bind(ViewProvider view, BaseModel model) {
        // The casts throw ClassCastException if the provider or model has another type.
        showBigBrand((BrandHomeBigBrandContainer)view,(BaseInfoDataResultModel)(model));
    }


    public void showBigBrand(final BrandHomeBigBrandContainer container, BaseInfoDataResultModel model) {
        // An empty or missing list returns before removeAllViews, so tiles from an earlier bind
        // stay on screen.
        if(container == null || model == null|| CollectionUtils.isEmpty(model.getBigBrand())) {
            return;
        }
        context = container.getContext();
        container.getBigBrandHeader().setOnClickListener(new BigBrandHeaderClickListener(this));

        // Clears old tiles so rebinding does not add duplicates.
        container.getBigBrandItems().removeAllViews();
        int position = 0;
        ArrayList<BigBrandItemModel> bigBrandList= model.getBigBrand();
        for (final BigBrandItemModel bigBrandItem : bigBrandList) {
            // Incremented before the check, so tiles get positions 1 to 6; with eight items the
            // seventh pass breaks, leaving six tiles.
            position++;
            if (position > 6){
                break;
            }
            final BrandHomeBigBrandListItemView itemView = BrandHomeBigBrandListItemView.inflate((ViewGroup) container.getView());
            if(bigBrandItem.isFollow()){
                itemView.getPraiseIcon().setImageResource(R.drawable.praise_icon);
            }else{
                itemView.getPraiseIcon().setImageResource(R.drawable.no_praise_icon);
            }

            // Each tile gets its own callback that captures its model and view, so a reply changes
            // only the tile that was tapped.
            final DataCallback callback = new DataCallback(){
                @Override
                public void onDataCallback(Object data) {
                    handleShopResult((BrandShopDataModel)data);
                }
                public void handleShopResult(BrandShopDataModel result){
                    if (result == null || !ResponseUtils.isSuccess(result.getStatus())) {
                        return;
                    }
                    // With null text nothing changes, including the model's follow flag.
                    if(itemView.getPraiseNum().getText() != null){
                        // Non-numeric text counts as 0, so the count becomes -1 or 1.
                        int num = PriceFormatUtils.toIntOrDefault(itemView.getPraiseNum().getText().toString(),0);
                        // Example: "12" shown while followed becomes "11" with the empty icon;
                        // while not followed it becomes "13" with the filled icon.
                        if(bigBrandItem.isFollow()){
                            bigBrandItem.setFollow(false);
                            num--;
                            itemView.getPraiseNum().setText(String.valueOf(num));
                            itemView.getPraiseIcon().setImageResource(R.drawable.no_praise_icon);
                        }else{
                            bigBrandItem.setFollow(true);
                            num++;
                            itemView.getPraiseNum().setText(String.valueOf(num));
                            itemView.getPraiseIcon().setImageResource(R.drawable.praise_icon);
                        }
                        // The toast shows the reply's tip only when data is present.
                        if(result.getData() != null){
                            Toast.makeText(itemView.getContext() , result.getData().getTip(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            };
            itemView.getPraiseIcon().setOnClickListener(new BigBrandPraiseClickListener(this,bigBrandItem,callback));
            itemView.getPraiseNum().setText(bigBrandItem.getFansNum());
            itemView.getBrandName().setText(bigBrandItem.getBrandNameZh());
            itemView.getBigBrandBG().loadImage(bigBrandItem.getBgPic());
            // Passes the slot number as text, for example "3" for the third tile.
            itemView.setOnClickListener(new BigBrandItemClickListener(this,String.valueOf(position),bigBrandItem));
            container.getBigBrandItems().addView(itemView);
        }

        // Six or more items, not more than six, turn this on, so exactly six tiles still get the
        // load-more tile.
        if(bigBrandList.size() >= 6){
            container.getRefreshLayout().setEnable(true);
            container.getRefreshLayout().setRefreshMode(0);
            if (loadMoreFooter == null) {
                loadMoreFooter = new HorizontalRefreshHelper(context,
                2,
                ResourceUtils.getString(R.string.load_more_more));
            }
            container.getRefreshLayout().setRefreshHelper(loadMoreFooter, 1);
            container.getRefreshLayout().setRefreshCallback(new RefreshCallback() {


				@Override
				public void onHeaderRefresh() {
				}

				@Override
				public void onLoadMore() {
                    // Ends the pull state before leaving, so the layout is not stuck refreshing
                    // when the user returns.
                    container.getRefreshLayout().finishRefresh();
                    openBigBrandActivity();
				}
            });
            container.getBigBrandItems().addView(LoadMoreItemTwo.inflate(container.getBigBrandItems()));
        }
    }

    final void openBigBrandActivity(){
        // Guards calls made before any bind stored a context.
        if (context != null) {
            BrandStatHelper.trackHomeCouponMore();
            BrandBigBrandActivity.launch(context);
        }
    }
}
