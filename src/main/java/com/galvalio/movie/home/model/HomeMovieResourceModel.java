/*
 * Holds one server response: the error state from the base class plus a data block with two ad
 * results. getLeftRes and getRightRes return those two results.
 */
package com.galvalio.movie.home.model;

import com.galvalio.o2o.business.advertise.model.AdCommercialResultModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class HomeMovieResourceModel extends BaseErrorModel {

    private HomeMovieResource data;

    public HomeMovieResource getData() {
        return data;
    }

    public class HomeMovieResource implements Serializable {

        // field names are the resource keys of the server response
        private AdCommercialResultModel L4F0DB819127F9E5194506778F8F9BFAA;
        private AdCommercialResultModel LC8BDB5E22DF5C65E26E8194F59A0201B;

        /**
         * Returns the first keyed field unchanged, so it is null when nothing has filled it.
         */
        public AdCommercialResultModel getLeftRes() {
            return L4F0DB819127F9E5194506778F8F9BFAA;
        }

        public AdCommercialResultModel getRightRes() {
            return LC8BDB5E22DF5C65E26E8194F59A0201B;
        }
    }
}
