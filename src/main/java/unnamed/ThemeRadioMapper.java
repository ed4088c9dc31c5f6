/*
 * Maps a ThemeRadioItemDto to a ThemeRadio created from its id and filled by applyRadio; a null id
 * is rejected. The static builder is called directly by CompositeResultMapper and
 * UserResultMapper.
 */
package unnamed;

import android.support.annotation.NonNull;

public final class ThemeRadioMapper extends EntityMapper<ThemeRadioItemDto, ThemeRadio, ThemeRadioItemDtoPage> {
    @NonNull
    private final RadioBuilder radioBuilder;

    public ThemeRadioMapper() {
        this(new RadioBuilder());
    }

    private ThemeRadioMapper(@NonNull RadioBuilder builder) {
        this.radioBuilder = builder;
    }

    public static ThemeRadio buildThemeRadio(ThemeRadioItemDto radioDto) {
        if (radioDto.id == null) {
            throw new IllegalArgumentException("Cannot build an theme radio without an id");
        }
        ThemeRadio radio = ThemeRadioFactory.create(radioDto.id);
        radio.applyRadio(radioDto);
        return radio;
    }

    @Override
    public final Object transform(Object object) {
        return buildThemeRadio((ThemeRadioItemDto) object);
    }
}
