// Replacement for the app's live websocket server: on 127.0.0.1, it accepts websocket clients
// (RFC 6455 handshake, text frames), keeps in memory which channels each client subscribed to
// ("sub"/"unsub" frames of LiveCommand's JSON arrays) and pushes each message published on a channel
// (by a "send" frame or by publish()) to that channel's subscribers as a ["msg", channel, message] frame.
package livesocketserver;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LiveSocketServer {
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private final ServerSocket serverSocket;
    private final Map<String, Set<Client>> subscribers = new ConcurrentHashMap<>();
    private final List<Client> clients = new CopyOnWriteArrayList<>();

    public LiveSocketServer(int port) throws IOException {
        this.serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(this::accept, "live-socket-server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** The channels that at least one client is subscribed to now. */
    public Set<String> channels() {
        Set<String> channels = new java.util.HashSet<>();
        for (Map.Entry<String, Set<Client>> entry : subscribers.entrySet()) {
            if (!entry.getValue().isEmpty()) {
                channels.add(entry.getKey());
            }
        }
        return channels;
    }

    /** Pushes the message to every client subscribed to the channel; returns how many got it. */
    public int publish(String channel, JSONObject message) {
        String frame = new JSONArray().put("msg").put(channel).put(message).toString();
        int sent = 0;
        for (Client client : subscribers.getOrDefault(channel, Set.of())) {
            if (client.send(frame)) {
                sent++;
            }
        }
        return sent;
    }

    public void stop() throws IOException {
        serverSocket.close();
        for (Client client : clients) {
            client.close();
        }
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Client client = new Client(serverSocket.accept());
                Thread reader = new Thread(client::run, "live-socket-client");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private final class Client {
        private final Socket socket;
        private OutputStream out;

        Client(Socket socket) {
            this.socket = socket;
        }

        void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                out = socket.getOutputStream();
                if (!handshake(in)) {
                    close();
                    return;
                }
                clients.add(this);
                while (true) {
                    int head = in.readUnsignedByte();
                    int second = in.readUnsignedByte();
                    long length = second & 0x7f;
                    if (length == 126) {
                        length = in.readUnsignedShort();
                    } else if (length == 127) {
                        length = in.readLong();
                    }
                    byte[] mask = new byte[4];
                    if ((second & 0x80) != 0) {
                        in.readFully(mask);
                    }
                    byte[] payload = new byte[(int) length];
                    in.readFully(payload);
                    for (int i = 0; i < payload.length; i++) {
                        payload[i] ^= mask[i % 4];
                    }
                    int opcode = head & 0x0f;
                    if (opcode == 8) {
                        write(0x88, payload);
                        break;
                    } else if (opcode == 9) {
                        write(0x8a, payload);
                    } else if (opcode == 1) {
                        onText(new String(payload, StandardCharsets.UTF_8));
                    }
                }
            } catch (IOException e) {
                // the client went away
            }
            close();
        }

        private boolean handshake(InputStream in) throws IOException {
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int c = in.read();
                if (c < 0) {
                    return false;
                }
                head.append((char) c);
            }
            String key = null;
            for (String line : head.toString().split("\r\n")) {
                if (line.toLowerCase().startsWith("sec-websocket-key:")) {
                    key = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (key == null) {
                return false;
            }
            try {
                byte[] digest = MessageDigest.getInstance("SHA-1").digest((key + GUID).getBytes(StandardCharsets.US_ASCII));
                String answer = "HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                        + "Sec-WebSocket-Accept: " + Base64.getEncoder().encodeToString(digest) + "\r\n\r\n";
                synchronized (this) {
                    out.write(answer.getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                }
                return true;
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IOException(e);
            }
        }

        private void onText(String text) {
            try {
                JSONArray command = new JSONArray(text);
                String name = command.getString(0);
                String channel = command.optString(1);
                if ("sub".equals(name)) {
                    subscribers.computeIfAbsent(channel, c -> ConcurrentHashMap.newKeySet()).add(this);
                } else if ("unsub".equals(name)) {
                    Set<Client> channelSubscribers = subscribers.get(channel);
                    if (channelSubscribers != null) {
                        channelSubscribers.remove(this);
                    }
                } else if ("send".equals(name)) {
                    publish(channel, command.getJSONObject(2));
                }
            } catch (org.json.JSONException e) {
                // not a command: ignored
            }
        }

        boolean send(String text) {
            try {
                write(0x81, text.getBytes(StandardCharsets.UTF_8));
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        private synchronized void write(int head, byte[] payload) throws IOException {
            out.write(head);
            if (payload.length < 126) {
                out.write(payload.length);
            } else {
                out.write(126);
                out.write(payload.length >> 8);
                out.write(payload.length & 0xff);
            }
            out.write(payload);
            out.flush();
        }

        void close() {
            clients.remove(this);
            for (Set<Client> channel : subscribers.values()) {
                channel.remove(this);
            }
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }
}
