/*
 * Sends app analytics events for the home page, bottom navigation, feed, publishing and
 * video-recording screens through one static entry point. Each event name is held in a public
 * static String field or written inline. Each small wrapper method picks one name, sometimes
 * builds a parameter map from its arguments, and calls trackEvent. trackEvent is the single path
 * to StatHelper: it supplies a map when none is given, refreshes the object from
 * EventLogIds.getInstance() with values from the plaza and account managers, rewrites numeric
 * article types, adds the current city and phone number, then sends the event. No call order is
 * needed between wrappers; the only state carried from one event to the next is what is written
 * into that EventLogIds object.
 */
package com.galvalio.o2o.business.home2.utils;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.StatHelper;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.base.utils.GsonProvider;
import com.wbtech.ums.model.EventLogIds;

import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state and every member is static, so callers use the class name directly. The
 * event-name fields are plain non-final statics, so each wrapper reads the field's value at the
 * moment it is called.
 */
@NBSInstrumented
public class HomeStatTracker {
    //底部导航
    public static String bottomHomeTab="bottom_HOME";
    public static String bottomNearbyTab="bottom_NEARBY";
    public static String bottomFfanCardTab="bottom_FFAN_CARD";
    public static String bottomPublishTab="bottom_PUBLISH";
    public static String bottomFeedTab="bottom_FEED";
    public static String bottomMineTab="bottom__MINE";

    //首页头部
    public static String homeRobot="PUB_HOMEPAGE_ROBOT";
    public static String homeCity="PUB_HOMEPAGE_CITY";
    public static String homeSearch="PUB_HOMEPAGE_SEARCH";
    public static String homeFunc="PUB_HOMEPAGE_FUNC";
    public static String homeFuncScan="PUB_HOMEPAGE_FUNCSCAN";
    public static String homeFuncPayment="PUB_HOMEPAGE_FUNCPAYMENT";
    public static String homeFuncParking="PUB_HOMEPAGE_FUNCPARKING";
    public static String homeFuncGetGold="PUB_HOMEPAGE_FUNCGETGOLD";

    //分类
    public static String homeSelectedTab="APP_PUB_HOMEPAGE_SELECTED_TAB";
    public static String homeDiscoveryTab="APP_PUB_HOMEPAGE_DISCOVERY_TAB";
    public static String homeFoodTab="APP_PUB_HOMEPAGE_FOOD_TAB";
    public static String homeFilmTab="APP_PUB_HOMEPAGE_FILM_TAB";
    public static String homeShoppingTab="APP_PUB_HOMEPAGE_SHOPPING_TAB";

    //精选
    public static String homeSelectedSwitch="APP_PUB_HOMEPAGESELECTED_SW";
    public static String homeSelectedArticleLike="APP_PUB_HOMEPAGESELECTED_ARTICLEAREA_LIKE";
    public static String homeTopgradeTab="APP_PUB_HOMEPAGE_TOPGRADE_TAB";
    public static String homeSelectedArticle="APP_PUB_HOMEPAGESELECTED_ARTICLEAREA";
    public static String homeSelectedArticleAuthor="APP_PUB_HOMEPAGESELECTED_ARTICLEAREA_AUTHOR";
    public static String homeSelectedArticleSwitch="APP_PUB_HOMEPAGESELECTED_ARTICLEAREA_SW";

    //吃喝玩乐
    public static String homeFoodSwitch="APP_PUB_HOMEPAGE_FOOD_SW";
    public static String homeFoodAdSwitch="APP_PUB_HOMEPAGE_FOOD_AD_SW";
    public static String homeFoodAd="APP_PUB_HOMEPAGE_FOOD_AD";
    public static String homeFoodRecomCouponSwitch="APP_PUB_HOMEPAGE_FOOD_RECOM_COUPON_SW";
    public static String homeFoodRecomShopSwitch="APP_PUB_HOMEPAGE_FOOD_RECOM_SHOP_SW";
    public static String homeFoodRecomCoupon="APP_PUB_HOMEPAGE_FOOD_RECOM_COUPON";
    public static String homeFoodRecomShop="APP_PUB_HOMEPAGE_FOOD_RECOM_SHOP";
    public static String homeFoodRecomCouponMore="APP_PUB_HOMEPAGE_FOOD_RECOM_COUPON_MORE";
    public static String homeFoodRecomShopMore="APP_PUB_HOMEPAGE_FOOD_RECOM_SHOP_MORE";
    public static String homeFoodArticleLike="APP_PUB_HOMEPAGE_FOOD_ARTICLEAREA_LIKE";
    public static String homeFoodArticleAuthor="APP_PUB_HOMEPAGE_FOOD_ARTICLEAREA_AUTHOR";
    public static String homeFoodArticleSwitch="APP_PUB_HOMEPAGE_FOOD_ARTICLEAREA_SW";
    public static String homeFoodArticle="APP_PUB_HOMEPAGE_FOOD_ARTICLEAREA";

    //购物
    public static String homeShoppingSwitch="APP_PUB_HOMEPAGE_SHOPPING_SW";
    public static String homeShoppingRecomPlazaSwitch="APP_PUB_HOMEPAGE_SHOPPING_RECOM_PLAZA_SW";
    public static String homeShoppingRecomPlaza="APP_PUB_HOMEPAGE_SHOPPING_RECOM_PLAZA";
    public static String homeShoppingRecomPlazaMore="APP_PUB_HOMEPAGE_SHOPPING_RECOM_PLAZA_MORE";
    public static String homeShoppingArticleLike="APP_PUB_HOMEPAGE_SHOPPING_ARTICLEAREA_LIKE";
    public static String homeShoppingArticleAuthor="APP_PUB_HOMEPAGE_SHOPPING_ARTICLEAREA_AUTHOR";
    public static String homeShoppingArticleSwitch="APP_PUB_HOMEPAGE_SHOPPING_ARTICLEAREA_SW";
    public static String homeShoppingArticle="APP_PUB_HOMEPAGE_SHOPPING_ARTICLEAREA";

    //TopGrade
    public static String homeTopgradeAdSwitch="APP_PUB_HOMEPAGE_TOPGRADE_AD_SW";
    public static String homeTopgradeAd="APP_PUB_HOMEPAGE_TOPGRADE_AD";
    public static String homeTopgradeArticleLike="APP_PUB_HOMEPAGE_TOPGRADE_ARTICLEAREA_LIKE";
    public static String homeTopgradeArticleAuthor="APP_PUB_HOMEPAGE_TOPGRADE_ARTICLEAREA_AUTHOR";
    public static String homeTopgradeArticleSwitch="APP_PUB_HOMEPAGE_TOPGRADE_ARTICLEAREA_SW";
    public static String homeTopgradeArticle="APP_PUB_HOMEPAGE_TOPGRADE_ARTICLEAREA";

    //底部我的
    public static String myFeedSwitch="APP_MY_FEED_SW";
    public static String myFeedCover="APP_MY_FEED_COVER";
    public static String myFeedAttention="APP_MY_FEED_ATTENTION";
    public static String myFeedFans="APP_MY_FEED_FANS";
    public static String myFeedLike="APP_MY_FEED_LIKE";
    public static String myFeedComments="APP_MY_FEED_COMMENTS";
    public static String myFeedAvatar="APP_MY_FEED_AVATAR";
    public static String myFeedPublish="APP_MY_FEED_PUBLISH";
    public static String myFeedMineTab="APP_MY_FEED_MINE_TAB";
    public static String feedAttentionTab="APP_PUB_FEED_ATTENTION_TAB";
    public static String myFeedCollectionTab="APP_MY_FEED_COLLECTION_TAB";
    public static String myFeedMineTabArticleSwitch="APP_MY_FEED_MINETAB_ARTICLEAREA_SW";
    public static String myFeedMineTabArticle="APP_MY_FEED_MINETAB_ARTICLEAREA";
    public static String myFeedCollectionTabArticleAuthor="APP_MY_FEED_COLLECTIONTAB_ARTICLEAREA_AUTHOR";
    public static String myFeedCollectionTabArticleSwitch="APP_MY_FEED_COLLECTIONTAB_ARTICLEAREA_SW";
    public static String myFeedCollectionTabArticle="APP_MY_FEED_COLLECTIONTAB_ARTICLEAREA";

    //底部发现
    public static String publishChooseTypeClick="APP_PUB_FEED_CHOOSETYPE_CLICK";
    public static String publishChoosePictureClick="APP_PUB_FEED_CHOOSEPICTURE_CLICK";
    public static String publishChooseVideoClick="APP_PUB_FEED_CHOOSEVIDEO_CLICK";
    public static String publishMetabArticleSwitch="APP_PUB_FEED_METAB_ARTICLEAREA_SW";
    public static String publishMetabArticle="APP_PUB_FEED_METAB_ARTICLEAREA";
    public static String publishMetab="APP_PUB_FEED_METAB_PUBLISH";
    public static String publishOriginalTab="APP_PUB_FEED_ORIGINAL_TAB";

    /**
     * Each of the three lists below has three names: one sent by a click method with no
     * parameters, one sent by a track...Switch method with no parameters, and one for tapping a
     * row, which also sends that row's author_id.
     */
    public static String categoryLikeList="APP_PUB_CATEGORY_LIKELIST";
    public static String categoryLikeListSwitch="APP_PUB_CATEGORY_LIKELIST_SW";
    public static String categoryLikeListClick="APP_PUB_CATEGORY_LIKELIST_CLICK";

    public static String categoryFansList="APP_PUB_CATEGORY_FANSLIST";
    public static String categoryFansListSwitch="APP_PUB_CATEGORY_FANSLIST_SW";
    public static String categoryFansListClick="APP_PUB_CATEGORY_FANSLIST_CLICK";

    public static String categoryCommentList="APP_PUB_CATEGORY_COMMENT_LIST";
    public static String categoryCommentListSwitch="APP_PUB_CATEGORY_COMMENTLIST_SW";
    public static String categoryCommentListClick="APP_PUB_CATEGORY_COMMENTLIST_CLICK";

    /**
     * Sent by trackFeedShare with a single refer parameter.
     */
    public static String feedShare="APP_PUB_FEED_SHARE";

    //媒体号
    public static String feedAddAttention="APP_PUB_FEED_ADD_ATTENTION";
    public static String publishOriginalTabArticleLike="APP_PUB_FEED_ORIGINALTAB_ARTICLEAREA_LIKE";
    public static String publishOriginalTabArticleAuthor="APP_PUB_FEED_ORIGINALTAB_ARTICLEAREA_AUTHOR";
    public static String publishOriginalTabSwitch="APP_PUB_FEED_ORIGINALTAB_SW";
    public static String publishOriginalTabArticleSwitch="APP_PUB_FEED_ORIGINALTAB_ARTICLEAREA_SW";
    public static String publishOriginalTabArticle="APP_PUB_FEED_ORIGINALTAB_ARTICLEAREA";
    public static String originalTabTopic="APP_PUB_FEED_ORIGINALTAB_TOPIC";
    public static String originalTabTopicSwitch="APP_PUB_FEED_ORIGINALTAB_TOPIC_SW";
    public static String feedTimeOnPage="APP_PUB_FEED_TIMEONPAGE";

    /**
     * Controls for the recommended authors on the metab feed; both are sent by wrappers that pass
     * no parameters.
     */
    public static String metabRecomAuthorChange="APP_PUB_FEED_METAB_RECOMAUTHOR_CHANGE";
    public static String metabRecomAuthorClose="APP_PUB_FEED_METAB_RECOMAUTHOR_CLOSE";

    /**
     * Recommended-topic events; the tap wrapper attaches topic_id and the switch wrapper sends
     * none.
     */
    public static String metabRecomTopic="APP_PUB_FEED_METAB_RECOMTOPIC";
    public static String metabRecomTopicSwitch="APP_PUB_FEED_METAB_RECOMTOPIC_SW";
    public static String metabRecomTopicClose="APP_PUB_FEED_METAB_RECOMTOPIC_CLOSE";

    /**
     * Interest-topic events; the tap and follow wrappers attach topic_id, and the switch and close
     * wrappers send none.
     */
    public static String metabInterestTopic="APP_PUB_FEED_METAB_INTERESTTOPIC";
    public static String metabInterestTopicSwitch="APP_PUB_FEED_METAB_INTERESTTOPIC_SW";
    public static String metabInterestTopicFollow="APP_PUB_FEED_METAB_INTERESTTOPIC_FOLLOW";
    public static String metabInterestTopicClose="APP_PUB_FEED_METAB_INTERESTTOPIC_CLOSE";

    //发布动作
    public static String publishVideoCoverClick="APP_PUB_FEED_VIDEO_COVER_CLICK";

    //关注
    public static String feedAttentionTabSwitch="APP_PUB_FEED_ATTENTIONTAB_SW";
    /**
     * Names for the attention, collection, fans, got-comments and got-like screens. The ...Return
     * names are sent by the matching click...Return methods with no parameters. The got-comments
     * and got-like article events are built inside their own wrappers from an id, a type and a
     * category list.
     */
    public static String feedAttentionTabArticleLike="APP_PUB_FEED_ATTENTIONTAB_ARTICLEAREA_LIKE";
    public static String feedAttentionTabArticleAuthor="APP_PUB_FEED_ATTENTIONTAB_ARTICLEAREA_AUTHOR";
    public static String feedAttentionTabArticleSwitch="APP_PUB_FEED_ATTENTIONTAB_ARTICLEAREA_SW";
    public static String feedAttentionTabArticle="APP_PUB_FEED_ATTENTIONTAB_ARTICLEAREA";
    public static String feedAdSwitch="APP_PUB_FEED_AD_SW";
    public static String feedAd="APP_PUB_FEED_AD";
    public static String feedCollectionTabSwitch="APP_PUB_FEED_COLLECTIONTAB_SW";
    public static String feedCollectionTabArticleLike="APP_PUB_FEED_COLLECTIONTAB_ARTICLEAREA_LIKE";
    public static String feedFansSwitch="APP_PUB_FEED_FANS_SW";
    public static String feedFansAttention="APP_PUB_FEED_FANS_ATTENTION";
    public static String feedFansAuthor="APP_PUB_FEED_FANS_AUTHOR";
    public static String feedAttentionSwitch="APP_PUB_FEED_ATTENTION_SW";
    public static String feedAttentionAttention="APP_PUB_FEED_ATTENTION_ATTENTION";
    public static String feedAttentionAuthor="APP_PUB_FEED_ATTENTION_AUTHOR";
    public static String feedAttentionCancel="APP_PUB_FEED_ATTENTION_CANCEL";
    public static String feedAttentionMore="APP_PUB_FEED_ATTENTION_MORE";
    public static String feedGotCommentsSwitch="APP_PUB_FEED_GOTCOMMENTS_SW";
    public static String feedGotCommentsAuthor="APP_PUB_FEED_GOTCOMMENTS_AUTHOR";
    public static String feedGotCommentsReply="APP_PUB_FEED_GOTCOMMENTS_REPLY";
    public static String feedGotCommentsArticle="APP_PUB_FEED_GOTCOMMENTS_ARTICLEAREA";
    public static String feedGotLikeSwitch="APP_PUB_FEED_GOTLIKE_SW";
    public static String feedGotLikeAuthor="APP_PUB_FEED_GOTLIKE_AUTHOR";
    public static String feedGotLikeArticle="APP_PUB_FEED_GOTLIKE_ARTICLEAREA";
    public static String feedAttentionReturn="APP_PUB_FEED_ATTENTION_RETURN";
    public static String feedFansReturn="APP_PUB_FEED_FANS_RETURN";
    public static String feedGotLikeReturn="APP_PUB_FEED_GOTLIKE_RETURN";
    public static String feedGotCommentsReturn="APP_PUB_FEED_GOTCOMMENTS_RETURN";
    public static String allCommentsReturn="APP_ALLCOMMENTS_RETURN";


    /**
     * Discovery-tab names; the switch is sent without parameters and the four article events
     * forward the caller's map.
     */
    public static String homeDiscoverySwitch="APP_PUB_HOMEPAGE_DISCOVERY_SW";
    public static String homeDiscoveryArticleLike="APP_PUB_HOMEPAGE_DISCOVERY_ARTICLEAREA_LIKE";
    public static String homeDiscoveryArticleAuthor="APP_PUB_HOMEPAGE_DISCOVERY_ARTICLEAREA_AUTHOR";
    public static String homeDiscoveryArticleSwitch="APP_PUB_HOMEPAGE_DISCOVERY_ARTICLEAREA_SW";
    public static String homeDiscoveryArticle="APP_PUB_HOMEPAGE_DISCOVERY_ARTICLEAREA";

    public static String actionPieSwitch="APP_PUB_ACTIONPIE_SW";
    public static String actionPieArticleLike="APP_PUB_ACTIONPIE_ARTICLEAREA_LIKE";
    public static String actionPieArticleAuthor="APP_PUB_ACTIONPIE_ARTICLEAREA_AUTHOR";
    public static String actionPieArticleSwitch="APP_PUB_ACTIONPIE_ARTICLEAREA_SW";
    public static String actionPieArticle="APP_PUB_ACTIONPIE_ARTICLEAREA";


    /**
     * Uses an inline event name rather than a field, so this name can only be changed here.
     */
    public static void trackDraftBoxClick() {
        trackEvent("APP_PUB_FEED_DRAFTBOX",null);
    }

    public static void trackDiscoverySwitch() {
        trackEvent(homeDiscoverySwitch,null);
    }

    /**
     * The caller's map is handed to trackEvent without copying, and trackEvent writes into it.
     * After the call the same map also holds location_city and mobile, and an arti_type of "1" or
     * "2" has been replaced by "pgc" or "ugc". Reusing the map for another event carries those
     * keys along.
     */
    public static void trackDiscoveryArticleLike(HashMap params) {
        trackEvent(homeDiscoveryArticleLike,params);
    }

    public static void trackDiscoveryArticleAuthor(HashMap params) {
        trackEvent(homeDiscoveryArticleAuthor,params);
    }

    public static void trackDiscoveryArticleSwitch(HashMap params) {
        trackEvent(homeDiscoveryArticleSwitch,params);
    }

    public static void trackDiscoveryArticle(HashMap params) {
        trackEvent(homeDiscoveryArticle,params);
    }

    public static void trackTopgradeArticleLike(HashMap params) {
        trackEvent(homeTopgradeArticleLike, params);
    }

    public static void trackTopgradeArticleAuthor(HashMap params) {
        trackEvent(homeTopgradeArticleAuthor, params);
    }

    public static void trackTopgradeArticleSwitch(HashMap params) {
        trackEvent(homeTopgradeArticleSwitch, params);
    }

    public static void trackTopgradeArticle(HashMap params) {
        trackEvent(homeTopgradeArticle, params);
    }

    /**
     * Builds a fresh one-entry map, so impressionId is the only caller value sent; a null
     * impressionId is stored as a null value, which HashMap allows.
     */
    public static void trackTopgradeAdSwitch(String impressionId) {
        HashMap<String,String> params=new HashMap<>();
        params.put("impressionId",impressionId);
        trackEvent(homeTopgradeAdSwitch, params);
    }

    public static void trackTopgradeAd(String impressionId) {
        HashMap<String,String> params=new HashMap<>();
        params.put("impressionId",impressionId);
        trackEvent(homeTopgradeAd, params);
    }

    /**
     * Each bottom-tab click passes null, which trackEvent replaces with a fresh map, so the event
     * carries only location_city and mobile.
     */
    public static void clickBottomHome(){
        trackEvent(bottomHomeTab,null);
    }
    public static void clickBottomFfanCard(){
        trackEvent(bottomFfanCardTab,null);
    }
    public static void clickBottomPublish(){
        trackEvent(bottomPublishTab,null);
    }
    public static void clickBottomFeed(){
        trackEvent(bottomFeedTab,null);
    }
    public static void clickBottomMine(){
        trackEvent(bottomMineTab,null);
    }
    /**
     * Named show rather than click, but sends homeRobot in the same way, with a null map.
     */
    public static void showHomeRobot(){
        trackEvent(homeRobot,null);
    }

    public static void clickHomeCity(){
        trackEvent(homeCity,null);
    }
    public static void clickHomeSearch(){
        trackEvent(homeSearch,null);
    }
    public static void clickHomeFunc(){
        trackEvent(homeFunc,null);
    }
    public static void clickHomeFuncScan(){
        trackEvent(homeFuncScan,null);
    }
    public static void clickHomeFuncPayment(){
        trackEvent(homeFuncPayment,null);
    }
    public static void clickHomeFuncParking(){
        trackEvent(homeFuncParking,null);
    }
    public static void clickHomeFuncGetGold(){
        trackEvent(homeFuncGetGold,null);
    }
    public static void clickHomeSelectedTab(){
        trackEvent(homeSelectedTab,null);
    }
    public static void clickHomeDiscoveryTab(){
        trackEvent(homeDiscoveryTab,null);
    }
    public static void clickHomeFoodTab(){
        trackEvent(homeFoodTab,null);
    }
    public static void clickHomeFilmTab(){
        trackEvent(homeFilmTab,null);
    }
    public static void clickHomeShoppingTab(){
        trackEvent(homeShoppingTab,null);
    }

    /**
     * Sends the mine feed's switch event with no parameters, unlike the tab article switches,
     * which take a map from the caller.
     */
    public static void trackMyFeedSwitch(){
        trackEvent(myFeedSwitch,null);
    }
    public static void clickMyFeedCover(){
        trackEvent(myFeedCover,null);
    }
    public static void clickMyFeedAttention(){
        trackEvent(myFeedAttention,null);
    }
    public static void clickMyFeedFans(){
        trackEvent(myFeedFans,null);
    }
    public static void clickMyFeedLike(){
        trackEvent(myFeedLike,null);
    }
    public static void clickMyFeedComments(){
        trackEvent(myFeedComments,null);
    }
    public static void clickMyFeedAvatar(){
        trackEvent(myFeedAvatar,null);
    }
    public static void clickMyFeedPublish(){
        trackEvent(myFeedPublish,null);
    }

    public static void clickPublishChooseType(){
        trackEvent(publishChooseTypeClick,null);
    }
    public static void clickPublishChoosePicture(){
        trackEvent(publishChoosePictureClick,null);
    }
    public static void clickPublishChooseVideo(){
        trackEvent(publishChooseVideoClick,null);
    }
    /**
     * Takes a raw HashMap, which reaches trackEvent through an unchecked conversion. trackEvent
     * treats keys and values as Strings, so callers must put String values in it, at least under
     * arti_type.
     */
    public static void trackPublishMetabArticleSwitch(HashMap params){
        trackEvent(publishMetabArticleSwitch,params);
    }
    public static void trackPublishMetabArticle(HashMap params){
        trackEvent(publishMetabArticle,params);
    }
    public static void clickPublishMetab(){
        trackEvent(publishMetab,null);
    }
    public static void clickPublishOriginalTab(){
        trackEvent(publishOriginalTab,null);
    }
    public static void clickMyFeedMineTab(){
        trackEvent(myFeedMineTab,null);
    }
    public static void clickFeedAttentionTab(){
        trackEvent(feedAttentionTab,null);
    }
    public static void clickMyFeedCollectionTab(){
        trackEvent(myFeedCollectionTab,null);
    }
    /**
     * Reads publishMineTabSwitch, which is declared just below. Static initializers run when the
     * class is initialized, before any outside call to a static method, so the declaration order
     * does not matter here.
     */
    public static void trackPublishMineTabSwitch(){
        trackEvent(publishMineTabSwitch,null);
    }

    public static String publishMineTabSwitch="APP_PUB_FEED_MINETAB_SW";
    public static String publishMineTabArticleAuthor="APP_PUB_FEED_MINETAB_ARTICLEAREA_AUTHOR";
    public static String publishMineTabArticleLike="APP_PUB_FEED_MINETAB_ARTICLEAREA_LIKE";

    public static void trackPublishMineTabArticleAuthor(HashMap params){
        trackEvent(publishMineTabArticleAuthor,params);
    }
    public static void trackPublishMineTabArticleLike(HashMap params){
        trackEvent(publishMineTabArticleLike,params);
    }
    public static void trackMyFeedMineTabArticleSwitch(HashMap params){
        trackEvent(myFeedMineTabArticleSwitch,params);
    }
    public static void trackMyFeedMineTabArticle(HashMap params){
        trackEvent(myFeedMineTabArticle,params);
    }
    /**
     * refer is the only caller value; it is stored as given, including null.
     */
    public static void trackFeedShare(String refer){
        HashMap<String,String> params=new HashMap<>();
        params.put("refer",refer);
        trackEvent(feedShare,params);
    }
    public static void clickFeedAddAttention(){
        trackEvent(feedAddAttention,null);
    }
    public static void trackPublishOriginalTabArticleLike(HashMap params){
        trackEvent(publishOriginalTabArticleLike,params);
    }
    public static void trackPublishOriginalTabArticleAuthor(HashMap params){
        trackEvent(publishOriginalTabArticleAuthor,params);
    }
    public static void trackPublishOriginalTabSwitch(){
        trackEvent(publishOriginalTabSwitch,null);
    }
    public static void trackPublishOriginalTabArticleSwitch(HashMap params){
        trackEvent(publishOriginalTabArticleSwitch,params);
    }
    public static void trackPublishOriginalTabArticle(HashMap params){
        trackEvent(publishOriginalTabArticle,params);
    }
    public static void clickCategoryLikeList(){
        trackEvent(categoryLikeList,null);
    }
    public static void trackCategoryLikeListSwitch(){
        trackEvent(categoryLikeListSwitch,null);
    }
    /**
     * Sends the tapped row's author_id as the only caller value; the like, fans and comment row
     * methods build the same one-key map.
     */
    public static void clickCategoryLikeListItem(String author_id){
        HashMap<String,String> params=new HashMap<>();
        params.put("author_id",author_id);
        trackEvent(categoryLikeListClick,params);
    }
    public static void clickCategoryFansList(){
        trackEvent(categoryFansList,null);
    }
    public static void trackCategoryFansListSwitch(){
        trackEvent(categoryFansListSwitch,null);
    }
    public static void clickCategoryFansListItem(String author_id){
        HashMap<String,String> params=new HashMap<>();
        params.put("author_id",author_id);
        trackEvent(categoryFansListClick,params);
    }
    public static void clickCategoryCommentList(){
        trackEvent(categoryCommentList,null);
    }
    public static void trackCategoryCommentListSwitch(){
        trackEvent(categoryCommentListSwitch,null);
    }
    public static void clickCategoryCommentListItem(String author_id){
        HashMap<String,String> params=new HashMap<>();
        params.put("author_id",author_id);
        trackEvent(categoryCommentListClick,params);
    }
    /**
     * Sends the topic's id under topic_id in a new map; the metab topic tap and follow methods
     * below use the same key.
     */
    public static void clickOriginalTabTopic(String topic_id){
        HashMap<String,String> params=new HashMap<>();
        params.put("topic_id",topic_id);
        trackEvent(originalTabTopic,params);
    }
    public static void trackOriginalTabTopicSwitch(){
        trackEvent(originalTabTopicSwitch,null);
    }
    /**
     * Converts the duration by string concatenation, so 1500 becomes "1500". The unit is whatever
     * the caller measured, because no conversion happens here.
     */
    public static void trackFeedTimeOnPage(long timeonpage){
        HashMap params=new HashMap();
        params.put("timeonpage","" + timeonpage);
        trackEvent(feedTimeOnPage,params);
    }
    public static void clickMetabRecomAuthorChange(){
        trackEvent(metabRecomAuthorChange,null);
    }
    public static void clickMetabRecomAuthorClose(){
        trackEvent(metabRecomAuthorClose,null);
    }
    /**
     * Sends the recommended topic's id under topic_id; the switch wrapper that follows sends no
     * id.
     */
    public static void clickMetabRecomTopic(String topic_id){
        HashMap<String,String> params=new HashMap<>();
        params.put("topic_id",topic_id);
        trackEvent(metabRecomTopic,params);
    }
    public static void trackMetabRecomTopicSwitch(){
        trackEvent(metabRecomTopicSwitch,null);
    }
    public static void clickMetabInterestTopic(String topic_id){
        HashMap<String,String> params=new HashMap<>();
        params.put("topic_id",topic_id);
        trackEvent(metabInterestTopic,params);
    }
    public static void trackMetabInterestTopicSwitch(){
        trackEvent(metabInterestTopicSwitch,null);
    }
    /**
     * Follow and tap on an interest topic send the same topic_id key and differ only in event
     * name.
     */
    public static void clickMetabInterestTopicFollow(String topic_id){
        HashMap<String,String> params=new HashMap<>();
        params.put("topic_id",topic_id);
        trackEvent(metabInterestTopicFollow,params);
    }
    public static void clickMetabInterestTopicClose(){
        trackEvent(metabInterestTopicClose,null);
    }
    public static void trackFeedAttentionTabSwitch(){
        trackEvent(feedAttentionTabSwitch,null);
    }
    public static void trackFeedAttentionTabArticleLike(HashMap params){
        trackEvent(feedAttentionTabArticleLike,params);
    }
    public static void trackFeedAttentionTabArticleAuthor(HashMap params){
        trackEvent(feedAttentionTabArticleAuthor,params);
    }
    public static void trackFeedAttentionTabArticleSwitch(HashMap params){
        trackEvent(feedAttentionTabArticleSwitch,params);
    }
    public static void trackFeedAttentionTabArticle(HashMap params){
        trackEvent(feedAttentionTabArticle,params);
    }
    /**
     * These feed ad events take a map from the caller, unlike the TopGrade ad methods, which build
     * their map from an impressionId.
     */
    public static void trackFeedAdSwitch(HashMap params){
        trackEvent(feedAdSwitch,params);
    }
    public static void trackFeedAd(HashMap params){
        trackEvent(feedAd,params);
    }
    /**
     * The collection tab's switch carries no parameters, while its article like event and the
     * my-feed collection article events take a map from the caller.
     */
    public static void trackFeedCollectionTabSwitch(){
        trackEvent(feedCollectionTabSwitch,null);
    }
    public static void trackFeedCollectionTabArticleLike(HashMap params){
        trackEvent(feedCollectionTabArticleLike,params);
    }
    public static void trackMyFeedCollectionTabArticleAuthor(HashMap params){
        trackEvent(myFeedCollectionTabArticleAuthor,params);
    }
    public static void trackMyFeedCollectionTabArticleSwitch(HashMap params){
        trackEvent(myFeedCollectionTabArticleSwitch,params);
    }
    public static void trackMyFeedCollectionTabArticle(HashMap params){
        trackEvent(myFeedCollectionTabArticle,params);
    }
    /**
     * The fans and attention list events send no author or article id, only the fields trackEvent
     * adds.
     */
    public static void trackFeedFansSwitch(){
        trackEvent(feedFansSwitch,null);
    }
    public static void clickFeedFansAttention(){
        trackEvent(feedFansAttention,null);
    }
    public static void clickFeedFansAuthor(){
        trackEvent(feedFansAuthor,null);
    }
    public static void trackFeedAttentionSwitch(){
        trackEvent(feedAttentionSwitch,null);
    }
    public static void clickFeedAttentionAttention(){
        trackEvent(feedAttentionAttention,null);
    }
    public static void clickFeedAttentionAuthor(){
        trackEvent(feedAttentionAuthor,null);
    }
    public static void clickFeedAttentionCancel(){
        trackEvent(feedAttentionCancel,null);
    }
    public static void trackFeedGotCommentsSwitch(){
        trackEvent(feedGotCommentsSwitch,null);
    }
    public static void clickFeedGotCommentsAuthor(){
        trackEvent(feedGotCommentsAuthor,null);
    }
    /**
     * Builds the got-comments article event from typed arguments rather than a map from the
     * caller. arti_type is turned into a string here, so 1 becomes "1"; trackEvent then rewrites
     * it to "pgc". A value such as 3 stays "3". A null arti_id is stored as a null value.
     */
    public static void trackFeedGotCommentsArticle(String arti_id,int arti_type,List<String> articlecategories){
        HashMap params=new HashMap();
        params.put("arti_id",arti_id);
        params.put("arti_type",""+arti_type);
        // Categories are added only for a non-null, non-empty list; otherwise the arti_category
        // key is left out entirely, not sent as an empty array.
        if(articlecategories!=null&&articlecategories.size()>0){
            Gson gson = GsonProvider.getGson();
            // Serializes the list as a JSON array with the shared Gson instance, e.g. a list of a
            // and b gives ["a","b"] as one string value.
            String jsoncategory = gson.toJson(articlecategories);
            params.put("arti_category",jsoncategory);
        }
        trackEvent(feedGotCommentsArticle,params);
    }
    public static void trackFeedGotLikeSwitch(){
        trackEvent(feedGotLikeSwitch,null);
    }
    public static void clickFeedGotLikeAuthor(){
        trackEvent(feedGotLikeAuthor,null);
    }
    /**
     * Builds the same arti_id, arti_type and arti_category entries as trackFeedGotCommentsArticle,
     * so both events share one layout; e.g. type 2 is sent as "ugc".
     */
    public static void trackFeedGotLikeArticle(String arti_id,int arti_type,List<String> articlecategories){
        HashMap params=new HashMap();
        params.put("arti_id",arti_id);
        params.put("arti_type", "" + arti_type);
        if(articlecategories!=null&&articlecategories.size()>0){
            Gson gson = GsonProvider.getGson();
            String jsoncategory = gson.toJson(articlecategories);
            params.put("arti_category",jsoncategory);
        }
        trackEvent(feedGotLikeArticle,params);
    }
    /**
     * The return events carry no parameters of their own, only the fields trackEvent adds.
     */
    public static void clickFeedAttentionReturn(){
        trackEvent(feedAttentionReturn,null);
    }
    public static void clickFeedFansReturn(){
        trackEvent(feedFansReturn,null);
    }
    public static void clickFeedGotLikeReturn(){
        trackEvent(feedGotLikeReturn,null);
    }
    public static void clickFeedGotCommentsReturn(){
        trackEvent(feedGotCommentsReturn,null);
    }
    public static void clickAllCommentsReturn(){
        trackEvent(allCommentsReturn,null);
    }

    /**
     * Shopping switch and plaza recommendation events send no store or plaza id; the plaza id that
     * goes out with them is the one set in EventLogIds.
     */
    public static void trackHomeShoppingSwitch() {
        trackEvent(homeShoppingSwitch,null);
    }

    public static void trackHomeShoppingRecomPlazaSwitch() {
        trackEvent(homeShoppingRecomPlazaSwitch,null);
    }

    public static void clickHomeShoppingRecomPlaza() {
        trackEvent(homeShoppingRecomPlaza,null);
    }

    public static void clickHomeShoppingRecomPlazaMore() {
        trackEvent(homeShoppingRecomPlazaMore,null);
    }

    /**
     * Uses an inline event name, unlike the other home switch methods, which read a field.
     */
    public static void trackHomeFilmSwitch() {
        trackEvent("APP_PUB_HOMEPAGE_FILM_SW",null);
    }

    public static void trackHomeFoodSwitch() {
        trackEvent(homeFoodSwitch,null);
    }

    public static void trackHomeSelectedSwitch() {
        trackEvent(homeSelectedSwitch,null);
    }

    ///吃喝玩乐
    public static void trackHomeFoodRecomCouponSwitch(String coupon_id) {
        HashMap<String,String> params=new HashMap<>();
        params.put("coupon_id",coupon_id);
        trackEvent(homeFoodRecomCouponSwitch, params);
    }

    /**
     * Click and switch for a coupon send the same coupon_id key, so they differ only in event
     * name.
     */
    public static void clickHomeFoodRecomCoupon(String coupon_id) {
        HashMap<String,String> params=new HashMap<>();
        params.put("coupon_id",coupon_id);
        trackEvent(homeFoodRecomCoupon, params);
    }

    /**
     * Same shape as the coupon methods above but keyed by store_id, so a shop event never carries
     * coupon_id.
     */
    public static void trackHomeFoodRecomShopSwitch(String store_id) {
        HashMap<String,String> params=new HashMap<>();
        params.put("store_id",store_id);
        trackEvent(homeFoodRecomShopSwitch, params);
    }

    public static void clickHomeFoodRecomShop(String store_id) {
        HashMap<String,String> params=new HashMap<>();
        params.put("store_id",store_id);
        trackEvent(homeFoodRecomShop, params);
    }

    /**
     * Selected, food and shopping article events all forward the caller's map, which trackEvent
     * then changes in place.
     */
    public static void trackHomeSelectedArticleLike(HashMap params) {
        trackEvent(homeSelectedArticleLike, params);
    }

    public static void trackHomeSelectedArticleAuthor(HashMap params) {
        trackEvent(homeSelectedArticleAuthor, params);
    }

    public static void trackHomeSelectedArticleSwitch(HashMap params) {
        trackEvent(homeSelectedArticleSwitch, params);
    }

    public static void trackHomeSelectedArticle(HashMap params) {
        trackEvent(homeSelectedArticle, params);
    }

    public static void trackHomeFoodArticleLike(HashMap params) {
        trackEvent(homeFoodArticleLike, params);
    }

    public static void trackHomeFoodArticleAuthor(HashMap params) {
        trackEvent(homeFoodArticleAuthor, params);
    }

    public static void trackHomeFoodArticleSwitch(HashMap params) {
        trackEvent(homeFoodArticleSwitch, params);
    }

    public static void trackHomeFoodArticle(HashMap params) {
        trackEvent(homeFoodArticle, params);
    }

    public static void trackHomeShoppingArticleLike(HashMap params) {
        trackEvent(homeShoppingArticleLike, params);
    }

    public static void trackHomeShoppingArticleAuthor(HashMap params) {
        trackEvent(homeShoppingArticleAuthor, params);
    }

    public static void trackHomeShoppingArticleSwitch(HashMap params) {
        trackEvent(homeShoppingArticleSwitch, params);
    }

    public static void trackHomeShoppingArticle(HashMap params) {
        trackEvent(homeShoppingArticle, params);
    }

    /**
     * Single exit point for every event in this class. A null map is replaced by an empty one so
     * the puts that follow cannot fail, while a supplied map is written to in place. EventLogIds
     * is refreshed first, then arti_type is normalized, then the city and phone are added last.
     * Because those two puts come last, any value a caller placed under location_city or mobile is
     * overwritten.
     */
    public static void trackEvent(String eventName, HashMap<String, String> params) {
        if(params==null)params=new HashMap<>();
        updateEventLogIds();
        normalizeArtiType(params);
        // location_city comes from StatHelper, separately from the city id that updateEventLogIds
        // writes into EventLogIds from PlazaManager.
        params.put(KEY_LOCATION_CITY, StatHelper.getCurrentCity());

        // Added on every event whether or not the user is logged in; the value is whatever
        // getUserPhone returns at that moment.
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());

        StatHelper.trackDefaultWithParams(eventName, params);
    }

    /**
     * Declared after trackEvent, but as a static final String constant with a literal value it is
     * usable from every method.
     */
    private static final String KEY_LOCATION_CITY = "location_city";
    // 文章类型 "1"/"2" 转换为 pgc/ugc
    public static void normalizeArtiType(HashMap<String, String> params) {
        // Guards null because the method is public and may be called on its own; inside trackEvent
        // the map is already non-null. Only the exact strings "1" and "2" are rewritten, so a
        // missing key, "3" or " 1" is left alone. The value is read into a String, so a non-String
        // stored under arti_type through a raw map would throw ClassCastException on that read.
        if (null != params) {
            String type = params.get("arti_type");
            if ("1".equals(type)) {
                params.put("arti_type", "pgc");
            } else if ("2".equals(type)) {
                params.put("arti_type", "ugc");
            }
        }

    }
    /**
     * Runs on every event and writes the current city and plaza ids, the platform user id and a
     * formatted timestamp into the object from EventLogIds.getInstance(). The user id setter runs
     * only when the account is logged in, so a logged-out call leaves whatever user id that object
     * already holds.
     */
    private static void updateEventLogIds() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        if (WandaAccountManager.getInstance().isLogin()) {
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        }
        EventLogIds.getInstance().setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        // The timestamp is taken when trackEvent runs, so an event sent late by its caller is
        // stamped with the send time.
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatTime(System.currentTimeMillis()));
    }

    /**
     * Forwards the caller's map, which trackEvent changes in place as for the other map-taking
     * methods.
     */
    public static void clickPublishVideoCover(HashMap params) {
        trackEvent(publishVideoCoverClick, params);
    }

    /**
     * This and the video methods below use inline names and send nothing beyond the fields
     * trackEvent adds.
     */
    public static void clickPublishVideoStart() {
        trackEvent("APP_PUB_FEED_VIDEO_START_CLICK", null);
    }

    public static void clickPublishVideoSelect() {
        trackEvent("APP_PUB_FEED_VIDEO_SELECT_CLICK", null);
    }

    public static void clickPublishVideoFilter() {
        trackEvent("APP_PUB_FEED_VIDEO_FILTER_CLICK", null);
    }

    public static void trackPublishVideoSelectSwitch() {
        trackEvent("APP_PUB_FEED_VIDEO_SELECT_SW", null);
    }

    public static void clickPublishVideoEnd() {
        trackEvent("APP_PUB_FEED_VIDEO_END_CLICK", null);
    }

    public static void clickPublishVideoCancel() {
        trackEvent("APP_PUB_FEED_VIDEO_CANCEL_CLICK",null);
    }
}
