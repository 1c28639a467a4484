/*
 * Interceptor step that opens a connection for a call and passes the request on with a new
 * exchange. It checks the call's state under the call's lock and asks the call's connection finder
 * for a connection and codec. It then wraps these in an exchange stored on the call and marks both
 * bodies open. Finally it continues the chain with a copy that carries the exchange, unless the
 * call was canceled.
 */
package unnamed;

import java.io.IOException;

import okhttp3.internal.connection.RouteException;

public final class ConnectInterceptor implements RequestInterceptor {
  public static final ConnectInterceptor INSTANCE = new ConnectInterceptor();

  @Override
  public final HttpResponse intercept(RequestChain chain) {
    RequestChainImpl realChain = (RequestChainImpl) chain;

    HttpCall call = realChain.call;
    // The call must still expect exchanges and have neither body open, or IllegalStateException is
    // thrown.
    synchronized (call) {
      if (!call.expectMoreExchanges) {
        throw new IllegalStateException("released");
      }
      if (call.responseBodyOpen) {
        throw new IllegalStateException("Check failed.");
      }
      if (call.requestBodyOpen) {
        throw new IllegalStateException("Check failed.");
      }
    }

    ConnectionFinder finder = call.connectionFinder;
    HttpClient client = call.client;
    HttpCodec codec;
    try {
      int connectTimeout = realChain.connectTimeoutMillis;
      int readTimeout = realChain.readTimeoutMillis;
      int writeTimeout = realChain.writeTimeoutMillis;
      // The boolean argument is true for every request method other than GET.
      codec = finder.findConnection(connectTimeout, client.pingIntervalMillis,
          !realChain.request.method.equals("GET"), readTimeout, writeTimeout).newCodec(client, realChain);
    } catch (RouteException e) {
      // Each failure is recorded with the finder before it is thrown again; a plain IOException is
      // wrapped in RouteException first.
      finder.trackFailure(e.c());
      throw e;
    } catch (IOException e) {
      finder.trackFailure(e);
      throw new RouteException(e);
    }

    HttpExchange exchange = new HttpExchange(call, call.eventListener, finder, codec);
    call.interceptorScopedExchange = exchange;
    call.exchange = exchange;
    synchronized (call) {
      call.requestBodyOpen = true;
      call.responseBodyOpen = true;
    }

    // Cancellation is checked only after the exchange is set up; a canceled call goes to
    // IoFailures.raise instead of proceeding.
    if (!call.canceled) {
      return RequestChainImpl.copyDefault(realChain, 0, exchange, null, 61).proceed(realChain.request);
    }
    IoFailures.raise("Canceled");
    return null;
  }
}
