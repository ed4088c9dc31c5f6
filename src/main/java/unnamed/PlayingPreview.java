/*
 * Immutable player event that carries a playing state code and an optional track id, exposed
 * through the PlayerEvent getters and used as a value in equality and hashing.
 */
package unnamed;

import android.support.annotation.Nullable;

final class PlayingPreview extends PreviewPlayer.PlayerEvent
{
    private final int playingState;
    private final String md5;

    PlayingPreview(int playingState, @Nullable String md5)
    {
        this.playingState = playingState;
        this.md5 = md5;
    }

    @Override
    public final int getType()
    {
        return playingState;
    }

    @Override
    @Nullable
    public final String getTrackId()
    {
        return md5;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        // Any PlayerEvent is accepted, so an event of another subtype with the same type and track
        // id compares equal to this one.
        if (o instanceof PreviewPlayer.PlayerEvent)
        {
            PreviewPlayer.PlayerEvent that = (PreviewPlayer.PlayerEvent) o;

            return
                    ((this.playingState == that.getType()) &&
                            ((this.md5 == null) ? that.getTrackId() == null : this.md5.equals(that.getTrackId())));
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing; a null md5
        // contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= this.playingState;
        h *= 1000003;
        h ^= (this.md5 == null) ? 0 : this.md5.hashCode();
        return h;
    }

    @Override
    public final String toString()
    {
        return "PlayingPreview{" +
                "playingState=" + playingState +
                ", md5=" + md5 + "}";
    }
}
