package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * This mapper converts a set cursor into a list of distinct theme radios with their labels.
 *
 */
public final class ContentSetMapper implements Transformer
{

    /**
     * Build the theme radios of a cursor, then release the cursor.
     *
     */
    private static ItemList<ThemeRadio> buildSet(RecordCursor<SetItem, SetLabel> cursor)
    {
        if (cursor == null)
        {
            return null;
        }

        try
        {
            // Sized for about two rows per radio, as a radio appears once per label row; the set
            // still grows past this if needed.
            Set<ThemeRadio> radios = new HashSet<>(cursor.getCount() / 2);
            Map<ThemeRadio, ThemeRadio> kept = new HashMap<>();
            for (int position = 0; position < cursor.getCount(); position++)
            {
                cursor.moveToPosition(position);

                // Rows of the same radio yield equal radios here, so the set keeps only the first,
                // and only that one is filled from its record.
                ThemeRadio radio = ThemeRadioFactory.create(cursor.item.getId());
                ThemeRadio existing = kept.get(radio);
                if (existing == null)
                {
                    radio.update(cursor.item.getRecord());
                    radios.add(radio);
                    kept.put(radio, radio);
                }
                else
                {
                    radio = existing;
                }

                String labelName = cursor.label.getName();
                if (!TextUtils.isEmpty(labelName))
                {
                    // Labels go onto the radio kept in the set for this row; a null value becomes
                    // an empty string.
                    radio.addLabel(new LabelEntry(labelName, StringFormatter.defaultIfNull(cursor.label.getValue(), "")));
                }
            }

            // The total is the cursor's own count, not the number of distinct radios.
            return new ItemList<>(new ArrayList<>(radios), ((RecordMeta) cursor).totalCount);
        }
        finally
        {
            // The cursor is closed on every path, including when a row throws.
            DeviceUtils2.closeQuietly(cursor);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object transform(final Object input)
    {
        return buildSet((RecordCursor<SetItem, SetLabel>) input);
    }
}
