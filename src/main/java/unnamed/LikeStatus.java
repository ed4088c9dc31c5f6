/*
 * Two states, liked or disliked, used as the element type of a journey's likes list.
 */
package unnamed;

public enum LikeStatus {
    LIKED,

    DISLIKED
}
