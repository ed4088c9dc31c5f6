package unnamed;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import deezer.android.app.R;

/** A brick of text, with the label that it was last given under it. */
public final class TextBrick implements Item<LegoBrickBinding, TextBrick> {
    private final String text;
    private final String id;
    private String label;
    private LegoBrickBinding binding;

    public TextBrick(String text, String id) {
        this.text = text;
        this.id = id;
    }

    /** Shows the label under the text, on the row that the brick is bound to. */
    final void setLabel(String label) {
        this.label = label;
        if (this.binding != null) {
            this.binding.subtitle.setText(label);
            this.binding.subtitle.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.lego_brick;
    }

    @Override
    public final void bind(@NonNull LegoBrickBinding binding) {
        this.binding = binding;
        binding.show(0, this.text, this.label, null, false);
    }

    @Override
    public final boolean isContentEqual(@NonNull TextBrick other) {
        return this.text.equals(other.text) && TextUtils.equals(this.label, other.label);
    }

    @NonNull
    @Override
    public final String getIdentifier() {
        return this.id;
    }
}
