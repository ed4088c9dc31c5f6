package unnamed;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import deezer.android.app.R;

/**
 * A brick that tells an error of a type: its icon, title and message, and an action (with its icon)
 * that hands the error's type to the refresh listener.
 */
public final class ErrorBrick implements Item<LegoBrickBinding, ErrorBrick> {
    private final int errorType;
    @DrawableRes
    private final int iconId;
    @DrawableRes
    private final int actionIconId;
    private final String title;
    private final String message;
    private final String action;
    private final RefreshListener listener;

    public ErrorBrick(int errorType, @DrawableRes int iconId, @DrawableRes int actionIconId, String title, String message, String action, RefreshListener listener) {
        this.errorType = errorType;
        this.iconId = iconId;
        this.actionIconId = actionIconId;
        this.title = title;
        this.message = message;
        this.action = action;
        this.listener = listener;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.lego_brick;
    }

    @Override
    public final void bind(@NonNull LegoBrickBinding binding) {
        binding.show(this.iconId, this.title, this.message, this.action, false);
        binding.action.setCompoundDrawablesWithIntrinsicBounds(this.actionIconId, 0, 0, 0);
        binding.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onRefreshClicked(errorType);
            }
        });
    }

    @Override
    public final boolean isContentEqual(@NonNull ErrorBrick other) {
        return this.errorType == other.errorType && this.iconId == other.iconId && TextUtils.equals(this.message, other.message);
    }

    @NonNull
    @Override
    public final String getIdentifier() {
        return "error";
    }
}
