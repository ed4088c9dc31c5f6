package unnamed;

/**
 * The values that the login page's forms hold, and the error that each field shows; its listener
 * shows it anew on each change.
 */
public final class RegistrationForm {
    /** Told of each change of the form. */
    public interface Listener {
        void onFormChanged(RegistrationForm form);
    }

    /** An error of a field, with the address that the server suggests instead, if any. */
    public static final class FieldError {
        public enum Kind {
            LOGIN, PHONE, EMAIL_SUGGESTION, EMAIL_IN_USE, DOMAIN_FORBIDDEN
        }

        public final Kind kind;
        public final String message;
        public final String suggestion;

        public FieldError(Kind kind, String message) {
            this(kind, message, null);
        }

        public FieldError(Kind kind, String message, String suggestion) {
            this.kind = kind;
            this.message = message;
            this.suggestion = suggestion;
        }
    }

    private final Listener listener;
    public String email;
    public String password;
    public String userName;
    public int age;
    public PhoneInfo phone;
    /** Whether the phone number may log in (the server's answer to the phone check). */
    public boolean phoneEnabled;
    /** Whether the user logs in (true) or signs up (false). */
    public boolean loginFlow = true;
    public FieldError loginError;
    public FieldError emailError;
    public FieldError phoneError;

    public RegistrationForm(Listener listener) {
        this.listener = listener;
    }

    public final void notifyChanged() {
        this.listener.onFormChanged(this);
    }
}
