/*
 * Turns a page record into ContentPageData holding the user, a track list, the merged own and
 * follower playlist recommendations, a deserialized compilation, and the record's header and
 * footer. transform casts its input and hands it to buildPage. buildPage closes the record in a
 * finally block, so the record is closed whether mapping succeeds or throws. The public
 * constructor builds fresh mappers and keeps only the supplied ItemListDeserializer, which reads
 * the compilation.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.List;

public final class ContentPageMapper implements Transformer
{
    @NonNull
    private final UserMapper userMapper;
    @NonNull
    private final TrackConverter trackConverter;
    @NonNull
    private final TrackUpdater contextMapper;
    @NonNull
    private final PlaylistDetailMapper mixMapper;
    @NonNull
    private final ItemListDeserializer itemListReader;
    @NonNull
    private final ListTransformer<ListEntry, TypedItem> itemWrapper;

    public ContentPageMapper(@NonNull final ItemListDeserializer itemListReader)
    {
        this(new UserMapper(), new TrackConverter(), new TrackUpdater(), new PlaylistDetailMapper(), itemListReader, ListTransformer.of(new ItemTypeMapper()));
    }

    private ContentPageMapper(@NonNull final UserMapper userMapper, @NonNull final TrackConverter trackMapper, @NonNull final TrackUpdater contextMapper, @NonNull final PlaylistDetailMapper mixMapper, @NonNull final ItemListDeserializer itemListReader, @NonNull final ListTransformer<ListEntry, TypedItem> itemWrapper)
    {
        this.userMapper = userMapper;
        this.trackConverter = trackMapper;
        this.contextMapper = contextMapper;
        this.mixMapper = mixMapper;
        this.itemListReader = itemListReader;
        this.itemWrapper = itemWrapper;
    }

    /**
     * Returns null for a null record. If any mapper throws, the exception propagates after the
     * record is closed, so the caller gets no page at all.
     */
    private PageModels.ContentPageData buildPage(PageRecord contextRecord)
    {
        PageModels.ContentPageData contentPageData = null;
        if (contextRecord != null)
        {
            try
            {
                User user = UserMapper.createUser(contextRecord.user);
                final ItemList<Track> context = (ItemList<Track>) contextMapper.toItemListMapper().transform(contextRecord.context);
                final ItemList<Playlist> ownRecs = (ItemList<Playlist>) mixMapper.toItemListMapper().transform(contextRecord.ownRecommendations);
                final ItemList<Playlist> followerRecs = (ItemList<Playlist>) mixMapper.toItemListMapper().transform(contextRecord.followerRecommendations);
                // The wrapped list's total is the sum of both totalCount values rather than the
                // merged list's size. For example, totals of 3 and 5 give 8.
                List<Playlist> mixTracks = CollectionUtils.merge(ownRecs, followerRecs, true);
                List<ItemWrapper<ListEntry>> compilation = itemListReader.transform(contextRecord.compilation);

                // Only the cursor's first row is read. A null cursor, or an empty one where
                // moveToPosition(0) returns false, leaves the user without a track.
                if (contextRecord.trackCursor != null && contextRecord.trackCursor.moveToPosition(0))
                {
                    Track track = TrackConverter.convertTrack((TrackRecord) contextRecord.trackCursor.getCurrent());
                    user.setTrack(track);
                }

                contentPageData = new PageModels.ContentPageData(user.getId(),
                        user,
                        user.isCurrentUser(),
                        context,
                        ItemList.wrap(mixTracks, ownRecs.totalCount + followerRecs.totalCount),
                        compilation,
                        contextRecord.header,
                        contextRecord.footer);
            }
            finally
            {
                // Runs even when a mapper above throws, so the record is always released.
                DeviceUtils2.closeQuietly(contextRecord);
            }
        }
        return contentPageData;
    }

    @Override
    public Object transform(Object value)
    {
        return buildPage((PageRecord) value);
    }
}
