package unnamed;

import android.support.annotation.Nullable;

import java.io.IOException;

public class CachedDataReader implements StreamDataSource
{
    private static final String TAG = CachedDataReader.class.getSimpleName();

    /**
     * Stays null unless the length is positive, which selects the pass-through path in read and
     * open.
     */
    private TrackDecoder cache = null;

    private ByteDataSource upstream;

    /**
     * Data is decoded in whole 6144-byte blocks; the upstream is asked for block-aligned ranges.
     */
    private byte[] buffer = new byte[6144];

    private int bufferReadPos = 0;

    private int bufferWritePos = 0;

    private long readPos = 0;

    private long sourcePos = 0;

    /**
     * Position up to which decoded data is held in the buffer.
     */
    private long bufferEnd = 0;

    private boolean eof = false;

    private long dataLength = 0;

    /**
     * Bytes at the start of the first aligned block that precede the requested position and must
     * not be returned.
     */
    private int headerSkip = 0;

    /**
     * Source position at which an explicitly sized request ends; -1 when the request length is
     * unknown.
     */
    private long requestEnd = -1;

    /**
     * Time of the first of a run of consecutive -1 reads; -1 means no run is in progress.
     */
    private long retryStart = -1;

    private final TimeProvider clock;

    public CachedDataReader(long length, @Nullable TrackDecoder decoder, TimeProvider clock)
    {
        if (length > 0)
        {
            cache = decoder;
        }
        this.dataLength = length;
        this.clock = clock;
    }

    @Override
    public final int read(byte[] output, int offset, int length) throws IOException
    {
        if (output == null)
        {
            throw new IOException("Output buffer can not be null");
        }
        else if (cache == null)
        {
            // Pass-through mode reports end once dataLength bytes have come from upstream, or
            // when upstream ends.
            if (sourcePos == dataLength)
            {
                return -1;
            }
            int r = upstream.read(output, offset, length);

            // A negative upstream result is reported as the end of the stream.
            if (r < 0)
            {
                return -1;
            }

            sourcePos += r;
            return r;
        }
        else
        {
            int bytesRead = 0;

            // Already decoded bytes not yet handed out are served first.
            int readBufPayload = (int) (bufferEnd - readPos);
            if (readBufPayload > 0)
            {
                // If we got buffer data, use it first
                int cp;
                if (readBufPayload > length)
                {
                    cp = length;
                }
                else
                {
                    cp = readBufPayload;
                }

                System.arraycopy(this.buffer, this.bufferReadPos, output, offset, cp);
                this.bufferReadPos += cp;
                this.readPos += cp;
                length -= cp;
                offset += cp;
                bytesRead += cp;

                if (eof)
                {
                    // We got EOF, just use cached data and return
                    return bytesRead;
                }
            }
            else if (eof)
            {
                // No more cache or source data available, return fake EOF
                return -1;
            }

            // Check if the request can be handled with data from cache - if not then we need to read
            // more into the cache from source
            int retrieved = 0;
            // Upstream is read only if the request is not covered by decoded data.
            if ((readPos + length) > bufferEnd)
            {
                // Fetch more data from source, and decode once the buffer is full
                int tryReadSize = buffer.length - bufferWritePos;
                // Fills the rest of the current block; a short read leaves the block incomplete
                // for a later call.
                int lastRetrievedSize = upstream.read(buffer, bufferWritePos, tryReadSize);
                if (lastRetrievedSize == -1)
                {
                    if (retryStart == -1)
                    {
                        retryStart = clock.now();
                    }
                    else
                    {
                        long retryTime = clock.now() - retryStart;
                        // Consecutive -1 reads for 10 seconds or more fail the read with
                        // IOException; any successful read resets the timer.
                        if (retryTime >= 10000L)
                        {
                            // give up after retrying for too long
                            throw new IOException();
                        }
                    }
                }
                else
                {
                    retryStart = -1;
                }
                if (lastRetrievedSize >= 0)
                {
                    bufferWritePos += lastRetrievedSize;

                    // Decoding only happens on a complete block, with bufferEnd as the block's
                    // stream offset.
                    if (bufferWritePos == buffer.length)
                    {
                        // we got enough data to start decoding. This only happens when the
                        // readBuffer is full. Decode the entire buffer
                        retrieved = cache.decode(buffer, buffer.length, (int) bufferEnd, buffer);

                        bufferWritePos = 0;
                        bufferEnd += buffer.length;
                    }

                    // The header skip applies once, until the first block following open is
                    // decoded.
                    bufferReadPos = headerSkip;
                    if (lastRetrievedSize > 0 && bufferWritePos == 0)
                    {
                        headerSkip = 0;
                    }

                    // Adjust counter to include data read from source
                    sourcePos += lastRetrievedSize;
                }
                else
                {
                    // A -1 read means end only once every expected source byte was received.
                    if (sourcePos == dataLength || sourcePos == requestEnd)
                    {
                        // The source previously reported EOF, change state to being in EOF mode from now on
                        eof = true;
                    }
                }

            }

            // If we have data left to send, copy it from the cache
            if (length > 0)
            {
                if (eof)
                {
                    // Safe to assume we're at the end of the file, just send whatever we got
                    readBufPayload = bufferWritePos - bufferReadPos;
                }
                else if (retrieved > 0)
                {
                    // If EOF is not set, then the last available read position in the cache is bufferEnd
                    readBufPayload = (int) (bufferEnd - readPos);
                }
                else
                {
                    readBufPayload = 0;
                }

                if (readBufPayload > 0)
                {
                    int cpOut;
                    if (readBufPayload > length)
                    {
                        cpOut = length;
                    }
                    else
                    {
                        cpOut = readBufPayload;
                    }

                    System.arraycopy(buffer, bufferReadPos, output, offset, cpOut);
                    bufferReadPos += cpOut;
                    readPos += cpOut;
                    length -= cpOut;
                    offset += cpOut;
                    bytesRead += cpOut;
                }
            }

            return bytesRead;
        }
    }

    @Override
    public final long open(ByteDataSource source, DataRequest dataSpec) throws IOException
    {
        long r;
        this.retryStart = -1;

        if (source != null && dataSpec != null)
        {
            upstream = source;
            DataRequest requestSpec;

            if (cache != null)
            {
                final long bufferSize = (long) buffer.length;
                // Example: position 10000 rounds down to bufferEnd 6144, giving headerSkip 3856
                // and readPos 10000.
                bufferEnd = bufferSize * (dataSpec.position / bufferSize);
                headerSkip = (int) (dataSpec.position - bufferEnd);
                readPos = bufferEnd + headerSkip;
                sourcePos = bufferEnd;
                bufferWritePos = 0;
                eof = false;

                // Make sure length adjusts for position read
                long len = dataSpec.length == -1L ? dataLength : dataSpec.length + headerSkip;
                requestEnd = dataSpec.length == -1L ? -1L : bufferEnd + len;

                // Make sure the data source is requested from the correct/aligned position and amount
                requestSpec = new DataRequest(dataSpec.uri, bufferEnd, len, dataSpec.key,
                        dataSpec.flags);
            }
            else
            {
                readPos = dataSpec.position;
                sourcePos = dataSpec.position;

                // Pass-through requests everything from the position to the end of the data when
                // the length is known, otherwise the requested length.
                long len = dataLength > 0 ? dataLength - sourcePos : dataSpec.length;

                requestSpec = new DataRequest(dataSpec.uri, dataSpec.position, len, dataSpec.key,
                        dataSpec.flags);
            }

            r = upstream.open(requestSpec);

            new StringBuilder("::open @ (fileSize=").append(String.valueOf(r)).append(") pos. = ")
                    .append(String.valueOf(requestSpec.position)).append(" (was: ")
                    .append(String.valueOf(dataSpec.position)).append(" --> offset=")
                    .append(String.valueOf(dataSpec.position - requestSpec.position)).append(") - Leng. = ")
                    .append(String.valueOf(requestSpec.length)).append(" (was: ")
                    .append(String.valueOf(dataSpec.length)).append(")");
            Log2.e();
        }
        else
        {
            throw new IOException("At least one input argument is null");
        }

        return r;
    }

    @Override
    public final void close() throws IOException
    {
        if (upstream != null)
        {
            try
            {
                upstream.close();
            }
            finally
            {
                // Clears the upstream even if close throws, so a second close does nothing.
                upstream = null;
            }
        }
    }
}
