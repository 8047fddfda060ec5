/*
 * valid() and checkin() both ask the one Checker built in the constructor. checkin() is
 * synchronized and, on refusal, writes the Checker's text to the servlet response; checkout() does
 * nothing.
 */
package Caldetra.license;

import javax.servlet.ServletResponse;

/**
 * The library's licence gate. It is built once when the first library class loads, runs its
 * Checker on the installed licence and answers from it. No licence is installed with this
 * source, so the Checker refuses: valid() is false and checkin() writes the refusal.
 */
public class LicenseManager
{
  private LicenseInfo info = null;
  private Checker checker = null;

  public LicenseManager()
  {
    // info is still null here, so the Checker receives no licence values from this class.
    checker = new Checker(info);
  }

  public boolean valid()
  {
    return checker.isVerified();
  }

  /**
   * Allows a request when the licence is verified; otherwise writes the Checker's message to
   * the response and refuses.
   */
  public synchronized boolean checkin(ServletResponse res)
  {
    if (checker.isVerified()) return true;

    // A failure while writing is ignored; the request is refused either way.
    try {
      res.getOutputStream().print(checker.getErrMsg());
    } catch(Exception e) {
    }

    return false;
  }

  public synchronized void checkout()
  {
  }
}
