package unnamed;

import android.util.Pair;

/**
 * Turns a track entity into a pair of that entity and a jukebox track.
 */
final class JukeboxTrackPairMapper implements Function<Entity<TrackEntity>, Pair<Entity<TrackEntity>, JukeboxTrack>> {
    final PlaybackSources sources;

    JukeboxTrackPairMapper(PlaybackSources sources) {
        this.sources = sources;
    }

    public final Object apply(Object obj) {
        Entity entity = (Entity) obj;
        // The entity id is used both as the track name and as the playlist container id.
        String name = entity.getId();
        JukeboxTrack.JukeboxTrackBuilder jukeboxTrackBuilder = new JukeboxTrack.JukeboxTrackBuilder(PlayableItem.ContextType.PLAYLIST, name);
        jukeboxTrackBuilder = jukeboxTrackBuilder.setContainer(PlayableItem.ContainerType.Playlist, name);
        // The listen type is set to MOD so the router sends these tracks to the MOD rule.
        jukeboxTrackBuilder.listenType = PlayableItem.ListenType.MOD;
        return new Pair(entity, jukeboxTrackBuilder.build());
    }
}
