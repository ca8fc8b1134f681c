/*
 * SSLSocketFactory wrapper that delegates every socket creation to a JSSE factory taken from a
 * default-initialised SSLContext, then restricts each returned SSLSocket to the TLSv1.1 and
 * TLSv1.2 protocols. The cipher suite queries are passed straight to the same delegate, so only
 * the protocol list differs from the wrapped factory.
 */
package com.renleria.repository.ssl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Socket factory that enables TLSv1.1 and TLSv1.2 on every created socket.
 */
public class TLSSocketFactory extends SSLSocketFactory {

  /**
   * Delegate set once in the constructor; every overload creates its socket here first.
   */
  private SSLSocketFactory internalSSLSocketFactory;

  public TLSSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
    // The protocol name only selects the context. The sockets' enabled protocols are replaced
    // afterwards in enableTLSOnSocket.
    final SSLContext context = SSLContext.getInstance("TLSv1");
    // Null arguments make JSSE use the default key managers, trust managers and SecureRandom.
    context.init(null, null, null);
    internalSSLSocketFactory = context.getSocketFactory();
  }

  /**
   * Replaces the enabled protocols on SSLSocket instances and leaves other sockets unchanged. JSSE
   * throws IllegalArgumentException if a listed protocol is not supported.
   */
  private Socket enableTLSOnSocket(Socket socket) {
    if (socket != null && (socket instanceof SSLSocket)) {
      ((SSLSocket) socket).setEnabledProtocols(new String[] {"TLSv1.1", "TLSv1.2"});
    }
    return socket;
  }

  /**
   * Returns an unconnected socket, and the protocol restriction is applied before any connect or
   * handshake.
   */
  public final Socket createSocket() throws IOException {
    Socket socket = this.internalSSLSocketFactory.createSocket();
    this.enableTLSOnSocket(socket);
    return socket;
  }

  public final Socket createSocket(Socket socket, String host, int port, boolean autoClose)
      throws IOException {
    // Layers TLS over an already connected socket. With autoClose true, closing the returned
    // socket also closes the underlying one.
    socket = this.internalSSLSocketFactory.createSocket(socket, host, port, autoClose);
    this.enableTLSOnSocket(socket);
    return socket;
  }

  public final Socket createSocket(String host, int port) throws IOException, UnknownHostException {
    Socket socket = this.internalSSLSocketFactory.createSocket(host, port);
    this.enableTLSOnSocket(socket);
    return socket;
  }

  public final Socket createSocket(String host, int port, InetAddress localAddress, int localPort)
      throws IOException, UnknownHostException {
    Socket socket = this.internalSSLSocketFactory.createSocket(host, port, localAddress, localPort);
    this.enableTLSOnSocket(socket);
    return socket;
  }

  public final java.net.Socket createSocket(InetAddress iNetAddress, int port) throws IOException {
    Socket s = internalSSLSocketFactory.createSocket(iNetAddress, port);
    this.enableTLSOnSocket(s);
    return s;
  }

  public final java.net.Socket createSocket(
      InetAddress iNetAddress, int port, InetAddress localAddress, int localPort)
      throws IOException {

    Socket s = internalSSLSocketFactory.createSocket(iNetAddress, port, localAddress, localPort);

    if (s!=null) this.enableTLSOnSocket(s);
    return s;
  }

  /**
   * Cipher suites are not filtered, so these match the wrapped factory exactly.
   */
  public String[] getDefaultCipherSuites() {
    return this.internalSSLSocketFactory.getDefaultCipherSuites();
  }

  public String[] getSupportedCipherSuites() {
    return this.internalSSLSocketFactory.getSupportedCipherSuites();
  }

}
