// Stand-in for the maker's HTTP API class, written for this project: only the members its callers use.
package org.mule.runtime.http.api;

public final class HttpConstants {

  private HttpConstants() {}

  /**
   * The HTTP request methods.
   */
  public enum Method {
    GET, POST, PUT, PATCH, DELETE, HEAD, OPTIONS, TRACE, CONNECT
  }
}
