package xmppserver;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Replacement for the app's live XMPP server (stand-in for an outside server): listens on
 * 127.0.0.1 at the given port and speaks the XMPP that the live service uses: STARTTLS (with a
 * certificate made at first start by the JDK's keytool, which this process then trusts, as a device
 * trusts its server), SCRAM-SHA-1 login of the accounts it was given, resource binding, and
 * publish-subscribe: items published to a node go to its subscribers as event messages; a
 * publisher is subscribed to the nodes it publishes to. State in memory.
 */
public final class XmppServer {
    private static final String TLS = "urn:ietf:params:xml:ns:xmpp-tls";
    private static final String SASL = "urn:ietf:params:xml:ns:xmpp-sasl";
    private static final String PUBSUB = "http://jabber.org/protocol/pubsub";

    /** The certificate is made once per process, so a restarted server keeps it. */
    private static final Map<String, SSLContext> CERTIFICATES = new HashMap<>();
    private final String domain;
    private final ServerSocket serverSocket;
    private final SSLContext tls;
    private final Map<String, String> accounts = new HashMap<>();
    private final Map<String, Set<String>> subscribers = new HashMap<>();
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    private int lastId;

    /** Starts the server for the domain (the host that clients connect to) on 127.0.0.1. */
    public XmppServer(String domain, int port) throws Exception {
        this.domain = domain;
        synchronized (CERTIFICATES) {
            if (!CERTIFICATES.containsKey(domain)) {
                CERTIFICATES.put(domain, makeTls(domain));
            }
            this.tls = CERTIFICATES.get(domain);
        }
        this.serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Session session = new Session(serverSocket.accept());
                    sessions.add(session);
                    Thread thread = new Thread(session::run, "XmppServer session");
                    thread.setDaemon(true);
                    thread.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "XmppServer");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public synchronized void addAccount(String username, String password) {
        this.accounts.put(username, password);
    }

    /** Publishes an item (its XML payload) to the node's subscribers, as the service's backend does. */
    public void publish(String node, String payloadXml) {
        deliver(node, "<item id='" + nextId() + "'>" + payloadXml + "</item>");
    }

    public void stop() throws IOException {
        this.serverSocket.close();
        for (Session session : this.sessions) {
            session.close();
        }
    }

    private synchronized String nextId() {
        return String.valueOf(++this.lastId);
    }

    private void deliver(String node, String itemXml) {
        Set<String> bareJids;
        synchronized (this) {
            bareJids = new LinkedHashSet<>(this.subscribers.getOrDefault(node, new LinkedHashSet<String>()));
        }
        for (Session session : this.sessions) {
            if (session.jid != null && bareJids.contains(session.jid.replaceAll("/.*", ""))) {
                session.write("<message from='pubsub." + this.domain + "' to='" + session.jid + "' id='" + nextId() + "'>"
                        + "<event xmlns='" + PUBSUB + "#event'><items node='" + node + "'>" + itemXml + "</items></event></message>");
            }
        }
    }

    private synchronized void subscribe(String node, String jid) {
        this.subscribers.computeIfAbsent(node, key -> new LinkedHashSet<String>()).add(jid.replaceAll("/.*", ""));
    }

    private static SSLContext makeTls(String domain) throws Exception {
        File folder = Files.createTempDirectory("xmppserver").toFile();
        File keys = new File(folder, "server.p12");
        File trust = new File(folder, "trust.p12");
        File cert = new File(folder, "server.cer");
        String keytool = System.getProperty("java.home") + "/bin/keytool";
        String san = domain.matches("[0-9.]+") ? "ip:" + domain : "dns:" + domain;
        run(keytool, "-genkeypair", "-alias", "xmpp", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                "-dname", "CN=" + domain, "-ext", "SAN=" + san, "-keystore", keys.getPath(), "-storetype", "PKCS12",
                "-storepass", "changeit", "-keypass", "changeit");
        run(keytool, "-exportcert", "-alias", "xmpp", "-keystore", keys.getPath(), "-storepass", "changeit", "-file", cert.getPath());
        run(keytool, "-importcert", "-noprompt", "-alias", "xmpp", "-file", cert.getPath(), "-keystore", trust.getPath(),
                "-storetype", "PKCS12", "-storepass", "changeit");
        // This process trusts the server's certificate.
        System.setProperty("javax.net.ssl.trustStore", trust.getPath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(Files.newInputStream(keys.toPath()), "changeit".toCharArray());
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(store, "changeit".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, new SecureRandom());
        return context;
    }

    private static void run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        process.getInputStream().readAllBytes();
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + String.join(" ", command));
        }
    }

    /** One client connection: its stream, login and stanzas. */
    private final class Session {
        private Socket socket;
        private OutputStream out;
        private String username;
        private String scramFirst;
        private String scramServerFirst;
        private byte[] saltedPassword;
        volatile String jid;

        Session(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        synchronized void write(String xml) {
            try {
                this.out.write(xml.getBytes(StandardCharsets.UTF_8));
                this.out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            sessions.remove(this);
            try {
                this.socket.close();
            } catch (IOException ignored) {
                // Already closed.
            }
        }

        void run() {
            try {
                Reader reader = new InputStreamReader(this.socket.getInputStream(), StandardCharsets.UTF_8);
                StringBuilder stanza = new StringBuilder();
                int depth = 0;
                for (String tag = readTag(reader, stanza); tag != null; tag = readTag(reader, stanza)) {
                    if (tag.startsWith("<?")) {
                        stanza.setLength(0);
                    } else if (tag.startsWith("<stream:stream")) {
                        depth = 1;
                        stanza.setLength(0);
                        openStream();
                    } else if (tag.startsWith("</stream:stream")) {
                        write("</stream:stream>");
                        break;
                    } else {
                        depth += tag.startsWith("</") ? -1 : tag.endsWith("/>") ? 0 : 1;
                        if (depth == 1) {
                            Element element = parse(stanza.toString().trim());
                            stanza.setLength(0);
                            if (handle(element)) {
                                reader = new InputStreamReader(this.socket.getInputStream(), StandardCharsets.UTF_8);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // The client went away or sent what this server does not read: the session ends.
            }
            close();
        }

        /** Reads up to the end of the next tag, keeping the text before it in the stanza. */
        private String readTag(Reader reader, StringBuilder stanza) throws IOException {
            int c;
            while ((c = reader.read()) != -1 && c != '<') {
                stanza.append((char) c);
            }
            if (c == -1) {
                return null;
            }
            int start = stanza.length();
            stanza.append('<');
            char quote = 0;
            while ((c = reader.read()) != -1) {
                stanza.append((char) c);
                if (quote != 0) {
                    quote = c == quote ? 0 : quote;
                } else if (c == '"' || c == '\'') {
                    quote = (char) c;
                } else if (c == '>') {
                    return stanza.substring(start);
                }
            }
            return null;
        }

        private void openStream() {
            write("<?xml version='1.0'?><stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams'"
                    + " id='" + nextId() + "' from='" + domain + "' version='1.0'>");
            if (!(this.socket instanceof SSLSocket)) {
                write("<stream:features><starttls xmlns='" + TLS + "'><required/></starttls></stream:features>");
            } else if (this.username == null) {
                write("<stream:features><mechanisms xmlns='" + SASL + "'><mechanism>SCRAM-SHA-1</mechanism></mechanisms></stream:features>");
            } else {
                write("<stream:features><bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'/></stream:features>");
            }
        }

        /** Handles one stanza; true when the stream now goes over TLS. */
        private boolean handle(Element element) throws Exception {
            String name = element.getTagName();
            if (name.equals("starttls")) {
                write("<proceed xmlns='" + TLS + "'/>");
                SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(this.socket, null, this.socket.getPort(), true);
                secure.setUseClientMode(false);
                secure.startHandshake();
                this.socket = secure;
                this.out = secure.getOutputStream();
                return true;
            } else if (name.equals("auth") || name.equals("response")) {
                authenticate(new String(Base64.getDecoder().decode(element.getTextContent().trim()), StandardCharsets.UTF_8));
            } else if (name.equals("iq") && this.jid == null && first(element, "bind") != null) {
                Element resource = first(first(element, "bind"), "resource");
                this.jid = this.username + "@" + domain + "/" + (resource != null ? resource.getTextContent() : nextId());
                write("<iq type='result' id='" + element.getAttribute("id") + "'><bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'><jid>"
                        + this.jid + "</jid></bind></iq>");
            } else if (name.equals("iq") && this.jid != null) {
                answer(element);
            }
            return false;
        }

        private void authenticate(String message) throws Exception {
            if (this.scramFirst == null) {
                // client-first: "n,,n=user,r=nonce"
                this.scramFirst = message.substring(message.indexOf("n=", 1));
                String user = this.scramFirst.substring(2, this.scramFirst.indexOf(','));
                String password;
                synchronized (XmppServer.this) {
                    password = accounts.get(user);
                }
                if (password == null) {
                    fail();
                    return;
                }
                this.username = user;
                byte[] salt = new byte[16];
                new SecureRandom().nextBytes(salt);
                this.saltedPassword = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                        .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 4096, 160)).getEncoded();
                this.scramServerFirst = "r=" + this.scramFirst.substring(this.scramFirst.indexOf("r=") + 2) + nextId() + Long.toHexString(new SecureRandom().nextLong())
                        + ",s=" + Base64.getEncoder().encodeToString(salt) + ",i=4096";
                write("<challenge xmlns='" + SASL + "'>" + Base64.getEncoder().encodeToString(this.scramServerFirst.getBytes(StandardCharsets.UTF_8)) + "</challenge>");
                return;
            }
            // client-final: "c=biws,r=nonce,p=proof"
            String withoutProof = message.substring(0, message.lastIndexOf(",p="));
            byte[] proof = Base64.getDecoder().decode(message.substring(message.lastIndexOf(",p=") + 3));
            String authMessage = this.scramFirst + "," + this.scramServerFirst + "," + withoutProof;
            byte[] clientKey = hmac(this.saltedPassword, "Client Key");
            byte[] storedKey = MessageDigest.getInstance("SHA-1").digest(clientKey);
            byte[] signature = hmac(storedKey, authMessage);
            for (int i = 0; i < proof.length; i++) {
                proof[i] ^= signature[i];
            }
            if (!withoutProof.contains(this.scramServerFirst.substring(2, this.scramServerFirst.indexOf(',')))
                    || !MessageDigest.isEqual(MessageDigest.getInstance("SHA-1").digest(proof), storedKey)) {
                fail();
                return;
            }
            String verifier = "v=" + Base64.getEncoder().encodeToString(hmac(hmac(this.saltedPassword, "Server Key"), authMessage));
            write("<success xmlns='" + SASL + "'>" + Base64.getEncoder().encodeToString(verifier.getBytes(StandardCharsets.UTF_8)) + "</success>");
        }

        private void fail() {
            this.username = null;
            this.scramFirst = null;
            write("<failure xmlns='" + SASL + "'><not-authorized/></failure>");
        }

        /** Answers an iq: pubsub publish and subscribe, disco of a node, ping; else not available. */
        private void answer(Element iq) throws Exception {
            String head = "<iq type='result' id='" + iq.getAttribute("id") + "' to='" + this.jid + "'"
                    + (iq.getAttribute("to").isEmpty() ? "" : " from='" + iq.getAttribute("to") + "'") + ">";
            Element pubsub = first(iq, "pubsub");
            Element query = first(iq, "query");
            if (pubsub != null && first(pubsub, "publish") != null) {
                Element publish = first(pubsub, "publish");
                String node = publish.getAttribute("node");
                Element item = first(publish, "item");
                String id = item != null && !item.getAttribute("id").isEmpty() ? item.getAttribute("id") : nextId();
                subscribe(node, this.jid);
                write(head + "<pubsub xmlns='" + PUBSUB + "'><publish node='" + node + "'><item id='" + id + "'/></publish></pubsub></iq>");
                deliver(node, "<item id='" + id + "'>" + (item == null ? "" : children(item)) + "</item>");
            } else if (pubsub != null && first(pubsub, "subscribe") != null) {
                Element subscribe = first(pubsub, "subscribe");
                subscribe(subscribe.getAttribute("node"), subscribe.getAttribute("jid"));
                write(head + "<pubsub xmlns='" + PUBSUB + "'><subscription node='" + subscribe.getAttribute("node") + "' jid='"
                        + subscribe.getAttribute("jid") + "' subscription='subscribed'/></pubsub></iq>");
            } else if (query != null && query.getAttribute("xmlns").endsWith("disco#info")) {
                String node = query.getAttribute("node");
                write(head + "<query xmlns='http://jabber.org/protocol/disco#info'" + (node.isEmpty() ? "" : " node='" + node + "'") + ">"
                        + "<identity category='pubsub' type='" + (node.isEmpty() ? "service" : "leaf") + "'/>"
                        + "<feature var='" + PUBSUB + "'/></query></iq>");
            } else if (first(iq, "ping") != null) {
                write(head + "</iq>");
            } else if (iq.getAttribute("type").equals("get") || iq.getAttribute("type").equals("set")) {
                write("<iq type='error' id='" + iq.getAttribute("id") + "' to='" + this.jid + "'><error type='cancel'>"
                        + "<service-unavailable xmlns='urn:ietf:params:xml:ns:xmpp-stanzas'/></error></iq>");
            }
        }
    }

    private static byte[] hmac(byte[] key, String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key, "HmacSHA1"));
        return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
    }

    private static Element parse(String xml) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
    }

    private static Element first(Element parent, String name) {
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element && ((Element) child).getTagName().equals(name)) {
                return (Element) child;
            }
        }
        return null;
    }

    private static String children(Element element) throws Exception {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        StringWriter xml = new StringWriter();
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            transformer.transform(new DOMSource(child), new StreamResult(xml));
        }
        return xml.toString();
    }
}
