/*
 * Byte sink contract, also a WritableByteChannel and a p, that takes ints, longs, strings,
 * ByteStrings, byte arrays and a q_2 source. Each write returns a d, so calls can be chained. It
 * also exposes an OutputStream view and a c. Every method except a_9 and a_11 declares
 * IOException, so writes and flushes may fail.
 */
package okio;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

/**
 * 顺序接收字节
 */
public interface d extends WritableByteChannel, p {
    long a(q_2 source) throws IOException;

    OutputStream a_9();

    c a_11();

    d a() throws IOException;

    d a(int value) throws IOException;

    d a_12(long value) throws IOException;

    d a(String string) throws IOException;

    d a(ByteString byteString) throws IOException;

    d a(byte[] source) throws IOException;

    d a(byte[] source, int offset, int byteCount) throws IOException;

    d b() throws IOException;

    d b(int value) throws IOException;

    d b(long value) throws IOException;

    d c(int value) throws IOException;

    @Override
    void flush() throws IOException;
}
