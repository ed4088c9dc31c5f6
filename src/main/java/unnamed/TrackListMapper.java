/*
 * Converts a TrackListResponse into a TrackListResult. The response content is grouped, and each
 * group's TrackRecords are mapped with the settings, in order, into a MappedItemGroup carrying the
 * same index. The groups are then wrapped in an ItemSource along with the response's flag for
 * clearing tracks.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.List;

import unnamed.UserSettings.AppSettings;

public final class TrackListMapper implements Transformer {
    @NonNull
    private final AppSettings settings;

    public TrackListMapper(@NonNull AppSettings appSettings) {
        this.settings = appSettings;
    }

    @Override
    public final Object transform(Object object) {
        TrackListResponse response = (TrackListResponse) object;
        // A new TrackDataMapper is made for each call, built from the stored settings.
        TrackDataMapper trackDataMapper = new TrackDataMapper(this.settings);
        MappedItemGroups groups = new MappedItemGroups();
        for (ItemGroup itemGroup : (List<ItemGroup>) (List) response.content.getGroups()) {
            // Keeps the source group's index, so the mapped groups can be matched back to the
            // original ones.
            MappedItemGroup group = new MappedItemGroup(itemGroup.index);
            for (TrackRecord item : (List<TrackRecord>) (List) itemGroup.getItems()) {
                group.add(trackDataMapper.transform(item));
            }
            groups.add(group);
        }
        ItemSource itemSource = new ItemSource(groups);
        return new TrackListResult(itemSource, response.mShouldClearTracks);
    }
}
