package com.galvalio.o2o.business.illegalpay.request;


/**
 * A violation request about one car: its plate, frame (body) number and engine number, under
 * the names the pages call them by.
 */
public abstract class CarFieldsRequest<T, R extends CarFieldsRequest<T, R>> extends ViolationRequest<T> {

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R setCarNumber(String carNumber) {
        fields.put("carNumber", carNumber);
        return self();
    }

    public R setCarName(String carName) {
        return setCarNumber(carName);
    }

    public R setCarCode(String carCode) {
        fields.put("carCode", carCode);
        return self();
    }

    public R setBodyFrame(String bodyFrame) {
        return setCarCode(bodyFrame);
    }

    public R setBodyFrameNum(String bodyFrameNum) {
        return setCarCode(bodyFrameNum);
    }

    public R setCarDriveNumber(String carDriveNumber) {
        fields.put("carDriveNumber", carDriveNumber);
        return self();
    }

    public R setEngineNo(String engineNo) {
        return setCarDriveNumber(engineNo);
    }

    public R setEngineNum(String engineNum) {
        return setCarDriveNumber(engineNum);
    }
}
