/*
 * Builds a ThemeRadio from a radio record by creating it from the record's id and updating it with
 * the record. transform casts its input and hands it to the static buildRadio.
 */
package unnamed;

import android.support.annotation.NonNull;

public final class ThemeRadioMapper2 extends EntityMapper<RadioRecord, ThemeRadio, MapperSpec<RadioRecord, MapperSpecBase<RadioRecord>>>
{
    @NonNull
    private final RadioHelper helper;

    public ThemeRadioMapper2()
    {
        this(new RadioHelper());
    }

    private ThemeRadioMapper2(@NonNull RadioHelper helper)
    {
        this.helper = helper;
    }

    /**
     * Build a theme radio from its record.
     */
    public static ThemeRadio buildRadio(RadioRecord record)
    {
        // A null id throws IllegalArgumentException before any radio is created. A null record
        // throws NullPointerException when its id is read.
        if (record.id == null)
        {
            throw new IllegalArgumentException("Cannot build an theme radio without an id");
        }

        ThemeRadio radio = ThemeRadioFactory.create(record.id);
        radio.update(record);

        return radio;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object transform(final Object input)
    {
        return buildRadio((RadioRecord) input);
    }
}
