/*
 * Maps a ShowItemDto to a TalkShow created from its id and filled by applyShowItem; a null id is
 * rejected.
 */
package unnamed;

public final class ShowFromItemMapper extends EntityMapper<ShowItemDto, TalkShow, ShowItemDtoPage> {
    @Override
    public final Object transform(Object object) {
        ShowItemDto showItemDto = (ShowItemDto) object;
        if (showItemDto.id == null) {
            throw new IllegalArgumentException("Cannot handle null ids");
        }
        TalkShow show = ShowFactory.create(showItemDto.id);
        show.applyShowItem(showItemDto);
        return show;
    }
}
