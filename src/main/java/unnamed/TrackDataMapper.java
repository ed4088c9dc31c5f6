/*
 * Builds a TrackData from a track record. It copies the parsed raw JSON, file name, kind, key,
 * title, music quality, covers, per-format sizes, duration, track number and cover hash. It then
 * sets the sync, availability and download flags. Kind "1" requires a misc size. Kind "0" uses the
 * standard sizes, may estimate duration from size, and reports a zero size. downloadAllowed always
 * copies the final syncAllowed.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import deezer.android.app.DZMidlet;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts any track to TrackData.
 * For use in {@link Transformer}.
 *
 */
public final class TrackDataMapper implements Transformer<TrackRecord, TrackData>
{
    @NonNull
    private final LicenceProvider licenceProvider;

    public TrackDataMapper(@NonNull final LicenceProvider licenceProvider)
    {
        this.licenceProvider = licenceProvider;
    }

    @Override
    public TrackData transform(final TrackRecord trackSource)
    {
        if (trackSource.id == null)
        {
            throw new IllegalArgumentException("Cannot handle null ids");
        }

        TrackData data = new TrackData();

        String json = trackSource.getRawJson();
        if (json != null)
        {
            JSONObject jsonObject = null;

            try
            {
                // A malformed string is logged and leaves data.json null instead of failing the
                // whole mapping.
                jsonObject = new JSONObject(json);
            }
            catch (JSONException e)
            {
                Logger2.logJsonError();
            }

            data.json = jsonObject;
        }

        data.fileName = trackSource.getFileName();
        // For example, "song.mp3" gives kind "1", while null or "song" gives kind "0".
        data.kind = (data.fileName == null || data.fileName.indexOf('.') == -1 ? "0" : "1");
        data.key = TrackUtils.buildKey(data.kind, trackSource.getTrackId());
        data.uniqueId = trackSource.getTrackId();
        data.artistName = trackSource.getArtistName();
        data.setFullTitle(StringFormatter.join(" ", false, trackSource.getTitle(), trackSource.getTitleVersion()));

        String musicQuality = trackSource.getMusicQuality();
        // A null quality gives state 0, and "0" or empty gives -1. Any other value gives 1 and is
        // stored as the quality.
        if (musicQuality == null)
        {
            data.musicQualityState = 0;
        }
        else if ("0".equals(musicQuality) || "".equals(musicQuality))
        {
            data.musicQualityState = -1;
        }
        else
        {
            data.musicQualityState = 1;
            data.musicQuality = musicQuality;
        }

        /* Set the covers */
        String coverS = trackSource.getCoverSmall();

        // Only non-null covers are copied, so missing ones keep TrackData's defaults.
        if (coverS != null)
            data.coverSmall = coverS;

        String coverM = trackSource.getCoverMedium();
        if (coverM != null)
            data.coverMedium = coverM;

        String coverB = trackSource.getCoverBig();
        if (coverB != null)
            data.coverBig = coverB;

        String coverXl = trackSource.getCoverXl();
        if (coverXl != null)
            data.coverXl = coverXl;

        /* Set the sizes */
        Long memSize;
        boolean sizeNotSet = false;

        if ("1".equals(data.kind))
        {
            memSize = trackSource.getFileSizeMisc();

            // Kind "1" cannot proceed without a size, so a null or zero misc size throws.
            if (memSize == null || memSize == 0)
            {
                throw new IllegalArgumentException("User track without filesizeMisc");
            }

            data.putNumberLabel(Integer.valueOf(1), new NumberLabelKey(memSize));
        }
        else
        {
            memSize = NumberParser.parseSize(trackSource.getFileSize());

            data.putNumberLabel(Integer.valueOf(1), new NumberLabelKey(memSize));

            Long sizeMiliS = trackSource.getDuration();
            if (sizeMiliS != null)
            {
                // The record's duration is multiplied by 1000, so 215 becomes 215000.
                data.duration = sizeMiliS * 1000;
            }

            // A zero size is reported with a key built from the account, track id and file name,
            // and no duration estimate is made. Otherwise a missing duration is estimated from the
            // size with integer division. For example, 4194304 / 16 / 1024 = 256, and 256 times
            // 1000 gives 256000.
            if (memSize == 0)
            {
                AppComponent2 component = AppContainer.get(DZMidlet.instance.getApplicationContext());
                component.getErrorReporter().report(CacheKeys.build(component.getAccountId(), trackSource.getTrackId(), data.fileName));
            }
            else if (data.duration <= 0 && memSize > 0)
            {
                // Fall back to an estimate from the size at 16 KiB per second
                data.duration = (memSize / 16 / 1024) * 1000L;
            }

            Long memSizeStd = NumberParser.parseSize(trackSource.getFileSizeStd());
            data.putNumberLabel(Integer.valueOf(3), new NumberLabelKey(memSizeStd));

            Long memSizeFlac = NumberParser.parseSize(trackSource.getFileSizeFlac());
            data.putNumberLabel(Integer.valueOf(10), new NumberLabelKey(memSizeFlac));

            // True only when all three sizes are zero. It is used below to deny sync for kind "0".
            sizeNotSet = (memSizeFlac == 0) && (memSize == 0) && (memSizeStd == 0);
        }

        // A track number that parseOrDefault cannot read becomes "0".
        data.trackNumber = String.valueOf(NumberParser.parseOrDefault(trackSource.getTrackNumber(), 0));

        if (!TextUtils.isEmpty(trackSource.getCoverMd5()))
        {
            data.setValue(trackSource.getCoverMd5(), "track_cover_md5");
        }

        LicenceManager licenceManager = licenceProvider.getLicenceManager();
        boolean syncOk = false;
        // Without a licence manager, sync stays false.
        if (licenceManager != null)
        {
            EventBus.getDefault();
            syncOk = TrackSync.isSyncAllowed(trackSource, licenceManager, AnalyticsProvider.getInstance().now());
        }
        data.syncAllowed = syncOk;

        /* non storage without sizes...Sync is not allowed */
        if (!"1".equals(data.kind) && sizeNotSet)
        {
            // Invalid track
            data.syncAllowed = false;
        }

        // A null availability keeps TrackData's default.
        if (trackSource.getAvailability() != null)
        {
            data.available = trackSource.getAvailability();
        }

        // Download permission mirrors the final sync decision, including the zero-size override
        // above.
        data.downloadAllowed = data.syncAllowed;

        return data;
    }
}
