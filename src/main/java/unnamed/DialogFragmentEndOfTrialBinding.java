package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import deezer.android.app.R;

/**
 * The binding of the trial end modal's layout (dialog_fragment_end_of_trial), as the data binding
 * build would generate it: its texts from the view state, its buttons to the listener.
 */
public final class DialogFragmentEndOfTrialBinding extends ViewDataBinding {
    private final TextView title;
    private final TextView caption;
    private final TextView primaryCta;
    private final TextView secondaryCta;
    private TrialEndViewState viewState;
    private TrialEndDialogListener listener;
    private boolean dirty;

    public DialogFragmentEndOfTrialBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.title = (TextView) root.findViewById(R.id.end_of_trial_title);
        this.caption = (TextView) root.findViewById(R.id.end_of_trial_caption);
        this.primaryCta = (TextView) root.findViewById(R.id.end_of_trial_primary_cta);
        this.secondaryCta = (TextView) root.findViewById(R.id.end_of_trial_secondary_cta);
    }

    public final void setViewState(TrialEndViewState viewState) {
        this.viewState = viewState;
        invalidateAll();
    }

    public final void setListener(TrialEndDialogListener listener) {
        this.listener = listener;
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        this.dirty = false;
        if (this.viewState != null) {
            this.title.setText(this.viewState.title);
            this.caption.setText(this.viewState.caption);
            this.caption.setVisibility(this.viewState.showCaption ? View.VISIBLE : View.GONE);
            this.primaryCta.setText(this.viewState.primaryCta);
            this.secondaryCta.setText(this.viewState.secondaryCta);
        }
        final TrialEndDialogListener listener = this.listener;
        this.primaryCta.setOnClickListener(listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSubscribe();
            }
        });
        this.secondaryCta.setOnClickListener(listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClose();
            }
        });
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
