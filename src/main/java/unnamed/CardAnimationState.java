/*
 * Holds the target view properties for one card.
 */
package unnamed;

final class CardAnimationState {
    float translationX;
    float translationY;
    float alpha;
    float innerAlpha;
    float scale;
    float rotation;
}
