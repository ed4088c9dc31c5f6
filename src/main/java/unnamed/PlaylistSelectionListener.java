package unnamed;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;

/**
 * Hears the rows of a playlist picker's list: a tapped row hands its playlist on, with whether
 * the picker's user made it.
 */
public abstract class PlaylistSelectionListener implements AdapterView.OnItemClickListener {
    private final PlaylistPickerActivity picker;

    protected PlaylistSelectionListener(@NonNull PlaylistPickerActivity picker) {
        this.picker = picker;
    }

    public abstract void onPlaylistSelected(@NonNull TalkShowPlaylist playlist, boolean own);

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Playlist playlist = this.picker.getPlaylist(position);
        onPlaylistSelected(playlist, this.picker.isOwn(playlist));
    }
}
