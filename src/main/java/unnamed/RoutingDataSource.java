/*
 * A data source that routes reads to a file source or a network source based on the URI scheme. An
 * optional StreamDataSource can sit in front of the chosen source and take over open, read and
 * close. The public constructor names the network source after the player's user agent. open picks
 * the source, read uses it, and close clears it again. Lombok's @SneakyThrows rethrows checked
 * IOExceptions without declaring them.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.android.exoplayer.upstream.FileDataSource;

import java.io.IOException;

import lombok.SneakyThrows;

public final class RoutingDataSource implements ByteDataSource {
    private final ByteDataSource fileSource;
    private final ByteDataSource networkSource;

    /**
     * When set, this takes over every read and close, and it receives the chosen source in open.
     */
    @Nullable
    private StreamDataSource listener;
    /**
     * Source chosen by open; it is null between close and the next open.
     */
    private ByteDataSource activeSource;

    private RoutingDataSource(@NonNull ByteDataSource networkSource, @Nullable StreamDataSource listener) {
        this.networkSource = Checks.checkNotNull(networkSource);
        fileSource = new FileDataSource();
        this.listener = listener;
    }

    public RoutingDataSource(String playerName, StreamDataSource listener) {
        this(new NetworkDataSource(playerName), listener);
    }

    @SneakyThrows
    @Override
    public final int read(byte[] buffer, int offset, int readLength) {
        if (listener != null) {
            return listener.read(buffer, offset, readLength);
        } else {
            return activeSource.read(buffer, offset, readLength);
        }
    }

    @SneakyThrows
    @Override
    public final long open(DataRequest dataSpec) {
        String scheme;
        String path;
        Checks.checkState(activeSource == null);
        IOException fileException;
        boolean scheme1IsFile = "file".equals(scheme = dataSpec.uri.getScheme());
        if (scheme1IsFile || TextUtils.isEmpty(scheme)) {
            boolean passThisFile = !dataSpec.uri.getPath().startsWith("/android_asset/");
            if (passThisFile) {
                activeSource = fileSource;
            } else {
                fileException = new IOException("This data source doesn't support assets data source");
                throw fileException;
            }
        } else {
            boolean isAsset = "asset".equals(scheme);
            if (isAsset) {
                throw new IOException("This data source doesn't support assets data source");
            }
            boolean isContent = "content".equals(scheme);
            if (isContent) {
                throw new IOException("This data source doesn't support content data source");
            }
            activeSource = networkSource;
        }

        if (listener != null) {
            // The listener gets the chosen source and wraps the actual open.
            return listener.open(activeSource, dataSpec);
        } else {
            return activeSource.open(dataSpec);
        }
    }

    @SneakyThrows
    @Override
    public final void close() {
        if (listener != null) {
            listener.close();
        }
        if (activeSource != null) {
            try {
                activeSource.close();
            } finally {
                activeSource = null;
            }
        }
    }
}
