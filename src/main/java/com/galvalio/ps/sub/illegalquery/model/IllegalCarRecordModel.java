package com.galvalio.ps.sub.illegalquery.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.List;

/**
 * 违章查询--已添加车辆列表 接口
 */
public class IllegalCarRecordModel extends Response<List<IllegalCarRecordModel.Data>> {

    /**
     * One added car.
     */
    public static class Data implements Serializable {

        private static final long serialVersionUID = 1L;

        private String carNumber;// 车牌号
        private String carCode;// 城市简称
        private String carDriveNumber;// 车架号

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getCarCode() {
            return carCode;
        }

        public void setCarCode(String carCode) {
            this.carCode = carCode;
        }

        public String getCarDriveNumber() {
            return carDriveNumber;
        }

        public void setCarDriveNumber(String carDriveNumber) {
            this.carDriveNumber = carDriveNumber;
        }
    }
}
