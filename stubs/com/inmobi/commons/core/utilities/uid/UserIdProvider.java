/*
 * Stand-in for InMobi's user id provider (the ad SDK can't be had here): what an ad request hands
 * on for the user's ids; nothing here reads them.
 */
package com.inmobi.commons.core.utilities.uid;

public class UserIdProvider {
}
