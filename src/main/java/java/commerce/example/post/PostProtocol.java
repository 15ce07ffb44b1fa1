/*
 * Implements the "Post" purchase protocol, which accepts only generic credit card instruments.
 * actUpon keeps the card and the action parameter, starts a thread on this object, then runs
 * prepare and commit. commit_guts does the work: it sends the card type, the card number and the
 * invoice total as a URL-encoded form to the seller's acquirer URL, reports progress as it goes,
 * and records either a result or a cancel on the action parameter. HTTPPost repeats the same
 * request pattern as a helper that returns the response body.
 */
package java.commerce.example.post;

import java.commerce.base.ActionBase;
import java.commerce.base.ActionParameter;
import java.commerce.base.ActionResult;
import java.commerce.base.Instrument;
import java.commerce.base.PurchaseProtocol;
import java.commerce.base.TransactionException;
import java.commerce.gencc.GenericCreditCard;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class PostProtocol extends ActionBase implements PurchaseProtocol {

  /**
   * When true, commit_guts cancels the action without opening any connection.
   */
  boolean isCanceled = false;
  /**
   * Card set by actUpon and read by commit_guts to build the post body.
   */
  GenericCreditCard instrument;

  public String getName() {
    return "Post";
  }

  public ActionResult actUpon (Instrument inst, ActionParameter param) throws TransactionException {
    setActionParameter( param );
    
    if (inst instanceof GenericCreditCard) {
      instrument = (GenericCreditCard)inst;

      System.out.println("Got Here -- Running in ActionBase!");    
      (new Thread(this)).start();    
      // prepare and commit run on the calling thread after the new thread has started.
      prepare();
      commit();

      // commit_guts reports its outcome on the action parameter, so this return always carries
      // code 0 and an empty message.
      return new ActionResult(0, "");

    } else {

      throw new TransactionException("Instrument must implement GenericCreditCard to work with Post protocol");
    }
  }

  public boolean canUseInstrument(Instrument inst) {

    if (inst instanceof GenericCreditCard) {
      return true;
    }
    return false;
  }

  public void prepare_guts() {

  }

  protected void commit_guts() {

    if (!isCanceled) {

      // A false return from this first progress report lets the post go ahead; a true return
      // cancels the action.
      if (!pbar.showProgress(0, "Initiating Communications")) {

        try{
          URL acquirer = seller.getAcquirer();

          if (pbar.showProgress(10, "Posting Payment to CGI (" + acquirer.toString() + ")")) {
            actionParam.cancel();
            return;
          }

          // For card type A, number 1234 and total 10.00, this builds
          // CARD_TYPE=A&NUMBER=1234&AMOUNT=10.00.
          String postLine = "CARD_TYPE=" + URLEncoder.encode(instrument.getType()) + "&" +
                            "NUMBER=" + URLEncoder.encode(instrument.getPAN()) + "&" +
                            "AMOUNT=" + URLEncoder.encode(invoice.getTotal().toString());

          String responseString;

          try {

            System.out.println("POSTING TO: " + acquirer.toString());

            URLConnection conn = acquirer.openConnection();

            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches (false);
            conn.setRequestProperty("Content-type", "application/octet-stream");
            // The character count equals the byte count here because the URLEncoder output and the
            // literal keys are ASCII.
            conn.setRequestProperty("Content-length", Integer.toString(postLine.length()));

            DataOutputStream output = new DataOutputStream(conn.getOutputStream());
            output.write(postLine.getBytes());
            output.flush();
            output.close();



            pbar.showProgress(30, "Receiving Response from CGI");

            DataInputStream input = new DataInputStream(conn.getInputStream());

            int contentLength = conn.getContentLength();

            pbar.showProgress(70, "Reading Response from CGI");
            
            // With a negative content length, readAllBytes consumes the whole body and readFully
            // then reads 0 bytes; with a length of 12, a 12-byte array is allocated and filled
            // exactly.
            byte[ ] content = contentLength < 0 ? input.readAllBytes() : new byte[contentLength];
            input.readFully(content, 0, Math.max(contentLength, 0));

            responseString = new String(content);        

            
            input.close();

            pbar.showProgress(100, "Transaction Complete");

          } catch (Exception e) {
            // Any connection or stream failure cancels the action and returns, so responseString
            // is always set when the code below runs.
            e.printStackTrace(System.out);
            actionParam.cancel();
            return;
          }

          System.out.println("RECEIVED RESPONSE FROM CGI:\n" + responseString);

          nap();
            
          pbar.done();

          actionParam.setResult(new ActionResult(0, "Transaction Complete"));

        } catch (Exception e) {
          System.out.println("Exception: " + e.toString());
          e.printStackTrace(System.out);
          actionParam.cancel();
          return;
        }

      } else {
        actionParam.cancel();
        return;
      }
    } else {
      actionParam.cancel();
    }

  }

  /**
   * Returns null after cancelling when the progress report returns true, and wraps any failure in
   * an Exception that names the URL.
   */
  public final String HTTPPost(URL postTo, String data) throws Exception {
    try {
      System.out.println("POSTING TO: " + postTo.toString());

      URLConnection conn = postTo.openConnection();

      conn.setDoInput(true);
      conn.setDoOutput(true);
      conn.setUseCaches (false);
      conn.setRequestProperty("Content-type", "application/octet-stream");
      conn.setRequestProperty("Content-length", Integer.toString(data.length()));

      DataOutputStream output = new DataOutputStream(conn.getOutputStream());
      output.write(data.getBytes());


      if (pbar.showProgress(70, "Reading Response from CGI")) {
        output.close();
        actionParam.cancel();
        return null;
      }

      DataInputStream input = new DataInputStream(conn.getInputStream());

      int contentLength = conn.getContentLength();

      byte[ ] content = contentLength < 0 ? input.readAllBytes() : new byte[contentLength];
      input.readFully(content, 0, Math.max(contentLength, 0));
      output.close();
      input.close();

      return new String(content);

    } catch (Exception e) {
      throw new Exception("ERROR: Could not post to url: " + postTo.toString() + " Exception: " + e.toString());
    }

  }

}
