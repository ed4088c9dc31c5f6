package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import deezer.android.app.R;

/**
 * The binding of an onboarding artist card's layout (onboarding_pick_artists_cover), as the data
 * binding build would generate it: the artist's name and picture, drawn with the transformation,
 * and the card's clicks to the listener.
 */
public final class OnboardingPickArtistsCoverBinding extends ViewDataBinding {
    public final View root;
    public final ImageView cover;
    private final TextView name;
    private OnboardingArtist artist;
    private BitmapTransformation transformation;
    private ArtistCoverAdapter.CoverClickListener clickListener;
    private boolean dirty;

    public OnboardingPickArtistsCoverBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.root = root;
        this.cover = (ImageView) root.findViewById(R.id.onboarding_cover_image);
        this.name = (TextView) root.findViewById(R.id.onboarding_cover_name);
    }

    public final void setArtist(OnboardingArtist artist) {
        this.artist = artist;
        invalidateAll();
    }

    public final void setTransformation(BitmapTransformation transformation) {
        this.transformation = transformation;
        invalidateAll();
    }

    public final void setClickListener(ArtistCoverAdapter.CoverClickListener clickListener) {
        this.clickListener = clickListener;
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        this.dirty = false;
        final ArtistCoverAdapter.CoverClickListener listener = this.clickListener;
        this.root.setOnClickListener(listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCoverClicked();
            }
        });
        if (this.artist != null && this.transformation != null) {
            this.name.setText(this.artist.getName());
            Glide.with(this.root.getContext()).load(this.artist.getImageUrl()).asBitmap().transform(this.transformation).into(this.cover);
        }
    }

    @Override
    public final void invalidateAll() {
        this.dirty = true;
        executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        return this.dirty;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }
}
