package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for ExoPlayer 1's sample source (under the name that the app's code gives it): loads
 * the media that a renderer plays.
 */
public interface SampleProvider {
    /** Loads the whole media into a file that the caller owns. */
    File load() throws IOException;
}
