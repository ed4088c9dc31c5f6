package unnamed;

/**
 * One element of a track list answer: the track, its raw payload and the MD5 of its origin.
 */
public final class ResponseItem {
    public String payload;
    public String md5Origin;
    public TrackEntity track;
}
