/*
 * Keeps each row's seat occupancy as a long bitmask, with bit n for column n, and decides whether
 * a seat may be selected or cancelled without leaving a lone free seat between occupied ones. The
 * constructor builds the masks from the seat list and counts the seats already selected. The
 * select and cancel checks then update the same masks and counter in place, so every call depends
 * on the state left by the earlier ones.
 */
package com.calvotor.app.util;

import android.util.SparseArray;

import com.calvotor.app.widget.SeatSelect;

import java.util.ArrayList;

public class SeatSelectRule{

	public int mHasSelectedSeatNumber;
	public boolean isFirstSeatSelected = true;
	public SparseArray<Long> map = new SparseArray<Long>();
	public SeatSelectRule(ArrayList<SeatSelect> mDataList) {
		
		for (SeatSelect seat :mDataList) {
			final boolean isAvailable = seat.isAvailable();
			final boolean isSelected = seat.isSeleced();
			int row = seat.getRowIndex();
			Long rowData = map.get(row);
			if (rowData == null) {
				// The top bit is set in every row as a wall: toBinaryString then always returns 64
				// digits, and the last run of free seats is closed in the later-selection scan.
				rowData = 0b1000000000000000000000000000000000000000000000000000000000000000L;//Long.MIN_VALUE
				map.put(row, rowData);
			}
			// Unavailable seats and selected seats both count as occupied; only an available,
			// unselected seat leaves its bit clear.
			if (isAvailable && isSelected || !isAvailable) {
				rowData = rowData | 1L << seat.getColumnIndex();
				map.put(row, rowData);
			}
			if (isSelected) {
				mHasSelectedSeatNumber++;
				isFirstSeatSelected = false;
			}
		}
	}

	public boolean isEnableSeatSelected(int selectColumn, int selectRow) {
		if (isFirstSeatSelected) {
			Long rowData = map.get(selectRow);
			long selectRightSeat = 1L << selectColumn + 1;
			long selectRightSeat2 = 1L << selectColumn + 2;
			// Rejects the seat when its right neighbour is free but the seat after that is taken,
			// which would strand one seat. Example: column 3 with bit 5 set and bit 4 clear.
			if ((rowData & selectRightSeat2) == selectRightSeat2 && (rowData & selectRightSeat) != selectRightSeat) {
				return false;
			}
			// The left check is skipped for columns 0 and 1, which have no seat two to the left.
			if ((selectColumn - 2) >= 0) {
				long selectLeftSeat = 1L << selectColumn - 1;
				long selectLeftSeat2 = 1L << selectColumn - 2;
				if ((rowData & selectLeftSeat2) == selectLeftSeat2 && (rowData & selectLeftSeat) != selectLeftSeat) {
					return false;
				}
			}
			rowData = rowData | 1L << selectColumn;
			map.put(selectRow, rowData);
			isFirstSeatSelected = false;
			mHasSelectedSeatNumber++;
			return true;
		} else {
			Long rowData = map.get(selectRow);
			if (rowData == null) {
				return false;
			}
			int count = Long.toBinaryString(rowData).length();
			int rightCount = -1;
			int leftCount = -1;
			// Walks the bits from low to high, tracking each run of clear bits as
			// leftCount..rightCount. At the first set bit past selectColumn, the run holding the
			// column is closed, and the seat may only be selected at either end of it. Example:
			// with columns 2 to 5 free, 3 is refused, while 2 or 5 is accepted.
			for (int i = 0; i < count; i++) {
				if ((rowData >> i & 1) == 0) {
					if (leftCount == -1) {
						leftCount = i;
						rightCount = i;
					} else {
						rightCount++;
					}
				} else {
					// 算完了左右的count
					if (selectColumn < i) {
						long rightCountLong = 1L << rightCount;
						long leftCountLong = 1L << leftCount;
						long selectColumnLong = 1L << selectColumn;
						if (selectColumnLong > leftCountLong && selectColumnLong < rightCountLong) {
							return false;
						}
						rowData = rowData | 1L << selectColumn;
						map.put(selectRow, rowData);
						mHasSelectedSeatNumber++;
						return true;
					} else {
						rightCount = -1;
						leftCount = -1;
					}
				}
			}
		}
		return false;
	}
	
	public boolean isEnableSeatCancal(int selectColumn, int selectRow) {

		Long rowData = map.get(selectRow);
		if (rowData != null) {
			long cancelSeatData = 1L << selectColumn;
			long cancelSeatDataLeft = 1L << selectColumn - 1;
			long cancelSeatDataRight = 1L << selectColumn + 1;
			// 左右两侧都已占用时不可取消
			if ((rowData & cancelSeatDataLeft) == cancelSeatDataLeft && (rowData & cancelSeatDataRight) == cancelSeatDataRight){
			    return false;
			}
			if ((rowData & cancelSeatData) == cancelSeatData) {
				rowData = rowData & (0xFFFFFFFFFFFFFFFFL^cancelSeatData);
				map.put(selectRow, rowData);
				mHasSelectedSeatNumber--;
				// Once no seats remain selected, the next selection goes through the first-seat
				// check again.
				if(mHasSelectedSeatNumber<=0){
					mHasSelectedSeatNumber = 0;
					isFirstSeatSelected = true;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * 获取低 pos 位全为 1 的 Long 型掩码
	 */
	static long getLongValueByBinaryOffsetPos(int pos) {
		long onLongValue = -1L;
		// Example: pos 3 gives ...11111000 before inversion, so the result is 0b111. Because shift
		// counts are taken mod 64, pos 0 and pos 64 both give 0.
		return ~((onLongValue >> pos) << pos);
	}
}
