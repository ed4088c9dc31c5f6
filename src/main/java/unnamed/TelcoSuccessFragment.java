package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlemex.android.ui.activity.TelcoActivity;

import deezer.android.app.R;

/**
 * A last page of the telco screen: what the activation gave, and the button that closes the screen.
 */
public abstract class TelcoSuccessFragment extends Fragment {
    /** The screen that the page closes. */
    public interface Listener {
        void dismiss();
    }

    /** The page's text; operatorName is the name of the screen's operator. */
    protected abstract CharSequence getText(String operatorName);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_telco_success, container, false);
        ((TextView) view.findViewById(R.id.telco_title)).setText(getText(((TelcoActivity) getActivity()).operatorName));
        view.findViewById(R.id.telco_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                ((Listener) getActivity()).dismiss();
            }
        });
        return view;
    }
}
