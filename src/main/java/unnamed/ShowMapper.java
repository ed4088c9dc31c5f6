/*
 * Maps a full ShowDto to a TalkShow through applyShow; a null id is rejected. The static builder
 * is reused by PodcastResultTransformer.
 */
package unnamed;

public final class ShowMapper extends EntityMapper<ShowDto, TalkShow, ShowDtoPage<ShowDto, ShowDtoList<ShowDto>>> {
    public static TalkShow buildShow(ShowDto showDto) {
        if (showDto.id == null) {
            throw new IllegalArgumentException("Cannot handle null ids");
        }
        TalkShow show = ShowFactory.create(showDto.id);
        show.applyShow(showDto);
        return show;
    }

    @Override
    public final Object transform(Object object) {
        return buildShow((ShowDto) object);
    }
}
