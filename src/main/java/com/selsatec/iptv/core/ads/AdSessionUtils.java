/*
 * Has no members and cannot be instantiated, its constructor being private.
 */
package com.selsatec.iptv.core.ads;

public final class AdSessionUtils {

    private AdSessionUtils() {}
}
