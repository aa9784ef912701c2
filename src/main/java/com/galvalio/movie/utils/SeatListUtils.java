/*
 * Checks a set of selected seats against the full seat list for seats that would be left standing
 * alone. getLimit is read as the row and getTotal as the column. sortAndGroupSeats puts the
 * selection in row-then-column order. hasSingleSeatGap then walks runs of adjacent selected seats,
 * and at the end of each run uses findSeatAt to inspect the seats one and two columns beyond
 * either side. Adjacency is tested by reference (!=), so the selected list must hold the same
 * objects as the full seat list.
 */
package com.galvalio.movie.utils;

import com.galvalio.movie.model.MovieOptionConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 座位工具类
 * 
 */
public class SeatListUtils {
    /**
     * 在座位列表中，筛选出指定row，column的座位，找不到返回null
     */
    private static MovieOptionConfig findSeatAt(int row, int column, List<MovieOptionConfig> seats) {
        // Linear scan on every call; the first match wins, and a column past either end of the
        // row, such as 0 or -1, gives null.
        int length = seats.size();
        for (int i = 0; i < length; i++) {
            MovieOptionConfig seat = seats.get(i);
            if (seat.getLimit() == row && seat.getTotal() == column) {
                return seats.get(i);
            }
        }
        return null;
    }

    /**
     *
     * 判断是否同一排的座位.
     */
    private static boolean isSameRow(MovieOptionConfig seat1, MovieOptionConfig seat2) {
        return seat1.getLimit() == seat2.getLimit();
    }


    /**
     * Sorts the caller's list in place, so checkSeats is reordered, and the list must be
     * modifiable.
     */
    private static List<MovieOptionConfig> sortAndGroupSeats(List<MovieOptionConfig> seats) {
        List<MovieOptionConfig> list = new ArrayList<>();
        // Collections.sort is stable, so seats within a row keep their input order until the
        // per-row sort below.
        Collections.sort(seats, new Comparator() {
            @Override
            public int compare(Object a, Object b) {
                return compareLimit((MovieOptionConfig)a, (MovieOptionConfig)b);
            }

            public int compareLimit(MovieOptionConfig s1, MovieOptionConfig s2) {
                Integer limitA = s1.getLimit();
                Integer limitB = s2.getLimit();
                return limitA.compareTo(limitB);

            }
        });
        int length = seats.size();
        List<List<MovieOptionConfig>> groupList = new ArrayList<List<MovieOptionConfig>>();
        List<MovieOptionConfig> rowList = new ArrayList<>();

        // rowList marks seats already taken into an earlier group, so each row is gathered only
        // once. For example, (2,5),(1,3),(2,4) becomes the groups [(1,3)] and [(2,4),(2,5)].
        for (int i = 0; i < length; i++) {
            //按同一排.
            if (!rowList.contains(seats.get(i))) {
                List<MovieOptionConfig> list1 = new ArrayList<MovieOptionConfig>();

                list1.add(seats.get(i));

                for (int j = i + 1; j < length; j++) {
                    if (isSameRow(seats.get(j), seats.get(i))) {
                        list1.add(seats.get(j));
                        rowList.add(seats.get(j));
                    }
                }

                Collections.sort(list1, new Comparator() {
                    @Override
                    public int compare(Object a, Object b) {
                        return compareTotal((MovieOptionConfig)a, (MovieOptionConfig)b);
                    }

                    public int compareTotal(MovieOptionConfig s1, MovieOptionConfig s2) {
                        int totalA = s1.getTotal();
                        int totalB = s2.getTotal();

                        return Integer.valueOf(totalA).compareTo(Integer.valueOf(totalB));

                    }
                });

                groupList.add(list1);
            }
        }

        // Groups are already in row order, so joining them gives row-major order such as
        // (1,3),(2,4),(2,5).
        for (List<MovieOptionConfig> g : groupList) {
            list.addAll(g);
        }

        return list;
    }

    /**
     * 判断是否产生独立座位
     * @return 不产生独立座位时返回 true，否则返回 false
     */
    public static boolean hasSingleSeatGap(List<MovieOptionConfig> checkSeats, List<MovieOptionConfig> seats) {
        List<MovieOptionConfig> selectedSeats = sortAndGroupSeats(checkSeats);
        int size = selectedSeats.size();
        // Holds the column where the current run of adjacent selected seats began; it is reset
        // whenever a seat does not touch the previous one.
        int blankStart = 0;

        for (int i = 0; i < size; i++) {
            //获取当前座位
            MovieOptionConfig seat = selectedSeats.get(i);
            //获取当前座位的前一个座位
            MovieOptionConfig preSeat = i - 1 >= 0 ? selectedSeats.get(i - 1) : null;
            //获取当前座位的后一个座位
            MovieOptionConfig nextSeat = i + 1 < size ? selectedSeats.get(i + 1) : null;
            int column = seat.getTotal();
            int row = seat.getLimit();

            //当前座位左侧相邻的座位
            MovieOptionConfig preBigSeat = findSeatAt(row, column - 1, seats);
            //当前座位右侧相邻的座位
            MovieOptionConfig nextBigSeat = findSeatAt(row, column + 1, seats);

            //无前座位或前一个座位不相邻
            if (i == 0 || preBigSeat != preSeat) {
                //记录空区域起始点位置
                blankStart = column;
            }
            //已到达座位组末座
            if (i == size - 1 || nextBigSeat != nextSeat) {
                //寻找上一个空位左侧座位
                MovieOptionConfig preEleSeat = findSeatAt(row, blankStart - 1, seats);
                //寻找上一个空位左侧的左侧座位
                MovieOptionConfig prePreEleSeat = findSeatAt(row, blankStart - 2, seats);
                //寻找下一个空位的右侧座位
                MovieOptionConfig nextEleSeat = findSeatAt(row, column + 1, seats);
                //寻找下一个空位的右侧的右侧座位
                MovieOptionConfig nextNextEleSeat = findSeatAt(row, column + 2, seats);

                // Catches one enabled seat between two runs in the same row. For example, with
                // columns 3 and 5 selected and 4 unselected, the run ending at 3 has nextEleSeat =
                // column 4 and nextNextEleSeat = column 5 = nextSeat, so the result is false.
                if (nextSeat != null && nextEleSeat != null && nextEleSeat.isEnabled() && nextEleSeat != nextSeat) {
                    if (nextNextEleSeat != null && nextNextEleSeat == nextSeat) {
                        //产生独立座位隔断.
                        return false;
                    }
                }
                // Each side of the run is checked on its own, even when the other side touches a
                // disabled seat or the row's edge.
                if (preEleSeat != null || nextEleSeat != null) {
                    // For example, a run starting at column 3 with column 2 enabled and column 1
                    // disabled strands column 2, and the right side is checked the same way. The
                    // branch below catches an enabled neighbour that sits at the row's edge.
                    if ((preEleSeat != null && preEleSeat.isEnabled() && prePreEleSeat != null && !prePreEleSeat.isEnabled())
                            || (nextEleSeat != null && nextEleSeat.isEnabled() && nextNextEleSeat != null && !nextNextEleSeat.isEnabled())) {
                        return false;
                    } else if ((preEleSeat != null && preEleSeat.isEnabled() && prePreEleSeat == null)
                            || (nextEleSeat != null && nextEleSeat.isEnabled() && nextNextEleSeat == null)) {
                        //座位临至最边.
                        return false;
                    }
                }
            }
        }

        // Also reached for an empty checkSeats, since the loop never runs.
        return true;
    }
}
