/*
 * Holds the product details of one order item in a single flat type whose fields cover several
 * product kinds. These include train trips (stations, times, train code, car number), hotel stays
 * (rooms, check-in and check-out dates, nights, room type), bills (type, key, date, customer) and
 * insurance (assurer). Fields that a given item does not fill stay null, or 0 for the numeric
 * ones. MyOrderDetailModel reads the train and insurance fields from here.
 */
package com.galvalio.o2o.business.order.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class MyOrderProductInfoObjModel implements BaseModel, Serializable {

    private String attribute;

    private String place;

    private String date;

    /**
     * startTime and arriveTime are strings: MyOrderDetailModel keeps the first 10 characters for
     * the date and takes the text from index 11 onward for the clock time.
     */
    private String startTime;

    private String arriveTime;

    private String fromStationName;

    private String trainCode;

    private String toStationName;

    private String carNumber;
    
    /**
     * bookRoomNum and nights are ints that default to 0, while roomNights is kept as a string.
     */
    private int bookRoomNum;
    
    private String checkInDate;
    
    private String checkOutDate;
    
    private String firstSalePrice;
    
    private String hotelName;
    
    private int nights;
    
    private String roomTypeName;

    private String pic;

    private String roomNights;

    private int billType;
    /**
     * billKey is a long, while the other numeric codes in this group are ints.
     */
    private long billKey;
    private int projectCode;
    private int cityCode;
    private String billDate;
    private String customerName;
    /**
     * MyOrderDetailModel.getTrainInsuranceName joins assurer values across all insurance items of
     * an order.
     */
    private String assurer;

    public String getCarNumber() {
        return carNumber;
    }

    public String getTrainCode() {
        return trainCode;
    }

    public String getToStationName() {
        return toStationName;
    }

    public String getFromStationName() {
        return fromStationName;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getAttribute() {
        return attribute;
    }

    public String getPlace() {
        return place;
    }

    public String getDate() {
        return date;
    }
    
    public int getBookRoomNum() {
		return bookRoomNum;
	}

	public String getCheckInDate() {
		return checkInDate;
	}

	public String getCheckOutDate() {
		return checkOutDate;
	}

	public String getFirstSalePrice() {
		return firstSalePrice;
	}

	public String getHotelName() {
		return hotelName;
	}

	public int getNights() {
		return nights;
	}

	public String getRoomTypeName() {
		return roomTypeName;
	}

    public String getPic() {
        return pic;
    }

    public String getRoomNights() {
        return roomNights;
    }

    public int getBillType() {
        return billType;
    }

    public long getBillKey() {
        return billKey;
    }

    public int getProjectCode() {
        return projectCode;
    }

    public int getCityCode() {
        return cityCode;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getAssurer() {
        return assurer;
    }
}
