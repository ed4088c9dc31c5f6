/*
 * Binds one artist to an inflated cover binding and exposes the cover image's alpha as the card's
 * inner alpha, which the stack animator fades per frame. clear asks Glide to cancel and release
 * any image load tied to the cover view.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;

public final class ArtistCoverViewHolder extends CardViewHolder<OnboardingArtist> {

    @NonNull
    private final OnboardingPickArtistsCoverBinding binding;

    ArtistCoverViewHolder(@NonNull OnboardingPickArtistsCoverBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

    @Override
    final void setInnerAlpha(float innerAlpha) {
        binding.cover.setAlpha(innerAlpha);
    }

    @Override
    final float getInnerAlpha() {
        return binding.cover.getAlpha();
    }

    /**
     * Binding only sets the artist; the layout's bindings draw it using the transformation set at
     * creation.
     */
    @Override
    public final void bind(OnboardingArtist item) {
        binding.setArtist(item);
    }

    @Override
    public final void clear() {
        Glide.clear(binding.cover);
    }
}
