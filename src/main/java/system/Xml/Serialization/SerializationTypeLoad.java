/*
 * Class loader for serialization types: loadClass(String) resolves names through the current web
 * application's loader when one is active, otherwise through the loader of this class, and retries
 * nested-class names in their binary form. Generated bytecode is defined through load, and
 * resources are read as files under path.
 */
package system.Xml.Serialization;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import system.Type;
import system.Web.HttpContext;

public class SerializationTypeLoad extends ClassLoader {

    public static final String AN_iNET = "system.xml"; // iNET Assembly Name
    /**
     * Filled lazily with this class's own loader on the first non-web lookup and reused
     * afterwards.
     */
    ClassLoader parentClassLoader = null;
    /**
     * Base directory for getResource and getResourceAsStream; when null, File treats the name on
     * its own, relative to the working directory.
     */
    String path = null;

       Class loadIt(String classname)
            throws ClassNotFoundException
          {

          return null;

          }

   /**
    * Returns a class this loader already loaded, or else one from the system class loader; resolve
    * is applied only to an already loaded class.
    */
   protected synchronized Class loadClass(String name, boolean resolve)
       throws ClassNotFoundException
   {

       Class c = findLoadedClass(name);

       if (c == null) {
           try {
               return findSystemClass(name);
            } catch (ClassNotFoundException e) {
               // not found: null is returned
           }
       }
       if (c != null && resolve) {
           resolveClass(c);
       }

       return c;
   }

   public URL getResource(String name)
   {
       URL url = null;
       try {
           File file = new File(path, name);
           // The local path shadows the field from here on; it gets forward slashes and a leading
           // slash, so C:\dir\a.xsd becomes the URL file:/C:/dir/a.xsd.
           String path = file.getAbsolutePath().replace(File.separatorChar, '/');
           if (path.charAt(0) != '/')
           path = '/' + path;
           url =  new URL("file:" + path);
       } catch(MalformedURLException e) {
           e.printStackTrace();

       }
       return url;
    }

   public InputStream getResourceAsStream(String name)
   {
       try
       {
           // Opens the file under path; a missing file is printed and yields null.
           return new FileInputStream(new File(path, name));
       }
       catch(FileNotFoundException fe) {
           fe.printStackTrace();
       }
       return null;
   }


    public Class loadClass(String className)
        throws ClassNotFoundException {

        Class cls = null;
        int point = 0;

        try {
            // Inside a web application with a current request, the application instance's class
            // loader is used instead of parentClassLoader.
            if(Type.isWebApp && HttpContext.get_Current() != null) {
                ClassLoader cll = HttpContext.get_Current().get_ApplicationInstance().getClass().getClassLoader();
                cls = cll.loadClass(className);
            }else {
                if(parentClassLoader == null)
                    parentClassLoader = this.getClass().getClassLoader();
                cls = parentClassLoader.loadClass(className);
            }
        } catch(ClassNotFoundException cnfe) {
            //this might be an inner class: retry with the last '.' replaced by '$'
            try {
                point = className.lastIndexOf('.');
                // For example a.b.Outer.Inner becomes a.b.Outer$Inner; a name with no dot makes
                // substring throw, which is caught, so null is returned.
                className = className.substring(0, point) + '$' + className.substring(point + 1);
                if(Type.isWebApp && HttpContext.get_Current() != null) {
                    ClassLoader cll = HttpContext.get_Current().get_ApplicationInstance().getClass().getClassLoader();
                    cls = cll.loadClass(className);
                }else {
                    if(parentClassLoader == null)
                        parentClassLoader = this.getClass().getClassLoader();
                    cls = parentClassLoader.loadClass(className);
                }
            } catch(Exception ex) {
               ex.printStackTrace();
            }
        } catch(Exception cnfe) {
            cnfe.printStackTrace();
        }

        // Null when both attempts fail, since errors are printed rather than thrown.
        return cls;

    }

    public Class load(String classname, byte[] classBytes)
           throws ClassFormatError
    {
        // Defines the class from the whole byte array; malformed bytes raise ClassFormatError, and
        // defining the same name twice in this loader fails.
        return defineClass(classname, classBytes, 0, classBytes.length);
    }
} // class SerializationTypeLoad
