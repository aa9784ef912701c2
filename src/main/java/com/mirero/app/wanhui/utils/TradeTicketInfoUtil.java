/*
 * Converts trade ticket records between JSON, TradeTicket objects, and a Base64 text form made by
 * marshalling a ticket into a Parcel. boxingTradeTicket and unBoxingTradeTicket handle one ticket.
 * The list variants join encoded tickets with single spaces and split on them, which works because
 * Base64 output contains no spaces. TradeTicket's String constructor decodes through
 * unBoxingTradeTicket and falls back to default values when decoding yields nothing.
 */
package com.mirero.app.wanhui.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TradeTicketInfoUtil {
    /**
     * JSON keys read by the TradeTicket JSON constructor.
     */
    private static final String TRADE_STATUS = "status";
    private static final String TRADE_TICKET_NO = "ticketno";
    private static final String TRADE_TRADE_NO = "tradeno";
    private static final String TRADE_TYPE = "type";
    private static final String TRADE_ID = "id";
    private static final String TRADE_PRICE = "price";
    private static final String TRADE_REFUND_FLAG = "refundflag";
    
    public static String boxingTradeTicket(JSONObject jsonObject){
        TradeTicket tradeTicket = null;
        try {
            tradeTicket = new TradeTicket(jsonObject);
        } catch (JSONException e) {
        }
        // A missing key or wrong type raises JSONException in the constructor, which turns into an
        // empty string here.
        if(null == tradeTicket)return "";
        StringBuffer sb = new StringBuffer();
        Parcel parcel = Parcel.obtain();
        // writeValue records the Parcelable's class name ahead of its fields, which lets readValue
        // find the CREATOR when decoding.
        parcel.writeValue(tradeTicket);
        sb.append(Base64.encodeToString(parcel.marshall(), Base64.DEFAULT));
        parcel.recycle();
        return sb.toString();
    }
    
    public static TradeTicket unBoxingTradeTicket(String ticket){
        TradeTicket tradeTicket = null;
        if(!TextUtils.isEmpty(ticket)){
            Parcel parcel = Parcel.obtain();
            try {
                byte[] bytes = Base64.decode(ticket, Base64.DEFAULT);
                parcel.unmarshall(bytes, 0, bytes.length);
                // Position is reset to the start after unmarshall so readValue reads the decoded
                // bytes from their beginning.
                parcel.setDataPosition(0);
                tradeTicket = (TradeTicket) parcel.readValue(TradeTicket.class.getClassLoader());
            } catch (RuntimeException e) {
                // Malformed Base64 or parcel data becomes a null result, and the parcel is
                // recycled either way.
                tradeTicket = null;
            } finally {
                parcel.recycle();
            }
        }
        return tradeTicket;
    }
    
    public static String boxingTradeTicketList(JSONArray arrays) throws JSONException{
        List<String> tradeTickets = new ArrayList<String>();
        // A ticket that fails to parse contributes an empty string. For example, tickets A, bad
        // and C join as "A  C" with two spaces.
        for(int i =0; i<arrays.length(); i++){
            tradeTickets.add(boxingTradeTicket(arrays.getJSONObject(i)));
        }
        // An empty array returns an empty string.
        if(null== tradeTickets || tradeTickets.size() ==0)return "";
        StringBuffer sb = new StringBuffer();
        for(int i= 0; i<tradeTickets.size();i++){
            sb.append(tradeTickets.get(i));
            if(i<tradeTickets.size()-1){
                sb.append(" ");
            }
        }
        return sb.toString();
    }
    
    public static List<TradeTicket> unBoxingTradeTicketList(String str){
        List<TradeTicket> tradeTickets = new ArrayList<TradeTicket>();
        if(!TextUtils.isEmpty(str)){
            // Each piece goes through the String constructor. An empty piece between two spaces
            // becomes a default ticket, while split drops trailing empty pieces.
            String[] strings = str.split(" ");
            for(String s: strings){
                tradeTickets.add(new TradeTicket(s));
            }
        }
        return tradeTickets;
    }
    public static List<TradeTicket> unboxingTradeTicketList(JSONArray tickets) {
        List<TradeTicket> tradeTickets = new ArrayList<TradeTicket>();
        // A failing entry stops the loop, and the tickets built before it are still returned.
        try {
            for(int i = 0; i <tickets.length();i++){
                TradeTicket tradeTicket = new TradeTicket(tickets.getJSONObject(i));
                tradeTickets.add(tradeTicket);
            }
        } catch (JSONException e) {
           e.printStackTrace();
        }
        return tradeTickets;
    }


    public static class TradeTicket implements Parcelable{
        public static final int REFUND_FLAG_NORMAL=0;
        public static final int REFUND_FLAG_REFUNDING=1;

        public final int mStatus;
        public final String mTicketNo;
        public final String mTradeNo;
        public final int mType;
        public final String mId;
        public final int mPrice;
        public final int mRefundFlag;
        
        /**
         * Copies the decoded ticket's fields. If decoding fails, it uses defaults: status 0, empty
         * ticket and trade numbers, type 0, id "0", price 0 and refund flag 0.
         */
        public TradeTicket(String tradeTicketString){
            TradeTicket ticket = TradeTicketInfoUtil.unBoxingTradeTicket(tradeTicketString);
            if(null == ticket){
                mStatus = 0;
                mTicketNo = "";
                mTradeNo = "";
                mType = 0;
                mId = "0";
                mPrice=0;
                mRefundFlag=0;
            } else {
                mStatus = ticket.mStatus;
                mTicketNo = ticket.mTicketNo;
                mTradeNo = ticket.mTradeNo;
                mType = ticket.mType;
                mId = ticket.mId;
                mPrice = ticket.mPrice;
                mRefundFlag = ticket.mRefundFlag;
            }
        }

        public TradeTicket(JSONObject jsonObject) throws JSONException {
            
            int status = 0;
            String ticketNo = "";
            String tradeNo = "";
            int type = 0;
            String id = "0";
            int price = 0;
            int refundFlag = 0;
            
            if(jsonObject!= null){
                // Only NumberFormatException is caught here, so fields read before it keep their
                // parsed values and the rest keep the defaults. A JSONException propagates to the
                // caller.
                try {
                    status = jsonObject.getInt(TRADE_STATUS);
                    ticketNo = jsonObject.getString(TRADE_TICKET_NO);
                    tradeNo = jsonObject.getString(TRADE_TRADE_NO);
                    type = jsonObject.getInt(TRADE_TYPE);
                    id = jsonObject.getString(TRADE_ID);
                    price = jsonObject.getInt(TRADE_PRICE);
                    refundFlag = jsonObject.getInt(TRADE_REFUND_FLAG);
                } catch (NumberFormatException e) {
                }
            }
            mStatus = status;
            mTicketNo = ticketNo;
            mTradeNo = tradeNo;
            mType = type;
            mId = id;
            mPrice = price;
            mRefundFlag = refundFlag;
        }
        public TradeTicket(Parcel in){
            // Fields are read in exactly the order writeToParcel writes them, and changing one
            // order without the other corrupts every encoded ticket.
            mStatus = in.readInt();
            mTicketNo = in.readString();
            mTradeNo = in.readString();
            mType = in.readInt();
            mId = in.readString();
            mPrice = in.readInt();
            mRefundFlag = in.readInt();
        }
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mStatus);
            dest.writeString(mTicketNo);
            dest.writeString(mTradeNo);
            dest.writeInt(mType);
            dest.writeString(mId);
            dest.writeInt(mPrice);
            dest.writeInt(mRefundFlag);
        }
        
        /**
         * Used by Parcel.readValue in unBoxingTradeTicket to rebuild a ticket from the parcel
         * data.
         */
        public static Parcelable.Creator<TradeTicket> CREATOR = new Parcelable.Creator<TradeTicket>() { 
            
            @Override  
            public TradeTicket createFromParcel(Parcel in) {  
                return new TradeTicket(in);  
            }  
              
            @Override  
            public TradeTicket[] newArray(int size) {  
                return new TradeTicket[size];  
            }  
        };  

    }
}
