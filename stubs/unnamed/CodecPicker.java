package unnamed;

/**
 * Stand-in for ExoPlayer 1's codec selector (under the name that the app's code gives it): the
 * stand-in renderers decode with the platform's MediaPlayer.
 */
public final class CodecPicker {
    public static final CodecPicker DEFAULT = new CodecPicker();

    public final String getDecoderName() {
        return "android.media.MediaPlayer";
    }
}
