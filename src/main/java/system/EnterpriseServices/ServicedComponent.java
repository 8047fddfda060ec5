/*
 * Binds a local component to a remote EJB. init finds the home through JNDI, calls a create method
 * that matches params, and keeps the returned EJBObject and its handle. It then hands this object,
 * or a byte copy of it, to the remote's setProxy, which restores the object and links it back to
 * the remote. Dispose undoes the link and removes the remote at most once. The handle, the j2ee
 * properties and params are state shared by these steps, so params must be filled before init is
 * called.
 */
package system.EnterpriseServices;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.util.Properties;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.naming.InitialContext;

import system.ContextBoundObject;
import system.IDisposable;
import system.IO.MemoryStream;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Runtime.Serialization.Formatters.Binary.BinaryFormatter;
import system.string;

public class ServicedComponent extends ContextBoundObject implements IDisposable {
  public final static String AN_iNET = "system.enterpriseservices";

  public ServicedComponent() {
    // used is static, so constructing any instance sets it true for all instances, and nothing
    // here resets it.
    used = true;
  }

  public ServicedComponent(TransparentProxy proxy) {
    super(proxy);
    used = true;
  }

  protected void Activate() {
  }

  protected boolean CanBePooled() {
    return false;
  }

  protected void Construct(string s) {
  }

  protected void Deactivate() {
  }

  public void Dispose() {
    Dispose(true);
  }

  protected void Dispose(boolean disposing) {
    if (disposing) {
      try {
        ejbhandle = null;
        // isMoved is set only after remove returns. Repeated Dispose calls therefore remove the
        // remote once, while a remove that throws leaves isMoved false and is tried again on the
        // next call.
        if (remote != null && !isMoved) {
          remote.remove();
          isMoved = true;
        }
        inet_Proxy = null;
        for (int i = 0; i < params.length; i++) {
          params[i] = null;
        }
        bs = null;
      }
      catch (Exception exe) {

      }
    }
  }

  public static void DisposeObject(ServicedComponent sc) {
    sc.Dispose(true);
  }

  private boolean isMoved = false;

  public void Dispose_IDisposable() {
    Dispose();
  }

  private Properties j2eePros = null;

  // EJBObject method stubs

  public EJBHome getEJBHome() {
    return null;
  }
  public Handle ejbhandle;

  public Handle getHandle() {
    return null;
  }

  public Object getPrimaryKey() {
    return null;
  }

  public boolean isIdentical(EJBObject ejbobject) {
    return false;
  }

  protected EJBObject remote;

  public void remove() {
  }

  protected ServicedComponent inet_Proxy;

  public void setProxy(ServicedComponent proxy) {
    try {
      // A non-null bs means the sender could not pass the component through Java serialization and
      // wrapped it as BinaryFormatter bytes instead; deserializing those bytes replaces proxy with
      // that component.
      if (proxy.bs != null) {
        BinaryFormatter bf = new BinaryFormatter();
        MemoryStream mss = new MemoryStream(proxy.bs);
        proxy = (ServicedComponent) bf.Deserialize(mss);
        mss.Close();
      }
      inet_Proxy = proxy;
      // The cast needs this object to be an EJBObject. If it is not, the exception is caught and
      // printed with both class names, and inet_Proxy stays assigned.
      inet_Proxy.remote = (EJBObject) this;
    }
    catch (Exception e) {
      System.out.println(proxy.getClass().getName() + " ** " + getClass().getName());
      e.printStackTrace();
    }
  }

  protected Object[] params = new Object[0];

  public static boolean used = false;
  public byte[] bs = null;

  public void init(String jndiName) {
    try {
      // Takes the text before the last Bean and appends Home, so OrderBean gives OrderHome;
      // Class.forName fails if that class cannot be loaded. A name without Bean makes substring
      // throw, and both failures end in the RuntimeException below.
      String hname = jndiName.substring(0, jndiName.lastIndexOf("Bean")) +
          "Home";
      Class.forName(hname);
      // A handle kept from an earlier init is reused to get the remote directly, skipping the
      // lookup and create.
      if (ejbhandle != null) {
        remote = ejbhandle.getEJBObject();
        return;
      }
      // The properties file under the iNET_HOME system property is read once and kept for later
      // calls.
      if (j2eePros == null) {
        String abs = System.getProperty("iNET_HOME") + File.separator + "config" +
            File.separator + "j2ee.properties";
        readEJBConfig(abs);
      }
      InitialContext context = new InitialContext(j2eePros);
      hname = "java:comp/env/ejb/" + jndiName;
      Object ref = context.lookup(hname);
      EJBHome home = (EJBHome) ref;

      home = home.getHomeHandle().getEJBHome();

      // The create overload is chosen by the exact runtime classes of params, so params may hold
      // no null, and an empty array selects create().
      Class[] ptypes = new Class[params.length];
      for (int i = 0; i < ptypes.length; i++) {
        ptypes[i] = params[i].getClass();
      }
      Class hc = home.getClass();
      Method hm = hc.getMethod("create", ptypes);
      remote = (EJBObject) hm.invoke(home, params);
      ejbhandle = remote.getHandle();

      Class rc = remote.getClass();
      Method rm = rc.getMethod("setProxy", ServicedComponent.class);
      // A component that Java serialization can write is passed as it is. Otherwise it is written
      // with BinaryFormatter into a fresh carrier whose bs holds the bytes, and setProxy decodes
      // them on the other side.
      if (canSerializabled(this)) {
        rm.invoke( remote, this);
      }
      else {
        MemoryStream ms = new MemoryStream();
        BinaryFormatter bf = new BinaryFormatter();
        bf.Serialize(ms, this);
        byte[] bytes = ms.ToArray();
        ServicedComponent passobj = new ServicedComponent();
        passobj.bs = bytes;
        rm.invoke( remote, passobj);
        ms.Close();
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      throw new RuntimeException(e);
    }
  }

  private void readEJBConfig(String filename) {
    j2eePros = new Properties();
    try {
      FileInputStream stream = new FileInputStream(filename);
      j2eePros.load(stream);
      stream.close();
    }
    catch (Exception e) {
      e.printStackTrace();
      // Resetting to null on failure makes the next init read the file again instead of using
      // partly loaded properties.
      j2eePros = null;
      throw new RuntimeException(e);
    }
  }

  /**
   * Reports whether Java serialization can write the whole object graph, by writing it to a buffer
   * that is then dropped; any exception gives false.
   */
  private boolean canSerializabled(Object obj) {
    try {
      ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
      ObjectOutputStream obs = new ObjectOutputStream(byteStream);
      obs.writeObject(obj);
      byteStream.close();
      obs.close();
    }
    catch (Exception e) {
      return false;
    }
    return true;
  }

}
