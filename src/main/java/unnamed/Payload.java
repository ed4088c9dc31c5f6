package unnamed;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * The payload of a published live item: JSON text in the app's payload element.
 */
public final class Payload implements ExtensionElement {
    public static final String ELEMENT = "payload";
    public static final String NAMESPACE = "http://www.music-service.example/payload";
    private final String content;

    public Payload(String content) {
        this.content = content;
    }

    public final String getContent() {
        return this.content;
    }

    @Override
    public final String getElementName() {
        return ELEMENT;
    }

    @Override
    public final String getNamespace() {
        return NAMESPACE;
    }

    @Override
    public final CharSequence toXML() {
        XmlStringBuilder xml = new XmlStringBuilder(this);
        xml.rightAngleBracket();
        xml.escape(this.content);
        xml.closeElement(this);
        return xml;
    }
}
