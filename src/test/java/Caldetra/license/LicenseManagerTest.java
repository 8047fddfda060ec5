/*
 * Checks that a manager with no licence refuses both valid and checkin, and that the refusal is
 * written to the response. It also checks that loading the library's root class completes anyway.
 */
package Caldetra.license;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;

import javax.servlet.ServletOutputStream;
import javax.servlet.ServletResponse;
import javax.servlet.WriteListener;

import org.junit.Test;

public class LicenseManagerTest
{
  /** With no licence present the gate refuses, and a refused checkin answers on the response. */
  @Test
  public void refusesWithoutLicence()
  {
    LicenseManager m = new LicenseManager();
    assertFalse(m.valid());

    final ByteArrayOutputStream body = new ByteArrayOutputStream();
    final boolean[] asked = {false};
    final ServletOutputStream out = new ServletOutputStream() {
      public void write(int b) { body.write(b); }
      public boolean isReady() { return true; }
      public void setWriteListener(WriteListener l) {}
    };
    // The dynamic proxy answers only getOutputStream, returning the capturing stream and recording
    // the call; every other method returns null.
    ServletResponse res = (ServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class[] {ServletResponse.class}, (p, method, args) -> {
          if (method.getName().equals("getOutputStream")) { asked[0] = true; return out; }
          return null;
        });
    assertFalse(m.checkin(res));
    // asked shows the refusal went to the response, though the body's content is not asserted.
    assertTrue(asked[0]);
    m.checkout();
  }

  /** The library's root class builds the gate as it loads, and loading goes on when it refuses. */
  @Test
  public void libraryLoadsBehindRefusingGate() throws Exception
  {
    assertNotNull(Class.forName("system.Objectpeer", true, getClass().getClassLoader()));
  }
}
