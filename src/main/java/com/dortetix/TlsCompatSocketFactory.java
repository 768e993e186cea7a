/*
 * Wraps another SSLSocketFactory, delegating cipher-suite queries and each of its createSocket
 * overloads to it, and passes every socket those overloads create through supportTLS. For SSL
 * sockets, that step sets the enabled protocols to whichever of TLSv1.2 and TLSv1.3 the socket
 * reports as supported. This also disables any other protocol that was enabled.
 */
package com.dortetix;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsCompatSocketFactory extends SSLSocketFactory {

    final SSLSocketFactory target;
    private static final String[] TLS_VERSION_LIST = {"TLSv1.2", "TLSv1.3"};

    public TlsCompatSocketFactory(SSLSocketFactory target) {
        this.target = target;
    }

    /**
     * Returns the same socket instance it received, and non-SSL sockets pass through untouched.
     * Example: supported {TLSv1, TLSv1.1, TLSv1.2} leaves only TLSv1.2 enabled.
     */
    private Socket supportTLS(Socket socket) {
        if (socket instanceof SSLSocket) {
            // enable TLS 1.2/1.3 on every SSL socket where the platform supports them
            SSLSocket sslSocket = (SSLSocket) socket;
            List<String> supported = Arrays.asList(sslSocket.getSupportedProtocols());
            List<String> protocols = new ArrayList<>();
            for (String version : TLS_VERSION_LIST) {
                if (supported.contains(version)) {
                    protocols.add(version);
                }
            }
            // If neither version is supported, the socket keeps its default protocols rather than
            // being given an empty list.
            if (!protocols.isEmpty()) {
                sslSocket.setEnabledProtocols(protocols.toArray(new String[0]));
            }
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return target.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return target.getSupportedCipherSuites();
    }

    /**
     * Layers TLS over an already connected socket, and autoClose is passed through to the wrapped
     * factory.
     */
    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return supportTLS(target.createSocket(socket, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return supportTLS(target.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return supportTLS(target.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return supportTLS(target.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return supportTLS(target.createSocket(address, port, localAddress, localPort));
    }
}
