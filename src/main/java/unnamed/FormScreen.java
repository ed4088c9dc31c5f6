package unnamed;

import android.view.View;
import android.widget.TextView;

import deezer.android.app.R;

/**
 * A screen of the login page that holds a form: it shows the form's errors under their fields.
 */
public final class FormScreen {
    public final View view;

    public FormScreen(View view) {
        this.view = view;
    }

    public final void show(RegistrationForm form) {
        showError(R.id.login_error, form.loginError);
        showError(R.id.email_error, form.emailError);
        showError(R.id.phone_error, form.phoneError);
    }

    private void showError(int id, RegistrationForm.FieldError error) {
        TextView text = (TextView) this.view.findViewById(id);
        if (text != null) {
            text.setText(error == null ? null : error.message);
            text.setVisibility(error == null ? View.GONE : View.VISIBLE);
        }
    }
}
