package unnamed;

/**
 * Base class of the lifecycle utility classes.
 */
abstract class LifecycleBase {
}
