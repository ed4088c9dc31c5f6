package unnamed;

import android.support.annotation.NonNull;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The upload of a playlist's cover to the API: a POST whose form carries the picture, its bytes
 * in base64, and the name of its file.
 */
public final class UploadPayload extends RequestSpec {
    /** The API that the cover goes to. */
    @NonNull
    public final RemoteApi api;

    public UploadPayload(@NonNull File file, @NonNull String playlistId, @NonNull RemoteApi api) {
        super(HttpMethod.POST, "/playlist/" + playlistId + "/upload_cover");
        this.api = api;
        param("file_name", file.getName());
        param("picture", read(file));
    }

    /** The file's bytes in base64, or null (no picture sent) when it can't be read. */
    private static String read(File file) {
        byte[] bytes = new byte[(int) file.length()];
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            int read = 0;
            for (int n; read < bytes.length && (n = in.read(bytes, read, bytes.length - read)) > 0; ) {
                read += n;
            }
            return Base64.encodeToString(bytes, 0, read, Base64.NO_WRAP);
        } catch (IOException e) {
            Logger2.error(e);
            return null;
        } finally {
            Closeables.close(in);
        }
    }
}
