package unnamed;

/**
 * The theme radio mapper's builder; the mapper builds each radio through ThemeRadioFactory.
 */
public final class RadioBuilder {
}
