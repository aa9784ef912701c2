// Stand-in for the SWIG wrapper of the native coordinate de-obfuscator (library
// "FFIndoorLocateDeobfuscator", not part of this build). The native transform is not known, so
// this stand-in computes nothing: the coordinate buffers are left as they are.
package com.galvalio.indoorlocation.swig;

public class Deobfuscator {

    public Deobfuscator() {
    }

    /**
     * Native: rewrites loc and raw in place from the rotation (2x2) and offset (x, y) params.
     * Stand-in: leaves both buffers unchanged.
     */
    public void deobfuscate(double[] rotation, double[] offset, double[] loc, double[] raw) {
    }

    public void delete() {
    }
}
