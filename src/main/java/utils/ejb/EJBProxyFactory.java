/*
 * Uses reflection to write Java source for a client proxy class that mirrors a bean class, and
 * compiles or copies what the build needs. An instance holds the bean class, the name of the class
 * to emit and a StringBuffer. generateCode fills the buffer in a fixed order (head, AN_iNET
 * constant, constructors, methods, closing brace) and then writes it out. Each emitted concrete
 * method calls init when remote is null, then forwards its arguments to remote cast to beanName +
 * "Remote". For some return types it gets a MemoryStream back and rebuilds the value through
 * EJBUtil.deserializeObj. In this file, every caught I/O or reflection exception prints a stack
 * trace and ends the JVM with status 1.
 */
package utils.ejb;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.util.StringTokenizer;
import java.util.Vector;

import utils.sysinfo;

public class EJBProxyFactory {

    /**
     * Simple name of the emitted class; it also prefixes the Remote interface in every forwarded
     * call, so "Foo" emits casts to FooRemote.
     */
    private String   beanName;
    private Class    beanClass;   
    private StringBuffer buffer;

    /**
     * These static caches start null and are filled by classForName on first use, then shared by
     * all instances.
     */
    static Class objectClass;
    static Class dataSetClass;
    static Class dataTableClass;
    static Class objectPeerClass;
    static Class systemObjectClass;

    protected EJBProxyFactory(){
    }

    /**
     * Only this constructor creates the buffer that generateCode appends to.
     */
    protected EJBProxyFactory(Class beanClass, String beanName){
	this.beanName         = beanName;
	this.beanClass        = beanClass;
	buffer                = new StringBuffer();
    }

    /**
     * Each element of cons is one constructor's parameter list as source text, such as "int a,
     * String b"; an empty string gives a no-arg constructor. The buffer is append-only, so the
     * order of these calls is the order of the emitted source.
     */
    protected void generateCode(Vector cons, String destFileName){	
	addHead();
        addAN_iNET();
	addConstructor(cons);
	addMethods();
	addNail();
	try{
	    FileOutputStream fos = new FileOutputStream(destFileName);
	    String str           = buffer.toString();
	    fos.write(str.getBytes());
	    fos.close();
	}catch(Exception e){
	    e.printStackTrace();
	    System.exit(1);
	}
    }

    /**
     * Copies ori to dest byte for byte, reading the whole file into one array whose size is the
     * file length cast to int.
     */
    protected void generateServerCode(String ori, String dest){
	try{
	    RandomAccessFile raf = new RandomAccessFile(ori,"r");
	    byte[] b             = new byte[(int)raf.length()];
	    raf.read(b,0,b.length);
	    raf.close();	    
	    FileOutputStream fos = new FileOutputStream(dest);
	    fos.write(b, 0, b.length);
	    fos.close();
	}catch(Exception e){
	    e.printStackTrace();
	    System.exit(1);
	}
    }

    private void addHead(){
	if(beanClass.getPackage()!=null){
	    buffer.append("package " + beanClass.getPackage().getName() + ";\n\n");
	}
	buffer.append("import java.util.*;\n");
	buffer.append("import java.rmi.*;\n");
	buffer.append("import javax.ejb.*;\n");
	buffer.append("import javax.naming.*;\n");
	buffer.append("import system.IO.MemoryStream;\n");
	buffer.append("import system.*;\n\n");
	//make class def
	Class supCls = beanClass.getSuperclass();
	String sup   = "";
	// A direct subclass of Object gets no extends clause.
	if(!supCls.equals((objectClass==null)?(objectClass=classForName("java.lang.Object")):objectClass)){
	    sup = supCls.getName();
	}

	String interfs = "";
	Class[] interfClses = beanClass.getInterfaces();
	int len = interfClses.length;
	// Names are joined with commas and no trailing comma, so interfaces A and B give "A,B".
	for(int i=0; i<len; ++i){
	    if(i<len-1){
		interfs+= interfClses[i].getName() + ",";
	    }else{
		interfs+= interfClses[i].getName();
	    }
	}
	String mod = "";
	// Modifier values: 1 public, 1024 abstract, 1025 both. Any other combination gives a plain
	// class, public when the bean is public.
	if(beanClass.getModifiers()==1025){
	    mod = "public abstract class ";
	}else if(beanClass.getModifiers()==1024){
	    mod = "abstract class ";
	}else if(beanClass.getModifiers()==1){
	    mod = "public class ";
	}else{
	    mod = ((beanClass.getModifiers() & 1)!=0) ? "public class " : "class ";
	}
	// interfs and sup stay the empty literal when there is nothing to add, which picks one of four
	// header shapes.
	if(!(interfs=="")){
	    if(!(sup=="")){
		buffer.append(mod + beanName + " extends " + sup + " implements " + interfs + "\n{\n");
	    }else{
		buffer.append(mod + beanName + " implements " + interfs + "\n{\n");
	    }
	}else if(!(sup=="")){
	    buffer.append(mod + beanName + " extends " + sup + "\n{\n");
	}else{
	    buffer.append(mod + beanName + "\n{\n");
	}
    }
    
    private void addAN_iNET(){
        try{
            // getDeclaredField finds only a field declared on the bean class itself, and get(null)
            // needs it to be static. Without one, the generator stops.
            String pathVal  = ((String)(beanClass.getDeclaredField("AN_iNET").get(null)));
            String inetPathStr = "";
            inetPathStr = "  public final static String  AN_iNET = \"" + pathVal + "\";\n";
            buffer.append(inetPathStr);
        }catch(Exception e){
            e.printStackTrace();
            System.exit(1);
        }
    }

    private void addMethods(){
	Method[]     mds    = beanClass.getDeclaredMethods();
	for(int i=0; i<mds.length; ++i){
	    int mdmods = mds[i].getModifiers();
	    //Skip private, static and final methods, they are not proxied
	    if(mdmods==2 || mdmods==8 ||
	       mdmods==9 || mdmods==12 || mdmods==10 || mdmods==18 || mdmods==17){
		continue;
	    }
	    // Only these four modifier values get a keyword. Any other value that was not skipped,
	    // such as protected (4), gives a method with no modifier.
	    String mod = "";
	    if(mdmods==1025){
		mod = "  public abstract ";
	    }else if(mdmods==1024){
		mod = "  abstract ";
	    }else if(mdmods==1028){
		mod = "  protected abstract ";
	    }else if(mdmods==1){
		mod = "  public ";
	    }
	    boolean hasReturn = false;
	    Class returnCls = mds[i].getReturnType();
	    if(!((returnCls.getName()).trim()).equals("void")){
		hasReturn = true;
	    }
	    //Emit method prototype
	    buffer.append(mod +
			  EJBUtil.getClassName(mds[i].getReturnType())+ " " + 
			  mds[i].getName()               + "(");
	    Class[]  params = mds[i].getParameterTypes();
	    Vector vector = null;
	    // Parameters are named p0 to pn-1 in declared order, and vector keeps those names for the
	    // forwarded call. For example, (int, String) gives "int p0,java.lang.String p1" and [p0,
	    // p1].
	    if(params==null || params.length<=0){
		buffer.append(")");
	    }else{
		int len = params.length;
		vector  = new Vector(len);
		for(int j=0; j<len-1; ++j){
		    buffer.append( EJBUtil.getClassName(params[j]) + " p" + j + "," );
		    vector.addElement("p" + j);
		}
		buffer.append(EJBUtil.getClassName(params[len-1]) + " p" + (len-1) + ")");
		vector.addElement("p" + (len-1));
	    }
	    // Abstract methods get a prototype ending in a semicolon and no body.
	    if(mdmods==1025 || mdmods==1028 || mdmods==1024){
		buffer.append(";\n\n");
		continue;
	    }
	    //Emit method body
	    buffer.append("{\n");
	    buffer.append("    try{\n");
	    orgnizeInit();
	    if(vector==null){
		if(hasReturn){
		    // With no arguments, only an exact DataSet or DataTable return goes through
		    // name_Proxy() and deserialization.
		    if(returnCls.equals((dataSetClass==null)?(dataSetClass=classForName("system.Data.DataSet")):dataSetClass) ||
		       returnCls.equals((dataTableClass==null)?(dataTableClass=classForName("system.Data.DataTable")):dataTableClass)){
			buffer.append("      MemoryStream ms = ((" + beanName + "Remote)remote)." + mds[i].getName() + "_Proxy();\n");
			buffer.append("      " + returnCls.getName() + " returnObj = (" + returnCls.getName() + ")(utils.ejb.EJBUtil.deserializeObj(ms));\n");
			buffer.append("      return returnObj;\n");
		    }else{
			buffer.append("       return ((" + beanName + "Remote)remote)." + mds[i].getName() +"();\n"); 			
		    }		    
		}else{
		    buffer.append("       ((" + beanName + "Remote)remote)." + mds[i].getName() +"();\n"); 		    
		}
	    }else{
		int vs = vector.size(); //p0,p1,...pn
		if(hasReturn){
		    // With arguments, the test is assignability to Objectpeer or object instead, so
		    // subclasses also go through name_Proxy and deserialization.
		    if(((objectPeerClass==null)?(objectPeerClass=classForName("system.Objectpeer")):objectPeerClass).isAssignableFrom(returnCls)==true ||
		       ((systemObjectClass==null)?(systemObjectClass=classForName("system.object")):systemObjectClass).isAssignableFrom(returnCls)==true){
			buffer.append("      MemoryStream ms = ((" + beanName + "Remote)remote)." + mds[i].getName() + "_Proxy(");
			for(int j=0; j<vs-1; ++j){
			    buffer.append((String)vector.elementAt(j) + ",");
			}
			buffer.append((String)vector.elementAt(vs-1) + ");\n");
			buffer.append("      " + returnCls.getName() + " returnObj = (" + returnCls.getName() + ")(utils.ejb.EJBUtil.deserializeObj(ms));\n");
			buffer.append("      return returnObj;\n");
		    }else{
			buffer.append("      return ((" + beanName + "Remote)remote)." + mds[i].getName() + "(");
			for(int j=0; j<vs-1; ++j){
			    buffer.append((String)vector.elementAt(j) + ",");
			}
			buffer.append((String)vector.elementAt(vs-1) + ");\n");
		    }
		    
		}else{
		    buffer.append("       ((" + beanName + "Remote)remote)." + mds[i].getName() + "(");		    
		    for(int j=0; j<vs-1; ++j){
			buffer.append((String)vector.elementAt(j) + ",");
		    }
		    buffer.append((String)vector.elementAt(vs-1) + ");\n");
		}
	    }
	    // The emitted catch rethrows the cause of a RemoteException when it is a system.exception.
	    // Every other exception is swallowed, and a non-void method then returns the default from
	    // judgReturnType.
	    buffer.append("    }catch(Exception e){\n");
	    buffer.append("\t  if(e instanceof RemoteException){\n");
	    buffer.append("\t\tRemoteException re = (RemoteException)e;\n");
	    buffer.append("\t\tThrowable throwe = re.getCause();\n");
	    buffer.append("\t\tif(throwe instanceof system.exception){\n");	    
	    buffer.append("\t\t\tsystem.exception ie = (system.exception)throwe;\n");
	    buffer.append("\t\t\tthrow ie;\n");
	    buffer.append("\t\t}\n");
	    buffer.append("\t  }\n");
	    if(hasReturn){
		buffer.append("\t   " + judgReturnType(mds[i].getReturnType()) + "\n");
	    }
	    buffer.append("    }\n");
	    buffer.append("  } \n\n");
	}
    }

    private void judgeSerialization(StringBuffer buf, Class returnCls, String callExp){
    }

    private void orgnizeInit(){
	// This is emitted as a literal expression, so it is evaluated when the proxy runs. A proxy
	// class named Foo calls init("FooBean").
	String callInitExp = "this.getClass().getName() + \"Bean\"";
	buffer.append("       if( remote==null ) {\n");
	buffer.append("          init(" + callInitExp + ");\n");
	buffer.append("       }\n");
    }

    /**
     * One public constructor is emitted for each element of cons, and its body fills params only
     * when the list is non-empty.
     */
    private void addConstructor(Vector cons){
	int len = cons.size();
	for(int i=0; i<len; ++i){
	    String paramStr = ((String)cons.elementAt(i)).trim();
	    buffer.append("  public " + beanName + "(" + paramStr + "){\n");
	    if(paramStr.length()>0){
		takeParams(paramStr, buffer);
	    }
	    buffer.append("  }\n\n");
	}
    }

    private void takeParams(String paramStr, StringBuffer buf){
	// The number of comma-separated tokens sets the size of the emitted params array.
	StringTokenizer st = new StringTokenizer(paramStr,",");
	int count = st.countTokens();
	buf.append("      this.params = new Object[" + count + "];\n");
	int i=0;
	while(st.hasMoreElements()){
	    String tmp   = ((String)(st.nextElement())).trim();
	    boolean isInt = false;
	    // Only a declaration whose type is int is wrapped in Int32.
	    String type  = tmp.substring(0, tmp.lastIndexOf(" ")+1).trim();
	    if(type.equals("int") || type.endsWith(" int")){
		isInt = true;
	    }
	    String param = tmp.substring(tmp.lastIndexOf(" ")+1);
	    if(isInt==true){
		buf.append("      this.params[" + i + "] = new Int32(" + param + ");\n");
	    }else{
		buf.append("      this.params[" + i + "] = " + param + ";\n");
	    }
	    ++i;
	}
    }

    private void addNail(){
	buffer.append("\n} //End class");
    }

    protected static void compileClientProxy(String clientLibHome, 
					     String workHome){
	// The class path is clientLibHome followed by this JVM's class path. Classes go to
	// workHome/classes, and the sources are every .java file directly in workHome.
	String compCmd = "javac -classpath " + clientLibHome + File.pathSeparator +
	    System.getProperty("java.class.path") + " -d " + workHome +
	    File.separator + "classes " + workHome + File.separator + "*.java";
	try{
	    // Outside Windows the command runs through /bin/sh, so the shell expands *.java.
	    final Process p      = sysinfo.isWindows() ? Runtime.getRuntime().exec(compCmd)
		: Runtime.getRuntime().exec(new String[] {"/bin/sh", "-c", compCmd});
	    InputStream   is = p.getErrorStream();
	    final byte[]  b  = new byte[1024];
	    int len;
	    // javac's error output is copied to standard output until end of stream, before waiting
	    // for the exit code.
	    while( (len = is.read(b))!=-1 ) {
		System.out.print(new String(b,0,len));
	    }
	    is.close();
	    // A non-zero javac exit ends the generator.
	    if( p.waitFor() != 0 ) {
		System.exit(1);
	    }
	}catch(Exception e){
	    e.printStackTrace();
	    System.exit(1);
	}
    }

    /**
     * Copies an already compiled class file from clientLibHome into workHome; nothing is compiled
     * here.
     */
    protected static void compileServerProxy(Class c, 
					     String clientLibHome, 
					     String workHome){
	String clsSrc  = clientLibHome;
	String clsDest = workHome;
	String clsName = c.getName();
	String clsFullNamePath = clsName;
	if(c.getName().lastIndexOf(".")!=-1){
	    clsFullNamePath = clsSrc = clsName.replace('.',File.separatorChar);
	    clsSrc         = clientLibHome + File.separator + clsSrc + 
		                    File.separator + clsName + ".class";
	    clsDest        = workHome + File.separator + clsFullNamePath + 
		                    File.separator + clsName + ".class";
	}else{
	    clsSrc         = clientLibHome + File.separator + clsName + ".class";
	    clsDest        = workHome + File.separator + clsName + ".class";
	}
	try{
	    RandomAccessFile raf = new RandomAccessFile(clsSrc,"r");
	    byte[] b             = new byte[(int)raf.length()];
	    raf.read(b);
	    FileOutputStream fos = new FileOutputStream(clsDest);
	    fos.write(b, 0, b.length);
	    fos.close();
	}catch(Exception e){
	    e.printStackTrace();
	    System.exit(1);
	}	
    }

    /**
     * Default returned after a swallowed exception: 0 for int, long, short, byte, char, float and
     * double, false for boolean, null for anything else.
     */
    private String judgReturnType(Class meth){
	if(meth.equals(int.class)==true){
	    return "return 0;";
	}else if(meth.equals(char.class)==true){
	    return "return 0;";
	}else if(meth.equals(float.class)==true){
	    return "return 0;";
	}else if(meth.equals(double.class)==true){
	    return "return 0;";
	}else if(meth.equals(long.class)==true || meth.equals(short.class)==true ||
		 meth.equals(byte.class)==true){
	    return "return 0;";
	}else if(meth.equals(boolean.class)==true){
	    return "return false;";
	}else{
	    return "return null;";
	}
    }

    /**
     * A missing class surfaces as a NoClassDefFoundError, which the exception handlers in this
     * file do not catch.
     */
    static Class classForName(String name){
	try{
	    return Class.forName(name);
	}catch(ClassNotFoundException e){
	    throw new NoClassDefFoundError(e.getMessage());
	}	
    }
}
