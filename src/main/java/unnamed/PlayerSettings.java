/*
 * An empty settings type that is passed around but holds no state.
 */
package unnamed;

public final class PlayerSettings {
}
