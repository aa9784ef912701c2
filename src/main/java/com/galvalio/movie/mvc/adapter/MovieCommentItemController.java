/*
 * Fills one movie comment row from its model. Nickname, avatar and member level are set only when
 * user info is present. The date text is cut, the first review value sets the star rating, and the
 * picture-URL JSON is parsed into a horizontal gallery. Avatar taps go to UserAvatarClickListener,
 * and gallery taps open the photo explorer at the tapped index with the whole parsed list.
 */
package com.galvalio.movie.mvc.adapter;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;

import com.galvalio.movie.R;
import com.galvalio.movie.activity.FilmDetailPhotoExplorActivity;
import com.galvalio.movie.model.FilmStringBaseModel;
import com.galvalio.movie.model.MovieCommentModel;
import com.galvalio.movie.mvc.view.MovieCommentItem;
import com.galvalio.movie.utils.MovieSessionUtils;
import com.galvalio.o2o.business.movie.model.FilmPhotoListItemModel;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.uicomp.widget.listview.horizontal.AdapterView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

@NBSInstrumented
public class MovieCommentItemController extends BaseBinder<MovieCommentItem, MovieCommentModel.MovieCommentItemModel> {

    @Override
    public void bind(MovieCommentItem view, MovieCommentModel.MovieCommentItemModel model) {
        long cDate = model.getCreateTime();
        MovieCommentModel.UserInfo useInfo = model.getUserInfo();

        if (useInfo != null) {
            String nickName = useInfo.getNickName();
            if (!TextUtils.isEmpty(nickName)) {
                // A name starting with "wh" and longer than four characters shows only its last
                // four, e.g. "wh12345678" becomes "***5678"; any other name longer than eight
                // shows its first eight plus "...".
                if ((nickName.startsWith("wh")) && nickName.length() > 4) {
                    view.getNickName().setText(
                            "***" + nickName.substring((nickName.length() - 4), nickName.length()));
                } else if (nickName.length() > 8) {
                    view.getNickName().setText(nickName.substring(0, 8) + "...");
                } else {
                    view.getNickName().setText(nickName);
                }
            }
            // 显示用户头像
            if (TextUtils.isEmpty(useInfo.getIcon())) {
                // With no icon URL, a local headshot picked by gender is shown; otherwise the URL
                // is loaded with the man headshot as its placeholder.
                view.getUserImage().setImageResource(MovieSessionUtils.getHeadshotResId(useInfo.getGender()));
            } else {
                view.getUserImage().loadImage(useInfo.getIcon(), R.drawable.profile_info_a_headshot_man);
            }
            view.getUserImage().setOnClickListener(new UserAvatarClickListener(this, model));
            view.getMemberLevel().setText("V" + useInfo.getMemberGrade());
        }
        // 显示评论时间
        if (cDate > 0) {
            String formatDate = DateFormatUtils.formatDate(cDate);
            int oriLength = formatDate.length();
            int start = 0;
            int end = oriLength;
            if (oriLength > 0) {
                // 去掉日期字符串的前5个字符
                start = 5;
                end = formatDate.length();
            }
            // With start and end left at 0 and the original length, an empty formatted string goes
            // through unchanged.
            view.getCDate().setText(formatDate.substring(start, end));
        } else {
            view.getCDate().setText("");
        }

        // 显示评论内容
        SparseBooleanArray checkArray = new SparseBooleanArray();
        // Marks only this row's position, which the comment view receives together with that same
        // position.
        checkArray.put(view.getPosition(), true);
        view.getCommentView().setText(model.getContent(), checkArray, view.getPosition());

        // 显示评论分数
        // 只取第一条评分，默认5分，最高5分
        List<MovieCommentModel.ReviewValueModel> reviewValues = model.getReviewTagValueList();
        int count = 5;
        if (!CollectionUtils.isEmpty(reviewValues)
                && !TextUtils.isEmpty(reviewValues.get(0).getTagValue())) {
            count = Integer.parseInt(reviewValues.get(0).getTagValue());
        }
        // Values above 5 are clamped to 5, so "7" shows 5 stars and "3" shows 3; with no review
        // values or an empty first value, the default of 5 is used.
        view.getRatingBar().setRating((count >= 5) ? 5 : count, 2);

        // 显示动态添加的图片评论
        final List<FilmPhotoListItemModel> photoUrls = parsePhotoUrls(model.getPicUrls());
        if (photoUrls == null || photoUrls.size() == 0) {
            view.getCommentGallery().setVisibility(View.GONE);
        } else {
            // A new gallery adapter is built on every bind, so a recycled row never keeps an
            // earlier comment's pictures.
            FilmDetailCommentAdapter adapter = new FilmDetailCommentAdapter();
            view.getCommentGallery().setVisibility(View.VISIBLE);
            view.getCommentGallery().setAdapter(adapter);
            // 将新的items给到gallery,实现图片的显示
            List<FilmStringBaseModel> galleryList = new ArrayList<FilmStringBaseModel>();
            for (int i = 0; i < photoUrls.size(); i++) {
                FilmStringBaseModel urlModel = new FilmStringBaseModel();
                // Only the URL is copied into the gallery model; the click handler still uses the
                // original photoUrls list.
                urlModel.setMD5Url(photoUrls.get(i).getPhotoUrl());
                galleryList.add(urlModel);
            }
            adapter.setItems(galleryList);
            view.getCommentGallery().setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // The cast holds because parsePhotoUrls builds an ArrayList; the list is final
                    // so this listener can capture it.
                    openPhotoExplorer(v, (ArrayList<FilmPhotoListItemModel>) photoUrls, position);

                }
            });
        }

    }

    /**
     * Returns null for an empty string, an empty JSON array or text that is not a JSON array, so
     * callers test for null as well as size. Otherwise it returns one model per array element,
     * read as a string, in array order.
     */
    private List<FilmPhotoListItemModel> parsePhotoUrls(String picUrls) {
        if (TextUtils.isEmpty(picUrls)) {
            return null;
        }
        JSONArray urls;
        try {
            urls = NBSJSONArrayInstrumentation.init(picUrls);
            if (urls == null || urls.length() == 0) {
                return null;
            }

            List<FilmPhotoListItemModel> ps = new ArrayList<FilmPhotoListItemModel>();
            for (int i = 0; i < urls.length(); i++) {
                FilmPhotoListItemModel photoModel = new FilmPhotoListItemModel();
                photoModel.setPhotoUrl(urls.getString(i));
                ps.add(photoModel);
            }
            return ps;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void openPhotoExplorer(View v, ArrayList<FilmPhotoListItemModel> list, int position) {
        // The two empty strings go to the launch call with the list and start index.
        FilmDetailPhotoExplorActivity.launch(v.getContext(), "", "", list, position);
    }

}
