package unnamed;

/**
 * The ad tracker's component: it fills an AdTrackerFragment's url checker and user settings.
 */
public interface Injector2 extends Injector<AdTrackerFragment> {
}
