package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import deezer.android.app.R;

/**
 * The telco screen's page that asks how the code is to come: by SMS (the phone number page) or
 * by e-mail (the next step).
 */
public final class TelcoSmsOrEmailFragment extends Fragment {
    /** The screen that goes on with the way chosen. */
    public interface Listener {
        void onPhonePageRequested();

        void onNextStep();

        /** The user goes on without choosing. */
        void onSkipped();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_telco_choice, container, false);
        final Listener listener = (Listener) getActivity();
        view.findViewById(R.id.telco_by_sms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                listener.onPhonePageRequested();
            }
        });
        view.findViewById(R.id.telco_by_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                listener.onNextStep();
            }
        });
        return view;
    }
}
