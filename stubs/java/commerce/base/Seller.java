// Stand-in for the commerce host.
package java.commerce.base;

import java.net.URL;

public class Seller {
  private final URL acquirer;

  public Seller(URL acquirer) {
    this.acquirer = acquirer;
  }

  public URL getAcquirer() {
    return acquirer;
  }
}
