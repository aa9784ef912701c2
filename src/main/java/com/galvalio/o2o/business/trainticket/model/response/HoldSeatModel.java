package com.galvalio.o2o.business.trainticket.model.response;

import com.galvalio.o2o.business.trainticket.model.PersonType;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.model.ResponseModel;

import java.io.Serializable;
import java.util.List;

/**
 * A ticket order whose seats are held: the train, its stations and times, the order's numbers,
 * status (10 grabbing, 11 to pay, 13 issued, ...), amount and pay term, and one item per
 * passenger's ticket.
 */
public class HoldSeatModel extends BaseErrorModel implements ResponseModel, Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String trainNo;
        private String trainCode;
        private String fromStationCode;
        private String fromStationName;
        private String toStationCode;
        private String toStationName;
        private String startTime;       // yyyy-MM-dd HH:mm
        private String arriveTime;      // yyyy-MM-dd HH:mm

        public String getTrainNo() {
            return trainNo;
        }

        public String getTrainCode() {
            return trainCode;
        }

        public String getFromStationCode() {
            return fromStationCode;
        }

        public String getFromStationName() {
            return fromStationName;
        }

        public String getToStationCode() {
            return toStationCode;
        }

        public String getToStationName() {
            return toStationName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getArriveTime() {
            return arriveTime;
        }

        private String orderNum;
        private String preOrderNum;
        private String payOrderNo;
        private String transactionid;
        private int status;
        private String remark;
        private String ticketNo;
        private double amountAble;
        private String paymentTerm;
        private String currentTime;
        private String mobilePhone;
        private int refundTicket;
        private List<OrderItemListBean> orderItemList;

        public String getOrderNum() {
            return orderNum;
        }

        public String getPreOrderNum() {
            return preOrderNum;
        }

        public String getPayOrderNo() {
            return payOrderNo;
        }

        public String getTransactionid() {
            return transactionid;
        }

        public int getStatus() {
            return status;
        }

        public String getRemark() {
            return remark;
        }

        public String getTicketNo() {
            return ticketNo;
        }

        public double getAmountAble() {
            return amountAble;
        }

        public String getPaymentTerm() {
            return paymentTerm;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public int getRefundTicket() {
            return refundTicket;
        }

        public List<OrderItemListBean> getOrderItemList() {
            return orderItemList;
        }

        /**
         * One passenger's ticket: the passenger and certificate, the booked seat class (zwName),
         * the seat given (rzwName, cxin: carriage and seat), its price and status (10 issued,
         * -20/-23 refund states, ...).
         */
        public static class OrderItemListBean implements Serializable {

            private String id;
            private String srcItemId;
            private String passengerseName;
            private String passportSeno;
            private String passporttypeSeid;
            private String piaoType;
            private String price;
            private String zwName;
            private String rzwName;
            private String cxin;
            private int ticketStatus;
            private int orderFlag;

            public String getId() {
                return id;
            }

            public String getSrcItemId() {
                return srcItemId;
            }

            public String getPassengerseName() {
                return passengerseName;
            }

            public String getPassportSeno() {
                return passportSeno;
            }

            public String getPassporttypeSeid() {
                return passporttypeSeid;
            }

            public String getPiaoType() {
                return piaoType;
            }

            public String getPrice() {
                return price;
            }

            public String getZwName() {
                return zwName;
            }

            public String getRzwName() {
                return rzwName;
            }

            public String getCxin() {
                return cxin;
            }

            public int getTicketStatus() {
                return ticketStatus;
            }

            public int getOrderFlag() {
                return orderFlag;
            }

            public boolean isAdult() {
                return PersonType.Adult.equals(piaoType);
            }

            public boolean isChild() {
                return PersonType.Child.equals(piaoType);
            }

            public boolean isStudent() {
                return PersonType.Student.equals(piaoType);
            }

            public boolean isArmy() {
                return PersonType.Army.equals(piaoType);
            }
        }
    }
}
