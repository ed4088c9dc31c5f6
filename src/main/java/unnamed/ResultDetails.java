package unnamed;

/**
 * What a theme radio's loading brought beside the radio itself (see {@link ThemeRadioDetails}).
 */
public interface ResultDetails {
}
