/*
 * Carries the result of creating an order from the cart: the base error fields, a waitTime value,
 * and a payload holding order and payment numbers, the amount to pay, an errorType and three lists
 * of cart products that failed. The three list getters never return null, so callers can iterate
 * over them or take their size without a null check.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CartCreateOrderModel extends BaseErrorModel implements Serializable {

    private CartCreateOrderData data;

    public CartCreateOrderData getData() {
        return data;
    }

    private int waitTime;

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public int getWaitTime() {
        return waitTime;
    }

    /**
     * A non-static inner class, so every instance belongs to an enclosing CartCreateOrderModel. It
     * is Serializable together with its outer object.
     */
    public class CartCreateOrderData implements Serializable {
        private String orderNo;
        private String payOrderNo;
        private String realPay;
        
        /**
         * Three separate lists of CartProduct items that failed, each read through a getter that
         * replaces null with an empty list.
         */
        private List<CartProduct> lockFailItems;
        private List<CartProduct> downFailItems;
        private List<CartProduct> flashFailItems;
        
        /**
         * An int, so it is 0 when nothing sets it.
         */
        private int errorType;
        
        /**
         * Returns a new empty list on each call while the field is null. Items added to that
         * returned list are not kept by the model.
         */
        public List<CartProduct> getLockFailItems() {
            if (lockFailItems == null) {
                return new ArrayList<CartProduct>();
            }
            return lockFailItems;
        }
        
        /**
         * Uses the same null handling as getLockFailItems: a new empty list is returned when the
         * field is null.
         */
        public List<CartProduct> getDownFailItems() {
            if (downFailItems == null) {
                return new ArrayList<CartProduct>();
            }
            return downFailItems;
        }
        
        /**
         * Uses the same null handling as getLockFailItems: a new empty list is returned when the
         * field is null.
         */
        public List<CartProduct> getFlashFailItems() {
            if (flashFailItems == null) {
                return new ArrayList<CartProduct>();
            }
            return flashFailItems;
        }

        public String getOrderNo() {
            return orderNo;
        }
        
        public String getPayOrderNo() {
            return payOrderNo;
        }
        
        public String getRealPay() {
            return realPay;
        }
        
        public int getErrorType() {
            return errorType;
        }
    }
}
