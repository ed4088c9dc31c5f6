package com.google.android.exoplayer.upstream;

import java.io.IOException;
import java.io.RandomAccessFile;

import unnamed.ByteDataSource;
import unnamed.DataRequest;

/**
 * Stand-in for ExoPlayer 1's file source: reads the part of a local file that a request asks for.
 */
public final class FileDataSource implements ByteDataSource {
    private RandomAccessFile file;
    private long bytesRemaining;

    @Override
    public final long open(DataRequest request) throws IOException {
        file = new RandomAccessFile(request.uri.getPath(), "r");
        file.seek(request.position);
        bytesRemaining = request.length == -1 ? file.length() - request.position : request.length;
        return bytesRemaining;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (bytesRemaining == 0) {
            return -1;
        }
        int read = file.read(buffer, offset, (int) Math.min(bytesRemaining, length));
        if (read > 0) {
            bytesRemaining -= read;
        }
        return read;
    }

    @Override
    public final void close() throws IOException {
        if (file != null) {
            try {
                file.close();
            } finally {
                file = null;
            }
        }
    }
}
