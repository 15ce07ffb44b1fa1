// Stand-in for the commerce host.
package java.commerce.gencc;

import java.commerce.base.Instrument;

public interface GenericCreditCard extends Instrument {
  String getType();

  String getPAN();
}
