// Stand-in for the commerce host: a credit card of any type.
package java.commerce.gencc;

import java.commerce.base.Instrument;

public interface GenericCreditCard extends Instrument {
  String getType();

  String getPAN();
}
