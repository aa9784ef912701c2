/*
 * Holds the state of one seat for the seat-selection widget. The type, the row and column indexes
 * and names, and the availability are copied from a Seat. The position and the selected flag are
 * not filled by the constructor. Every field has a plain getter and setter with no checks.
 */
package com.calvotor.app.widget;

import com.mirero.app.cinema.dao.Seat;

public class SeatSelect
{

    /**
     * Not copied from the Seat, so it stays 0 until setPos is called.
     */
    private int mPos;

    private String mType;

    private int mColumnIndex;

    private int mRowIndex;

    private boolean mIsAvailable;

    /**
     * Starts as false for every new instance; only setSeleced changes it.
     */
    private boolean mIsSeleced;

    private String mRowName;

    private String mColumnName;

    /**
     * Copies the seat's values through the setters; a null seat throws a NullPointerException at
     * the first getter call.
     */
    public SeatSelect(Seat seat)
    {
        setType(seat.getSeatType());
        setColumnIndex(seat.getSeatColumnIndex());
        setRowIndex(seat.getSeatRowIndex());
        setAvailable(seat.getIsSeatAvailable());
        setColumnName(seat.getSeatColumnName());
        setRowName(seat.getSeatRowName());
    }

    public int getPos()
    {
        return mPos;
    }

    public void setPos(int pos)
    {
        mPos = pos;
    }

    public String getType()
    {
        return mType;
    }

    public void setType(String type)
    {
        mType = type;
    }

    public int getColumnIndex()
    {
        return mColumnIndex;
    }

    public void setColumnIndex(int columnIndex)
    {
        mColumnIndex = columnIndex;
    }

    public int getRowIndex()
    {
        return mRowIndex;
    }

    public void setRowIndex(int rowIndex)
    {
        mRowIndex = rowIndex;
    }

    public boolean isAvailable()
    {
        return mIsAvailable;
    }

    public void setAvailable(boolean isAvailable)
    {
        mIsAvailable = isAvailable;
    }

    public boolean isSeleced()
    {
        return mIsSeleced;
    }

    public void setSeleced(boolean isSeleced)
    {
        mIsSeleced = isSeleced;
    }

    public String getRowName()
    {
        return mRowName;
    }

    public void setRowName(String rowName)
    {
        mRowName = rowName;
    }

    public String getColumnName()
    {
        return mColumnName;
    }

    public void setColumnName(String columnName)
    {
        mColumnName = columnName;
    }

}
