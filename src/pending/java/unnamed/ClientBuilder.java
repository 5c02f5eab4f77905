/*
 * Holds mutable HTTP client settings with defaults: no server or proxy authentication, no cookies,
 * system DNS, the platform's default socket factory, the client's default connection specs and
 * protocols, the default hostname verifier and pinner, followed redirects, retry on connection
 * failure and timeouts of 10000 each. The SSL socket factory, trust manager and chain cleaner
 * start null until set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class ClientBuilder {
    public SSLSocketFactory sslSocketFactory;
    public X509TrustManager trustManager;
    public ChainCleaner certificateChainCleaner;
    /**
     * Each builder creates its own dispatcher, connection pool, event listener factory and
     * interceptor lists.
     */
    public final RequestDispatcher dispatcher = new RequestDispatcher(7);
    public final PooledConnections connectionPool = new PooledConnections(18);
    public final ArrayList interceptors = new ArrayList<>();
    public final ArrayList networkInterceptors = new ArrayList<>();
    public final EventListenerFactory eventListenerFactory = new EventListenerFactory(0);
    public boolean retryOnConnectionFailure = true;
    public AuthHandler authenticator;
    public final boolean followRedirects;
    public final boolean followSslRedirects;
    public final ClientComponent cookieJar;
    public final ClientComponent dns;
    public final DefaultAuthHandler proxyAuthenticator;
    public final SocketFactory socketFactory;
    public List connectionSpecs;
    public List protocols;
    public final HostVerifier hostnameVerifier;
    public final CertPinner certificatePinner;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;

    public ClientBuilder() {
        // One no-op handler instance serves as both authenticator and proxy authenticator.
        DefaultAuthHandler defaultAuth = AuthHandler.NONE;
        authenticator = defaultAuth;
        followRedirects = true;
        followSslRedirects = true;
        cookieJar = ClientComponent.NO_COOKIES;
        dns = ClientComponent.SYSTEM_DNS;
        proxyAuthenticator = defaultAuth;
        SocketFactory socketFactory = SocketFactory.getDefault();
        // getDefault() is checked non-null before it is stored.
        Intrinsics.checkNotNullExpressionValue(socketFactory, "getDefault()");
        this.socketFactory = socketFactory;
        connectionSpecs = HttpClient.DEFAULT_CONNECTION_SPECS;
        protocols = HttpClient.DEFAULT_PROTOCOLS;
        hostnameVerifier = HostVerifier.INSTANCE;
        certificatePinner = CertPinner.DEFAULT;
        connectTimeout = 10000;
        readTimeout = 10000;
        writeTimeout = 10000;
    }
}
