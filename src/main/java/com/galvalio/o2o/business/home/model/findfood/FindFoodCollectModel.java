/*
 * Plain serializable result that holds a status code and a message in public fields.
 */
package com.galvalio.o2o.business.home.model.findfood;

import java.io.Serializable;

public class FindFoodCollectModel implements Serializable {

    public String message;
    public int status;

}
