package unnamed;

/**
 * The record radio mapper's helper; the mapper builds each radio through ThemeRadioFactory.
 */
public final class RadioHelper {
}
