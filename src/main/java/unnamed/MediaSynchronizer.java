/*
 * Keeps a local database of containers and medias (SynchroDatabase) in step with a download queue
 * (DownloadIndex) for one current user. Public calls mark containers pending sync or unsync and
 * compare each container's media list with stored rows. They link medias already downloaded in
 * some variant, enqueue the rest, and delete medias that SynchroDatabase.isOrphan reports.
 * synchronizeUser, runSyncTask and the container re-check after each download are submitted to one
 * named single-thread executor, so those tasks run one at a time; the other public methods run on
 * the caller's thread. Shared static state is userId, set by setUserId and used for
 * DownloadIndex.isEnabled and enqueue, and lastSyncTime. DownloadListener turns download callbacks
 * into status updates and SyncListener notifications.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;

import com.garlemex.core.legacy.cache.download.DownloadRunnable;

import unnamed.DownloadableMediaInfo.DownloadStatus;
import unnamed.SyncableContainerInfo.SyncStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The MediaSynchronizer manages the synchronization for the current user, providing means to
 * declare some container to synchronize and some to not synchronize anymore.
 * It enqueues the needed downloads, notifies the listener of new, updated or deleted medias
 * and keeps all containers and medias statuses up-to-date.
 */
public final class MediaSynchronizer {

    /**
     * Single thread executor running the synchronization tasks.
     */
    private static final ExecutorService syncExecutor;

    /**
     * Time in milliseconds of the last synchronizeUser run that passed the 5-second guard.
     * Starting at 0 lets the first run proceed. It is only read and written inside tasks on the
     * single executor thread.
     */
    private static long lastSyncTime = 0;

    static {

        // create a single thread executor and name the thread
        syncExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public final Thread newThread(final Runnable paramRunnable) {
                return new Thread(paramRunnable, "SyncMgr");
            }

        });

    }

    /**
     * The user id of the current user.
     */
    private static String userId = null;

    /**
     * Returns SynchroDatabase.countContainers for the user, filtered by the optional statuses. The
     * varargs array may be null or empty.
     */
    public static int countDownloads(@NonNull final String userId, @Nullable final String... status) {
        return SynchroDatabase.countContainers(userId, status);
    }

    /**
     * Clears the download index and the database of medias and containers
     */
    public static void clearAll() {
        DownloadIndex.clear();
        SynchroDatabase.clearAll();
    }

    @NonNull
    public static List<SyncableContainerInfo> getContainers(final String status, final String userId) {
        return SynchroDatabase.getContainersByType(status, userId);
    }

    /**
     * pageSize is at least 1 and pageId at least 0 per the annotations. A null containerId is
     * passed straight to SynchroDatabase.getDownloadedMediaBatch.
     */
    public static List<DownloadableMediaInfo> getMedias(final @NonNull String userId, final @Nullable String containerId, final @IntRange(from=1) int pageSize, final @IntRange(from=0) long pageId) {
        return SynchroDatabase.getDownloadedMediaBatch(userId, containerId, pageSize, pageId);
    }

    public static List<DownloadableMediaInfo> getMediaList(@NonNull final String userId, @NonNull final String containerId, @NonNull final String mediaType, @Nullable final String mediaQuality) {
        return SynchroDatabase.getDownloadedMediaForContainer(userId, containerId, mediaType, mediaQuality);
    }

    public static List<DownloadableMediaInfo> getMediasByIds(String userId, List<String> ids) {
        return SynchroDatabase.getMediaByTypeAndIds(userId, ids);
    }

    /**
     * Each call registers another StatusResetListener, so calling init twice leaves two observers
     * resetting statuses.
     */
    public static void init(final Context context) {
        SynchroDatabase.initialize(context);
        DownloadIndex.addObserver(new StatusResetListener());
    }

    /**
     * Keys with no stored media are ignored. Any running download is cancelled before prepare, and
     * the media is marked PENDING_DOWNLOAD even when downloads are disabled for the current
     * userId. In that case it is not enqueued, and the NoOpSyncListener means no UI callbacks
     * either way.
     */
    public static void queueDownload(final MediaKey key){
        SyncMediaEntry media  = SynchroDatabase.findMedia(key);
        if(media!=null){
            DownloadIndex.cancel(media);
            DownloadIndex.prepare(media);
            SynchroDatabase.updateMediaStatus(media,DownloadStatus.PENDING_DOWNLOAD);
            if(DownloadIndex.isEnabled(userId)) {
                DownloadIndex.enqueue(
                    new DownloadListener(new NoOpSyncListener(), null),
                    Collections.singletonList(media), true, true, userId
                );
            }
        }
    }

    public static void queueDownloadWithListener(MediaKey key, SyncListener syncListener) {
        // Variants are read before a missing entry is inserted, so the loop covers only entries
        // that already existed.
        List<SyncMediaEntry> medias = SynchroDatabase.getMediaVariants(key);

        SyncMediaEntry toDownload = SynchroDatabase.findMedia(key);
        if (toDownload == null) {
            toDownload = new SyncMediaEntry(key, DownloadStatus.PENDING_DOWNLOAD);
            toDownload = SynchroDatabase.insertAndReturnMedia(toDownload);
        }

        // Relationships of every variant with a different version are moved onto the chosen entry.
        // The download of each variant is cancelled, including the chosen one if it was stored,
        // before it is re-enqueued.
        for (SyncMediaEntry media : medias) {
            if (media.version != toDownload.version) {
                SynchroDatabase.replaceMediaInRelationships(media, toDownload);
            }

            DownloadIndex.cancel(media); // Stop any download in progress for this media, on any version
        }

        SynchroDatabase.updateMediaStatus(toDownload, DownloadStatus.PENDING_DOWNLOAD);

        if (DownloadIndex.isEnabled(userId)) {
            // The count of 1 is reported before enqueue and only when downloads are enabled for
            // the static userId.
            syncListener.onCountChanged(1);
            DownloadIndex.enqueue(
                new DownloadListener(syncListener, null),
                Collections.singletonList(toDownload), true, true, userId
            );
        }
    }

    /**
     * Resets the checksum of the container to an empty string
     *
     * @param containerInfo the container to reset
     */
    public static void syncContainer(final ContainerInfo containerInfo) {
        SynchroDatabase.updateContainerChecksum(containerInfo, "");
    }

    /**
     * Method used to synchronize a {@link ContainerInfo}.
     *
     * @param container The container to add/synchronize
     * @param syncListener The listener to warn
     */
    private static void doSyncContainer(@NonNull final ContainerInfo container,
                                        @Nullable final SyncListener syncListener) {

        // Runs on the caller's thread and is reached from synchronize.
        Logger2.info();


        if(syncListener != null)
            syncListener.onContainerAdded(container);

        final DownloadListener downloadListener = new DownloadListener(syncListener, container);

        List<MediaInfo> containerMedia = container.getMedia();
        final List<MediaInfo> mediaToDownload = new LinkedList<>();
        final List<SyncMediaEntry> obsoleteMedias = new LinkedList<>();


        new StringBuilder("Container ")
            .append(container.getContainerName())
            .append("#")
            .append(container.getContainerId())
            .append(" has ")
            .append(containerMedia.size())
            .append(" medias");
        Logger2.debug();


        // Container goes from synchronized => state = pending
        SynchroDatabase.updateContainerStatus(container, SyncStatus.PENDING_SYNC);

        //Searching for the stored container
        SyncContainerEntry container2 = SynchroDatabase.findContainer(container);


        //get previous relationship between medias and their container
        List<SyncMediaEntry> previousMedias = SynchroDatabase.getMediaForContainer(container, null);



        //check if medias are still in the received container
        for(SyncMediaEntry media: previousMedias) {
            String localId = media.id;
            String localTitle = media.title;
            String localMediaId = media.url;
            boolean localInCollection = false;

            for (MediaInfo containerMedia2 : containerMedia) {
                // A stored media counts as still present only if some incoming MediaInfo matches
                // all three: getId() with id, getType() with title and getMediaId() with url.
                if (containerMedia2.getId().equals(localId) && containerMedia2.getType().equals(localTitle) &&
                    containerMedia2.getMediaId().equals(localMediaId)) {
                    localInCollection = true;
                    break;
                }
            }

            // Obsolete medias are only collected when the container is already stored. The
            // relationship to delete is keyed by the media's version, its url and the stored
            // container's size field.
            if (container2 != null && !localInCollection) {
                obsoleteMedias.add(media);

                new StringBuilder("  Media ")
                    .append(media.title)
                    .append("#")
                    .append(media.id)
                    .append(" is obsolete");
                Logger2.debug();

                //delete the relation in DB
                SyncRelationshipEntry rel = new SyncRelationshipEntry();
                rel.from = media.version;
                rel.kind = localMediaId;
                rel.to = container2.size;
                SynchroDatabase.deleteRelationship(rel);
            }
        }


        // The loop below reads media.get(idx) for the idx-th container media, so it relies on
        // findMediaEntries returning one pair per input in input order. The first element is the
        // exact stored entry (possibly null) and the second the entries scanned for a DOWNLOADED
        // one.
        List<Pair<SyncMediaEntry, List<SyncMediaEntry>>> media = SynchroDatabase.findMediaEntries(containerMedia);

        List<Pair<MediaInfo, SyncMediaEntry>> assoc = new LinkedList<>();

        int idx = -1;

        for(final MediaInfo baseMedia: containerMedia) {
            ++idx;
            SyncMediaEntry exact = media.get(idx).first;
            List<SyncMediaEntry> available = media.get(idx).second;

            // Preference order: the exact entry if DOWNLOADED, else the first DOWNLOADED entry in
            // the available list, else a new download. For A (exact DOWNLOADED), B (exact pending,
            // one variant DOWNLOADED) and C (nothing stored), A and B are linked to stored entries
            // and only C is queued.
            SyncMediaEntry foundMedia = (exact != null && exact.state == DownloadStatus.DOWNLOADED) ? exact : null;

            if(foundMedia == null) {
                for (final SyncMediaEntry mediaEntry : available) {
                    if (mediaEntry.state == DownloadStatus.DOWNLOADED) {
                        foundMedia = mediaEntry;

                        new StringBuilder("  Media ")
                                .append(foundMedia.title)
                                .append("#")
                                .append(foundMedia.id)
                                .append(" already downloaded in another quality");
                        Logger2.debug();

                        // Size -1 and a null status reuse the normal completion path. onDownloaded
                        // returns early if findMedia already reports DOWNLOADED.
                        downloadListener.onDownloaded(baseMedia, -1, null);

                        break;
                    }
                }
            } else {

                new StringBuilder("  Media ")
                    .append(foundMedia.title)
                    .append("#")
                    .append(foundMedia.id)
                    .append(" already downloaded");
                Logger2.debug();

                downloadListener.onDownloaded(baseMedia, -1, null);
            }

            if (foundMedia != null) {
                assoc.add(new Pair<MediaInfo, SyncMediaEntry>(baseMedia, foundMedia));
            } else {
                new StringBuilder("  Media ")
                        .append(baseMedia.getType())
                        .append("#")
                        .append(baseMedia.getId())
                        .append(" not available yet, add to download list");
                Logger2.debug();

                mediaToDownload.add(baseMedia);
                // A media still to download is linked with its exact entry, which may be null when
                // nothing was stored.
                assoc.add(new Pair<MediaInfo, SyncMediaEntry>(baseMedia, exact));
            }

        }


        //link all synchronized medias to the new container
        SynchroDatabase.addMediaToContainer(container2, assoc);

        //enqueue the medias still to download
        if (mediaToDownload.size() > 0 && DownloadIndex.isEnabled(userId)) {
            final int newDownloads =
                DownloadIndex.enqueue(downloadListener, mediaToDownload,
                        container.isContainerAvailable(), true, userId);

            new StringBuilder("Adding ")
                    .append(newDownloads)
                    .append(" new tasks for container ")
                    .append(container.getContainerName())
                    .append(" #")
                    .append(container.getContainerId());
            Logger2.debug();

            if (syncListener != null) {
                syncListener.onCountChanged(newDownloads);
            }
        }

        if(obsoleteMedias.size() > 0) {
            new StringBuilder("Checking ").append(obsoleteMedias.size()).append(" obsolete medias");
            Logger2.info();
            // Orphans are removed after linking the new associations, so a media moved to this
            // container is not treated as orphaned.
            removeOrphans(obsoleteMedias, syncListener);
        }

        // The state update comes last so its counts include the statuses set by the enqueue and
        // deletion steps above.
        updateSyncState(container, syncListener);

    }

    /**
     * Incremental form of doSyncContainer: only mediaToAdd is looked up and mediaToRemove is
     * unlinked. syncListener is dereferenced unconditionally, so it must not be null.
     */
    public static void syncContainerMedias(ContainerInfo container,
                                           List<MediaInfo> mediaToAdd, List<MediaInfo> mediaToRemove,
                                           SyncListener syncListener) {

        Logger2.info();

        syncListener.onContainerAdded(container);

        final DownloadListener downloadListener = new DownloadListener(syncListener, container);

        //getting the container in the DB
        SyncContainerEntry containerEntry = SynchroDatabase.findContainer(container);

        final List<MediaInfo> finalMediaToDownload = new LinkedList<>();

        List<Pair<SyncMediaEntry, List<SyncMediaEntry>>> media =
            SynchroDatabase.findMediaEntries(mediaToAdd);


        //get all tracks media in the database
        int idx = -1;
        List<Pair<MediaInfo, SyncMediaEntry>> assoc = new LinkedList<>();
        for (final MediaInfo baseMedia: mediaToAdd) {
            ++idx;
            SyncMediaEntry exact = media.get(idx).first;
            List<SyncMediaEntry> available = media.get(idx).second;

            SyncMediaEntry foundMedia = (exact !=null && exact.state == DownloadStatus.DOWNLOADED) ? exact: null;
            if (foundMedia == null) {
                for (final SyncMediaEntry entry: available)
                    if (entry.state == DownloadStatus.DOWNLOADED) {
                        foundMedia = entry;
                        downloadListener.onDownloaded(baseMedia, -1, null);
                        break;
                    }
            } else
                downloadListener.onDownloaded(baseMedia, -1, null);

            if (foundMedia != null)
                assoc.add(new Pair<>(baseMedia, foundMedia));
            else {
                finalMediaToDownload.add(baseMedia);
                assoc.add(new Pair<>(baseMedia, exact));
            }
        }

        // Unlike doSyncContainer, linking is skipped when the container is not stored. The
        // container is set PENDING_SYNC only when at least one media needs downloading.
        if (containerEntry != null)
            SynchroDatabase.addMediaToContainer(containerEntry, assoc);

        //enqueue new track to download
        if (finalMediaToDownload.size() > 0) {
            SynchroDatabase.updateContainerStatus(container, SyncStatus.PENDING_SYNC);

            if (DownloadIndex.isEnabled(userId)) {
                final int newDownloads = DownloadIndex.enqueue(downloadListener, finalMediaToDownload,
                    container.isContainerAvailable(), false, userId);

                new StringBuilder("Adding ")
                    .append(newDownloads)
                    .append(" new tasks for container ")
                    .append(container.getContainerName())
                    .append(" #")
                    .append(container.getContainerId());
                Logger2.debug();

                syncListener.onCountChanged(newDownloads);
            }
        }

        if (mediaToRemove.size() > 0) {
            // removeMediaFromContainer returns the stored entries it unlinked. Only those go
            // through the orphan check, even though the log counts mediaToRemove.
            List<SyncMediaEntry> deleted = SynchroDatabase.removeMediaFromContainer(mediaToRemove, containerEntry);

            new StringBuilder("Checking ").append(mediaToRemove.size()).append(" obsolete medias");
            Logger2.info();
            removeOrphans(deleted, syncListener);
        }

        updateSyncState(container, syncListener);
    }

    /**
     * Removes the containers pending unsync, along with their relationships and orphan medias.
     *
     * @param listener The listener to warn
     */
    private static void syncAllContainers(final SyncListener listener){

        // listener is dereferenced for every container, so it must be non-null whenever any
        // container is pending unsync.
        Logger2.info();

        final List<SyncContainerEntry> containers = SynchroDatabase.getPendingUnsyncContainers();

        for (SyncContainerEntry container: containers) {
            // Medias are collected before the container's relationships and row are deleted.
            // removeOrphans then deletes only those SynchroDatabase.isOrphan reports, so medias
            // shared with another container stay.
            List<SyncMediaEntry> medias = SynchroDatabase.getMediaForContainer(container, null);

            SyncContainerEntry stored = SynchroDatabase.findContainer((ContainerInfo)container);

            if (stored != null)
                SynchroDatabase.deleteRelationshipsForContainer(stored);

            removeOrphans(medias, listener);
            listener.onContainerUpdated(container);

            SynchroDatabase.deleteContainer(container);
        }
    }

    /**
     * Unlike queueDownloadWithListener, the given entry is always inserted. Relationships of every
     * previous variant are moved onto it, whatever their version.
     */
    public static void queueMedia(final SyncMediaEntry media, final SyncListener syncListener) {
        List<SyncMediaEntry> prev = SynchroDatabase.getMediaVariants(media);

        SyncMediaEntry toDownload = SynchroDatabase.insertAndReturnMedia(media);

        for (SyncMediaEntry m: prev) {
            SynchroDatabase.replaceMediaInRelationships(m, toDownload);

            DownloadIndex.cancel(m); // Stop any download in progress for this media, on any version
        }

        SynchroDatabase.updateMediaStatus(toDownload, DownloadStatus.PENDING_DOWNLOAD);

        if (DownloadIndex.isEnabled(userId)) {
            syncListener.onCountChanged(1);

            DownloadIndex.enqueue(
                new DownloadListener(syncListener, null),
                Collections.singletonList(toDownload), true, true, userId
            );
        }
    }


    /**
    * Sets the id of the current user.
    *
    * @param userId The userId of the user currently using the synchronizer.
    */
    public static void setUserId(final String userId){

        // This static field, not the userId arguments of individual methods, decides whether
        // DownloadIndex is enabled and which user enqueue uses.
        MediaSynchronizer.userId = userId;

    }

    /**
    * Synchronizes the stored containers and medias of a user with the database and enqueues the pending downloads.
    * Calls less than 5 seconds after the previous one are ignored.
    *
    * @param listener The listener to warn
    */
    public static void synchronizeUser(final String userId, final SyncListener listener){

        Logger2.info();

        // The work is only queued; the method returns at once. Because the executor has one
        // thread, the throttle check and update below never run concurrently.
        syncExecutor.submit(new Runnable() {
            @Override
            public final void run(){

                try{

                    // Protect against rapid-fire calls
                    final long now = System.currentTimeMillis();
                    // The interval is measured from the last accepted run. With calls at 0, 3000
                    // and 6000 ms, the second is skipped and the third runs.
                    if (now - lastSyncTime < 5000/*ms*/) {
                        return;
                    }

                    // The timestamp is updated before any work, so a run that throws still blocks
                    // retries for the next 5 seconds.
                    lastSyncTime = now;

                    Logger2.info();

                    // Remove the containers pending unsync
                    syncAllContainers(listener);

                    Logger2.info();

                    // Purge orphan medias
                    final List<SyncMediaEntry> orphans = SynchroDatabase.getOrphanMedia();
                    if(orphans.size() == 0){
                        Logger2.info();
                    } else {
                        // Orphans are cancelled, released and then deleted from the database, the
                        // same order used by removeOrphans.
                        DownloadIndex.cancelAll(orphans);
                        DownloadIndex.release(orphans);
                        SynchroDatabase.deleteMedia(orphans);
                    }

                    // Get the pending containers of the user
                    final List<SyncContainerEntry> pendingContainers = SynchroDatabase.getPendingContainers(userId);

                    new StringBuilder("Checking ")
                            .append(pendingContainers.size())
                            .append(" pending containers for user #")
                            .append(userId);
                    Logger2.info();

                    for (SyncContainerEntry entry : pendingContainers) {

                        new StringBuilder("Checking container ")
                                .append(entry.name)
                                .append(" #")
                                .append(entry.getContainerId());
                        Logger2.verbose();

                        // Update sync state for each cached container
                        updateSyncState(entry, listener);
                    }

                    final DownloadListener downloadListener = new DownloadListener(listener, null);

                    final List<SyncMediaEntry> mediaToDownload = SynchroDatabase.getPendingMediaForUser(userId);
                    if (mediaToDownload.size() > 0) {

                        if (DownloadIndex.isEnabled(MediaSynchronizer.userId)) {
                            int newDownloads = DownloadIndex.enqueue(
                                downloadListener, mediaToDownload, false, true, MediaSynchronizer.userId);

                            new StringBuilder("Adding ")
                                    .append(newDownloads)
                                    .append(" new tasks for pending containers ");
                            Logger2.debug();

                            listener.onCountChanged(newDownloads);
                        }
                    } else {
                        //nothing to download
                        listener.onCountChanged(-1);
                    }
                } catch (Exception e) {
                    // Catching Exception keeps one failed run from propagating out of the task, so
                    // later submitted tasks still run.
                    Logger2.error();
                }
            }
        });
    }

    /**
     * Synchronize any media of the containers given in parameter.
     * @param containers The list of containers to synchronize.
     * @param listener The listener to warn
     */
    public static void synchronize(@NonNull List<? extends ContainerInfo> containers, @Nullable SyncListener listener) {

        new StringBuilder("synchronize (List<>containers [")
            .append(containers.size())
            .append("], listener)");
        Logger2.info();

        // Update sync state
        Logger2.info();
        // All containers and their medias are marked before any is processed. Each container
        // triggers onContainerAdded both in markContainers2 and again in doSyncContainer.
        MediaSynchronizer.markContainers2(containers, true, listener);


        // For each container execute the sync process
        // all status are init as "pending"
        Logger2.info();
        for (final ContainerInfo container : containers) {
            //Notify the listener & fill in DownloadIndex
            MediaSynchronizer.doSyncContainer(container, listener);
        }
    }


    /**
     * Marks the containers as pending sync or pending unsync and, when syncing, their medias as pending download.
     *
     * @param containers The containers to mark
     * @param toSync Whether the containers are to be synchronized
     * @param listener The listener to warn
     */
    private static void markContainers2(final List<? extends ContainerInfo> containers,
                                   final boolean toSync,
                                   @Nullable final SyncListener listener){

        new StringBuilder("markContainers(List<>containers, toBeSynced=")
                .append(toSync)
                .append(", listener)");
        Logger2.info();

        //get type to update
        final SyncStatus type = (toSync?SyncStatus.PENDING_SYNC:SyncStatus.PENDING_UNSYNC);

        //1) update containers status in DB
        //-------------------------------------------------------------------------------------
        Logger2.info();
        SynchroDatabase.updateContainersStatus(containers, type);



        //2) update medias status in DB
        //-------------------------------------------------------------------------------------
        Logger2.info();
        if(toSync){
            for(final ContainerInfo container : containers){

                //2.1) Warn listener sync will start for this container
                new StringBuilder("Notify listener sync starts for ")
                        .append(container.getContainerName())
                        .append("#")
                        .append(container.getContainerId());
                Logger2.info();
                if (listener != null) {
                    listener.onContainerAdded(container);
                }

                //get the medias of the container
                final List<MediaInfo> mediasList = container.getMedia();



                //2.2) Update all medias of the container in the DB with the "pending download" state
                new StringBuilder("Update medias status in DB for ")
                        .append(container.getContainerName())
                        .append("#")
                        .append(container.getContainerId());
                Logger2.info();
                SynchroDatabase.updateMediaStatus(mediasList,
                        DownloadStatus.PENDING_DOWNLOAD);


            }
        }

        Logger2.info();

    }

    /**
     * Returns the status with the smallest enum ordinal among all variants, starting from UNKNOWN.
     * No variants yields UNKNOWN, and a variant status is only chosen if it is declared before
     * UNKNOWN and before every other variant's status.
     */
    public static DownloadStatus getStatus(MediaKey media) {
        List<SyncMediaEntry> variants = SynchroDatabase.getMediaVariants(media);

        DownloadStatus status = DownloadStatus.UNKNOWN;

        for (SyncMediaEntry entry: variants) {
            final DownloadStatus entryStatus = entry.state;

            if (entryStatus.ordinal() < status.ordinal())
                status = entryStatus;
        }

        return status;
    }

    public static List<SyncMediaEntry> getMediasByKey(@NonNull String userId, @NonNull String selection) {
        return SynchroDatabase.getMediaByIdPattern(userId, selection);
    }

    /**
     * Maps media id to "ADD" or "REMOVE", comparing by id only. Stored entries in UNKNOWN or
     * PENDING_DELETE are ignored. Incoming {a, b} against stored a (DOWNLOADED), c
     * (PENDING_DOWNLOAD) and d (UNKNOWN) gives {b: ADD, c: REMOVE}.
     */
    public static Map<String, String> diffMedias(ContainerInfo container) {
        Map<String, String> diff = new HashMap<>();

        final List<MediaInfo> media = container.getMedia();
        Set<String> mediaIds = new HashSet<>(media.size());

        for (MediaInfo mediaInfo: media)
            mediaIds.add(mediaInfo.getId());

        List<SyncMediaEntry> foundMedias = SynchroDatabase.getMediaForContainer(container, null);
        Set<String> foundIds = new HashSet<>(foundMedias.size());
        for (SyncMediaEntry mediaEntry: foundMedias)
            if (!(mediaEntry.state == DownloadStatus.UNKNOWN || mediaEntry.state == DownloadStatus.PENDING_DELETE))
                foundIds.add(mediaEntry.id);

        for (String id: mediaIds) {
            if (foundIds.contains(id))
                foundIds.remove(id);
            else
                diff.put(id, "ADD");
        }

        for (String id: foundIds)
            diff.put(id, "REMOVE");

        return diff;
    }

    public static void runSyncTask() {
        final MissingFileChecker missingFileChecker = new MissingFileChecker();
        // Queued on the sync executor, so it runs after any synchronizeUser task already
        // submitted.
        syncExecutor.submit(missingFileChecker);
    }

    //  --------------------------------------------------------------------------------------------

    public static void syncMedia(String userId, SyncListener listener) {
        List<SyncMediaEntry> medias = SynchroDatabase.getMediaByType(userId);

        // The entries are iterated as MediaInfo, so each SyncMediaEntry is handed to
        // queueDownloadWithListener as its key. When enabled, each one reports onCountChanged(1).
        for (MediaInfo mediaInfo: medias) {
            queueDownloadWithListener(mediaInfo, listener);
        }
    }

    public static void unsynchronize(List<? extends ContainerInfo> containers, SyncListener listener)
    {
        // Runs on the caller's thread. After marking and cancelling, syncAllContainers removes
        // every container pending unsync, including any marked earlier by other calls.
        markContainers2(containers, false, listener);

        for (ContainerInfo container : containers)
            DownloadIndex.cancelAll(SynchroDatabase.getMediaForContainer(container, null));

        syncAllContainers(listener);
    }

    /**
     * Updates the progress stats and computes the container status depending of its medias
     * @param container The container for which the sync state must be updated
     * @param listener The listener to warn
     */
    private static void updateSyncState(@NonNull final ContainerInfo container, @Nullable SyncListener listener) {

        Logger2.info();

        // Medias are read for the static userId, while the container is looked up on its own. An
        // unstored container returns before any listener call.
        final List<SyncMediaEntry> trackMap = SynchroDatabase.getMediaForContainer(container, userId);

        //Searching for the stored container
        SyncContainerEntry foundContainer = SynchroDatabase.findContainer(container);
        if (foundContainer == null)
            return;

        final SyncStatus containerStatus = foundContainer.status;

        int downloadedCount = 0;
        int downloadingCount = 0;
        int pendingDownload = 0;
        int pendingDeleteCount = 0;

        //count medias by download state
        for (SyncMediaEntry media: trackMap) {
            // Statuses other than these four, such as UNKNOWN, count toward the total but not
            // toward work in progress.
            switch (media.state) {
                case DOWNLOADED:
                    downloadedCount += 1; break;
                case DOWNLOADING:
                    downloadingCount += 1; break;
                case PENDING_DOWNLOAD:
                    pendingDownload += 1; break;
                case PENDING_DELETE:
                    pendingDeleteCount += 1; break;
                default: break;
            }
        }
        if (listener != null) {
            // With 10 medias (6 DOWNLOADED, 1 DOWNLOADING, 2 PENDING_DOWNLOAD, 1 PENDING_DELETE),
            // this reports 6 of 9, and the container stays unsynchronized because 3 are still in
            // progress.
            listener.onContainerProgress(
                container, downloadedCount, trackMap.size() - pendingDeleteCount);
        }


        // A container whose medias have no DOWNLOADING or PENDING_DOWNLOAD entry is marked
        // SYNCHRONIZED and reported through onContainerRemoved. An empty container also qualifies.
        if (!SyncStatus.SYNCHRONIZED.equals(containerStatus) && (downloadingCount + pendingDownload == 0)){

            Logger2.debug();

            SynchroDatabase.updateContainerStatus(container, SyncStatus.SYNCHRONIZED);
            if (listener != null) {
                listener.onContainerRemoved(container);
            }
        }

    }

    public static void updateContainer(@NonNull String type, @NonNull String id) {
        SynchroDatabase.recordUsage(type, id);
    }

    /**
     * Helper method to delete "orphan" medias (i.e. those not attached to any container either synchronized or pending sync)
     * @param mediaToCheck The media list among which to exclude the one having other parents
     * @param listener The listener to warn
     */
    private static void removeOrphans(List<SyncMediaEntry> mediaToCheck, @Nullable final SyncListener listener) {
        Logger2.info();


        // An empty input list still goes through the cancel, release and delete calls with an
        // empty list.
        final List<SyncMediaEntry> orphans = new LinkedList<>();
        //clean deleted media (remove if no parents anymore)
        for(final SyncMediaEntry media : mediaToCheck) {
            if (SynchroDatabase.isOrphan(media)) {

                new StringBuilder().append(media).append(" is orphan");
                Logger2.info();

                orphans.add(media);
            } else {

                new StringBuilder().append(media).append(" is not orphan");
                Logger2.info();

            }
        }

        DownloadIndex.cancelAll(orphans);
        DownloadIndex.release(orphans);

        // The database rows are deleted after DownloadIndex has cancelled and released them.
        // Listeners are notified only afterwards, with the deleted entries.
        SynchroDatabase.deleteMedia(orphans);

        //onDeleted
        if (listener != null) {
            for(SyncMediaEntry media : orphans) {
                listener.onMediaUpdated(media);
            }
        }
    }


    /**
     * This {@code ChangeObserver} resets the status of the notified media to {@code UNKNOWN}.
     */
    private static final class StatusResetListener implements ChangeObserver {
        @Override
        public final void onChange(final MediaKey key) {
            // Every change DownloadIndex reports to this observer resets that media to UNKNOWN,
            // which removes it from the in-progress counts in updateSyncState.
            SynchroDatabase.updateMediaStatus(key, DownloadStatus.UNKNOWN);
        }
    }

    /**
     * container is null for single-media downloads and for synchronizeUser. Several callbacks then
     * fall back to the media's first parent container to decide whether to notify.
     */
    private static final class DownloadListener implements IdleListener, CacheListener {

        @Nullable
        private final ContainerInfo container;
        @Nullable final SyncListener listener;

        public DownloadListener(@Nullable final SyncListener listener, @Nullable final ContainerInfo containerInfo) {
            this.listener = listener;
            this.container = containerInfo;
        }

        /**
         * Puts the media back to PENDING_DOWNLOAD. onMediaRemoved is sent only with a listener and
         * a known container, and then the key must be a MediaInfo for the cast.
         */
        private void notifyPending(final MediaKey media) {
            SynchroDatabase.updateMediaStatus(media, DownloadStatus.PENDING_DOWNLOAD);

            ContainerInfo foundContainer = this.container;
            if (foundContainer == null) {
                List<SyncContainerEntry> pendingContainers = SynchroDatabase.getParentContainers(media);
                if (pendingContainers.size() > 0)
                    foundContainer = pendingContainers.get(0);
            }
            if (listener != null && foundContainer !=null)
                listener.onMediaRemoved((MediaInfo) media);
        }

        @Override
        public final void onIdle() {
            if (this.listener != null && this.container != null) {
                this.listener.onContainerRemoved(this.container);
            }
        }

        @Override
        public final void onStart(final MediaKey media) {

            Logger2.info();

            // Non-MediaInfo keys are ignored. onMediaChanged fires only when this listener is
            // bound to a container, but the DOWNLOADING entry is saved in every MediaInfo case.
            if (MediaInfo.class.isAssignableFrom(media.getClass())) {
                final MediaInfo mediaInfo = (MediaInfo) media;

                SyncContainerEntry containerEntry = null;
                if(this.container == null) {
                    List<SyncContainerEntry> pendingContainers = SynchroDatabase.getParentContainers(media);
                    if (pendingContainers.size() > 0)
                        containerEntry = pendingContainers.get(0);
                }

                if (this.listener != null && this.container != null) {
                    this.listener.onMediaChanged(mediaInfo);
                }

                SynchroDatabase.saveMedia(new SyncMediaEntry(mediaInfo, DownloadStatus.DOWNLOADING));
            }
        }

        @Override
        public final void onProgress(final MediaKey media, final double progress, final long downloadedSize, final String status) {
            if (MediaInfo.class.isAssignableFrom(media.getClass())) {
                SyncContainerEntry containerEntry = null;
                if(this.container == null) {
                    List<SyncContainerEntry> pendingContainers = SynchroDatabase.getParentContainers(media);
                    if (pendingContainers.size() > 0)
                        containerEntry = pendingContainers.get(0);
                }
                MediaInfo mediaInfo = (MediaInfo)media;
                // Progress reaches the listener only when this listener was created for a specific
                // container.
                if (listener != null && container != null)
                    this.listener.onMediaProgress(mediaInfo, progress);
            }
        }

        @Override
        public final void onState(final MediaKey media, final int status) {

        }

        @Override
        public final void onDownloaded(final MediaKey mediaKey, final long size, final String status) {
            SyncMediaEntry media = SynchroDatabase.findMedia(mediaKey);

            DownloadStatus oldStatus = media != null ? media.state : DownloadStatus.UNKNOWN;
            // The early return makes repeated completion calls, such as the size -1 calls from the
            // sync loops, update nothing once the media is DOWNLOADED.
            if (oldStatus == DownloadStatus.DOWNLOADED)
                return;

            Logger2.info();

            SynchroDatabase.updateMediaStatus(mediaKey, DownloadStatus.DOWNLOADED);

            if (listener == null) {
                Logger2.info();
            } else {
                final ContainerInfo tempContainer;
                if (this.container == null) {
                    final List<SyncContainerEntry> pendingContainers = SynchroDatabase.getParentContainers(mediaKey);
                    if (pendingContainers.size() > 0) {
                        tempContainer = pendingContainers.get(0);
                    } else {
                        tempContainer = null;
                    }
                } else {
                    tempContainer = this.container;
                }

                if (tempContainer != null)
                    listener.onMediaAdded((MediaInfo) mediaKey);
            }

            // The re-check of parent containers is queued on the sync executor and runs after
            // tasks already queued there. Containers already SYNCHRONIZED are skipped.
            syncExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        /***** Update the containers of the media that are not synchronized *****/

                        List<SyncContainerEntry> containers = SynchroDatabase.getParentContainers(mediaKey);

                        new StringBuilder("Checking containers for medias in ")
                                .append(containers.size())
                                .append(" containers");
                        Logger2.info();

                        for (SyncContainerEntry container : containers) {
                            if (SyncStatus.SYNCHRONIZED.equals(container.status))
                                continue;

                            updateSyncState(container, MediaSynchronizer.DownloadListener.this.listener);
                        }
                    } catch (Exception e) {
                        Logger2.error();
                    }
                }
            });
        }

        @Override
        public final void onError(final MediaKey media, final Exception e) {

            /***** Update analyzed media and its containers *****/

            new StringBuilder("onDownloadInterrupted : ").append(e);
            Logger2.warn();

            // The failed media is first put back to PENDING_DOWNLOAD, whatever the error type.
            notifyPending(media);

            /***** If it's a not enough space for download error clear all pending medias from database and DownloadIndex *****/

            if (e instanceof DownloadRunnable.NotEnoughDiskSpaceException) {
                final List<SyncMediaEntry> pendingMedia = SynchroDatabase.getPendingDownloadMedia();
                DownloadIndex.cancelAll(pendingMedia);
                // The entries are copied into a List<MediaInfo> because Java generics are
                // invariant and updateMediaStatus takes that list type. Every pending download is
                // cancelled and reset to UNKNOWN, and progress 0 is reported when a container is
                // known.
                List<MediaInfo> list = new ArrayList<>();
                list.addAll(pendingMedia);
                SynchroDatabase.updateMediaStatus(list, DownloadStatus.UNKNOWN);

                ContainerInfo foundContainer = this.container;
                if(foundContainer == null) {
                    List<SyncContainerEntry> pendingContainers = SynchroDatabase.getParentContainers(media);
                    if (pendingContainers.size() > 0)
                        foundContainer = pendingContainers.get(0);
                }
                MediaInfo mediaInfo = (MediaInfo)media;
                if(listener != null && foundContainer != null)
                    this.listener.onMediaProgress(mediaInfo, 0);
            }
        }

        @Override
        public final void onRemove(@NonNull final MediaKey media) {
            Logger2.info();

            // Removal and completion are handled the same way as an interruption: the media
            // returns to PENDING_DOWNLOAD and onMediaRemoved may fire.
            notifyPending(media);
        }

        @Override
        public final void onComplete(final MediaKey media) {
            Logger2.info();

            notifyPending(media);
        }
    }
}
