/*
 * Helpers for the proxy build: they create and delete a work directory tree, copy .java sources,
 * run javac and turn Class objects into source type names. They also convert objects to and from a
 * MemoryStream with BinaryFormatter. EJBProxyFactory writes each emitted type through
 * getClassName, and the generated proxies call deserializeObj. File and process helpers print a
 * stack trace and exit with status 1 on failure, while getClassName and serializeObj return null.
 */
package utils.ejb;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import system.IO.MemoryStream;
import utils.sysinfo;
import system.Runtime.Serialization.Formatters.Binary.BinaryFormatter;

public class EJBUtil{
    private String classpath;

    public EJBUtil(String classpath){
	// The given class path comes first, then the running JVM's class path, joined with the
	// system's path separator.
	this.classpath = classpath + File.pathSeparator + System.getProperty("java.class.path");
    }

    /**
     * srcPath goes to javac as given, so it may hold several files or a wildcard pattern.
     */
    void runJavaCompiler(String destPath,String srcPath){
        try {
            Process   proc = null;
            Runtime   run  = Runtime.getRuntime();
            String    cmd  = "javac -classpath " + classpath + " -d " + destPath + " " + srcPath;
            // Outside Windows a shell expands the "*.java" patterns that javac gets.
            proc = sysinfo.isWindows() ? run.exec(cmd) : run.exec(new String[] {"/bin/sh", "-c", cmd});
            InputStream errInput = proc.getErrorStream();
            byte[]    btArr  = new byte[1024];
            int       len;
            // Error output is read to end of stream before waitFor, and a non-zero exit ends the
            // JVM.
            while ((len = errInput.read(btArr)) != -1) {
               System.out.print(new String(btArr, 0, len));
            }
            errInput.close();
           if( proc.waitFor() != 0 ) {
               System.exit(1);
           }
        } catch ( Exception e ) {
             e.printStackTrace();
             System.exit(1);
        }
    }
    
    /**
     * Recreates the directory tree of src under dest, but copies only files whose names end in
     * .java. Every directory is created, even one that holds no sources.
     */
    static void copy(File src,File dest ){
       try{
           if(src.isDirectory()){
              dest.mkdir();
              File[] fl = src.listFiles();
              if(fl==null) return;
              for(int i=0; i<fl.length; ++i){
                 String dports = dest.getAbsolutePath() + File.separator + fl[i].getName();
                 copy(fl[i],new File(dports));
              }
           }else{
              if( ( src.getName() ).endsWith(".java") == true){
                   FileInputStream fin  = new FileInputStream(src);
                   FileOutputStream fos = new FileOutputStream(dest);
                   byte[] bs            = new byte[fin.available()];
                   fin.read(bs);
                   fos.write(bs);
                   fin.close();
                   fos.close();
              }
           }
       }catch(Exception e){
          e.printStackTrace();
          System.exit(1);
       }
    }
    
    /**
     * Deletes depth-first, because File.delete removes a directory only once it is empty.
     */
    static void deleteInitDir(File f){
	    try{
		if(f.isDirectory()){
		    File ls[] = f.listFiles();
		    for(int i=0; i<ls.length; ++i){
			deleteInitDir(ls[i]);
		    }
		    f.delete();
		}else{
		    f.delete();
		}
	    }catch(Exception e){
		e.printStackTrace();
		System.exit(1);
	    }
    }
    
    /**
     * Parents are created before children because mkdir does not create missing parents. A
     * directory that already exists is left as it is.
     */
    static void createInitDir(String initDir){
        try{
		new File(initDir).mkdir();
		new File(initDir + File.separator + "classes").mkdir();
		new File(initDir + File.separator + "proxy").mkdir();
		new File(initDir + File.separator + "proxy" + File.separator + "classes").mkdir();
		new File(initDir + File.separator + "ear").mkdir();
		new File(initDir + File.separator + "ear" + File.separator + "META-INF").mkdir();
		new File(initDir + File.separator + "src").mkdir();
        }catch(Exception e){
		e.printStackTrace();
		System.exit(1);
        }
    }
    
    /**
     * Turns JVM array names into source syntax. "[[I" counts two brackets and ends in I, giving
     * "int[][]". "[Ljava.lang.String;" takes the text between "L" and ";", giving
     * "java.lang.String[]". A name that is not an array is returned unchanged.
     */
    static String getClassName(Class c){
        try {
            String ret = "";
            int rank = 0, i = 0;
            String classname = c.getName();
            if(!c.isArray()) {
                return classname;
            }
            char[] chars = c.getName().toCharArray();
            for(i = 0; i<chars.length && chars[i]=='['; i++) {
                rank++;
                ret += "[]";
            }
            if(chars[chars.length-1] == ';') {
                String elementName = classname.substring(rank+1, chars.length-1);
                return elementName + ret;
            }
            switch(chars[chars.length-1]) {
                case 'I':
                    return "int"+ret;
                case 'B':
                    return "byte"+ret;
                case 'J':
                    return "long"+ret;
                case 'F':
                    return "float"+ret;
                case 'D':
                    return "double"+ret;
                case 'S':
                    return "short"+ret;
                case 'C':
                    return "char"+ret;
                case 'Z':
                    return "boolean"+ret;
            }
            // An array name whose last character is none of the primitive codes gives an empty
            // string.
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
      }
    
    public static MemoryStream serializeObj(Object obj){
    	try{
	    	MemoryStream ms      = new MemoryStream();
	    	BinaryFormatter bf   = new BinaryFormatter();
	    	bf.Serialize(ms,obj);
	    	return ms;
    	}catch(Exception e){
    		e.printStackTrace();
    		return null;
    	}
    }
    
    public static Object deserializeObj(MemoryStream ms){
    	MemoryStream msObj = ms;
    	// The stream is rewound so that deserializing reads from its first byte. It is closed
    	// afterwards, so the caller cannot read it again.
    	msObj.set_Position(0L);
    	BinaryFormatter bf = new BinaryFormatter();
    	Object obj = bf.Deserialize(msObj);
    	msObj.Close();
    	return obj;
    }
}
