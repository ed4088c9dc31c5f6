package unnamed;

import android.support.annotation.NonNull;

import deezer.android.app.R;

/** A brick that shows that its content is loading. */
public final class LoadingBrick implements Item<LegoBrickBinding, LoadingBrick> {
    @Override
    public final int getLayoutRes() {
        return R.layout.lego_brick;
    }

    @Override
    public final void bind(@NonNull LegoBrickBinding binding) {
        binding.show(0, null, null, null, true);
    }

    @Override
    public final boolean isContentEqual(@NonNull LoadingBrick other) {
        return true;
    }

    @NonNull
    @Override
    public final String getIdentifier() {
        return "loading";
    }
}
