package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.google.android.exoplayer.upstream.FileDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** A track's enciphered stream, read as the jukebox's player reads it: through the decoder that the factory picks. */
@RunWith(RobolectricTestRunner.class)
public class TrackDecoderTest {
    private static QueueTrackEntity entry(String type, String url) {
        QueueTrackEntity entry = new QueueTrackEntity();
        entry.typeCode = type;
        entry.uniqueId = "42";
        entry.sourceUrl = url;
        return entry;
    }

    /** The stream as the server keeps it: the first 2048 bytes of each 6144 enciphered with the track's key. */
    static byte[] encipher(byte[] plain, String id, String sharedKey) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest((KeyDeriver.derive(id) + sharedKey).getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        byte[] stream = plain.clone();
        for (int block = 0; block + 6144 <= plain.length; block += 6144) {
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(digest, 0, 16, "AES"), new IvParameterSpec(new byte[16]));
            cipher.doFinal(plain, block, 2048, stream, block);
        }
        return stream;
    }

    /** The stream of the file as the jukebox's player reads it, through the decoder that the factory makes for the entry. */
    private static byte[] read(File file, QueueTrackEntity entry) throws Exception {
        CachedDataReader reader = new CachedDataReader(file.length(), TrackDecoderFactory.createDecoder(entry), new ReadBuffer());
        reader.open(new FileDataSource(), new DataRequest(Uri.fromFile(file), 0, file.length(), null, 0));
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = reader.read(buffer, 0, buffer.length)) > 0; ) {
            read.write(buffer, 0, n);
        }
        reader.close();
        return read.toByteArray();
    }

    @Test
    public void anEncipheredTrackIsReadPlainOnlyWhenItsKeyIsGiven() throws Exception {
        byte[] plain = new byte[6144 * 3];
        for (int i = 0; i < plain.length; i++) {
            plain[i] = (byte) (i * 7 + i / 300);
        }
        File file = File.createTempFile("track", ".enc");
        Files.write(file.toPath(), encipher(plain, "42", "an invented shared key"));
        QueueTrackEntity entry = entry("0", AppConfig.getBaseUrl() + "media/42/1");

        // Without the key setting (the app starts with it empty), the stream doesn't decipher.
        assertFalse(Arrays.equals(plain, read(file, entry)));

        EncryptedTrackDecoder.setSecretKey("an invented shared key".getBytes(StandardCharsets.UTF_8));
        try {
            assertArrayEquals(plain, read(file, entry));
        } finally {
            EncryptedTrackDecoder.setSecretKey(CipherConstants.getSecretKey());
        }
    }

    @Test
    public void anEpisodeFromAnotherServerIsPlayedAsItIs() {
        assertTrue(TrackDecoderFactory.createDecoder(entry("3", "http://127.0.0.1:9/feed/7.mp3")) instanceof PassthroughDecoder);
    }
}
