/*
 * Holds three unrelated static helpers: a bounded random integer, hiding the soft keyboard for an
 * edit field, and turning a sign-in result into reward text, one line for each written reward.
 */
package com.galvalio.o2o.business.profile.edit;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.galvalio.o2o.business.coin.model.SignInResultModel;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;
import java.util.Random;

public class ProfileUtils {

    /**
     * 获取随机数
     *
     * @param minValue
     *            最小值
     * @param maxValue
     *            最大值
     */
    public static int randomInt(int minValue, int maxValue) {
        Random random = new Random();
        // Example: with min 3 and max 5, nextInt(5) gives 0 to 4, % 3 maps that to 0 to 2, and + 3
        // gives 3 to 5. maxValue must be positive, because Random.nextInt rejects a bound of zero
        // or less.
        return random.nextInt(maxValue) % (maxValue - minValue + 1) + minValue;
    }

    /**
     * 隐藏键盘
     *
     * @param context
     *            当前的上下文
     * @param editText
     *            需要隐藏的Edittext
     */
    public static void hideKeyboard(Context context, EditText editText) {
        // 隐藏键盘
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 构建签到奖励文本
     */
    public static String buildRewardText(SignInResultModel result) {
        // Example: a type 5 reward with count "10" followed by a type 99 reward with count "3"
        // yields "鲸币+10\n成长值3点"; an empty list yields "".
        StringBuilder rewardBuilder = new StringBuilder();

        List<SignInResultModel.RewardModel> list = result.getData();
        if (!CollectionUtils.isEmpty(result.getData())) {
            for (int i = 0; i < list.size(); i++) {
                SignInResultModel.RewardModel reward = list.get(i);
                if (reward != null) {
                    String text = "";

                    int type = reward.getRewardType();
                    int size = 0;
                    try {
                        // A count that is not an integer is only printed; size stays 0, so that
                        // reward is skipped.
                        size = Integer.parseInt(reward.getRewardCount());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (size > 0) {
                        // Types other than 1, 4, 5 and 99 leave text empty, so for them only a
                        // possible newline is appended.
                        switch (type) {
                            case 1:
                                text = reward.getRewardName() + reward.getRewardCount() + "张";
                                break;
                            case 4:
                                text = reward.getRewardName();
                                break;
                            case 5:
                                // 鲸币
                                text = "鲸币+" + reward.getRewardCount();
                                break;
                            case 99:
                                // 成长值
                                text = "成长值" + reward.getRewardCount() + "点";
                                break;
                        }

                        rewardBuilder.append(text);

                        // The separator depends on the position in the list, not on whether a
                        // later reward gets written, so a skipped last reward leaves a trailing
                        // newline.
                        if (i < list.size() - 1) {
                            rewardBuilder.append("\n");
                        }
                    }

                }
            }
        }
        return rewardBuilder.toString();

    }

}
