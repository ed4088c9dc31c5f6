/*
 * Options type with no state; instances are passed on to each player.
 */
package unnamed;

public final class PlayerOptions {}
