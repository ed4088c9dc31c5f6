package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garlemex.android.ui.activity.TelcoActivity;

import deezer.android.app.R;

/**
 * A page of the telco screen that asks for one value: its title, the field and the button that
 * hands the value typed to the screen.
 */
public abstract class TelcoFieldFragment extends Fragment {
    /** The page's title; operatorName is the name of the screen's operator. */
    protected abstract CharSequence getTitle(String operatorName);

    /** The input type of the field ({@link android.text.InputType}). */
    protected abstract int getInputType();

    /** Hands the value typed to the screen. */
    protected abstract void onSend(String value);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_telco_field, container, false);
        ((TextView) view.findViewById(R.id.telco_title)).setText(getTitle(((TelcoActivity) getActivity()).operatorName));
        final EditText field = (EditText) view.findViewById(R.id.telco_field);
        field.setInputType(getInputType());
        view.findViewById(R.id.telco_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                onSend(field.getText().toString().trim());
            }
        });
        return view;
    }
}
