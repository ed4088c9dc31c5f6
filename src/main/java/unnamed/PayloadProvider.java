package unnamed;

import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Reads the app's payload element of a published item.
 */
public final class PayloadProvider extends ExtensionElementProvider<Payload> {
    @Override
    public final Payload parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException {
        return new Payload(parser.nextText());
    }
}
