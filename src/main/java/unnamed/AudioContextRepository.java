package unnamed;

import java.util.List;

/**
 * The audio contexts that the audio queue database keeps (its AUDIO_CONTEXTS table), each with
 * the time in seconds at which it was saved.
 */
public interface AudioContextRepository {
    /** Every stored audio context, in the table's order. */
    List<AudioContextEntity> getAll();
}
