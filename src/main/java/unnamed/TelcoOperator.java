package unnamed;

import com.garlemex.android.ui.activity.TelcoActivity;

import java.io.Serializable;

/**
 * A telco operator whose users get their offer of the app through it: its id at the API, its
 * name, and how its users get the code that activates the offer.
 */
public final class TelcoOperator implements Serializable {
    public final String id;
    public final String name;
    private final TelcoActivity.ContactMode contactMode;

    public TelcoOperator(String id, String name, TelcoActivity.ContactMode contactMode) {
        this.id = id;
        this.name = name;
        this.contactMode = contactMode;
    }

    public final TelcoActivity.ContactMode getContactMode() {
        return this.contactMode;
    }
}
