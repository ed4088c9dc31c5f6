package com.google.android.exoplayer.extractor;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import unnamed.BufferLoadControl;
import unnamed.ByteDataSource;
import unnamed.DataRequest;
import unnamed.SampleExtractor;
import unnamed.SampleProvider;

/**
 * Stand-in for ExoPlayer 1's extractor source: loads the whole stream of a URI through its data
 * source into a file that the renderer plays, after the extractor has recognised its start.
 */
public final class ExtractorSampleSource implements SampleProvider {
    private final Uri uri;
    private final ByteDataSource dataSource;
    private final SampleExtractor extractor;
    private final BufferLoadControl loadControl;

    public ExtractorSampleSource(Uri uri, ByteDataSource dataSource, SampleExtractor extractor,
                                 BufferLoadControl loadControl) {
        this.uri = uri;
        this.dataSource = dataSource;
        this.extractor = extractor;
        this.loadControl = loadControl;
    }

    @Override
    public final File load() throws IOException {
        File file = File.createTempFile("sample", null);
        byte[] buffer = new byte[loadControl.bufferSize];
        try (OutputStream out = new FileOutputStream(file)) {
            long length = dataSource.open(new DataRequest(uri, 0, -1, null, 0));
            long loaded = 0;
            boolean sniffed = false;
            // A source that has nothing yet gives 0: it is asked again until its length is read
            // or it ends.
            while (length < 0 || loaded < length) {
                int read = dataSource.read(buffer, 0, buffer.length);
                if (read == -1) {
                    break;
                }
                if (read == 0) {
                    sleep();
                    continue;
                }
                if (!sniffed) {
                    if (!extractor.sniff(buffer, read)) {
                        throw new IOException("None of the extractors could read the stream");
                    }
                    sniffed = true;
                }
                out.write(buffer, 0, read);
                loaded += read;
            }
            if (!sniffed) {
                throw new IOException("The stream is empty");
            }
        } catch (IOException | RuntimeException e) {
            file.delete();
            throw e;
        } finally {
            dataSource.close();
        }
        return file;
    }

    private static void sleep() throws IOException {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }
}
