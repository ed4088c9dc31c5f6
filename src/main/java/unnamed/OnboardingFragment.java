package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import deezer.android.app.R;

/**
 * The page of the legacy onboarding: a welcome whose button ends the onboarding (its completion),
 * then that the user's music is being prepared.
 */
public final class OnboardingFragment extends Fragment {
    private Completion completion;

    public final void setCompletion(Completion completion) {
        this.completion = completion;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_legacy_onboarding, container, false);
        view.findViewById(R.id.legacy_onboarding_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                button.setEnabled(false);
                completion.onDone();
            }
        });
        return view;
    }

    /** The user's data is loaded. */
    public final void showReady() {
        ((TextView) getView().findViewById(R.id.legacy_onboarding_text)).setText(R.string.legacy_onboarding_ready);
    }

    /** The app is being set up for the user. */
    public final void showPreparing() {
        ((TextView) getView().findViewById(R.id.legacy_onboarding_text)).setText(R.string.legacy_onboarding_preparing);
        getView().findViewById(R.id.legacy_onboarding_continue).setVisibility(View.GONE);
    }
}
