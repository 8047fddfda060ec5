/*
 * Packs a build directory into archives with java.util.jar: a per-component EJB jar, one jar
 * combining several components, and the final application archive, plus a step that runs an
 * external ejbc compiler as a child process. Subdirectories other than META-INF go through the
 * recursive jarSubDir, while top-level .class, descriptor and .md files are copied inline with the
 * same 512-byte read/write loop. Entry names use '/' whatever the platform separator is. I/O
 * failures print the stack trace and end the JVM with status 1, except a duplicate class entry in
 * generateProxyJar, which is skipped.
 */
package utils.ejb;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipException;

/**
 * This class is a Java jar file generation utility for standard EJB modules.
 * We get top level directory containing .class files and we pack all of them
 * (recursing with all the sub directories) in a jar file.
 */
public class EJBPackager
{
    /**
     * Generates a jar file for the indicated beanName with META-INF/*.xml file.
     * @param directoryName top level directory containing .class files and
     * the directory META-INF with xml descriptors
     */
    
    //------------------------------------------------------------------------
    static void generateStandardEJBJar(String directoryName, String componentName, String destinationJarName)
    //------------------------------------------------------------------------
    {
        try {
                        
            byte readBuffer [] = new byte [512];
            FileInputStream in;
            // The jar starts with an empty Manifest, so JarOutputStream writes a
            // META-INF/MANIFEST.MF entry first; the descriptors copied later must not include a
            // file of that name, or putNextEntry reports a duplicate and the JVM exits.
            FileOutputStream out = new FileOutputStream(destinationJarName);
            
            JarOutputStream jarOut = new JarOutputStream(out, new Manifest());
            // Classes come from directoryName/componentName, but descriptors are read from
            // directoryName/META-INF below, so the component's own META-INF directory is skipped
            // rather than packed.
            File dir = new File(directoryName + File.separator + componentName);
            File [] files = dir.listFiles();
            int offset = 0;
            
            // No entry is written for the component directory itself; only its subdirectories get
            // directory entries, through jarSubDir.
            for (int i = 0; i < files.length; i++)
            {
                if (files[i].isDirectory()) { 
                    if (!files[i].getName().equals("META-INF")) {
                        // componentName may contain platform separators, for example com\acme on
                        // Windows, which become com/acme so the subtree lands under com/acme/ in
                        // the jar.
                        jarSubDir(componentName.replace(File.separatorChar,'/'), files[i], jarOut); 
                    }
                } else  {
                    if (files[i].getName().endsWith(".class")) {
                         in = new FileInputStream(files[i]);
                         jarOut.putNextEntry(new JarEntry(componentName.replace(File.separatorChar,'/') + "/" + files[i].getName()));
                         offset = 0;
                         // read returns how many bytes it filled, up to 512, and only that many
                         // are written: a 1300-byte file is copied as 512, 512 and 276 bytes,
                         // stopping when read returns -1.
                         while ((offset=in.read(readBuffer)) != -1) {
                           jarOut.write(readBuffer,0,offset);		 
                         }
                         in.close();
                         jarOut.closeEntry();
                    }
                }
            }
           
            // Process directory : META-INF
            dir = new File(directoryName + File.separator + "META-INF");
            File [] metainfFiles = dir.listFiles();
                         
            // A missing META-INF directory makes listFiles return null, so this check lets the jar
            // be built without descriptors.
            if (metainfFiles != null) {
                int size = metainfFiles.length;
                for (int i = 0; i < size; i++) {
                    in = new FileInputStream(metainfFiles[i]);
                    jarOut.putNextEntry(new JarEntry("META-INF" + "/" + metainfFiles[i].getName()));
                    offset = 0;
                    while ((offset=in.read(readBuffer)) != -1) {
                        jarOut.write(readBuffer,0,offset);		 
                    }
                    in.close();
                    jarOut.closeEntry();
                }                        
            }
                        
            // Process directory : J2EE application (only the first .md file is added)
            File ejbdir = new File(directoryName);
            File [] ejbFiles = ejbdir.listFiles();
                         
            int size = ejbFiles.length;
            for (int i = 0; i < size; i++) {
                // Only the first .md file in listFiles order is stored, at the jar root; the break
                // stops the scan, so later ones are ignored.
                if (ejbFiles[i].getName().endsWith(".md")) {
                    in = new FileInputStream(ejbFiles[i]);
                    jarOut.putNextEntry(new JarEntry(ejbFiles[i].getName()));
                    offset = 0;
                    while ((offset=in.read(readBuffer)) != -1) {
                        jarOut.write(readBuffer,0,offset);		 
                    }
                    in.close();
                    jarOut.closeEntry();
                    break;
                }
            }
            
            // Closing the jar stream finishes the archive and closes the underlying
            // FileOutputStream.
            jarOut.close();
                    
        } catch (Exception e){
            e.printStackTrace();
            System.exit(1);
        }
    }	
	
    /**
     * Generates an intermediate weblogic jar file for the indicated beanName.
     * @param weblogicDeployDirectory directory containing all the services
     * @param componentName the name of this service
     * @param destinationJarName fully qualified filename of the jar to generate
     */
    //---------------------------------------------------------
    static void generateWebLogicJar(String weblogicDeployDirectory, String componentName, String destinationJarName)
    //---------------------------------------------------------
    {
        // This command text is only printed in the failure message; the process itself is started
        // from the argument array below.
        String cmdline = "java weblogic.ejbc " + weblogicDeployDirectory +
            File.separator + componentName;
                     
        // If iNET_HOME is unset, getProperty returns null and the classpath begins with the text
        // null.
        String destDir = System.getProperty("iNET_HOME");
        // The classpath is the J2EETemp/classes folder under the iNET_HOME system property,
        // followed by the current classpath, joined with the path separator.
        String classpath = destDir + File.separator + "J2EETemp" + 
            File.separator + "classes" + File.pathSeparator + System.getProperty("java.class.path");            
        
        try {
            // The process output is copied to standard output, and a non-zero exit status ends
            // the JVM with status 1.
            ProcessBuilder pb = new ProcessBuilder(new String [] {"java", "-classpath", classpath, "weblogic.ejbc",
                weblogicDeployDirectory + File.separator + componentName, destinationJarName});
            // Merging stderr into stdout lets one loop drain all child output, and reading it to
            // the end before waitFor keeps the child from blocking on a full pipe.
            pb.redirectErrorStream(true);
            Process p = pb.start();
            InputStream is = p.getInputStream();
            byte buf [] = new byte [512];
            int n;
            while ((n = is.read(buf)) != -1) {
                System.out.write(buf, 0, n);
            }
            System.out.flush();
            is.close();
            if (p.waitFor() != 0) {
                System.out.println("ejbc failed: " + cmdline);
                System.exit(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(1);
        }                        
    }
    
    /**
     * Generates the final *.ear file of the application.
     * @param destinationJarName the ear file to generate
     * @param directoryName directory containing all the services
     */
    //---------------------------------------------------------
    static void generateAppEar(String destinationJarName, String directoryName, Vector serviceJarName)
    // Creates a jar file for the application.
    //---------------------------------------------------------
    {
        File dir = new File(directoryName);
        
        try {
            byte readBuffer [] = new byte [512];
            FileOutputStream out = new FileOutputStream(destinationJarName);
            // Unlike the other jar methods, no Manifest is passed here, so the stream writes no
            // MANIFEST.MF entry of its own and one can come only from the copied META-INF files.
            JarOutputStream jarOut = new JarOutputStream(out);
            File [] files = dir.listFiles();
            int offset = 0;
            
            FileInputStream in;
            for (int i = 0; i < files.length; i++)
            {
                // Every entry in the top-level META-INF directory is opened as a file and stored
                // under META-INF/, so that directory is expected to hold files only.
                if (files[i].isDirectory() && files[i].getName().equals("META-INF")) {
                    File [] metainf_files = files[i].listFiles();
                    for (int j = 0; j < metainf_files.length; j++) {
                        offset = 0;
                        readBuffer = new byte [512];
                        in = new FileInputStream(metainf_files[j]);
                        jarOut.putNextEntry(new JarEntry("META-INF" + "/" + metainf_files[j].getName()));
                        while ((offset=in.read(readBuffer)) != -1) {
                            jarOut.write(readBuffer,0,offset);         
                        }
                        in.close();
                        jarOut.closeEntry();
                    }
                } else {
                    if (files[i].getName().endsWith(".jar")) {
                        // Selection compares the lowercased file name against serviceJarName, so
                        // the vector must hold lowercase names while the entry keeps the on-disk
                        // case; a matched jar is stored whole as one entry at the archive root.
                        if (serviceJarName.contains(files[i].getName().toLowerCase())) {
                            offset = 0;
                            readBuffer = new byte [512];
                            in = new FileInputStream(files[i]);
                            jarOut.putNextEntry(new JarEntry(files[i].getName()));
                            while ((offset=in.read(readBuffer)) != -1) {
                                jarOut.write(readBuffer,0,offset);         
                            }
                            in.close();
                            jarOut.closeEntry();
                        }
                    }
                }
            }
            
            jarOut.close();                            
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(1);
       }                        
    }
    
    /**
     * Generates a jar file for the indicated Proxy container
     * with META-INF/*.xml files.
     * @param directoryName top level directory containing .class files and
     * the directory META-INF with xml descriptors
     */
    
    //------------------------------------------------------------------------
    static void generateProxyJar(Vector componentNameList, String directoryName, String destinationJarName)
    //------------------------------------------------------------------------
    {
        String componentName;
        File componentDirectory;
        File [] files;
        
        try {
            
            byte readBuffer [] = new byte [512];
            FileInputStream in;
            FileOutputStream out = new FileOutputStream(destinationJarName);
            
            JarOutputStream jarOut = new JarOutputStream(out);
            File dir = new File(directoryName);
            files = dir.listFiles();
            int offset = 0;
            
            // All .md files at the root of directoryName are stored first, at the jar root,
            // whereas generateStandardEJBJar keeps only the first one.
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile() && files[i].getName().endsWith(".md")) {
                    offset = 0;
                    readBuffer = new byte [512];
                    in = new FileInputStream(files[i]);
                    jarOut.putNextEntry(new JarEntry(files[i].getName()));
                    while ((offset=in.read(readBuffer)) != -1) {
                        jarOut.write(readBuffer,0,offset);         
                    }
                    in.close();
                    jarOut.closeEntry();
                }
            }

            // Components are packed in vector order into one jar; no META-INF content is copied,
            // since each component's META-INF directory is skipped.
            for (int i = 0; i < componentNameList.size(); i++ ) {
                componentName = (String)componentNameList.elementAt(i);
                componentDirectory = new File(directoryName + File.separator + componentName);
                // The first name that is not an existing directory closes the jar and returns, so
                // the jar holds only the .md files and the components before it, and later names
                // are never processed.
                if (!componentDirectory.isDirectory()) {
                    jarOut.close();
                    return;
                }
                
                if (!componentDirectory.exists()) {
                    return;
                }
                
                files = componentDirectory.listFiles();
                
                for (int j = 0; j < files.length; j++) {
                    if (files[j].isDirectory()) {
                        if (!files[j].getName().equals("META-INF")) {
                            jarSubDir(componentName.replace(File.separatorChar,'/'), files[j], jarOut); 
                        }
                    } else  {
                        String entry = "";
                        if (files[j].getName().endsWith(".class")) {
                            entry = componentName.replace(File.separatorChar,'/') + "/" + files[j].getName();
                            offset = 0;
                            readBuffer = new byte [512];
                            in = new FileInputStream(files[j]);
                            try {
                                // Overlapping components can repeat a name: component a adds
                                // a/b/X.class through jarSubDir, then component a/b tries
                                // a/b/X.class again; putNextEntry throws ZipException and the
                                // later copy is skipped, keeping the first.
                                jarOut.putNextEntry(new JarEntry(entry));
                            } catch(ZipException zipEx) {
                                // The entry name is resolved as a path relative to the working
                                // directory, so the warning is printed only when such a directory
                                // exists there; the file is skipped either way.
                                File dup = new File(entry);
                                if (dup.isDirectory()) {
                                    System.out.println("Waring : Duplicate file entry " + entry + "(this file will be discarded)"); 
                                }
                                continue;
                            }
                            
                            while ((offset=in.read(readBuffer)) != -1) {
                                jarOut.write(readBuffer,0,offset);		 
                            }
                            in.close();
                            jarOut.closeEntry();
                        }
                    }
                }
            }
            
            jarOut.close();
        } catch (Exception e){
            e.printStackTrace();
            System.exit(1);
        }
    }	
    
    /**
     * This recursive method jars all the subdirectories of the directory.
     * @param parentDirString all the packaging hierrachy
     * @param dir the directory we are recursing on
     * @param jarOut the output jar being generated
     */
    
    private static void jarSubDir(String parentDirString, File dir, JarOutputStream jarOut) {
        String dirString;
        FileInputStream in;
        
        byte readBuffer [] = new byte [512];
        int offset = 0;
        
        // Each level appends the directory's own name, so under component com a file in acme/util
        // ends up named com/acme/util/X.class.
        dirString = parentDirString + "/" + dir.getName().replace(File.separatorChar,'/');
        
        try {
            // A directory entry ending in / is written for every subdirectory, even one with no
            // .class files; the next putNextEntry closes it, so it needs no closeEntry.
            jarOut.putNextEntry(new JarEntry(dirString + "/"));
			
            File [] files = dir.listFiles();
            // Depth-first: a subdirectory is fully packed before the next sibling, and only .class
            // files are copied while other files are ignored.
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    jarSubDir(dirString, files[i], jarOut);
                } else {
                    if (files[i].getName().endsWith(".class")) {
                        in = new FileInputStream(files[i]);
                        jarOut.putNextEntry(new JarEntry(dirString + "/" + files[i].getName()));
                        offset = 0;
                        while ((offset=in.read(readBuffer)) != -1) {
                        jarOut.write(readBuffer,0,offset);		 
                        }
                        in.close();
                        jarOut.closeEntry();
                    }
                }
            }
        } catch (Exception e) {
            // A failure anywhere in the subtree, including a duplicate directory entry, ends the
            // JVM with status 1 instead of returning to the caller.
            e.printStackTrace();
            System.exit(1);
        }
    }
}
