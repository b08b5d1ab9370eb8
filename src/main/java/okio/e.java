/*
 * Byte source contract, also a ReadableByteChannel and a q_2, that reads single bytes, shorts,
 * ints and longs, byte arrays, ByteStrings and strings decoded with a given Charset. It can move
 * bytes into a c or a p sink, and it exposes an InputStream view and a c. Every method except a_8
 * and a_11 declares IOException, so any read can fail on the underlying input. That includes the
 * boolean checks a_15, a_16 and the offset match, the long-returning calls such as a(byte), and
 * the void skips taking a byteCount.
 */
package okio;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

/**
 * 从字节流中读取字节
 */
public interface e extends ReadableByteChannel, q_2 {
    byte a_6() throws IOException;

    int a_7() throws IOException;

    long a(byte b) throws IOException;

    long a(p sink) throws IOException;

    InputStream a_8();

    String a(Charset charset) throws IOException;

    ByteString a_10(long byteCount) throws IOException;

    c a_11();

    short a_13() throws IOException;

    void a_14(long byteCount) throws IOException;

    void a(c sink, long byteCount) throws IOException;

    void a(byte[] sink) throws IOException;

    boolean a_15() throws IOException;

    boolean a_16(long byteCount) throws IOException;

    boolean a(long offset, ByteString bytes) throws IOException;

    byte[] a() throws IOException;

    byte[] a(long byteCount) throws IOException;

    int b_4() throws IOException;

    String b_5() throws IOException;

    String b_6(long limit) throws IOException;

    short b() throws IOException;

    void b(long byteCount) throws IOException;

    long c() throws IOException;

    long d() throws IOException;

    long e() throws IOException;
}
