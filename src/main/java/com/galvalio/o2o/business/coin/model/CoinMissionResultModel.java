/*
 * Response model for the coin mission list request, which adds a data payload to the shared error
 * fields. The payload carries the user's coin balance and the list of missions. Nested
 * serializable models hold the values, and a caller reads them through getData, then getBalance or
 * getTask.
 */
package com.galvalio.o2o.business.coin.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 知客任务列表API
 */
public class CoinMissionResultModel extends BaseErrorModel {
    /**
     * 任务列表
     */
    private CoinMissionModel data;

    /**
     * @return the data
     */
    public CoinMissionModel getData() {
        return data;
    }

    /**
     * @param data 数据
     */
    public void setData(CoinMissionModel data) {
        this.data = data;
    }

    /**
     * 任务列表
     */
    public static class CoinMissionModel implements Serializable {
        /**
         * 知客余额
         */
        private int balance;
        /**
         * 任务列表
         */
        private List<CoinMissionDetailModel> task;

        /**
         * @return the balance
         */
        public int getBalance() {
            // Stays 0 until set, so a missing balance cannot be told apart from a real zero
            // balance.
            return balance;
        }

        /**
         * @param balance 余额
         */
        public void setBalance(int balance) {
            this.balance = balance;
        }

        /**
         * @return the task
         */
        public List<CoinMissionDetailModel> getTask() {
            // Returns the stored list as it is, which is null until setTask is called; callers
            // should check before iterating.
            return task;
        }

        /**
         * @param task 任务列表
         */
        public void setTask(List<CoinMissionDetailModel> task) {
            this.task = task;
        }

    }

}
