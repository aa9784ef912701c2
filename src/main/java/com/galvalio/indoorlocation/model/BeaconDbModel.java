/*
 * Carries one beacon database record: version, sign, token and ext-sign strings, an update time, a
 * beacon map and an affine config. getBeaconsCount and linkBeaconParents forward to the beacon
 * map, and getAffineMap turns the stored l2m coefficient strings into a map of doubles keyed "A"
 * to "F". getAffineMap writes an identity config into the affine field when none is set, so it is
 * not a pure read.
 */
package com.galvalio.indoorlocation.model;

import com.galvalio.indoorlocation.KeepFields;

import java.util.HashMap;
import java.util.Map;

@KeepFields
public class BeaconDbModel {

    private int version;//version
    private String sign;
    private String token;
    private String extSign;

    private AffineConfig affine; //affine config
    private BeaconUUIDMap beacons; //beacon
    private String updateTime;

    public String getSign() {
        return this.sign;
    }

    public void setExtSign(String sign) {
        this.extSign = sign;
    }

    public String getToken() {
        return this.token;
    }

    public int getVersion() {
        return this.version;
    }

    public BeaconUUIDMap getBeacons() {
        return this.beacons;
    }

    /**
     * Returns 0 rather than failing when no beacon map has been set.
     */
    public int getBeaconsCount(){
        return this.beacons == null ? 0 : this.beacons.getBeaconsCount();
    }

    /**
     * Needs beacons to be non-null, since the call is made on it with no check; getBeaconsCount is
     * the null-tolerant way to probe first.
     */
    public void linkBeaconParents(){
        this.beacons.injectChildrenSelfAsParent();
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getExtSign() {
        return extSign;
    }

    private final static double R = 20037508.34;
    private final static double PI = 3.14159265358979324;

    public Map<String,Double> getAffineMap(){

        // without an affine config, fall back to the identity transform
        if (affine == null) {
            // The identity config is stored in the field, so later calls see it too; under x' =
            // A*x + B*y + C and y' = D*x + E*y + F, the values A=1, B=0, C=0, D=0, E=1, F=0 send a
            // point (10, 20) to (10, 20).
            affine = new AffineConfig();
            AffineConfig.AffineCoefficients cc = new AffineConfig.AffineCoefficients();
            cc.setCoefA("1");
            cc.setCoefB("0");
            cc.setCoefC("0");
            cc.setCoefD("0");
            cc.setCoefE("1");
            cc.setCoefF("0");
            affine.setL2m(cc);
        }

        AffineConfig.AffineCoefficients ai = this.affine.getL2m();

        // Stays null when a config exists but has no l2m coefficients, so callers must handle a
        // null map.
        Map<String,Double> ap = null;

        if(ai !=null){

            ap = new HashMap<String, Double>();

            // Each getter parses its string on every call; a null coefficient throws
            // NullPointerException and a non-numeric one NumberFormatException, so one bad value
            // fails the whole map.
            ap.put("A",ai.getCoefA());
            ap.put("B",ai.getCoefB());
            ap.put("C",ai.getCoefC());
            ap.put("D",ai.getCoefD());
            ap.put("E",ai.getCoefE());
            ap.put("F",ai.getCoefF());
        }

        return ap;
    }

    @KeepFields
    public static class AffineConfig{

        private AffineCoefficients l2m;

        private InverseAffine m2l;

        public AffineCoefficients getL2m() {
            return l2m;
        }

        public void setL2m(AffineCoefficients l2m) {
            this.l2m = l2m;
        }

        @KeepFields
        public static class InverseAffine{
            private String id;
            private String plaza_id;
            private String type;
            private String A;
            private String B;
            private String C;
            private String D;
            private String E;
            private String F;
        }

        @KeepFields
        public static class AffineCoefficients{
            private String id;
            private String plaza_id;
            private String type;
            private String A;
            private String B;
            private String C;
            private String D;
            private String E;
            private String F;

            public double getCoefA() {
                return Double.parseDouble(A);
            }

            public void setCoefA(String coefA) {
                this.A = coefA;
            }

            public double getCoefB() {
                return Double.parseDouble(B);
            }

            public void setCoefB(String coefB) {
                this.B = coefB;
            }

            public double getCoefC() {
                return Double.parseDouble(C);
            }

            public void setCoefC(String coefC) {
                this.C = coefC;
            }

            public double getCoefD() {
                return Double.parseDouble(D);
            }

            public void setCoefD(String coefD) {
                this.D = coefD;
            }

            public double getCoefE() {
                return Double.parseDouble(E);
            }

            public void setCoefE(String coefE) {
                this.E = coefE;
            }

            public double getCoefF() {
                return Double.parseDouble(F);
            }

            public void setCoefF(String coefF) {
                this.F = coefF;
            }
        }
    }
}
