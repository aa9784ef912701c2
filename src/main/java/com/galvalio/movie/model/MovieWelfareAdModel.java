/*
 * Models a response whose body holds two ad results under fixed response keys; the outer object
 * adds them to the inherited error fields, and each getter returns its stored result unchanged.
 */
package com.galvalio.movie.model;

import com.galvalio.o2o.business.advertise.model.AdCommercialResultModel;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class MovieWelfareAdModel extends BaseErrorModel implements BaseModel, Serializable {

    private MovieWelfareRes data;

    public MovieWelfareRes getData() {
        return data;
    }

    public class MovieWelfareRes implements Serializable {

        // Field names are the keys of the response data.
        private AdCommercialResultModel L127789456E0DF6CE173A5B411FBC45D3;
        /**
         * Renaming either field would break its match with the corresponding response key.
         */
        private AdCommercialResultModel LEEB96190C47AEA16BA67EF249F4E7CA6;

        public AdCommercialResultModel getLEEB96190C47AEA16BA67EF249F4E7CA6() {
            return this.LEEB96190C47AEA16BA67EF249F4E7CA6;
        }

        public AdCommercialResultModel getL127789456E0DF6CE173A5B411FBC45D3() {
            return this.L127789456E0DF6CE173A5B411FBC45D3;
        }

    }
}
