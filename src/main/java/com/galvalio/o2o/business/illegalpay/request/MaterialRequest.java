package com.galvalio.o2o.business.illegalpay.request;

/**
 * A car's materials as the material forms send them: the owner's card and phones, the licence
 * numbers and the md5 of the uploaded licence and major-violation pictures. The pages name some
 * fields in several ways.
 */
public abstract class MaterialRequest<R extends MaterialRequest<R>> extends CarFieldsRequest<com.mirero.base.http.model.BaseErrorModel, R> {

    @Override
    protected Class<com.mirero.base.http.model.BaseErrorModel> getResponseClass() {
        return com.mirero.base.http.model.BaseErrorModel.class;
    }

    @SuppressWarnings("unchecked")
    private R put(String key, String value) {
        fields.put(key, value);
        return (R) this;
    }

    public R setCarOwner(String value) { return put("carOwner", value); }
    public R setCarOwnerPhone(String value) { return put("carOwnerPhone", value); }
    public R setOwnerPhone(String value) { return setCarOwnerPhone(value); }
    public R setFilePhone(String value) { return put("filePhone", value); }
    public R setRegisterPhone(String value) { return setFilePhone(value); }
    public R setOwnerCard(String value) { return put("ownerCard", value); }
    public R setOwnerIdCard(String value) { return setOwnerCard(value); }
    public R setCheliangZhengShu(String value) { return put("cheliangZhengShu", value); }
    public R setVehicleCertificateNo(String value) { return setCheliangZhengShu(value); }
    public R setXingShiZhengHao(String value) { return put("xingShiZhengHao", value); }
    public R setVehicleLicenseNo(String value) { return setXingShiZhengHao(value); }
    public R setJashiZhengHao(String value) { return put("jashiZhengHao", value); }
    public R setDriverLicenseNo(String value) { return setJashiZhengHao(value); }
    public R setDanganBianHao(String value) { return put("danganBianHao", value); }
    public R setFileNo(String value) { return setDanganBianHao(value); }
    public R setTiaoXingMa(String value) { return put("tiaoXingMa", value); }
    public R setBarcode(String value) { return setTiaoXingMa(value); }
    public R setMajorViolation(String value) { return put("majorViolation", value); }
    public R setUploadImagePath(String value) { return setMajorViolation(value); }
    public R setDrivingLicense(String value) { return put("drivingLicense", value); }
}
