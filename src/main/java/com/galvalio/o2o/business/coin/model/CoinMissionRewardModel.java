package com.galvalio.o2o.business.coin.model;

import java.io.Serializable;
import java.util.List;

/**
 * 任务奖励: 鲸币, 零花钱, 成长值, 优惠券
 */
public class CoinMissionRewardModel implements Serializable {
    private RewardAmount coin;
    private RewardAmount money;
    private RewardGrow grow;
    private List<RewardCoupon> coupon;

    public RewardAmount getCoin() {
        return coin;
    }

    public void setCoin(RewardAmount coin) {
        this.coin = coin;
    }

    public RewardAmount getMoney() {
        return money;
    }

    public void setMoney(RewardAmount money) {
        this.money = money;
    }

    public RewardGrow getGrow() {
        return grow;
    }

    public void setGrow(RewardGrow grow) {
        this.grow = grow;
    }

    public List<RewardCoupon> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<RewardCoupon> coupon) {
        this.coupon = coupon;
    }

    public static class RewardAmount implements Serializable {
        private String amount;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }

    public static class RewardGrow implements Serializable {
        private String growth;

        public String getGrowth() {
            return growth;
        }

        public void setGrowth(String growth) {
            this.growth = growth;
        }
    }

    public static class RewardCoupon implements Serializable {
        private String name;
        private String number;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
