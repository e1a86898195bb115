/*
 * SSLSocketFactory that wraps the factory of a default TLS context. Every create method passes its
 * socket through enableTls, which limits the enabled protocols to TLSv1.3 and TLSv1.2 when the
 * socket supports them. IOExceptions are rethrown unchecked, because these overrides declare no
 * throws clause.
 */
package app.core;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {
    public SSLSocketFactory delegate;

    public TlsSocketFactory() throws NoSuchAlgorithmException, KeyManagementException {
        SSLContext context = SSLContext.getInstance("TLS");
        // Passing null managers and a null random source selects the JSSE defaults.
        context.init(null, null, null);
        this.delegate = context.getSocketFactory();
    }
    
    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) {
        try {
            return enableTls(delegate.createSocket(s, host, port, autoClose));
        } catch (IOException e) {
            // sneakyThrow always throws; the throw keyword here only satisfies the compiler's
            // return check.
            throw sneakyThrow(e);
        }
    }

    @Override
    public Socket createSocket(String host, int port) {
        try {
            return enableTls(delegate.createSocket(host, port));
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) {
        try {
            return enableTls(delegate.createSocket(host, port, localHost, localPort));
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Socket createSocket(InetAddress host, int port) {
        try {
            return enableTls(delegate.createSocket(host, port));
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) {
        try {
            return enableTls(delegate.createSocket(address, port, localAddress, localPort));
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public static Socket enableTls(Socket socket) {
        // A null or non-SSL socket is returned unchanged.
        if (socket != null && (socket instanceof SSLSocket)) {
            SSLSocket sslSocket = (SSLSocket) socket;
            String[] supportedProtocols = sslSocket.getSupportedProtocols();
            List<String> supportedProtocolsList = Arrays.asList(supportedProtocols);
            List<String> enabledProtocols = new ArrayList<>();
            
            // TLSv1.3 is listed before TLSv1.2 when both are supported. For example, a supported
            // list of [TLSv1, TLSv1.1, TLSv1.2] yields [TLSv1.2].
            if (supportedProtocolsList.contains("TLSv1.3")) {
                enabledProtocols.add("TLSv1.3");
            }

            if (supportedProtocolsList.contains("TLSv1.2")) {
                enabledProtocols.add("TLSv1.2");
            }

            // If neither version is supported, the socket keeps its default enabled protocols
            // rather than ending up with none.
            if (enabledProtocols.size() > 0) {
                sslSocket.setEnabledProtocols(enabledProtocols.toArray(new String[enabledProtocols.size()]));
            }
        }
        
        return socket;
    }

    // Rethrows the original exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
