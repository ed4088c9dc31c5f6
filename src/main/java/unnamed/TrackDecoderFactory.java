package unnamed;

import android.support.annotation.NonNull;

public class TrackDecoderFactory {

    public static final String TAG = TrackDecoderFactory.class.getSimpleName();

    /**
     * Builds the type of the decoder from a queue entry.
     * @param entry The resource queue entry.
     * @return
     *     Return a decoder.
     *     Returns PassthroughDecoder for tracks with types indecipherable.
     *     Returns EncryptedTrackDecoder for tracks with decipherable types.
     */

    @NonNull
    public static TrackDecoder createDecoder(@NonNull QueueEntry entry) {

        TrackDecoder decipher;
        final String encodeType = entry.getEncodeType();

        // A null encode type throws NullPointerException in this switch.
        switch (encodeType) {
            case "0":
            case "1":
                decipher = new EncryptedTrackDecoder(entry.getToken());
                break;
            // Type "3" decodes with the encrypted decoder unless the entry is a passthrough type.
            case "3":
                decipher = TrackTypes.isPassthrough(entry) ?
                        new PassthroughDecoder() :
                        new EncryptedTrackDecoder(entry.getToken());
                break;
            // Any unknown type falls back to passthrough, so its bytes are played as they are.
            default:
                decipher = new PassthroughDecoder();
                break;
        }

        new StringBuilder("TrackDecoderFactory, makeFrom decoder for track ").append(entry.getTrackId()).append(" is ")
                .append(decipher);
        Logger2.debug();

        return decipher;
    }

}
