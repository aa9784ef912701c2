/*
 * Builds the scrollable header of a plaza detail screen as a vertical list of sections.
 * onFinishInflate adds the sections in a fixed order, all hidden: icon pager with spacer, ad
 * carousel, hot movie title and list, delicacy, new-user offer, flash-buy title and list, and
 * campaigns. Each bind method fills one section and shows it only when its data is present and
 * non-empty; bindAds is the only one that hides its section again. setMarket should be called
 * before binding, because bindSummary, bindFlashBuy and bindCampaigns read the flag while binding.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.stats.AdTrackingManager;
import com.galvalio.o2o.business.advertise.view.AdCommercialListContainer;
import com.galvalio.o2o.business.campaign.model.CampaignItemModel;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyListModel;
import com.galvalio.o2o.business.flashbuy.model.PlazaFlashDataModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.plaza.model.PlazaDetailFlashSaleDataModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailFlashSaleModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailFlashSaleNewUserModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailHotMovieModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailSummaryDataModel;
import com.galvalio.o2o.business.plaza.model.TitleBarWithGap;
import com.galvalio.o2o.business.plaza.modelview.PlazaDetailIconViewPagerGroup;
import com.galvalio.o2o.business.plaza.request.PlazaFlashModelConverter;
import com.galvalio.o2o.business.plaza.mvc.controller.PlazaDetailCampaignItemController;
import com.galvalio.o2o.business.plaza.mvc.controller.PlazaDetailDelicacyController;
import com.galvalio.o2o.business.plaza.mvc.controller.PlazaFlashBuyListController;
import com.galvalio.o2o.business.plaza.mvc.controller.PlazaFlashBuyTitleController;
import com.galvalio.o2o.business.plaza.mvc.controller.PlazaHotMovieController;
import com.galvalio.o2o.business.plaza.mvc.controller.PlazaNewUserController;
import com.galvalio.o2o.business.plaza.mvc.view.PlazaCampaignItemView;
import com.galvalio.o2o.business.plaza.mvc.view.PlazaDetailDelicacyView;
import com.galvalio.o2o.business.plaza.mvc.view.PlazaNewUserView;
import com.galvalio.o2o.business.plaza.utils.PlazaViewUtils;
import com.galvalio.o2o.ffcommon.view.ModelAndMoreView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ScreenUtils;

import java.util.List;

public class PlazaDetailHeaderContainer extends LinearLayout implements ViewProvider {

  private PlazaDetailIconViewPagerGroup iconViewPagerGroup;
  private View spacerView;
  private AdCommercialListContainer adContainer;

  private TitleBarWithGap hotMovieTitleBar;
  private PlazaHotMovieView hotMovieView;

  private PlazaDetailDelicacyView delicacyView;

  private PlazaNewUserView newUserView;
  /**
   * Kept as a field and reused across bind calls, unlike the movie, delicacy, flash list and
   * campaign controllers, which are created fresh on each call.
   */
  private PlazaNewUserController newUserController = new PlazaNewUserController();
  private PlazaFlashBuyTitleView flashBuyTitleView;
  private PlazaFlashBuyTitleController titleController = new PlazaFlashBuyTitleController();
  private PlazaFlashBuyView flashBuyView;

  private PlazaCampaignContainer campaignContainer;

  /**
   * Package-private so the campaign title click listener can read it when tapped.
   */
  boolean market;

  public void setMarket(boolean market) {
    this.market = market;
  }

  public PlazaDetailHeaderContainer(Context context) {
    super(context);
  }

  public PlazaDetailHeaderContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // The order of these calls is the top-to-bottom order of the sections on screen.
    addIconViews();
    addAdViews();
    addMovieViews();
    addDelicacyView();
    addFlashBuyViews();
    addCampaignView();
  }
  
  //初始化频道模块
  private void addIconViews() {
    iconViewPagerGroup = PlazaDetailIconViewPagerGroup.inflate(this);
    iconViewPagerGroup.setVisibility(GONE);
    addView(iconViewPagerGroup);

    // Paired with the icon pager; bindSummary shows both together, so the gap appears only when
    // the pager does.
    spacerView = PlazaViewUtils.createSpacerView(10);
    spacerView.setVisibility(GONE);
    addView(spacerView);
  }

  //初始化广告模块
  private void addAdViews() {
    adContainer = AdCommercialListContainer.inflateFromContext(getContext(),
        R.layout.advertise_commercial_list_container);
    adContainer.getViewPager().setBackgroundResource(R.drawable.ad_default_img_bg_16_9);
    RelativeLayout relativeLayout = (RelativeLayout) adContainer.findViewById(R.id.advertise_layout);
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
    // Height is 0.312 of the screen width, not of this view's width; for a 1080 px wide screen it
    // is 336.96, truncated by the int cast to 336.
    layoutParams.height = (int) (ScreenUtils.getScreenWidth(AppContextHolder.getContext()) * 0.312);
    relativeLayout.setLayoutParams(layoutParams);
    adContainer.setVisibility(GONE);
    addView(adContainer);
  }

  
  //初始化电影模块
  private  void addMovieViews(){
    hotMovieTitleBar = TitleBarWithGap.inflate(this);
    hotMovieTitleBar.getTvLeft().setText(ResourceUtils.getString(R.string.plaza_detail_hot_movie));
    // Only the left title is used for the movie bar, so the right label stays hidden.
    hotMovieTitleBar.getTvRight().setVisibility(View.GONE);
    hotMovieTitleBar.setVisibility(View.GONE);
    addView(hotMovieTitleBar);
    hotMovieView = PlazaHotMovieView.inflate(this);
    hotMovieView.setVisibility(GONE);
    addView(hotMovieView);
  }
  
//初始化美味模块
  private void addDelicacyView() {
    delicacyView = PlazaDetailDelicacyView.inflate(this);
    delicacyView.setVisibility(GONE);
    addView(delicacyView);
  }

  // 初始化秒杀新用户
  private void addFlashBuyViews() {
    newUserView = PlazaNewUserView.inflate(this);
    newUserView.setVisibility(GONE);
    addView(newUserView);
    flashBuyTitleView = PlazaFlashBuyTitleView.create(this);
    flashBuyTitleView.setVisibility(GONE);
    addView(flashBuyTitleView);
    flashBuyView = PlazaFlashBuyView.create(this);
    flashBuyView.setVisibility(GONE);
    addView(flashBuyView);
  }
  
  private void addCampaignView(){
    campaignContainer = PlazaCampaignContainer.inflate(this);
    campaignContainer.setVisibility(GONE);
    addView(campaignContainer);
  }

  public void bindSummary(PlazaDetailSummaryDataModel summaryModel) {
    if (summaryModel == null || summaryModel.getData() == null) {
      return;
    }
    PlazaDetailSummaryDataModel.PlazaDetailSummaryModel data = summaryModel.getData();
    // The flag is handed over before setData so the group has it when it lays out the buttons.
    iconViewPagerGroup.setMarket(market);
    iconViewPagerGroup.setData(data);
    // The pager always receives the data, but stays hidden when the support button list is empty.
    if (!CollectionUtils.isEmpty(data.getSupportBtns())) {
      iconViewPagerGroup.setVisibility(VISIBLE);
      spacerView.setVisibility(VISIBLE);
    }
  }

  public void bindAds(AdCommercialResponseModel adsModel) {

    // A null model hides the carousel, so a later call with no data removes a carousel shown
    // earlier.
    if (adsModel == null || adsModel.getData() == null) {
      adContainer.setVisibility(View.GONE);
      return;
    }
    //活动轮播
    if (CollectionUtils.isEmpty(adsModel.getData().getImpressionList())) {
      adContainer.setVisibility(View.GONE);
    } else {
      adContainer.setVisibility(View.VISIBLE);
      List<AdCommercialImpressionModel> impressionList = adsModel.getData().getImpressionList();

      adContainer.setData(impressionList);
      // Both listeners are replaced on every bind with a non-empty list. A click first reports a
      // banner exposure with a fixed id plus the impression's id and frame index, then reports the
      // click itself.
      adContainer.setOnImageClickListener(new AdCommercialListContainer.ImageClickListener() {
        @Override
        public void onImageClick(AdCommercialImpressionModel model) {
          HomeTrackUtils.trackPlazaBannerExposure("3713304769BC7FC39938F0BC115127A7",
              model.getImpressionId(), model.getFrameIndex());
          AdTrackingManager.trackClicks(model);
        }
      });
      adContainer.setOnImageShowListener(new AdCommercialListContainer.ImageShowListener() {
        @Override
        public void onImageShow(int position, AdCommercialImpressionModel model) {
          // Fires per shown image, with its position unused; only the impression model is
          // reported.
          AdTrackingManager.trackImpressions(model);
        }
      });
    }
  }

  public void bindHotMovie(PlazaDetailHotMovieModel hotMovieModel) {
    // Null or empty data returns without touching visibility, so a section shown by an earlier
    // call stays visible.
    if(hotMovieModel == null || hotMovieModel.getData() == null
        ||  hotMovieModel.getData().size() == 0){
      return;
    }
    hotMovieTitleBar.setVisibility(View.VISIBLE);
    new PlazaHotMovieController().bindData(hotMovieView, hotMovieModel);
    hotMovieView.setVisibility(VISIBLE);
  }
  
  
  public void bindDelicacy(PlazaDetailSummaryDataModel detailSummaryModel){
    // Each step of the chain down to the delicacy list is checked in turn, and an empty list also
    // leaves the section hidden.
    if ((detailSummaryModel == null) || (detailSummaryModel.getData() == null)
        || detailSummaryModel.getData().getPlazaDetailDelicacyModel() == null
        || detailSummaryModel.getData().getPlazaDetailDelicacyModel().getDelicacyModels() == null
        || detailSummaryModel.getData().getPlazaDetailDelicacyModel().getDelicacyModels().size() == 0) {
      return;
    }
    new PlazaDetailDelicacyController().bindData(delicacyView, detailSummaryModel.getData()
        .getPlazaDetailDelicacyModel());
    delicacyView.setVisibility(VISIBLE);
  }
  
  public void bindFlashSale(PlazaDetailFlashSaleDataModel flashSaleDataModel) {
    if (flashSaleDataModel == null || flashSaleDataModel.getData() == null) {
      return;
    }
    PlazaDetailFlashSaleModel flashSaleModel = flashSaleDataModel.getData();
    // The two halves are bound independently: a missing new-user offer only skips that view, and
    // flash goods are still converted and bound.
    bindNewUser(flashSaleModel.getNew_user_goods());
    bindFlashBuy(toFlashBuyList(flashSaleModel.getFlash_goods()));
  }

  public void bindNewUser(PlazaDetailFlashSaleNewUserModel newUserModel) {
    // The offer needs ad info to show; without it the view stays hidden.
    if(newUserModel == null || newUserModel.getAdInfo() == null){
      return;
    }
    newUserController.bindNewUserView(newUserView, newUserModel);
    newUserView.setVisibility(VISIBLE);
  }

  public void bindFlashBuy(FlashBuyListModel flashBuyModel) {
    // Both title and list appear only when the converted model has at least one item.
    if (flashBuyModel == null || CollectionUtils.isEmpty(flashBuyModel.getList()) || 
        flashBuyModel.getList().size() == 0) {
      return;
    }
    // Detail mode is set from market before bind so the title renders for the current mode.
    titleController.setDetailMode(market);
    titleController.bind(flashBuyTitleView, flashBuyModel);
    flashBuyTitleView.setVisibility(VISIBLE);
    new PlazaFlashBuyListController().bindData(flashBuyView, flashBuyModel);
    flashBuyView.setVisibility(VISIBLE);
  }
  
  public void bindCampaigns(final PlazaDetailSummaryDataModel model){
    if (model == null || model.getData() == null) {
      return;
    }
    if (CollectionUtils.isEmpty(model.getData().getActivities())) {
      return;
    }
    // titlebar
    ModelAndMoreView titleBar = campaignContainer.getPlazaCompaignContainerTitle();
    titleBar.setBackgroundResource(R.drawable.profile_item_selector);
    titleBar.getTvLeft().setText(ResourceUtils.getString(R.string.plaza_detail_campaign));
    titleBar.getTvRight().setText(ResourceUtils.getString(R.string.label_text_more));
    // Each bind attaches a new listener that captures this container and the model passed in, so a
    // tap joins the campaign of the latest bound plaza.
    titleBar.setOnClickListener(new PlazaDetailHeaderContainer$3(this, model));
    // title end
    List<CampaignItemModel> itemList = model.getData().getActivities();
    // Caps the rows at three: 5 activities give 3 rows, 2 give 2.
    int count = itemList.size() > 3 ? 3 : itemList.size();
    LinearLayout contentContainer = campaignContainer.getPlazaCompainContainerContent();
    // Clears old rows so rebinding replaces them instead of appending to them.
    contentContainer.removeAllViews();
    for (int i = 0; i < count; i++) {
      PlazaDetailCampaignItemController controller = new PlazaDetailCampaignItemController();
      // In market mode every row is bound read-only.
      controller.setReadOnly(market);
      PlazaCampaignItemView itemView = PlazaCampaignItemView.inflate(this,
          R.layout.plaza_campaign_item_view);
      // Writes a 1-based position into the model item before binding, so the first row carries
      // index 1.
      itemList.get(i).setIndex(i + 1);
      controller.bindData(itemView, itemList.get(i));
      contentContainer.addView(itemView);
    }
    campaignContainer.setVisibility(VISIBLE);
  }

  private FlashBuyListModel toFlashBuyList(PlazaFlashDataModel model) {
    return PlazaFlashModelConverter.convert(model);
  }


  @Override
  public View getView() {
    return this;
  }
}
