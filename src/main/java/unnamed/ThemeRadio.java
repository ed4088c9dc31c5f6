package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A theme radio (a mix): its id, title and picture.
 */
public class ThemeRadio {
    public final String id;
    public String title;
    public String picture;

    public ThemeRadio(String id) {
        this.id = id;
    }

    /** Copies what the API sent about the radio. */
    public final void applyRadio(ThemeRadioItemDto dto) {
        this.title = dto.title;
        this.picture = dto.picture;
    }

    /** Copies what the record holds about the radio. */
    public final void update(RadioRecord record) {
        this.title = record.title;
        this.picture = record.picture;
    }

    /** Whether the user keeps this radio. */
    public boolean favorite;

    /** Whether the user loves the radio. */
    public boolean loved;

    /** The radio's tags, as its row lists them. */
    public List<String> tags = new ArrayList<>();

    /** The labels that the radio shows, in the order they came. */
    private final List<LabelEntry> labels = new ArrayList<>();

    public final void addLabel(LabelEntry label) {
        this.labels.add(label);
    }

    /** Radios are the same radio when their ids are. */
    @Override
    public boolean equals(Object other) {
        return other instanceof ThemeRadio && this.id.equals(((ThemeRadio) other).id);
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }
}
