/*
 * Immutable holder for the four XMPP login settings (username, password, messaging host,
 * resource), each of which may be null. The getters return the values given to the constructor.
 * toBuilder copies them into a mutable ConnectionConfigBuilder, whose setters change single fields
 * and whose build returns a new ConnectionConfig, so every update yields a new object. Equality
 * and hashing use all four fields. equals accepts any ConnectionInfo by reading its getters, so an
 * instance of another subclass with equal fields compares equal.
 */
package unnamed;

import android.support.annotation.Nullable;

abstract class AbstractConnectionConfig extends ConnectionInfo {
    final String messagingHost;
    final String resource;
    final String username;
    final String password;

    /**
     * Argument order is username, password, messagingHost, resource; ConnectionConfigBuilder.build
     * and the parcel creator pass their values in this same order.
     */
    AbstractConnectionConfig(@Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable String str4) {
        this.username = str;
        this.password = str2;
        this.messagingHost = str3;
        this.resource = str4;
    }

    @Override
    @Nullable
    public final String getUsername() {
        return this.username;
    }

    @Override
    @Nullable
    public final String getPassword() {
        return this.password;
    }

    @Override
    @Nullable
    public final String getMessagingHost() {
        return this.messagingHost;
    }

    @Override
    @Nullable
    public final String getResource() {
        return this.resource;
    }

    @Override
    public final ConnectionInfoBuilder toBuilder() {
        // The byte argument only selects the package-visible copying constructor; its value is
        // ignored.
        return new ConnectionConfigBuilder(this, (byte) 0);
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = false;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConnectionInfo)) {
            return false;
        }
        ConnectionInfo connectionInfo = (ConnectionInfo) obj;
        // Each of the four fields matches when both sides are null or String.equals holds; any
        // mismatch returns false.
        if ((this.username == null ? connectionInfo.getUsername() == null : this.username.equals(connectionInfo.getUsername())) && (this.password == null ? connectionInfo.getPassword() == null : this.password.equals(connectionInfo.getPassword())) && (this.messagingHost == null ? connectionInfo.getMessagingHost() == null : this.messagingHost.equals(connectionInfo.getMessagingHost()))) {
            if (this.resource == null) {
                if (connectionInfo.getResource() == null) {
                    z = true;
                }
            } else if (this.resource.equals(connectionInfo.getResource())) {
                z = true;
            }
            return z;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Mixes the four fields in order with the multiplier 1000003, using 0 for a null field and
        // letting int arithmetic overflow, so objects that are equal by equals get equal hashes.
        int hashCode = ((((this.username == null ? 0 : this.username.hashCode()) ^ 1000003) * 1000003 ^ (this.password == null ? 0 : this.password.hashCode())) * 1000003 ^ (this.messagingHost == null ? 0 : this.messagingHost.hashCode())) * 1000003;
        if (this.resource != null) {
            i = this.resource.hashCode();
        }
        return hashCode ^ i;
    }

    @Override
    public String toString() {
        return "SmackConnectionConfiguration{username=" + this.username + ", password=" + this.password + ", messagingHost=" + this.messagingHost + ", resource=" + this.resource + "}";
    }

    /**
     * Mutable counterpart used for updates. With the no-arg constructor every field starts null
     * (see ConnectionInfo.createEmpty); otherwise it starts as a copy of an existing
     * ConnectionInfo.
     */
    static final class ConnectionConfigBuilder extends ConnectionInfoBuilder {
        private String messagingHost;
        private String resource;
        private String username;
        private String password;

        ConnectionConfigBuilder() {
        }

        ConnectionConfigBuilder(ConnectionInfo connectionInfo, byte b) {
            this(connectionInfo);
        }

        private ConnectionConfigBuilder(ConnectionInfo connectionInfo) {
            this.username = connectionInfo.getUsername();
            this.password = connectionInfo.getPassword();
            this.messagingHost = connectionInfo.getMessagingHost();
            this.resource = connectionInfo.getResource();
        }

        /**
         * Setters return this so calls chain, e.g. toBuilder().setMessagingHost(h).build().
         */
        @Override
        final ConnectionInfoBuilder setUsername(@Nullable String str) {
            this.username = str;
            return this;
        }

        @Override
        final ConnectionInfoBuilder setPassword(@Nullable String str) {
            this.password = str;
            return this;
        }

        @Override
        final ConnectionInfoBuilder setMessagingHost(@Nullable String str) {
            this.messagingHost = str;
            return this;
        }

        @Override
        final ConnectionInfoBuilder setResource(@Nullable String str) {
            this.resource = str;
            return this;
        }

        @Override
        final ConnectionInfo build() {
            return new ConnectionConfig(this.username, this.password, this.messagingHost, this.resource);
        }
    }
}
