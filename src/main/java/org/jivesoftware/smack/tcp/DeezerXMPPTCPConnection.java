package org.jivesoftware.smack.tcp;

/**
 * The live service's XMPP connection over TCP.
 */
public class DeezerXMPPTCPConnection extends XMPPTCPConnection {
    public DeezerXMPPTCPConnection(XMPPTCPConnectionConfiguration configuration) {
        super(configuration);
    }
}
