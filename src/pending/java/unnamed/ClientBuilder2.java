/*
 * Collects the settings for an HTTP client, either from fixed defaults or by copying each setting
 * from an existing client. The interceptor lists are new for each builder, so adding to them never
 * changes the client they were copied from; every other reference is shared with that client.
 * After construction only protocols, routeDatabase, sslSocketFactory, certificatePinner and the
 * connect and read timeouts can be reassigned.
 */
package unnamed;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;

@SuppressWarnings("all")
public final class ClientBuilder2 {

        public final CertificateBuilder dispatcher;

        public List protocols;

        public final ArrayList interceptors = new ArrayList<>();

        public final ArrayList networkInterceptors = new ArrayList<>();

        public MultiFunctionAdapter routeDatabase;

        public final ProxySelector proxySelector;

        public final CartProperty cookieJar;

        public final SocketFactory socketFactory;

        /**
         * The default constructor leaves both this and certificatePinner null; only the copying
         * constructor or a later assignment sets them.
         */
        public SSLSocketFactory sslSocketFactory;

        public CertificatePinner certificatePinner;

        public final HostnameChecker hostnameVerifier;

        public final DnsResolver dns;

        public final Authenticator proxyAuthenticator;

        public final Authenticator authenticator;

        public final TaskCallback connectionPool;

        public final Authenticator fallbackAuthenticator;

        public final boolean followRedirects;

        public final boolean followSslRedirects;

        public final boolean retryOnConnectionFailure;

        // 10s
        public int connectTimeout;

        // 10s
        public int readTimeout;

        // 10s
        public final int writeTimeout;

        public ClientBuilder2() {
            this.dispatcher = new CertificateBuilder(8);
            this.protocols = HttpClient.DEFAULT_PROTOCOLS;
            List list = HttpClient.DEFAULT_PROTOCOLS;
            this.routeDatabase = new MultiFunctionAdapter(0);
            // ProxySelector.getDefault can return null, and then a NullProxySelector is used, so
            // proxySelector is never null after this constructor.
            ProxySelector selector = ProxySelector.getDefault();
            if (selector == null) {
                selector = new NullProxySelector();
            }

            this.proxySelector = selector;
            this.cookieJar = CartProperty.NO_COOKIES;
            this.socketFactory = SocketFactory.getDefault();
            this.hostnameVerifier = HostnameChecker.INSTANCE;
            this.dns = DnsResolver.SYSTEM;
            // One NONE authenticator serves for both proxy and server authentication, while the
            // fallback authenticator gets its own value.
            Authenticator noAuthenticator = Authenticator.NONE;
            this.proxyAuthenticator = noAuthenticator;
            this.authenticator = noAuthenticator;
            this.connectionPool = new TaskCallback(12);
            this.fallbackAuthenticator = Authenticator.FALLBACK;
            // Redirects, TLS redirects and retrying after a connection failure all default to
            // true.
            this.followRedirects = true;
            this.followSslRedirects = true;
            this.retryOnConnectionFailure = true;
            this.connectTimeout = 10000;
            this.readTimeout = 10000;
            this.writeTimeout = 10000;
        }

        /**
         * Copies every setting from the given client; its interceptors are appended to this
         * builder's own empty lists and not shared.
         */
        public ClientBuilder2(HttpClient okHttpClient) {
            this.dispatcher = okHttpClient.dispatcher;
            this.protocols = okHttpClient.protocols;
            List list = HttpClient.DEFAULT_PROTOCOLS;

            // addAll copies the element references, so later changes to the client's lists do not
            // reach this builder.
            this.interceptors.addAll(okHttpClient.interceptors);
            this.networkInterceptors.addAll(okHttpClient.networkInterceptors);
            this.routeDatabase = okHttpClient.routeDatabase;
            this.proxySelector = okHttpClient.proxySelector;
            this.cookieJar = okHttpClient.cookieJar;
            this.socketFactory = okHttpClient.socketFactory;
            this.sslSocketFactory = okHttpClient.sslSocketFactory;
            this.certificatePinner = okHttpClient.certificatePinner;
            this.hostnameVerifier = okHttpClient.hostnameVerifier;
            this.dns = okHttpClient.dns;
            this.proxyAuthenticator = okHttpClient.proxyAuthenticator;
            this.authenticator = okHttpClient.authenticator;
            this.connectionPool = okHttpClient.connectionPool;
            this.fallbackAuthenticator = okHttpClient.fallbackAuthenticator;
            this.followRedirects = okHttpClient.followRedirects;
            this.followSslRedirects = okHttpClient.followSslRedirects;
            this.retryOnConnectionFailure = okHttpClient.retryOnConnectionFailure;
            this.connectTimeout = okHttpClient.connectTimeout;
            this.readTimeout = okHttpClient.readTimeout;
            this.writeTimeout = okHttpClient.writeTimeout;
        }

        /**
         * Appends in call order and keeps duplicates, because the list is a plain ArrayList.
         */
        public final void addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
        }
}
