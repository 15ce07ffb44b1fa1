// Stand-in for the commerce host: a protocol that pays with an instrument.
package java.commerce.base;

public interface PurchaseProtocol {
  String getName();

  ActionResult actUpon(Instrument inst, ActionParameter param) throws TransactionException;

  boolean canUseInstrument(Instrument inst);
}
