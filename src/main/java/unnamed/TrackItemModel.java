package unnamed;

import android.support.annotation.NonNull;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import deezer.android.app.R;

/** A track as a brick: its cover, drawn with the transformations, title and artist; its taps go to the listener. */
public final class TrackItemModel implements Item<LegoBrickBinding, TrackItemModel> {
    private final Track track;
    private final TrackItemListener listener;
    private final BitmapTransformation[] transformations;

    public TrackItemModel(Track track, TrackItemListener listener, BitmapTransformation[] transformations) {
        this.track = track;
        this.listener = listener;
        this.transformations = transformations;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.lego_brick;
    }

    @Override
    public final void bind(@NonNull LegoBrickBinding binding) {
        binding.show(R.drawable.image_placeholder, this.track.getDisplayTitle(), this.track.getArtistName(), null, false);
        Glide.with(binding.getRoot().getContext()).load(this.track).placeholder(R.drawable.image_placeholder).transform(this.transformations).into(binding.icon);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onTrackClick(track);
            }
        });
        binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return listener.onTrackLongClick(view, track);
            }
        });
    }

    @Override
    public final boolean isContentEqual(@NonNull TrackItemModel other) {
        return this.track.getDisplayTitle().equals(other.track.getDisplayTitle());
    }

    @NonNull
    @Override
    public final String getIdentifier() {
        return this.track.getId();
    }
}
