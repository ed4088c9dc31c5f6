package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import deezer.android.app.R;

/**
 * The binding of a lego brick's layout (lego_brick), as the data binding build would generate it:
 * its icon, title, subtitle, progress and action, which each brick sets when it is bound.
 */
public final class LegoBrickBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final ProgressBar progress;
    public final Button action;

    public LegoBrickBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.icon = (ImageView) root.findViewById(R.id.brick_icon);
        this.title = (TextView) root.findViewById(R.id.brick_title);
        this.subtitle = (TextView) root.findViewById(R.id.brick_subtitle);
        this.progress = (ProgressBar) root.findViewById(R.id.brick_progress);
        this.action = (Button) root.findViewById(R.id.brick_action);
    }

    /** Shows the texts and icons given, each view hidden when it has none, and the progress or not. */
    public final void show(int iconId, CharSequence title, CharSequence subtitle, CharSequence action, boolean loading) {
        this.icon.setImageResource(iconId);
        this.icon.setVisibility(iconId == 0 ? View.GONE : View.VISIBLE);
        showText(this.title, title);
        showText(this.subtitle, subtitle);
        showText(this.action, action);
        this.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    private static void showText(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    /** The layout has no variable: the bricks set its views themselves. */
    @Override
    protected final void executeBindings() {
    }

    @Override
    public final void invalidateAll() {
    }

    @Override
    public final boolean hasPendingBindings() {
        return false;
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
