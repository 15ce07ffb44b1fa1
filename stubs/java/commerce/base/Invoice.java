// Stand-in for the commerce host.
package java.commerce.base;

import java.math.BigDecimal;

public class Invoice {
  private final BigDecimal total;

  public Invoice(BigDecimal total) {
    this.total = total;
  }

  public BigDecimal getTotal() {
    return total;
  }
}
