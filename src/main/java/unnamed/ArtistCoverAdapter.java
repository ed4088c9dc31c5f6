/*
 * Supplies artist cover cards to a card stack, backed by a nullable artist list. The stack view
 * asks it for the item count, asks createViewHolder for new cards, and fetches items by position
 * to bind them. Every card gets the same bitmap transformation and the same click listener, so a
 * click on any cover reports through one listener.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import deezer.android.app.R;

import java.util.List;

public final class ArtistCoverAdapter extends OnboardingStackAdapter<OnboardingArtist, ArtistCoverViewHolder> {

    /**
     * A plain public field: assigning a new list raises no event, and cards change only when
     * bindItem or the stack view rebinds them.
     */
    @Nullable
    public List<OnboardingArtist> artists;

    @NonNull
    private final BitmapTransformation transformation;
    @NonNull
    private final CoverClickListener clickListener;

    public interface CoverClickListener {
        void onCoverClicked();
    }

    public ArtistCoverAdapter(
            @NonNull BitmapTransformation transformation,
            @NonNull CoverClickListener clickListener
    ) {
        this.transformation = transformation;
        this.clickListener = clickListener;
    }

    @Override
    public final int getCount() {
        // Reads the list on each call, so a replaced list shows up in the next count query.
        return CollectionUtils.size(artists);
    }

    @Override
    public final ArtistCoverViewHolder createViewHolder(@NonNull LayoutInflater inflater) {
        OnboardingPickArtistsCoverBinding binding = (OnboardingPickArtistsCoverBinding) BindingInflater.inflate(inflater, R.layout.onboarding_pick_artists_cover, null);
        // The transformation and listener are given to the binding once, when the card is
        // inflated, not again on each bind.
        binding.setTransformation(transformation);
        binding.setClickListener(clickListener);
        return new ArtistCoverViewHolder(binding);
    }

    @Override
    public final OnboardingArtist getItem(int position) {
        return CollectionUtils.get(artists, position);
    }
}
