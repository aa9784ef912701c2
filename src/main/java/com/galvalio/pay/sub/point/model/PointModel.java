/*
 * Response model for the point list endpoint that PointListRequest parses into Response<Data>.
 * Data carries a total, the account balances and one page of PointDetail records.
 */
package com.galvalio.pay.sub.point.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class PointModel extends Response<PointModel.Data> implements BaseModel {

	public static class Data implements Serializable {
		public static class AccountInfo implements Serializable{
			private float balance;
			/**
			 * MyPointFragment shows this value formatted to two decimals.
			 */
			private float availAmount;
			private int frozenAmount;

            public float getBalance() {
                return balance;
            }

            public float getAvailAmount() {
                return availAmount;
            }

            public int getFrozenAmount() {
                return frozenAmount;
            }
        }
		
		private int total;
		/**
		 * When this is null, MyPointFragment clears the balance text.
		 */
		private AccountInfo accountInfo;
		/**
		 * May be null or empty. MyPointFragment shows its empty view in both cases, and
		 * MyPointDetailFragment returns it as the fetched page.
		 */
		private List<PointDetail> list;
		
		public int getTotal() {
			return total;
		}
		
		public AccountInfo getAccountInfo() {
			return accountInfo;
		}
		
		public List<PointDetail> getList() {
			return list;
		}
	}

	/**
	 * One point entry. Both fragments hand lists of these to PointAdapter.
	 */
	public static class PointDetail implements BaseModel ,Serializable{
		public int orderNo;
		public String orderTime; //本次积分发送时间
		public int  pointAmount; //操作的积分数量
		public String  remark;//备注
		public String  accountDirection; //操作方向
		public String orderOutSubjectName;  //积分操作说明

        public int getOrderNo() {
            return orderNo;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public int getPointAmount() {
            return pointAmount;
        }

        public String getRemark() {
            return remark;
        }

        public String getAccountDirection() {
            return accountDirection;
        }

        public String getOrderOutSubjectName() {
            return orderOutSubjectName;
        }
    }
}
