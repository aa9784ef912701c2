/*
 * Copies a cinema session's detail record into the scene item the movie screens use, and picks a
 * profile headshot drawable from a sex code. copySessionDetail is a plain field-by-field transfer
 * with no checks, so src and dest must both be non-null.
 */
package com.galvalio.movie.utils;

import com.galvalio.movie.R;
import com.galvalio.movie.model.CinemaFilmItemModel;
import com.galvalio.movie.model.MovieSessionDetailModel;

/**
 * 排片、场次等相关的工具类
 *
 */
public class MovieSessionUtils {
    /**
     * 将场次详情信息拷贝到项目需要的场次对象中
     * @param src
     * @param dest
     */
    public static void copySessionDetail(MovieSessionDetailModel.MovieSessionDetail src, CinemaFilmItemModel.SceneItemModel dest, String promotionNums) {
        // The detail's id becomes the scene's play id. Cinema id and cinema name just below are
        // assigned directly to public fields, while every other value goes through a setter.
        dest.setPlay_id(src.getId());
        
        dest.cinema_id = src.getCinema_id();
        dest.cinemaName = src.getCinema_full_name();
        
        dest.setHall_name(src.getHall_name());
        dest.setMovieName(src.getMovie_name());
        
        dest.setMovie_language(src.getMovie_language());
        dest.setMovie_format(src.getMovie_format());
        dest.setMovie_dimensional(src.getMovie_dimensional());
        dest.setMovie_size(src.getMovie_size());
        
        dest.setStart_time(src.getPlay_start_time());
        dest.setEnd_time(src.getPlay_end_time());
        
        dest.setCinema_price(src.getCinema_price());
        dest.setFfan_price(src.getFfan_price());
        dest.setSeat_total_num(src.getSeat_total_num());
        dest.setSeat_available_num(src.getSeat_available_num());
        
        // The promotion number comes from the caller's promotionNums argument, not from src, so
        // callers must supply it separately.
        dest.setPromotion_number(promotionNums);
        dest.setPoster(src.getPoster());
        dest.setShow_date(src.getShow_date());
        
        // The store id is the one converted value: src's store id passes through
        // NumberUtils.parseLongSafe before it is stored on dest as a long.
        dest.setStoreId(NumberUtils.parseLongSafe(src.getStore_id()));
    }
    
    /**
     * 根据性别设置用户头像
     * @param sex
     * @return
     */
    public static int getHeadshotResId(int sex) {
        switch (sex) {
            case 1:
                return R.drawable.profile_info_a_headshot_man;

            case 2:
                return R.drawable.profile_info_a_headshot_man;
        }

        return R.drawable.profile_info_a_headshot_man;
    }
}
