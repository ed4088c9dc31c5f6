/*
 * Maps a media key to a relative cache path. The path is the key's type, then a subdirectory named
 * by the first two hex digits of the MD5 of the key's id, then a file named by the full hex digest
 * plus "_" and the key's quality, e.g. type/3f/3f..._quality.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * MD5 hash cache path resolver implementation.
 */
public final class Md5CachePathResolver implements CachePathStrategy {

    @NonNull
    @Override
    public String buildPath(@NonNull final MediaKey mediaKey) {
        final String id = mediaKey.getId();
        final MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (final NoSuchAlgorithmException e) {
            Logger2.warn();
            // If MD5 or UTF-8 is unavailable, the raw id is returned without the type,
            // subdirectory or quality.
            return id;
        }
        try {
            md5.update(id.getBytes("UTF-8"));
        } catch (final UnsupportedEncodingException e) {
            Logger2.warn();
            return id;
        }
        final byte[] hashBytes = md5.digest();

        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < hashBytes.length; i++) {
            // Masking with 0xFF keeps negative bytes positive, so byte -1 prints as "ff" and every
            // byte gives exactly two digits.
            builder.append(String.format(Locale.US, "%02x", hashBytes[i] & 0xFF));
        }
        final String md5Id = builder.toString();
        return mediaKey.getType() + File.separator + md5Id.substring(0, 2) + File.separator + md5Id + "_" + mediaKey.getQuality();
    }
}
