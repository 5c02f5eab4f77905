/*
 * Keeps a deque of RealConnection objects for reuse and a set of routes that failed to connect.
 * acquire attaches an Allocation to a pooled connection whose address matches, or to an HTTP/2
 * connection reachable over a matching direct route. pruneAndGetAllocationCount drops allocations
 * whose referent was collected and bars that connection from new exchanges. connectFailed records
 * failed routes.
 */
package unnamed;

import java.io.IOException;
import java.lang.ref.Reference;
import java.net.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Keeps HTTP connections open for reuse. Requests that share the same {@link Address} may share a
 * {@link RealConnection}.
 */
public final class ConnectionPool {
  /**
   * Shared by every pool: core size 0 and a SynchronousQueue mean each task gets an idle or new
   * thread at once rather than queueing, and idle threads end after 60 seconds.
   */
  public static final ThreadPoolExecutor executor;

  static {
    // Read only so that the shared utility class is initialized before the pool.
    byte[] emptyBytes = HttpUtil.EMPTY_BYTE_ARRAY;
    executor =
      new ThreadPoolExecutor(0 /* corePoolSize */, Integer.MAX_VALUE /* maximumPoolSize */,
          60L /* keepAliveTime */, TimeUnit.SECONDS /* keepAliveUnit */,
          new SynchronousQueue<Runnable>(), new NamedThreadFactory(1, "OkHttp ConnectionPool", true));
  }

  /** The maximum number of idle connections for each address. */
  public final int maxIdleConnections;
  /**
   * Five units of the constructor's TimeUnit, in nanoseconds; pruneAndGetAllocationCount backdates
   * idleAtNs by this amount.
   */
  public final long keepAliveDurationNs;

  public final ActionRunnable2 cleanupRunnable =
      new ActionRunnable2(10, this);

  public final ArrayDeque connections = new ArrayDeque<>();
  /**
   * Its routes field holds failed routes as a LinkedHashSet; connectFailed adds to it while
   * holding this object's lock.
   */
  public final FirebaseMessagingKey routeDatabase = new FirebaseMessagingKey(18);
  public boolean cleanupRunning;

  /**
   * Returns how many allocations still have a live referent; each dead one is logged as a leak
   * with the call stack saved when it was made, then removed.
   */
  public final int pruneAndGetAllocationCount(RealConnection connection, long now) {
    ArrayList references = connection.allocations;
    for (int i = 0; i < references.size(); ) {
      Reference reference = (Reference) references.get(i);

      if (reference.get() != null) {
        i++;
        continue;
      }

      CallReference callReference = (CallReference) reference;

      String message = "A connection to " + connection.route.address.url
          + " was leaked. Did you forget to close a response body?";
      Platform.instance.logCloseableLeak(message, callReference.callStackTrace);

      // i is not advanced here because the next element shifts into slot i.
      references.remove(i);
      connection.noNewExchanges = true;

      // If this was the last allocation, the connection is eligible for immediate eviction.
      if (references.isEmpty()) {
        // With a 5-minute keep-alive (300,000,000,000 ns) and now = 400,000,000,000, idleAtNs
        // becomes 100,000,000,000, so the connection already looks idle for the full keep-alive.
        connection.idleAtNs = now - keepAliveDurationNs;
        return 0;
      }
    }

    return references.size();
  }

  /**
   * Fixed limits: 5 idle connections and a keep-alive of 5 in timeUnit, so TimeUnit.MINUTES gives
   * 300,000,000,000 ns.
   */
  public ConnectionPool(TimeUnit timeUnit) {
    maxIdleConnections = 5;
    keepAliveDurationNs = timeUnit.toNanos(5L);
  }


  /**
   * Attempts to acquire a recycled connection to {@code address} for {@code allocation}.
   */
  public final boolean acquire(Address address, Allocation allocation,
      ArrayList routes, boolean required) {
    for (Object element : connections) {
      RealConnection connection = (RealConnection) element;
      // Skipped when HTTP/2 is required but absent, when the allocation limit is reached, when new
      // exchanges are refused, or when the address differs in anything but host.
      if (required && connection.http2Connection == null) continue;
      if (connection.allocations.size() >= connection.allocationLimit) continue;
      if (connection.noNewExchanges) continue;
      if (!connection.route.address.equalsNonHost(address)) continue;

      if (address.url.host.equals(connection.route.address.url.host)) {

        if (allocation.connection != null) {
          throw new IllegalStateException();
        }
        allocation.connection = connection;
        connection.allocations.add(new CallReference(allocation, allocation.callStackTrace));

        return true;
      }

      // A different host can share only an HTTP/2 connection, and only when routes were given and
      // both routes use a direct proxy.
      if (connection.http2Connection != null && routes != null) {
        for (int i = 0, size = routes.size(); i < size; i++) {
          Route route = (Route) routes.get(i);
          if (route.proxy.type() != Proxy.Type.DIRECT
              || connection.route.proxy.type() != Proxy.Type.DIRECT) continue;
          // The first route with the same socket address decides for this connection; a failed pin
          // check or any other mismatch breaks to the next connection.
          if (connection.route.socketAddress.equals(route.socketAddress)) {
            if (address.pinningMode == DefaultHostnameVerifier.INSTANCE
                && connection.supportsUrl(address.url)) {
              try {
                address.certificatePinner.check(address.url.host,
                    connection.handshake.peerCertificates);
              } catch (SSLPeerUnverifiedException e) {
                break;
              }
              if (allocation.connection != null) {
                throw new IllegalStateException();
              }
              allocation.connection = connection;
              connection.allocations.add(new CallReference(allocation, allocation.callStackTrace));
              return true;
            }
            break;
          }
        }
      }
    }
    return false;
  }

  /**
   * Notify this pool that {@code failedRoute} has failed to connect.
   */
  public final void connectFailed(Route failedRoute, IOException failure) {
    // Tell the proxy selector when we fail to connect.
    if (failedRoute.proxy.type() != Proxy.Type.DIRECT) {
      Address address = failedRoute.address;
        address.listener.connectFailed(
            address.url.toUrl(), failedRoute.proxy.address(), failure);
    }

    // Recording the same route twice leaves one entry in the set.
    synchronized(routeDatabase) {
      ((LinkedHashSet) routeDatabase.routes).add(failedRoute);
    }
  }
}
