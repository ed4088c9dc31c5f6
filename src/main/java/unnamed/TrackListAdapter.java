package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Lists a playlist's tracks on two lines each: the title, then the track's number and duration;
 * a track that can't be read shows disabled. Taps go to the track listener.
 */
public final class TrackListAdapter extends RecyclerView.Adapter<TrackListAdapter.TrackHolder> implements TrackUpdateListener {
    private final TrackItemListener trackListener;
    private final List<Track> items = new ArrayList<>();

    public TrackListAdapter(TalkShowPlaylist playlist, PositionListener positionListener, ScrollStateListener scrollListener, RefreshListener refreshListener, TrackItemListener trackListener, ContentItemProvider contentProvider, @Nullable View header, @Nullable View footer, Observable<Integer> playingPosition, MessageListener messageListener) {
        this.trackListener = trackListener;
    }

    /** Shows the tracks, after those shown when appending, else instead of them. */
    public final void setItems(boolean append, List<Track> tracks) {
        if (!append) {
            this.items.clear();
        }
        this.items.addAll(tracks);
    }

    @Override
    public final void onTrackUpdated(Track track, @Nullable Object payload) {
        int position = this.items.indexOf(track);
        if (position >= 0) {
            notifyItemChanged(position, payload);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final TrackHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TrackHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public final void onBindViewHolder(TrackHolder holder, int position) {
        Track track = this.items.get(position);
        holder.track = track;
        holder.title.setText(track.getTitle());
        holder.subtitle.setText(track.getPositionLabel() + " - " + track.getDuration() + " s");
        holder.title.setEnabled(!track.disabled);
        holder.subtitle.setEnabled(!track.disabled);
    }

    final class TrackHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        final TextView title;
        final TextView subtitle;
        Track track;

        TrackHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(android.R.id.text1);
            this.subtitle = (TextView) view.findViewById(android.R.id.text2);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public final void onClick(@NonNull View view) {
            if (this.track.disabled) {
                trackListener.onDisabledTrackClick(view, this.track);
            } else {
                trackListener.onTrackClick(this.track);
            }
        }

        @Override
        public final boolean onLongClick(@NonNull View view) {
            return trackListener.onTrackLongClick(view, this.track);
        }
    }
}
