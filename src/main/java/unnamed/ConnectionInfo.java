/*
 * Describes the XMPP login settings and turns them into a Smack TCP connection configuration. A
 * configuration is produced only when isValid holds. The resource is optional and is applied only
 * when non-null. Changes go through toBuilder, and createEmpty gives an instance with every field
 * null, which is never valid.
 */
package unnamed;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import org.jivesoftware.smack.ConnectionConfiguration.SecurityMode;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration.Builder;
import org.jxmpp.stringprep.XmppStringprepException;

public abstract class ConnectionInfo implements Parcelable {
    private static final String TAG = ConnectionInfo.class.getSimpleName();

    @NonNull
    public static ConnectionInfo createEmpty() {
        return new AbstractConnectionConfig.ConnectionConfigBuilder().build();
    }

    @Nullable
    public abstract String getMessagingHost();

    @Nullable
    public abstract String getPassword();

    @Nullable
    public abstract String getResource();

    @Nullable
    public abstract String getUsername();

    @NonNull
    public abstract ConnectionInfoBuilder toBuilder();

    /**
     * Username, password and host must each be non-null and non-empty; the resource is not
     * checked.
     */
    public final boolean isValid() {
        return !TextUtils.isEmpty(getUsername()) && !TextUtils.isEmpty(getPassword()) && !TextUtils.isEmpty(getMessagingHost());
    }

    @Nullable
    public final XMPPTCPConnectionConfiguration buildConnectionConfiguration() {
        if (isValid()) {
            try {
                // Port 5222 is the standard XMPP client port. TLS is required and initial presence
                // is not sent. The service name is the domain that JidHelper derives from the
                // host.
                Builder usernameAndPassword = XMPPTCPConnectionConfiguration.builder()
                        .setHost(getMessagingHost())
                        .setPort(5222)
                        .setServiceName(JidHelper.domainOf(getMessagingHost()))
                        .setKeystoreType(null)
                        .setSecurityMode(SecurityMode.required)
                        .setSendPresence(false)
                        .setDebuggerEnabled(false)
                        .setUsernameAndPassword(getUsername(), getPassword());
                String resource = getResource();
                return (resource != null ? usernameAndPassword.setResource(resource) : usernameAndPassword).build();
            } catch (XmppStringprepException e) {
                AppLog.error();
            }
        }
        return null;
    }

    /**
     * Setters return the builder for chaining; build yields a new ConnectionInfo.
     */
    abstract static class ConnectionInfoBuilder {
        abstract ConnectionInfo build();

        abstract ConnectionInfoBuilder setMessagingHost(String str);

        abstract ConnectionInfoBuilder setPassword(String str);

        abstract ConnectionInfoBuilder setResource(String str);

        abstract ConnectionInfoBuilder setUsername(String str);
    }
}
