/*
 * Decides whether a shake wins. calculateRate picks a probability from the fetched configuration,
 * and roll turns it into a yes or no using the given Random. The rate comes from the first time
 * window that contains the current second, otherwise from the configuration's own default. A
 * missing configuration or an out-of-range rate falls back to 0.1.
 */
package com.galvalio.o2o.business.sales.helper;

import com.galvalio.o2o.business.sales.model.ShakeRatesDataModel;
import com.galvalio.o2o.business.sales.model.ShakeRatesModel;

import java.util.List;
import java.util.Random;

public class ShakeRateCalculator {
    /**
     * 计算摇一摇是否中奖
     *
     * @param random 随机数
     * @param dataModel 后台拉取下来的配置
     * @return 是否中奖
     */
    public static boolean isHit(Random random, ShakeRatesDataModel dataModel) {
        float rate = calculateRate(dataModel);
        return roll(random, rate);
    }

    /**
     * 计算概率
     *
     * @param dataModel 后台拉取下来的配置
     * @return 概率
     */
    public static float calculateRate(ShakeRatesDataModel dataModel) {
        if (dataModel == null) {
            return defaultRate();
        }
        // 获取当前时间(精确到秒)
        long now = System.currentTimeMillis() / 1000;
        List<ShakeRatesModel> list = dataModel.getList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ShakeRatesModel model = list.get(i);
                // Times are compared as whole seconds, with both ends included. The first matching
                // window is used even if its rate is invalid, and in that case 0.1 applies rather
                // than the configuration's default.
                if (now >= model.getStartTime() && now <= model.getEndTime()) {
                    return isValidRate(model.getRate()) ? model.getRate() : defaultRate();
                }
            }
        }

        return isValidRate(dataModel.getDefaultRate()) ? dataModel.getDefaultRate() : defaultRate();
    }

    /**
     * 判断概率有效范围
     *
     * @param rate 概率
     * @return 是否有效
     */
    private static boolean isValidRate(float rate) {
        return rate >= 0 && rate <= 1;
    }

    /**
     * 默认概率
     *
     * @return 概率
     */
    public static float defaultRate() {
        return 0.1f;
    }

    /**
     * 判断随机数是否落在概率内
     *
     * @param random 随机数
     * @param rate 概率
     * @return 是否中奖
     */
    public static boolean roll(Random random, float rate) {
        if (random == null) {
            return false;
        }
        // 概率例如0.1表示1/10机会
        int rateInt = (int)(rate * 100);

        if (rateInt < 0 || rateInt > 100) {
            return false;
        }

        // Truncation keeps only whole percents, so 0.015 becomes 1. nextInt(100)+1 gives 1 to 100,
        // so a rateInt of 10 wins on 10 of those 100 values. A rateInt of 0 never wins and 100
        // always does.
        return rateInt >= random.nextInt(100) + 1;
    }
}
