package unnamed;

import org.jxmpp.stringprep.XmppStringPrepUtil;
import org.jxmpp.stringprep.XmppStringprepException;
import org.jxmpp.util.XmppStringUtils;

/**
 * XMPP address helpers.
 */
public final class JidHelper {
    private JidHelper() {
    }

    /** The XMPP domain of a host or address, prepared as XMPP requires. */
    public static String domainOf(String address) throws XmppStringprepException {
        return XmppStringPrepUtil.domainprep(XmppStringUtils.parseDomain(address));
    }
}
