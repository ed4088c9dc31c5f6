/*
 * Maps a TrackDto to a TrackEntity created from the DTO id and filled by applyDto. The id is
 * passed to the factory with no null check here.
 */
package unnamed;

public final class RequestBuilder2 extends EntityMapper<TrackDto, TrackEntity, TrackDtoPage<TrackDto, TrackDtoList<TrackDto>>> {
    public static TrackEntity buildTrack(TrackDto trackDto) {
        TrackEntity entity = TrackEntityFactory.create(trackDto.id);
        entity.applyDto(trackDto);
        return entity;
    }

    @Override
    public final Object transform(Object object) {
        return buildTrack((TrackDto) object);
    }
}
