/*
 * Builds a TicketDetail from a ticket JSON object. It reuses ShowUtil.getShow on the nested "show"
 * object only for the film name and start time, and boxes the seat list with OrderSeatBoxingUtils.
 */
package com.mirero.app.cinema.model.util;

import com.mirero.app.cinema.dao.Show;
import com.mirero.app.cinema.dao.TicketDetail;
import com.mirero.app.cinema.model.util.OrderSeatBoxingUtils.OrderSeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketUtil {

    /**
     * Unlike the order parser, most keys here are read strictly. A missing section id, show, hall,
     * seat list, price, type or time throws JSONException; only "tid" and the seat names fall back
     * to "".
     */
    public static TicketDetail getTicket(JSONObject obj) throws JSONException {
        TicketDetail ticket = new TicketDetail();
        List<OrderSeat> seatList;
        ticket.setTicketId(obj.optString("tid"));
        ticket.setSectionId(obj.getString("sectionid"));
        Show show = ShowUtil.getShow(obj.getJSONObject("show"));
        ticket.setFilmName(show.getFilmName());
        ticket.setStartTime(show.getStartTime());
        
        seatList = new ArrayList<OrderSeat>();
        JSONArray dataArray = obj.getJSONArray("seatlist");
        for (int i = 0; i < dataArray.length(); i++) {
            JSONObject seatObj = dataArray.getJSONObject(i);
            String colName = seatObj.optString("colname");
            String rowName = seatObj.optString("rowname");
            OrderSeat seat = new OrderSeat(colName, rowName);
            seatList.add(seat);
        }
        ticket.setSeatList(OrderSeatBoxingUtils.boxing(seatList));
        
        ticket.setTotalPrice(obj.getInt("totalprice"));
        ticket.setTicketPrice(obj.getInt("ticketprice"));
        ticket.setTicketDisPrice(obj.getInt("ticketdisprice"));
        ticket.setProductPrice(obj.getInt("productprice"));
        ticket.setProductDisPrice(obj.getInt("productdisprice"));
        ticket.setProductFlag(obj.getInt("productflag"));
        ticket.setTicketType(obj.getString("tickettype"));
        ticket.setSoldSystem(obj.getString("soldsystem"));
        // Creation time is converted from seconds to milliseconds as a long.
        ticket.setCreateTime(obj.getInt("createtime") * 1000L);
        ticket.setOrderSrc(obj.getString("ordersrc"));
        return ticket;
    }
}
