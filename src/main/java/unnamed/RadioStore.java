package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

/** The user's theme radios, kept in the app's settings; each change tells its toast. */
public final class RadioStore {
    private final Context context;
    private final SharedPreferences store;

    public RadioStore(Context context) {
        this.context = context;
        this.store = context.getSharedPreferences("radios", Context.MODE_PRIVATE);
    }

    public final Action addRadio(String id) {
        return new Action(id, true);
    }

    public final Action removeRadio(String id) {
        return new Action(id, false);
    }

    /** A change of the user's radios, run with its toasts. */
    public final class Action {
        private final String id;
        private final boolean add;
        private ToastMessages feedback;

        Action(String id, boolean add) {
            this.id = id;
            this.add = add;
        }

        public final Action withFeedback(ToastMessages feedback) {
            this.feedback = feedback;
            return this;
        }

        public final void execute() {
            boolean done = RadioStore.this.store.edit().putBoolean(this.id, this.add).commit();
            if (this.feedback != null) {
                Toast.makeText(RadioStore.this.context, done ? this.feedback.success : this.feedback.failure, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
