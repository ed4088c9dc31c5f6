package imagehost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import unnamed.AppConfig;

/**
 * Replacement for the app's image host (stand-in for an outside server): a small HTTP server on
 * 127.0.0.1 at the port of the app's setting image_base_url, keeping its images in memory.
 *
 * GET base/{kind}/{id}/{size}{suffix} answers the image that was put for the kind and id (such as
 * a playlist's uploaded cover), else a plain placeholder image: one solid grey PNG, the same for
 * every address, as the host has no art of its own.
 */
public final class ImageHost {
    private static ImageHost running;

    private final HttpServer http;
    private final String basePath;
    private final Map<String, byte[]> images = new HashMap<>();
    private final byte[] placeholder;

    private ImageHost(URI base) throws IOException {
        this.basePath = base.getPath().endsWith("/") ? base.getPath() : base.getPath() + "/";
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", base.getPort()), 0);
        this.http.createContext("/", this::serve);
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, Color.GRAY.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        this.placeholder = png.toByteArray();
    }

    /** Starts the host at the port of the app's setting image_base_url (the app must be created). */
    public static synchronized ImageHost start() {
        if (running == null) {
            try {
                running = new ImageHost(URI.create(AppConfig.getImageBaseUrl()));
            } catch (IOException e) {
                throw new IllegalStateException("Can't listen at " + AppConfig.getImageBaseUrl(), e);
            }
            running.http.start();
        }
        return running;
    }

    /** Stops the running host; its images are dropped. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    /** The running host, or null. */
    public static synchronized ImageHost get() {
        return running;
    }

    /** The image that the host answers from now on for the kind and id. */
    public synchronized void put(String kind, String id, byte[] image) {
        this.images.put(kind + "/" + id, image);
    }

    /** The placeholder image that the host answers for an address that it has no image for. */
    public byte[] getPlaceholder() {
        return this.placeholder.clone();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String[] parts = path.startsWith(this.basePath) ? path.substring(this.basePath.length()).split("/") : new String[0];
        byte[] image = null;
        if ("GET".equals(exchange.getRequestMethod()) && parts.length == 3) {
            synchronized (this) {
                image = this.images.get(parts[0] + "/" + parts[1]);
            }
            if (image == null) {
                image = this.placeholder;
            }
        }
        if (image == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", image == this.placeholder ? "image/png" : "image/jpeg");
        exchange.sendResponseHeaders(200, image.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(image);
        }
    }
}
