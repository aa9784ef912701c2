/*
 * Fills the plaza-detail delicacy section from its model. bindData decides whether the more marker
 * shows and whether the container responds, attaches a DelicacyMoreClickListener, then shows one
 * to three item slots and fills each through bindItem1, bindItem2 or bindItem3. Each fill loads
 * the logo, brand name and a floor label from formatFloorCode. It also sets the score as whole and
 * fractional text and a rating bar value rounded to half steps, then attaches that slot's click
 * listener bound to the item.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.model.PlazaDetailDelicacyModel;
import com.galvalio.o2o.business.plaza.mvc.view.PlazaDetailDelicacyView;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

/**
 * 广场详情 美食控制类
 *
 */
public class PlazaDetailDelicacyController extends BaseBinder<PlazaDetailDelicacyView, PlazaDetailDelicacyModel> {


    /**
     * Package-private so DelicacyMoreClickListener can pass it to PlazaFindStoreActivity; it is
     * read when the container is tapped, so a change made after binding still takes effect.
     */
    String cateCode ="10000";

    @Override
    public void bindData(PlazaDetailDelicacyView view, PlazaDetailDelicacyModel model) {
        // Leaves the view as any earlier bind left it when the view or model is null, or when the
        // list is null or empty. Everything below indexes entry 0 and relies on this check.
        if (view == null || model == null || model.getDelicacyModels() == null || model.getDelicacyModels().size() == 0) {
            return;
        }
        // getTotal is compared, not the list size, so the marker appears only when there are more
        // items than the three slots. For example, a total of 5 shows it and a total of 3 hides
        // it. With setEnabled(false) the container does not respond to taps.
        if (model.getTotal() > 3) {
            view.getMore().setVisibility(View.VISIBLE);
            view.getLlDelicacy().setEnabled(true);
        } else {
            view.getMore().setVisibility(View.GONE);
            view.getLlDelicacy().setEnabled(false);
        }
        // Attached in both branches; the enabled flag set above decides whether a tap reaches it.
        view.getLlDelicacy().setOnClickListener(new DelicacyMoreClickListener(this, model));
        // Chooses how many slots to fill from the list size, calling only bind methods whose fixed
        // index exists. For example, bindItem3 reads index 2 and runs only with three entries.
        // Longer lists fall to default, which binds no slot and changes no visibility.
        switch (model.getDelicacyModels().size()) {
            case 1:
                view.getDelicacyItem1().setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE, so the unused slots still take up their layout
                // space.
                view.getDelicacyItem2().setVisibility(View.INVISIBLE);
                view.getDelicacyItem3().setVisibility(View.INVISIBLE);
                bindItem1(view, model);
                // Each case reports once, with the id at the last shown position from getData and
                // the count as text; for example, the two-item case sends index 1 and "2".
                PlazaDetailTracker.trackCaterSw(model.getData().get(0).getId(),String.valueOf(1));
                break;
            case 2:
                view.getDelicacyItem1().setVisibility(View.VISIBLE);
                view.getDelicacyItem2().setVisibility(View.VISIBLE);
                view.getDelicacyItem3().setVisibility(View.INVISIBLE);
                bindItem1(view, model);
                bindItem2(view, model);
                PlazaDetailTracker.trackCaterSw(model.getData().get(1).getId(),String.valueOf(2));
                break;
            case 3:
                view.getDelicacyItem1().setVisibility(View.VISIBLE);
                view.getDelicacyItem2().setVisibility(View.VISIBLE);
                view.getDelicacyItem3().setVisibility(View.VISIBLE);
                bindItem1(view, model);
                bindItem2(view, model);
                bindItem3(view, model);
                PlazaDetailTracker.trackCaterSw(model.getData().get(2).getId(),String.valueOf(3));
                break;
            default:
                break;
        }

    }

    /**
     * Fills the first slot from list entry 0, which bindData guarantees exists. The score text
     * keeps the score's own digits, while the bar gets a separately parsed half-step value.
     */
    private void bindItem1(PlazaDetailDelicacyView view, PlazaDetailDelicacyModel model) {
        float currentRating = 1.5f;
        final PlazaDetailDelicacyModel.DelicacyModel delicacyModel = model.getDelicacyModels().get(0);
        view.getDelicacyPicItem1().loadImage(delicacyModel.getLogo());
        view.getDelicacyNameItem1().setText(delicacyModel.getBrandName());
        // formatFloorCode turns the raw floor value into the argument for the food_store_floor
        // string resource; for example, "-1" becomes "B1".
        view.getFloor1().setText(ResourceUtils.getString(R.string.food_store_floor, formatFloorCode(delicacyModel.getZ())));
        // With no score, both grade views keep whatever text they had before.
        if (delicacyModel.getScore() != null && !TextUtils.isEmpty(delicacyModel.getScore())) {

            // Splits on a literal dot, so "4.5" shows "4" and ".5", and "4" takes the else branch
            // to show "4" and ".0". "4." also yields one piece, because split drops trailing empty
            // strings. With more than one dot, only the first two pieces are shown.
            String[] ratings = delicacyModel.getScore().split("[.]");

            if (ratings.length >= 2) {
                view.getDelicacyGrade1().setText(ratings[0]);
                view.getDelicacyGradePoint1().setText("." + ratings[1]);
            } else {
                view.getDelicacyGrade1().setText(delicacyModel.getScore());
                view.getDelicacyGradePoint1().setText(".0");
            }

        }
        // Starts at zero, so an empty score or one that fails to parse puts the bar at 0.
        float parsedRating = 0.0F;
        if (!TextUtils.isEmpty(delicacyModel.getScore())) {
            try {
                parsedRating = Float.parseFloat(delicacyModel.getScore());
                // Scores between half steps are rounded up to the next half step
                if (!(Float.valueOf(parsedRating).equals(0.0F) || Float.valueOf(parsedRating).equals(0.5F)
                        || Float.valueOf(parsedRating).equals(1.0F) || Float.valueOf(parsedRating).equals(1.5F)
                        || Float.valueOf(parsedRating).equals(2.0F) || Float.valueOf(parsedRating).equals(2.5F)
                        || Float.valueOf(parsedRating).equals(3.0F) || Float.valueOf(parsedRating).equals(3.5F)
                        || Float.valueOf(parsedRating).equals(4.0F) || Float.valueOf(parsedRating).equals(4.5F)
                        || Float.valueOf(parsedRating).equals(5.0F))) {

                    // Worked cases: "3.2" lies between 3.0 and 3.5 and becomes 3.5, and "0.1"
                    // becomes 0.5. Exact half steps such as "4.5" skip this chain through the
                    // outer else.
                    if (parsedRating > 0.0F && parsedRating < 0.5F) {
                        currentRating = 0.5F;
                    } else if (parsedRating > 0.5D && parsedRating < 1.0F) {
                        currentRating = 1.0F;
                    } else if (parsedRating > 1.0D && parsedRating < 1.5F) {
                        currentRating = 1.5F;
                    } else if (parsedRating > 1.5F && parsedRating < 2.0F) {
                        currentRating = 2.0F;
                    } else if (parsedRating > 2.0F && parsedRating < 2.5F) {
                        currentRating = 2.5F;
                    } else if (parsedRating > 2.5F && parsedRating < 3.0F) {
                        currentRating = 3.0F;
                    } else if (parsedRating > 3.0F && parsedRating < 3.5F) {
                        currentRating = 3.5F;
                    } else if (parsedRating > 3.5F && parsedRating < 4.0F) {
                        currentRating = 4.0F;
                    } else if (parsedRating > 4.0F && parsedRating < 4.5F) {
                        currentRating = 4.5F;
                    } else if (parsedRating > 4.5F && parsedRating < 5.0F) {
                        currentRating = 5.0F;
                    } else {
                        // Reached only for values outside 0 to 5, which match no range and pass
                        // through as parsed; for example, "6" gives 6.0 and "-1" gives -1.0.
                        currentRating = parsedRating;
                    }
                } else {
                    currentRating = parsedRating;
                }
            } catch (Exception e) {
                // A score that Float.parseFloat rejects, such as "abc", throws before parsedRating
                // changes, so the bar is set to 0.
                currentRating = parsedRating;
                e.printStackTrace();
            }
        } else {
            currentRating = parsedRating;
        }
        view.getCommonRatingBar1().setRating(currentRating);
        // A new listener is made on every bind and captures this slot's item, so a tap routes to
        // the store bound most recently.
        view.getDelicacyItem1().setOnClickListener(new DelicacyItem1ClickListener(this, delicacyModel));
    }

    /**
     * Same steps as bindItem1 for the second slot, reading list entry 1; bindData calls it only
     * when at least two entries exist.
     */
    private void bindItem2(PlazaDetailDelicacyView view, PlazaDetailDelicacyModel model) {
        float currentRating = 1.5f;
        final PlazaDetailDelicacyModel.DelicacyModel delicacyModel = model.getDelicacyModels().get(1);
        view.getDelicacyPicItem2().loadImage(delicacyModel.getLogo());
        view.getDelicacyNameItem2().setText(delicacyModel.getBrandName());
        view.getFloor2().setText(ResourceUtils.getString(R.string.food_store_floor, formatFloorCode(delicacyModel.getZ())));
        if (delicacyModel.getScore() != null && !TextUtils.isEmpty(delicacyModel.getScore())) {

            String[] ratings = delicacyModel.getScore().split("[.]");

            if (ratings.length >= 2) {
                view.getDelicacyGrade2().setText(ratings[0]);
                view.getDelicacyGradePoint2().setText("." + ratings[1]);
            } else {
                view.getDelicacyGrade2().setText(delicacyModel.getScore());
                view.getDelicacyGradePoint2().setText(".0");
            }

        }
        float parsedRating = 0.0F;
        if (!TextUtils.isEmpty(delicacyModel.getScore())) {
            try {
                parsedRating = Float.parseFloat(delicacyModel.getScore());
                // Scores between half steps are rounded up to the next half step
                if (!(Float.valueOf(parsedRating).equals(0.0F) || Float.valueOf(parsedRating).equals(0.5F)
                        || Float.valueOf(parsedRating).equals(1.0F) || Float.valueOf(parsedRating).equals(1.5F)
                        || Float.valueOf(parsedRating).equals(2.0F) || Float.valueOf(parsedRating).equals(2.5F)
                        || Float.valueOf(parsedRating).equals(3.0F) || Float.valueOf(parsedRating).equals(3.5F)
                        || Float.valueOf(parsedRating).equals(4.0F) || Float.valueOf(parsedRating).equals(4.5F)
                        || Float.valueOf(parsedRating).equals(5.0F))) {

                    if (parsedRating > 0.0F && parsedRating < 0.5F) {
                        currentRating = 0.5F;
                    } else if (parsedRating > 0.5D && parsedRating < 1.0F) {
                        currentRating = 1.0F;
                    } else if (parsedRating > 1.0D && parsedRating < 1.5F) {
                        currentRating = 1.5F;
                    } else if (parsedRating > 1.5F && parsedRating < 2.0F) {
                        currentRating = 2.0F;
                    } else if (parsedRating > 2.0F && parsedRating < 2.5F) {
                        currentRating = 2.5F;
                    } else if (parsedRating > 2.5F && parsedRating < 3.0F) {
                        currentRating = 3.0F;
                    } else if (parsedRating > 3.0F && parsedRating < 3.5F) {
                        currentRating = 3.5F;
                    } else if (parsedRating > 3.5F && parsedRating < 4.0F) {
                        currentRating = 4.0F;
                    } else if (parsedRating > 4.0F && parsedRating < 4.5F) {
                        currentRating = 4.5F;
                    } else if (parsedRating > 4.5F && parsedRating < 5.0F) {
                        currentRating = 5.0F;
                    } else {
                        currentRating = parsedRating;
                    }
                } else {
                    currentRating = parsedRating;
                }
            } catch (Exception e) {
                currentRating = parsedRating;
                e.printStackTrace();
            }
        } else {
            currentRating = parsedRating;
        }
        view.getCommonRatingBar2().setRating(currentRating);
        view.getDelicacyItem2().setOnClickListener(new DelicacyItem2ClickListener(this, delicacyModel));
    }

    /**
     * Same steps as bindItem1 for the third slot, reading list entry 2; only the three-entry case
     * calls it.
     */
    private void bindItem3(PlazaDetailDelicacyView view, PlazaDetailDelicacyModel model) {
        float currentRating = 1.5f;
        final PlazaDetailDelicacyModel.DelicacyModel delicacyModel = model.getDelicacyModels().get(2);
        view.getDelicacyPicItem3().loadImage(delicacyModel.getLogo());
        view.getDelicacyNameItem3().setText(delicacyModel.getBrandName());
        view.getFloor3().setText(ResourceUtils.getString(R.string.food_store_floor, formatFloorCode(delicacyModel.getZ())));
        if (delicacyModel.getScore() != null && !TextUtils.isEmpty(delicacyModel.getScore())) {

            String[] ratings = delicacyModel.getScore().split("[.]");

            if (ratings.length >= 2) {
                view.getDelicacyGrade3().setText(ratings[0]);
                view.getDelicacyGradePoint3().setText("." + ratings[1]);
            } else {
                view.getDelicacyGrade3().setText(delicacyModel.getScore());
                view.getDelicacyGradePoint3().setText(".0");
            }

        }
        float parsedRating = 0.0F;
        if (!TextUtils.isEmpty(delicacyModel.getScore())) {
            try {
                parsedRating = Float.parseFloat(delicacyModel.getScore());
                // Scores between half steps are rounded up to the next half step
                if (!(Float.valueOf(parsedRating).equals(0.0F) || Float.valueOf(parsedRating).equals(0.5F)
                        || Float.valueOf(parsedRating).equals(1.0F) || Float.valueOf(parsedRating).equals(1.5F)
                        || Float.valueOf(parsedRating).equals(2.0F) || Float.valueOf(parsedRating).equals(2.5F)
                        || Float.valueOf(parsedRating).equals(3.0F) || Float.valueOf(parsedRating).equals(3.5F)
                        || Float.valueOf(parsedRating).equals(4.0F) || Float.valueOf(parsedRating).equals(4.5F)
                        || Float.valueOf(parsedRating).equals(5.0F))) {

                    if (parsedRating > 0.0F && parsedRating < 0.5F) {
                        currentRating = 0.5F;
                    } else if (parsedRating > 0.5D && parsedRating < 1.0F) {
                        currentRating = 1.0F;
                    } else if (parsedRating > 1.0D && parsedRating < 1.5F) {
                        currentRating = 1.5F;
                    } else if (parsedRating > 1.5F && parsedRating < 2.0F) {
                        currentRating = 2.0F;
                    } else if (parsedRating > 2.0F && parsedRating < 2.5F) {
                        currentRating = 2.5F;
                    } else if (parsedRating > 2.5F && parsedRating < 3.0F) {
                        currentRating = 3.0F;
                    } else if (parsedRating > 3.0F && parsedRating < 3.5F) {
                        currentRating = 3.5F;
                    } else if (parsedRating > 3.5F && parsedRating < 4.0F) {
                        currentRating = 4.0F;
                    } else if (parsedRating > 4.0F && parsedRating < 4.5F) {
                        currentRating = 4.5F;
                    } else if (parsedRating > 4.5F && parsedRating < 5.0F) {
                        currentRating = 5.0F;
                    } else {
                        currentRating = parsedRating;
                    }
                } else {
                    currentRating = parsedRating;
                }
            } catch (Exception e) {
                currentRating = parsedRating;
                e.printStackTrace();
            }
        } else {
            currentRating = parsedRating;
        }
        view.getCommonRatingBar3().setRating(currentRating);
        view.getDelicacyItem3().setOnClickListener(new DelicacyItem3ClickListener(this, delicacyModel));
    }

    /**
     * Turns a floor string into a label. Null or empty gives "F1". Zero or above gets an F prefix,
     * so "3" gives "F3". A negative number gets a B prefix on its absolute value, so "-2" gives
     * "B2".
     */
    private String formatFloorCode(String keyword) {
        if (keyword == null || TextUtils.isEmpty(keyword)) {
            keyword = "F1";
        } else {
            try {
                // Integer.valueOf throws on anything that is not a plain integer, such as "2A" or
                // " 3"; the empty catch then returns the input unchanged.
                if (Integer.valueOf(keyword) >= 0) {
                    keyword = "F" + keyword;
                } else {
                    keyword = "B" + Math.abs(Integer.valueOf(keyword));
                }
            } catch (Exception e) {
            }
        }
        return keyword;
    }
}
