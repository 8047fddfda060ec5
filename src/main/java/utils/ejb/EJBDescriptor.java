/*
 * Builds deployment descriptor XML for one stateful session bean as in-memory text and writes each
 * document to a fixed file name inside a caller-given directory. A static method separately writes
 * the application descriptor that lists selected jar modules. Callers set the bean name and JNDI
 * name first, since each instance generator reads those two fields, and names in the output are
 * formed by appending Bean, Home or Remote to them. The standard and application generators end
 * the JVM with status 1 when writing fails, while the two server-specific generators only print
 * the stack trace.
 */
package utils.ejb;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Vector;

/**
 * Utility class to generate standard EJB descriptor files 
 * for a Stateful session EJB.
 * (the generated deployment descriptor is compatible for EJB 2.0)
 */
//---------------------------------------------------------
class EJBDescriptor {
//---------------------------------------------------------
    
    private String beanName;
    /**
     * Read only by the two server-specific generators; if setJNDIName was never called, string
     * concatenation turns the null into the text null, giving nullBean.
     */
    private String jndiName;
    
    //---------------------------------------------------------
    void setEJBName(String _beanName) {
    //---------------------------------------------------------
       beanName = _beanName;	
    }
    
    //---------------------------------------------------------
    void setJNDIName(String _jndiName) {
    //---------------------------------------------------------
       jndiName = _jndiName;	
    }
   
    //---------------------------------------------------------
    void generateSTDXML(String directoryName) {
    //---------------------------------------------------------
       StringBuffer descriptor = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!DOCTYPE ejb-jar PUBLIC '-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 2.0//EN' 'http://java.sun.com/dtd/ejb-jar_2_0.dtd'>\n");
       descriptor.append("<ejb-jar>\n");
       descriptor.append("  <enterprise-beans>\n");
       descriptor.append("    <session>\n");
       descriptor.append("      <ejb-name>"); 
       // With beanName Account this yields AccountBean here, AccountHome and AccountRemote below,
       // and AccountBean again as the class name, so the bean classes must follow that naming.
       descriptor.append(beanName + "Bean");
       descriptor.append("</ejb-name>\n");
       descriptor.append("      <home>");
       descriptor.append(beanName + "Home");
       descriptor.append("</home>\n");
       descriptor.append("      <remote>");
       descriptor.append(beanName + "Remote");
       descriptor.append("</remote>\n");
       descriptor.append("      <ejb-class>");
       descriptor.append(beanName + "Bean");
       descriptor.append("</ejb-class>\n");
       descriptor.append("      <session-type>Stateful</session-type>\n");
       descriptor.append("      <transaction-type>Container</transaction-type>\n");
       descriptor.append("    </session>\n");
       descriptor.append("  </enterprise-beans>\n");
       descriptor.append("  <assembly-descriptor>");
       descriptor.append("</assembly-descriptor>\n");
       descriptor.append("</ejb-jar>");
       
       // ejb-jar.xml is created or overwritten in directoryName, which must already exist; any
       // failure prints the trace and ends the JVM with status 1.
       try {
        FileOutputStream out = new FileOutputStream(directoryName + 
            File.separator + "ejb-jar.xml");
        out.write(descriptor.toString().getBytes());
        out.close();
        }
        catch(Exception ex) {
           ex.printStackTrace();
         System.exit(1);
        }  
    }

    
   //---------------------------------------------------------
    void generateWeblogicJarXML(String directoryName, int weblogicVersion) {
   //---------------------------------------------------------

        String buffer = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n";          
        // Only 6 and 7 select a DOCTYPE line; any other value leaves the document with just the
        // XML declaration and no DOCTYPE.
        if (weblogicVersion == 6) {
            buffer += "<!DOCTYPE weblogic-ejb-jar PUBLIC '-//BEA Systems, Inc.//DTD WebLogic 6.0.0 EJB//EN' 'http://www.bea.com/servers/wls700/dtd/weblogic-ejb-jar.dtd'>\n";
        }
        else if (weblogicVersion == 7) {
            buffer += "<!DOCTYPE weblogic-ejb-jar PUBLIC '-//BEA Systems, Inc.//DTD WebLogic 7.0.0 EJB//EN' 'http://www.bea.com/servers/wls700/dtd/weblogic-ejb-jar.dtd'>\n";
        }
        StringBuffer descriptor = new StringBuffer(buffer);
        descriptor.append("<weblogic-ejb-jar>\n");
        descriptor.append("  <weblogic-enterprise-bean>\n");
        descriptor.append("    <ejb-name>");
        descriptor.append(beanName + "Bean");
        descriptor.append("</ejb-name>\n");
        descriptor.append("    <jndi-name>");
        // The JNDI name gets the same Bean suffix as the EJB name, so with jndiName acct the bean
        // is bound as acctBean.
        descriptor.append(jndiName + "Bean");
        descriptor.append("</jndi-name>\n");
        descriptor.append("  </weblogic-enterprise-bean>\n");
        descriptor.append("</weblogic-ejb-jar>");
       
        // Unlike generateSTDXML, a write failure here is only printed, so the caller continues
        // without weblogic-ejb-jar.xml.
        try {
            FileOutputStream out = new FileOutputStream(directoryName + 
            File.separator + "weblogic-ejb-jar.xml");
            out.write(descriptor.toString().getBytes());
            out.close();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    //---------------------------------------------------------
    void generateJBossJarXML(String directoryName) {
    //---------------------------------------------------------
       StringBuffer descriptor = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
       descriptor.append("<jboss>\n");
       descriptor.append("  <enterprise-beans>\n");
       descriptor.append("     <session>\n");
       descriptor.append("        <ejb-name>");
       descriptor.append(beanName + "Bean");
       descriptor.append("</ejb-name>\n");
       descriptor.append("        <jndi-name>");
       descriptor.append(jndiName + "Bean");
       descriptor.append("</jndi-name>\n");
       descriptor.append("     </session>\n");       
       descriptor.append("  </enterprise-beans>\n");
       descriptor.append("</jboss>");
       
        // Written as jboss.xml next to the other descriptors; failures are printed and not
        // rethrown, so processing goes on.
        try {
            FileOutputStream out = new FileOutputStream(directoryName + 
            File.separator + "jboss.xml");
            out.write(descriptor.toString().getBytes());
            out.close();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    //---------------------------------------------------------
    static void generateAppXML(String directoryName, String appName, Vector jars)
    //---------------------------------------------------------
    {
        // The directory is listed rather than the jars vector, so a module entry appears only for
        // a jar that both exists in directoryName and is named in jars, in the order listFiles
        // returns.
        File dir = new File(directoryName);
        File [] files = dir.listFiles();
        
        int length = files.length;
        
        try {
            
            StringBuffer buffer = new StringBuffer();
            // The output goes to META-INF/application.xml under directoryName; that subdirectory
            // must exist, or the constructor throws and the JVM exits with status 1.
            FileOutputStream out = new FileOutputStream(directoryName + 
                File.separator + "META-INF" + File.separator + 
                "application.xml");
            
            buffer.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n\n");
            buffer.append("<!DOCTYPE application PUBLIC '-//Sun Microsystems, Inc.//DTD J2EE Application 1.3//EN' 'http://java.sun.com/dtd/application_1_3.dtd'>\n\n");
            
            buffer.append("<application>\n");
            buffer.append(" <display-name>");
            buffer.append(appName.trim());
            buffer.append(" </display-name>\n");
            buffer.append(" <description>Application description</description>\n");
            
            for (int i = 0; i < length; i++)
            {                
                // Matching uses the lowercased, trimmed file name, so jars must hold lowercase
                // names: a file Orders.JAR becomes orders.jar, matches only if jars contains
                // orders.jar, and is written with its on-disk name Orders.JAR.
                String entry = files[i].getName().toLowerCase().trim();
                
                if (entry.endsWith(".jar")) {
                    if (jars.contains(entry)) {
                        buffer.append(" <module>\n");
                        buffer.append( "   <ejb>" + files[i].getName() + "</ejb>\n");
                        buffer.append(" </module>\n");
                    }
                }
            }
            
            buffer.append( "</application>");
            out.write(buffer.toString().getBytes());
            out.close();
        } catch(Exception ex) {
            ex.printStackTrace();
            System.exit(1);
        }
    }
}
