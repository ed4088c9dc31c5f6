package unnamed;

/**
 * A page of track records as the API lists them.
 */
public class TrackMapperSpec3 extends PagedList<TrackRecord> {
}
