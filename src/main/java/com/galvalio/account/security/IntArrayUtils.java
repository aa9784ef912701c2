/*
 * Linear search over an int array that returns the last index holding v, or -1 when absent; a null
 * array throws.
 */
package com.galvalio.account.security;

public class IntArrayUtils {

    public static int indexOf(int[] data, int v) {
        int result = -1;
        for(int i=0; i<data.length; i++) {
            if(data[i] == v) result = i;
        }
        return result;
    }
}
