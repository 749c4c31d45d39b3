/*
 * Holds shared integer flag values in a nested Flags class.
 */
package com.talsavan.didi.constant;

public class Constants {

    public static class Flags {
           public static int VALUE_ONE = 1;
           public static int VALUE_TWO = 2;
    }
}
