/*
 * Converts classes in a compiled jar that extend system.EnterpriseServices.ServicedComponent into
 * EJB session beans, and packages the result as bean jars, a client jar and an ear. exec drives a
 * fixed pipeline. It scans the jar and copies the source tree into a temporary folder. It rewrites
 * each component's source into a <Name>Bean.java beside generated Remote and Home interfaces, then
 * generates client and server proxies. Next it compiles everything, writes descriptors, and builds
 * and copies the archives. The vectors ejbEntries and ejbConstructors are index-aligned, and
 * otherFiles collects shared and generated sources for the proxy compile. main runs exec on its
 * own thread while a daemon thread prints progress dots.
 */
package utils.ejb;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;

import system.AppDomain;
import system.IO.iOException;
import utils.sysinfo;

/**
 * Runnable only for the progress printer in run; the conversion itself happens in exec, which main
 * calls directly on the main thread.
 */
public class EJBProducer implements Runnable {

    /**
     * jarSource is <J2EETemp>/src, where the copied source tree is searched; srcpath is the source
     * folder to copy; j2eeOut is the output root holding ear, client and ejb folders; appJNDIName
     * names the client jar, the ear and the application descriptor; jarpath is the compiled
     * component jar.
     */
    private String jarSource,srcpath,j2eeOut,appJNDIName,jarpath;
    /**
     * Holds every non-component source already copied into a bean folder, plus each generated
     * Remote and Home file; it stops a later bean from copying a same-named file again, and
     * compileProxy compiles the whole list.
     */
    private Vector otherFiles = new Vector();
    /**
     * Component classes found in the jar, in jar-entry order; position i here matches position i
     * in ejbConstructors, so both must only be filled by parseOrigialJar and takeOutConstructors.
     */
    private Vector ejbEntries = new Vector();
    /**
     * One Vector per component, holding one parameter-list string per declared constructor, such
     * as "<int name> p0,<String name> p1", or "" for a no-argument constructor; generateEJBHome
     * and the proxy factory turn each into a create method.
     */
    private Vector ejbConstructors = new Vector();
    /**
     * Static, yet assigned by the constructor, so every instance shares the values from the most
     * recent construction.
     */
    private static String J2EETemp,iNET_HOME;
    private String server,serverVer;

  
    /**
     * Loaded lazily by the inline ternaries through classForName, so a missing class surfaces as
     * NoClassDefFoundError at first use.
     */
    static Class servicedComponentClass;
    static Class objectpeerClass;
    static Class objectClass;

    /**
     * Needs four arguments; fewer throws ArrayIndexOutOfBoundsException before any work starts.
     */
    public static void main(String[] args){

    	AppDomain.ConsoleInit("EJBProducer",args);
        //args[0]->appJNDIName,args[1]->jarpath,args[2]-srcpath,args[3]->j2eeOut;
        EJBProducer producer = new EJBProducer(args[0],args[1],args[2],args[3]);
        // As a daemon, the dot-printing thread cannot keep the JVM alive once main finishes.
        Thread t = new Thread(producer);
        t.setDaemon(true);
        System.out.print("Converting com+ component into Java EJB component, Please wait");
        t.start();
        producer.exec();
        try{
            t.stop();
        }catch(Exception e){
        }
        // Most failing steps call System.exit(1), so this message appears only when none of them
        // did.
        System.out.print("...Conversion Successfully.");

	}

    /**
     * Reads the iNET_HOME system property; when it is unset, string concatenation puts the text
     * "null" at the front of every temporary path.
     */
    public EJBProducer(String appJNDIName,String jarpath,String srcpath,String j2eeOut){

        this.appJNDIName  = appJNDIName;
        this.iNET_HOME    = System.getProperty("iNET_HOME");
        this.j2eeOut      = j2eeOut;
        this.srcpath      = srcpath;
        this.jarpath      = jarpath;
        //the paths which initial earlier for use.
        this.J2EETemp  = iNET_HOME + File.separator + "J2EETemp";
        this.jarSource    = J2EETemp + File.separator + "src";

        // mkdirs creates any missing parents, which the three plain mkdir calls below rely on;
        // their results are ignored, so already existing folders are accepted.
        if(!new File(this.j2eeOut).exists())
            new File(this.j2eeOut).mkdirs();

        new File(this.j2eeOut + File.separator + "ear").mkdir();
        new File(this.j2eeOut + File.separator + "client").mkdir();
        new File(this.j2eeOut + File.separator + "ejb").mkdir();
    }

    /**
     * Prints one dot per second without end; the loop only ends when the thread is stopped or the
     * JVM exits.
     */
    public void run(){

        while(true){
            try{
                Thread.sleep(1000);
            }catch(Exception e){}
            System.out.print('.');;
        }
    }
	
    /**
     * The order matters. readProperties must run first, because descriptor and jar steps read
     * server and serverVer. takeOutConstructors must follow parseOrigialJar, since it aligns by
     * index. Sources must be generated before compiling. Descriptors go into META-INF folders made
     * during code generation. copyEJBJars needs the built bean jars, and generateAppEar packs what
     * was copied into <J2EETemp>/ear.
     */
    public void exec(){

        //init the env.
        readProperties();

        // An existing temporary folder from a previous run is passed to deleteInitDir before
        // createInitDir, so stale sources are not picked up by the wildcard compiles.
        File inetTemp = new File(this.J2EETemp);
        if(inetTemp.exists())
            EJBUtil.deleteInitDir(inetTemp);

        EJBUtil.createInitDir(this.J2EETemp);
        
        //copy the source files to the J2EETemp
        EJBUtil.copy(new File(this.srcpath),
                     new File(this.J2EETemp + File.separator + "src"));
        
        //parse the original jar
        parseOrigialJar();
        
        takeOutConstructors();

        System.out.print("..Gernerating Code...");
        //generate ejb codes.
        generateEJBCode();

        //generate the proxy code.
        generateProxyCode();
        System.out.print("...Generated Successfullly...");

        System.out.print("..Compiling Code...");
        //compile the beans
        compileBeans();

        //compile the proxy to class.
        compileProxy();
        System.out.print("....Compiled Successfullly...");

        //generate ejb-jar.xml.
        generateEJBDescriptors();

        System.out.print("...Generating Ejb Jars...");
        //generate standard ejb jars
        generateEJBJars();
        System.out.print("...Generated Jars Successfullly......");
        //generate proxy jars
        generateProxyJar();
        
        copyEJBJars();

        //generate the ear file.
        generateAppEar();

    }

    /**
     * A missing file or key makes trim throw. The program then exits with status 1.
     */
    private void readProperties(){

        // Reads <iNET_HOME>/config/j2ee.properties; j2ee.server picks the server-specific
        // descriptor and jar steps, and j2ee.server.version is later passed to Integer.parseInt
        // for one server value.
        Properties prop = new Properties();
        try{
            FileInputStream inp = new FileInputStream(iNET_HOME + File.separator + 
            "config" + File.separator + "j2ee.properties");
            prop.load(inp);
            this.server = prop.getProperty("j2ee.server").trim();
            this.serverVer = prop.getProperty("j2ee.server.version").trim();
            inp.close();
        }catch(Exception e){
            e.printStackTrace();
            System.exit(1);
        }

    }

    /*
     *	collect the ServicedComponent classes of the original jar file
     */
    private void parseOrigialJar(){

        // Each .class entry becomes a binary name and is loaded with Class.forName from the
        // running class path, so the jar must already be on that path; entries that cannot be
        // loaded are skipped.
        try{
            File sour_jar = new File(this.jarpath);

            JarFile jar = new JarFile(sour_jar);
            Enumeration enums = jar.entries();
            String content = null;
            JarEntry entry = null;
            while(enums.hasMoreElements()){

                entry = (JarEntry)(enums.nextElement());
                content = entry.getName().trim();
                if(content.endsWith(".class")){
                    // Entry "com/x/Order.class" becomes "com.x.Order"; a nested class entry keeps
                    // its '$' form, such as "com.x.Order$Item".
                    String cls = content.substring(0,content.lastIndexOf(".class")).replace('/','.').replace(File.separatorChar,'.');
                    Class clsImpl = null;
                    try{
                        // Throwable is caught so that linkage or static-initializer errors skip
                        // just this entry; Class.forName also initializes the class, running its
                        // static initializers.
                        clsImpl = Class.forName(cls);
                    }catch(Throwable e){continue;}
                    // isAssignableFrom is true for any subclass, direct or indirect, and for the
                    // base class itself if it appears in the jar.
                    if((servicedComponentClass == null ? ( servicedComponentClass =  classForName("system.EnterpriseServices.ServicedComponent")) : servicedComponentClass).isAssignableFrom(clsImpl))
                    {
                        String clsName = clsImpl.getName();
                        if(clsName.lastIndexOf(".") != -1)
                            clsName = clsName.substring(clsName.lastIndexOf(".") + 1);
                        this.ejbEntries.addElement(clsImpl);
                    }
                }
            }
        }catch(Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * For each collected class, turns every declared constructor, private ones included, into a
     * parameter-list string in the order reflection returns them; that order later fixes the order
     * of the Home create methods.
     */
    private void takeOutConstructors(){

        int len = this.ejbEntries.size();

        try{
            for(int i=0;i<len;i++){

                Constructor[] ctors = ((Class)this.ejbEntries.elementAt(i)).getDeclaredConstructors();
                Vector tmps = new Vector(ctors.length);
                for(int j=0;j<ctors.length;j++){

                    Class[] params = ctors[j].getParameterTypes();
                    int k = params.length;
                    if(k == 0)
                        tmps.addElement("");
                    else{
                        String q = "";
                        // Appends a comma after every parameter but the last, so two parameters
                        // give "<t0> p0,<t1> p1".
                        for(int a=0;a<k;a++){
                            if(a<k-1)
                                q = q + EJBUtil.getClassName(params[a])+" p"+a+",";
                            else
                                q = q + EJBUtil.getClassName(params[a])+" p"+a;
                        }
                        tmps.addElement(q);
                    }
                }
                this.ejbConstructors.addElement(tmps);
            }
        }catch(Exception e){
            e.printStackTrace();
            System.exit(1);
        }
    }

    /**
     * Relies on the index alignment, pairing entry i with constructor list i.
     */
    private void generateEJBCode(){

        try{
            for(int i=0;i<this.ejbEntries.size();i++){
                generateEJBCodeImpl((Class)this.ejbEntries.elementAt(i),
                                    (Vector)this.ejbConstructors.elementAt(i));
            }
        }catch(Exception e){
            e.printStackTrace();
            System.exit(1);
        }
    }

    /**
     * Works on <J2EETemp>/<SimpleName>. It rewrites the component's own source into
     * <Name>Bean.java and copies every other found source, once, flat into this folder. Last it
     * writes the Remote and Home interfaces. The classes/META-INF folder made here later receives
     * descriptors and the .md file.
     */
    private void generateEJBCodeImpl(Class cls,Vector constructorsTOs){

        String className = cls.getName();
        int index = className.lastIndexOf(".");
        if(index != -1)
            className = className.substring(index+1);
        new File(this.J2EETemp+File.separator+className).mkdir();
        new File(this.J2EETemp+File.separator+className+File.separator+"classes").mkdir();
        new File(this.J2EETemp+File.separator+className+File.separator+"classes"+File.separator+"META-INF").mkdir();
        String beanFolder = this.J2EETemp + File.separator+className;
        String appLibs = null;
        String str = null;
        FileOutputStream out = null;
        try{
            //1.create dir with classname.
            new File(beanFolder).mkdir();
            //2.searh the bean from the source code.
            String rootPath = null;
            // Package "com.x" limits the search to jarSource/com/x and its subfolders; the default
            // package searches the whole copied tree.
            String classPackage = cls.getPackage().getName();
            if(classPackage != null && classPackage.length() != 0)
                rootPath = jarSource + File.separator + classPackage.replace('.',File.separatorChar);
            else
                rootPath = jarSource;

            Vector v = new Vector();
            getAllJavaFiles(new File(rootPath),v);
            for(int q=0;q<v.size();q++){

                File f = (File)v.elementAt(q);

                // Files are matched by simple file name only, so the first one named <Name>.java
                // anywhere under rootPath is taken as the component source.
                if(f.getName().equals(className+".java")){
                    //turn the source of the component into the bean source
                    RandomAccessFile raf = new RandomAccessFile(f,"r");
                    byte[] buf = new byte[(int)raf.length()];
                    raf.readFully(buf);
                    raf.close();
                    // The bytes are decoded with the platform default charset, and written back
                    // with it below.
                    str = new String(buf);
                    // The rewrite order matters. Renaming to <Name>Bean first lets updateImplInfo
                    // find "class <Name>Bean extends". The bare-this replacement runs before
                    // ejbCreate and the _Proxy methods are added, so their inserted "this." calls
                    // stay intact. Each later step cuts at the last '}' and re-closes the class.
                    // The javax.ejb import added in addEJBCreateMethod resolves SessionContext in
                    // getAddPrimaryMDS.
                    str = getChangingName(str,className,cls);
                    str = updateImplInfo(str,cls,className);
                    str = getReplaceThis(str,"this","("+className+")(this.inet_Proxy)");
                    str = getExtendName(str,cls);
                    str = addEJBCreateMethod(str,className+"Bean",cls);
                    str = addBeanProxyMethods(str,cls);
                    str = addToStringMethods(str,cls);
                    str = getAddPrimaryMDS(str);
                    str = updateStaticMemb(str);
                    //create the file <className>Bean.java
                    String currPath = beanFolder + File.separator + className + "Bean"+".java";
                    out = new FileOutputStream(currPath);
                    out.write(str.getBytes());
                    out.close();

                    // Puts the jar's .md file into this bean's classes folder, so it ends up
                    // inside the bean jar.
                    takeOutMDFile(beanFolder+File.separator+"classes");
                }else{
                    //copy all the other files to the bean folder.
                    boolean wheatherCopy = false;
                    //skip the sources of the other beans
                    for(int a=0;a<this.ejbEntries.size();a++){
                        String clsName = ((Class)this.ejbEntries.elementAt(a)).getName();
                        if(clsName.indexOf(".") != -1)
                            clsName = clsName.substring(clsName.lastIndexOf(".")+1);
                        if((clsName+".java").equals(f.getName()))
                            wheatherCopy = true;
                    }
                    //skip the files already copied
                    if(!wheatherCopy){
                        // otherFiles also holds the generated Remote and Home files of earlier
                        // beans, so a source with one of those names is skipped as well.
                        for(int a=0;a<this.otherFiles.size();a++){

                            String fileName = ((File)this.otherFiles.elementAt(a)).getName();
                            if(fileName.equals(f.getName()))
                                wheatherCopy = true;
                        }
                    }

                    if(!wheatherCopy){

                        RandomAccessFile raf = new RandomAccessFile(f,"r");
                        byte[] buf = new byte[(int)raf.length()];
                        raf.readFully(buf);
                        raf.close();
                        String currPath = beanFolder + File.separator + f.getName();

                        FileOutputStream fos = new FileOutputStream(currPath);
                        fos.write(buf);
                        fos.close();

                        //remember the copied file.
                        this.otherFiles.addElement(new File(currPath));
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
            System.exit(1);
        }

        // The Remote interface copies import lines from the Bean file just written, so it must be
        // generated after that file exists.
        generateEJBRemote(cls,beanFolder,className);
        generateEJBHome(cls,beanFolder,className,constructorsTOs);

    }

    /*
     *  Add method                :
     * 	<methodname>(<typename> p0,<typename> p1,...) throws RemoteException;
     *  and a <methodname>_Proxy method for methods returning Objectpeer or object.
     */
    private void generateEJBRemote(Class cls,String beanFolder,String className){

        // The interface extends EJBObject when the class directly extends the base component
        // class; otherwise it extends <Superclass>Remote, so inherited remote methods come from
        // the superclass's own interface. Only methods declared in this class appear, with
        // parameters named p0, p1 and so on.
        StringBuffer sb = new StringBuffer();
        sb.append("package "+cls.getPackage().getName()+";"+"\n\n");
        sb.append("import java.rmi.*;"+"\n");
        sb.append("import javax.ejb.*;"+"\n");
        sb.append("import system.IO.MemoryStream;"+"\n");
        Vector v = getImports(beanFolder+File.separator+className+"Bean.java");

        for(int i=0;i<v.size();i++)
            sb.append(((String)v.elementAt(i))+"\n");
        sb.append("\n");
        String clsName = "";

        if(cls.getSuperclass().equals((servicedComponentClass == null ? ( servicedComponentClass =  classForName("system.EnterpriseServices.ServicedComponent")) : servicedComponentClass)))
            clsName = "EJBObject";
        else
            clsName = cls.getSuperclass().getName()+"Remote";
        sb.append("public interface "+className+"Remote extends "+clsName+"\n{\n");
        sb.append("   public void setProxy(system.EnterpriseServices.ServicedComponent proxy) throws RemoteException;\n\n");

        Method[] mds = cls.getDeclaredMethods();
        for(int w=0;w<mds.length;w++){

            // An exact comparison: a public static method has modifiers PUBLIC|STATIC (9, not 1),
            // so static, final, synchronized or otherwise qualified public methods are left out of
            // the interface.
            if(mds[w].getModifiers() == Modifier.PUBLIC){

                sb.append("   public ");
                Class cls_R = mds[w].getReturnType();
                if(cls_R == null)
                    sb.append("void ");
                else{
                    sb.append(EJBUtil.getClassName(cls_R));
                }
                sb.append(" "+mds[w].getName());

                addRemoteMDParams(mds[w],sb);
                sb.append(" throws RemoteException;\n");
                // For a method whose return type is an Objectpeer or object subtype, a matching
                // <name>_Proxy returning MemoryStream is declared; addBeanProxyMethods adds the
                // same signature to the bean, so the two tests must stay identical.
                if((objectpeerClass == null ? ( objectpeerClass =  classForName("system.Objectpeer")) : objectpeerClass).isAssignableFrom(cls_R) || (objectClass == null ? ( objectClass =  classForName("system.object")) : objectClass).isAssignableFrom(cls_R))
                {
                    sb.append("\n   //This method is for EJB class serialization only,don't remove it.\n");
                    sb.append("   public MemoryStream "+mds[w].getName()+"_Proxy");
                    addRemoteMDParams(mds[w],sb);
                    sb.append(" throws RemoteException;\n");
                }
                sb.append("\n");
            }
        }
        sb.append("}");

        try{
            File f = new File(beanFolder+File.separator+className+"Remote.java");
            // Adding the file to otherFiles makes compileProxy compile it along with the shared
            // sources.
            this.otherFiles.addElement(f);
            FileOutputStream fos = new FileOutputStream(f);
            fos.write(sb.toString().getBytes());
            fos.close();
        }catch(Exception e){
            e.printStackTrace();
            System.exit(1);
        }
    }

    /**
     * Writes one create method per constructor string, in the stored order; "int p0" gives "public
     * OrderRemote create(int p0) throws CreateException,RemoteException;" for a class named Order.
     */
    private void generateEJBHome(Class cls,String beanFolder,String className,Vector constructorsTOs){

        StringBuffer sb = new StringBuffer();
        try{
            sb.append("package "+cls.getPackage().getName()+";"+"\n");
            sb.append("\n");
            sb.append("import java.rmi.*;"+"\n");
            sb.append("import javax.ejb.*;"+"\n\n");

            sb.append("public interface "+className+"Home extends EJBHome {"+"\n");

            String paramType = null;
            int len = constructorsTOs.size();
            for(int i=0;i<len;i++){
                paramType = (String)constructorsTOs.elementAt(i);
                sb.append("  public "+className+"Remote"+" create("+paramType+") throws CreateException,RemoteException;\n");
            }
            sb.append("}");

            File f = new File(beanFolder+File.separator+className+"Home.java");
            this.otherFiles.addElement(f);
            FileOutputStream fos = new FileOutputStream(f);
            fos.write(sb.toString().getBytes());
            fos.close();
        }catch(Exception e){
            e.printStackTrace();
            System.exit(1);
        }
    }

    //method : generate ejb-jar.xml
    private void generateEJBDescriptors(){

        // A single EJBDescriptor is reused; the JNDI name and EJB name are both set to the fully
        // qualified class name before each bean's files are written.
        EJBDescriptor descriptor = new EJBDescriptor();
        for(int i=0;i<this.ejbEntries.size();i++){

            Class cls = (Class)this.ejbEntries.elementAt(i);
            int modifiers = cls.getModifiers();
            // Only classes whose modifiers equal ABSTRACT alone, with PUBLIC, or with PROTECTED
            // are skipped; any other modifier combination is treated as concrete.
            if(modifiers==Modifier.ABSTRACT
                    || modifiers==(Modifier.ABSTRACT | Modifier.PUBLIC)
                    || modifiers==(Modifier.ABSTRACT | Modifier.PROTECTED)
            )
                continue;

            String className = cls.getName();
            descriptor.setJNDIName(className);
            descriptor.setEJBName(className);
            if(className.lastIndexOf(".") != -1)
                className = className.substring(className.lastIndexOf(".")+1);

            String metaInfoPath = this.J2EETemp + File.separator + className
                                  + File.separator + "classes" + File.separator
                                  + "META-INF";
            //for standard jar descriptor
            descriptor.generateSTDXML(metaInfoPath);

            //for weblogic jar descriptor
            if(this.server.equalsIgnoreCase("weblogic"))
                descriptor.generateWeblogicJarXML(metaInfoPath,Integer.parseInt(this.serverVer));
            else if(this.server.equalsIgnoreCase("jboss"))
                descriptor.generateJBossJarXML(metaInfoPath);
        }
    }

    /*
     *	1.for client code,write proxy/<classname>.java
     *	2.for server code,write <classname>/<classname>.java
     *          	
     */
    private void generateProxyCode(){

        // For each component, writes the client proxy to <J2EETemp>/proxy/<Name>.java and the
        // server class to the bean folder as <Name>.java. The bean itself is <Name>Bean.java, so
        // the two names do not collide. generateServerCode reads the client file, so the client
        // file must be written first.
        String intSvr,imlSvr,intCli;
        intSvr = imlSvr = intCli = null;
        FileOutputStream out = null;

        for(int i=0;i<this.ejbEntries.size();i++){

            Class cls = (Class)ejbEntries.elementAt(i);
            String className = cls.getName();
            if(className.indexOf(".") != -1)
                className = className.substring(className.lastIndexOf(".")+1);

            EJBProxyFactory factory = new EJBProxyFactory(cls,className);
            String fileNameCli = this.J2EETemp + File.separator+"proxy" + File.separator + className + ".java";
            String fileNameSvr = this.J2EETemp+File.separator+className +File.separator+className+".java";

            //generate the client code.
            factory.generateCode((Vector)ejbConstructors.elementAt(i),fileNameCli);
            //generate the server code.
            factory.generateServerCode(fileNameCli,fileNameSvr);
            // Runs once per component, so the same .md entry is copied into proxy/classes each
            // time.
            takeOutMDFile(this.J2EETemp+File.separator+"proxy"+File.separator+"classes");
        }
    }

    /*
     *	compile all the source code to .class files in classpath folder.
     */
    private void compileBeans(){

        String src = null;
        EJBUtil util = new EJBUtil(this.J2EETemp + File.separator + "classes");
        //compile the sources of all beans together
        StringBuffer sb = new StringBuffer("");
        for(int i=0;i<this.ejbEntries.size();i++){

            src = ((Class)ejbEntries.elementAt(i)).getName();
            String nameSp = "";
            if(src.lastIndexOf(".") == -1)
                nameSp = this.J2EETemp + File.separator+src;
            else{
                nameSp = src.substring(src.lastIndexOf(".")+1);
                nameSp = this.J2EETemp + File.separator+nameSp;
            }
            sb.append(nameSp + File.separator+"*.java  ");
        }

        util.runJavaCompiler(this.J2EETemp+File.separator+"classes",sb.toString());

        //compile the bean classes in their own directory.
        for(int i=0;i<this.ejbEntries.size();i++){

            src = ((Class)ejbEntries.elementAt(i)).getName();
            String nameSp = "";
            if(src.indexOf(".") == -1)
                nameSp = this.J2EETemp + File.separator+src;
            else{
                nameSp = src.substring(src.lastIndexOf(".")+1);
                nameSp = this.J2EETemp + File.separator+nameSp;
            }
            util.runJavaCompiler(nameSp+File.separator+"classes",nameSp+File.separator+"*.java");
        }
    }

    /*
     *	compile the collected files and the client proxy.
     */
    private void compileProxy(){

        // Compiles every file in otherFiles, joined by spaces, into <J2EETemp>/proxy/classes, then
        // hands the proxy folder to compileClientProxy with <J2EETemp>/classes as the first
        // argument.
        String tmps = "";
        int l = this.otherFiles.size();
        EJBUtil util = new EJBUtil(this.J2EETemp + File.separator+"classes");

        for(int j=0;j<l;j++)
            tmps = tmps + ((File)this.otherFiles.elementAt(j)).getAbsolutePath() + " ";

        util.runJavaCompiler(this.J2EETemp+File.separator+"proxy"+File.separator+"classes",tmps);
        String prouter,consumer;
        prouter = consumer = null;
        String tmpJar = "";
        for(int i=0;i<this.ejbEntries.size();i++){

            prouter = ((Class)this.ejbEntries.elementAt(i)).getName();
            if(prouter.indexOf(".") != -1)
                prouter = prouter.substring(prouter.lastIndexOf(".")+1);
            tmpJar = tmpJar + this.J2EETemp+File.separator+prouter + File.separator + "classes" + ";";
        }

        //compile the client proxy
        EJBProxyFactory.compileClientProxy(this.J2EETemp + File.separator + "classes",this.J2EETemp+File.separator+"proxy");

    }

    /**
     * For "com.x.Order", sPackage is "com/x" on Unix and the jar is written inside its own classes
     * folder as OrderEJB.jar; a default-package class keeps sPackage "". Only concrete classes get
     * the server-specific post-processing.
     */
    private void generateEJBJars(){

        for(int i=0;i<this.ejbEntries.size();i++){

            String sPackage = "";
            String cPackage = "";
            String reHome = this.J2EETemp;

            Class cls = (Class)this.ejbEntries.elementAt(i);
            String ejbName = cls.getName();
            if(ejbName.indexOf(".") != -1){
                ejbName = ejbName.substring(ejbName.lastIndexOf(".")+1);
                sPackage = cls.getPackage().getName().replace('.',File.separatorChar);
            }
            String reFuture = reHome + File.separator + ejbName + File.separator + "classes";

            //generate the standard ejb-jar file.
            EJBPackager.generateStandardEJBJar(reFuture,sPackage,reFuture+File.separator+ejbName+"EJB.jar");
            if(!(cls.getModifiers() == Modifier.ABSTRACT
                    || cls.getModifiers() == (Modifier.ABSTRACT | Modifier.PUBLIC)
                    || cls.getModifiers() == (Modifier.ABSTRACT | Modifier.PROTECTED) ))
            {
                //generate the weblogic.ejb-jar file.
                if(this.server.equalsIgnoreCase("weblogic"))
                    callWeblogicEJBC(reFuture+File.separator+ejbName+"EJB.jar",this.serverVer);
            }

        }
    }

    /**
     * Collects each distinct package folder of the components ("" for the default package). Two
     * classes in com.x add "com/x" once. The client jar is then built from proxy/classes as
     * <j2eeOut>/client/<appJNDIName>.jar.
     */
    private void generateProxyJar(){

        String reHome = this.J2EETemp;
        Vector tmp = new Vector();
        for(int i=0;i<this.ejbEntries.size();i++){

            Class cls = (Class)this.ejbEntries.elementAt(i);
            String name = "";
            if(cls.getName().indexOf(".") != -1)
                name = cls.getPackage().getName();
            else
                name = "";
            name = name.replace('.',File.separatorChar);
            if(!tmp.contains(name))
                tmp.addElement(name);
        }

        EJBPackager.generateProxyJar(tmp,reHome+File.separator+"proxy"+File.separator+"classes",
                                     this.j2eeOut + File.separator
                                     + "client" + File.separator + this.appJNDIName + ".jar");
    }

    /**
     * Copies every jar in each bean's classes folder to both <J2EETemp>/ear, for the ear build,
     * and <j2eeOut>/ejb; a later jar with the same name replaces an earlier one.
     */
    private void copyEJBJars(){
    	
        for(int i=0;i<this.ejbEntries.size();i++){

            String home = this.J2EETemp + File.separator;
            String className = ((Class)this.ejbEntries.elementAt(i)).getName();
            if(className.indexOf(".") != -1)
                className = className.substring(className.lastIndexOf(".")+1);

            home = home + className + File.separator + "classes";
            copyJarsImpl(new File(home),this.J2EETemp + File.separator + "ear");
            copyJarsImpl(new File(home),this.j2eeOut + File.separator + "ejb");
        }
    }

    /**
     * listFiles returns null for a missing folder or a non-folder, and then nothing is copied. The
     * name test accepts ".jar" anywhere after the first character, so "a.jar" is copied but a file
     * named ".jar" is not.
     */
    private void copyJarsImpl(File f,String destPath){

        try{
            int i = 0;
            InputStream in = null;
            FileOutputStream out = null;

            File[] f_S = f.listFiles();
            if(f_S == null || f_S.length == 0)
                return;

            for(i=0;i<f_S.length;i++){
            	//copy the .jar files into the destination folder
            	if(f_S[i].getName().lastIndexOf(".jar")>0){
	            	out = new FileOutputStream(destPath+File.separator+f_S[i].getName());
	            	RandomAccessFile raf = new RandomAccessFile(f_S[i].getAbsolutePath(),"r");
	            	byte[] buf = new byte[(int) raf.length()];
	            	raf.readFully(buf);
	            	out.write(buf);
	            	out.close();
	            	raf.close();
            	}
            }
        }catch(Exception e){
            e.printStackTrace();
            System.exit(1);
        }
    }

    /**
     * Lists the bean jar name of each concrete component for the application descriptor;
     * "com.x.Order" becomes "orderejb.jar" after lowercasing.
     */
    private void generateAppEar(){

        Vector vector = new Vector();
        for(int i=0;i<this.ejbEntries.size();i++){

            Class cls = (Class)this.ejbEntries.elementAt(i);
            int modifier = cls.getModifiers();
            if(modifier == Modifier.ABSTRACT
                    || modifier == (Modifier.ABSTRACT | Modifier.PUBLIC)
                    || modifier == (Modifier.ABSTRACT | Modifier.PROTECTED))
                continue;

            String className = cls.getName();
            if(className.lastIndexOf(".") != -1)
                className = className.substring(className.lastIndexOf(".")+1)+"EJB.jar";
            else
                className = className+"EJB.jar";
            className = className.toLowerCase();
            vector.add(className.trim());
        }

        // The application descriptor is written into <J2EETemp>/ear, the same folder the ear is
        // then packed from.
        EJBDescriptor.generateAppXML(this.J2EETemp+File.separator+"ear",this.appJNDIName,vector);

        //package the ear file.
        EJBPackager.generateAppEar(this.j2eeOut + File.separator + "ear"
                                   + File.separator + this.appJNDIName + ".ear",
                                   this.J2EETemp + File.separator + "ear",vector);

    }


    /**
     * Adds <name>_Proxy(p0..) to the bean for each exactly-public method returning an Objectpeer
     * or object subtype; it calls the method and returns EJBUtil.serializeObj of the result. "Foo
     * get(int a)" gives "public MemoryStream get_Proxy(int p0){ Object obj = this.get(p0); return
     * utils.ejb.EJBUtil.serializeObj(obj); }". Content is returned unchanged when no method
     * qualifies.
     */
    private String addBeanProxyMethods(String content,Class cls){

        StringBuffer sb = new StringBuffer("");
        Method mds[] = cls.getDeclaredMethods();
        // Everything before the last '}', taken as the class's closing brace, is kept; the new
        // methods and a fresh '}' are appended.
        String tmp = content.substring(0,content.lastIndexOf("}"));

        for(int i=0;i<mds.length;i++){

            if(mds[i].getModifiers() == Modifier.PUBLIC){

                Class cl = mds[i].getReturnType();


                if((objectpeerClass == null ? ( objectpeerClass =  classForName("system.Objectpeer")) : objectpeerClass).isAssignableFrom(cl) || (objectClass == null ? ( objectClass =  classForName("system.object")) : objectClass).isAssignableFrom(cl)){

                    String mdName = mds[i].getName();
                    sb.append("    public MemoryStream "+mdName+"_Proxy(");
                    Class[] clss = mds[i].getParameterTypes();
                    int n = clss.length;
                    if(n==0){
                        sb.append("){\n");
                        sb.append("      Object obj = this."+mdName+"();\n");
                    }
                    else{
                        String tmps = "";
                        for(int j=0;j<n-1;j++){
                            String tmpIns = EJBUtil.getClassName(clss[j]);
                            sb.append(tmpIns+" "+"p"+j+",");
                        }
                        String sname = EJBUtil.getClassName(clss[n-1]);
                        sb.append(sname+" "+"p"+(n-1));
                        sb.append("){\n");
                        sb.append("      Object obj = this."+mdName+"(");
                        for(int j=0;j<n-1;j++)
                            sb.append("p"+j+",");
                        sb.append("p"+(n-1));
                        sb.append(");"+"\n");
                    }
                    sb.append("      return utils.ejb.EJBUtil.serializeObj(obj);\n");
                    sb.append("    }\n\n");
                }
            }
        }
        if(sb.length()>0)
            return tmp+sb.toString()+"}\n";
        else
            return content;
    }

    /**
     * Inserts the javax.ejb and MemoryStream imports before the last import line, so the source
     * needs at least one "import " text. With no "public <Name>Bean(" constructor, it adds an
     * empty ejbCreate(). Otherwise each such constructor gets an ejbCreate with the same
     * parameters and body. Every ejbCreate begins with the AppDomain initialisation in tmps.
     */
    private String addEJBCreateMethod(String content,String applyName,Class cls){

        //public void ejbCreate(..) throws CreateException{...}
        String tmps = "\n        (new system.AppDomain()).Init(\""+applyName+"\""+",true,"+"this.getClass().getProtectionDomain().getCodeSource().getLocation().getFile());";
        String coms = "";
        String source = content;

    	String first = source.substring(0,source.lastIndexOf("import "));
    	first = first +"import javax.ejb.*;\n";
    	first = first +"import system.IO.MemoryStream;\n";
    	String last = source.substring(source.lastIndexOf("import "));
    	source = first+last;
        int start = 0;

        if(content.indexOf("public "+applyName+"(") == -1){

            // Cutting at lastIndexOf("}")-1 drops the closing brace and the character just before
            // it, normally a newline.
            coms = source.substring(0,source.lastIndexOf("}")-1)+
                   "\n    public void ejbCreate() throws CreateException{\n"+
                   tmps +
                   "    }\n"+
                   "}";
            return coms;
        }else{
            Vector tmp = null;
            coms = content;

            tmp = new Vector();

            int start_index = coms.indexOf("public "+applyName+"(");
            // Cutting at the first public constructor leaves split[0] empty, and the trim check
            // skips it; each other piece starts right after "(" of one constructor.
            coms = coms.substring(start_index);
            String regex = "public "+applyName+"\\(";
            Pattern p = Pattern.compile(regex);
            String[] split = p.split(coms);
            for(int i=0;i<split.length;i++){

                int s = 0;
                int e = 0;
                boolean bo = false;
                int brackets_count = 0;
                String ss = split[i];

                if(ss.trim().length() == 0)
                    continue;
                // Brace counting finds the constructor body. For "int a) {\n super(a);\n x=a;\n}",
                // s is the first '{' and e its matching '}'. The result is "ejbCreate(int a)
                // throws CreateException{" + init + " super(a);\n x=a;\n}". removeSuper then
                // strips the super call.
                for(int m=0;m<ss.length();m++){

                    if(ss.charAt(m) == '{'){
                        if(brackets_count == 0)
                            s = m;
                        brackets_count ++;
                    }
                    if(ss.charAt(m) == '}'){
                        brackets_count --;
                        if(brackets_count == 0){
                            e = m;
                            bo = true;
                        }
                    }
                    if(bo){
                        m = 0;
                        StringBuffer sb = new StringBuffer();
                        sb.append("\n\n    public void ejbCreate("+ss.substring(0,s)+" throws CreateException");
                        sb.append("{"+tmps);
                        sb.append(ss.substring(s+1,e+1));
                        tmp.addElement(removeSuper(sb.toString()));
                        break;
                    }
                }
            }

            // The generated methods go after the original source, constructors included, and the
            // class is closed again with "\n}".
            coms = source.substring(0,source.lastIndexOf("}")-1);
            for(int j=0;j<tmp.size();j++)
                coms = coms+(String)tmp.elementAt(j);
            coms = coms+"\n}";
            return coms;
        }
    }


    /**
     * Appends "()" or "(<t0> p0,<t1> p1)", the same naming addBeanProxyMethods uses, so Remote and
     * bean signatures match.
     */
    private void addRemoteMDParams(Method md,StringBuffer sb){

        Class clss[] = md.getParameterTypes();
        int n = clss.length;
        if(n==0)
            sb.append("()");
        else{
            sb.append("(");
            String tmps = "";
            for(int j=0;j<n-1;j++){

                sb.append(EJBUtil.getClassName(clss[j]));
                sb.append(" "+"p"+j+",");
            }
            sb.append(EJBUtil.getClassName(clss[n-1]));
            sb.append(" "+"p"+(n-1)+")");
        }
    }

    /**
     * Collects every .java file below dir, depth first; if dir does not exist, listFiles returns
     * null and the resulting exception ends the program with status 1.
     */
    private void getAllJavaFiles(File dir,Vector vector){

        try{
            File[] fs = dir.listFiles();
            for(int i=0;i<fs.length;i++){

                if(fs[i].isDirectory())
                    getAllJavaFiles(fs[i],vector);
                else if(fs[i].getName().endsWith(".java"))
                    vector.addElement(fs[i]);
            }
        }catch(Exception e){
            e.printStackTrace();
            System.exit(1);
        }
    }


    /*
     *  class <classname> --> class <classname>Bean
     *  <classname>( --> <classname>Bean(
     *  a class directly extending ServicedComponent also implements SessionBean
     */
    private String getChangingName(String str,String className,Class cls){

        String temp = "";
        StringBuffer sb = new StringBuffer("");
        BufferedReader br = new BufferedReader(new StringReader(str));

        try{
            while((temp = br.readLine()) != null){

                if(temp.indexOf(" class "+className)!= -1)
                    temp = temp.replaceAll(" class "+className,
                                           " class "+className+"Bean");
                else if(temp.indexOf("{") != -1 && temp.indexOf(" "+className+"(") != -1)
                    temp = temp.replaceAll(" "+className+"\\(",
                                           " "+className+"Bean(");

                sb.append(temp + "\n");
            }
        }catch(Exception e){
            e.printStackTrace();
            System.exit(1);
        }
        String s = sb.toString();

        if(cls.getSuperclass().equals((servicedComponentClass == null ? ( servicedComponentClass =  classForName("system.EnterpriseServices.ServicedComponent")) : servicedComponentClass))){
            int ex = s.indexOf(" implements ");
            if(ex == -1){
                int foq = s.indexOf("{");
                String q = s.substring(0,foq)+" implements "+"javax.ejb.SessionBean ";
                String w = s.substring(foq);
                s = q+w;
            }else
                s = s.replaceAll(" implements ", " implements SessionBean,");
        }
        return s;
    }

    /**
     * Replaces each whole-word fstr not followed by '.', so "return this;" becomes "return
     * (Order)(this.inet_Proxy);" while "this.x" and "thisValue" stay. The replacement contains
     * "this.", which the '.' rule leaves alone, so searching on from index+1 ends.
     */
    private String getReplaceThis(String target,String fstr, String sstr) {
        StringBuffer data = new StringBuffer(target);

        int index = data.indexOf(fstr);
        while (index != -1) {
            char perievent = data.charAt(index-1) ;
            char rearvent = data.charAt(index+fstr.length()) ;

            if ( (!Character.isJavaIdentifierPart(perievent)) &&
                 (!Character.isJavaIdentifierPart(rearvent)) &&
                 rearvent != '.'
            )
            {
                data = data.replace(index, index+fstr.length(), sstr);
            }
            index = data.indexOf(fstr, index+1);
        }
        return data.toString();
    }


    /**
     * Replaces the class end with a toString returning the fully qualified name plus "Bean", such
     * as "com.x.OrderBean"; like the other appenders it drops the last '}' and the character
     * before it.
     */
    private String addToStringMethods(String content,Class cls){

        StringBuffer sb = new StringBuffer(content.substring(0,content.lastIndexOf("}")-1));
        sb.append("\n    public String toString() { \n");
        sb.append("\t\t return "+"\""+cls.getName()+"Bean"+"\" ; ");
        sb.append("\n    } \n");
        sb.append("} //End class \n");

        return sb.toString();
    }

    /**
     * Adds empty ejbRemove, ejbActivate, ejbPassivate and setSessionContext, the SessionBean
     * lifecycle methods; SessionContext resolves through the javax.ejb.* import added earlier.
     */
    private String getAddPrimaryMDS(String src){

        StringBuffer sb = new StringBuffer(src.substring(0,src.lastIndexOf("}")-1));
        sb.append("\n    //for java ejb method,don't remove it !\n");
        sb.append("    public void ejbRemove() {   }\n\n");

        sb.append("\n    //for java ejb method,don't remove it !\n");
        sb.append("    public void ejbActivate() {   }\n\n");

        sb.append("\n    //for java ejb method,don't remove it !\n");
        sb.append("    public void ejbPassivate() {   }\n\n");

        sb.append("\n    //for java ejb method,don't remove it !\n");
        sb.append("    public void setSessionContext(SessionContext sc) {   }\n\n");

        sb.append("} //End class \n");

        return sb.toString();
    }

    /**
     * Despite the parameter name, content is a file path; RandomAccessFile.readLine maps each byte
     * to one char, and every trimmed line starting "import " is kept in order. Returns null if
     * reading fails.
     */
    private Vector getImports(String content){
        try{
            Vector vector = new Vector();

            RandomAccessFile raf = new RandomAccessFile(content,"r");
            String str = raf.readLine();

            while(str != null){

                str = str.trim();
                if(str.startsWith("import "))
                    vector.addElement(str);
                str = raf.readLine();
            }
            raf.close();

            return vector;
        }catch(Exception e){
            e.printStackTrace();
        }

        return null;
    }


    /*
    *   public class X extends Model{....}
    *       -->
    *   public class X extends ModelBean{....}
    */
    private String getExtendName(String str,Class cls){

        if(cls.getSuperclass().equals((servicedComponentClass == null ? ( servicedComponentClass =  classForName("system.EnterpriseServices.ServicedComponent")) : servicedComponentClass)))
            return str;

        String key = " extends ";
        StringBuffer sb = new StringBuffer(str);
        int start = sb.indexOf(key);
        int len = key.length();

        if(start != -1){
            String modelName = cls.getSuperclass().getName();
            if(modelName.lastIndexOf(".") != -1)
                modelName = modelName.substring(modelName.lastIndexOf(".")+1);
            sb = sb.replace(start,start+len+modelName.length(),
                            " extends "+modelName+"Bean");
        }

        return sb.toString();
    }

    /**
     * Appends <Name>Remote to the declaration of <Name>Bean, up to its '{'. After getChangingName,
     * "class OrderBean extends ServicedComponent implements javax.ejb.SessionBean " already has an
     * implements clause, so ",OrderRemote" is added; a declaration without one gets " implements
     * OrderRemote".
     */
    private String updateImplInfo(String content,Class cls,String className){

        String str = "";
        String pattern = null;
        int modifiers = cls.getModifiers();
        if(modifiers == Modifier.ABSTRACT
                || modifiers == (Modifier.ABSTRACT | Modifier.PUBLIC)
                || modifiers == (Modifier.ABSTRACT | Modifier.PROTECTED) )
            pattern = "abstract class "+className+"Bean"+" extends";
        else
            pattern = "class "+className+"Bean"+" extends";
        int index = content.indexOf(pattern);
        int second = content.indexOf("{",index);
        String oldInfo = content.substring(index,second);
        String first = content.substring(0,index);
        String last  = content.substring(second);
        String newInfo = null;
        if(oldInfo.indexOf(" implements ") == -1)
            newInfo = oldInfo+" implements "+className+"Remote";
        else
            newInfo = oldInfo+","+className+"Remote";

        return first+newInfo+last;
    }

    /**
     * Removes text from the first " super(" through the next ';'; "{ init super(a); x=a; }"
     * becomes "{ init x=a; }". Only the first occurrence is removed.
     */
    private String removeSuper(String source){

        if(source.indexOf(" super(") == -1)
            return source;

        String s = source;
        int index = s.indexOf(" super(");
        String s_1 = s.substring(0,index);
        String s_2 = s.substring(index+" super(".length());
        int in = s_2.indexOf(";");
        String s_3 = s_2.substring(in+1);
        return s_1+s_3;
    }

    private void copyMetaFiles(String jarPath){

        File f = new File(jarPath);
        String files = this.J2EETemp+File.separator+"ear"+File.separator+this.appJNDIName+".md";
        try{
            FileOutputStream out = new FileOutputStream(files);
            String destFile = null;
            RandomAccessFile raf = new RandomAccessFile(f.getAbsolutePath(),"r");
            byte[] buf = new byte[(int)raf.length()];
            raf.readFully(buf);
            out.write(buf);
            out.close();
            raf.close();
        }catch(Exception e){
            e.printStackTrace();
            System.exit(1);
        }
    }

    /**
     *	runs weblogic ejbc on the given jar through ejbc.exe
     *	and prints its error output.
     */
    private void callWeblogicEJBC(String weblogicJarPath,String server_version){

        try{
            String weblogicHome = this.iNET_HOME + File.separator + "bin"
                                  + File.separator + "ejbc.exe";
            // ejbc.exe is the Windows launcher of the java command; elsewhere java runs directly.
            Process process = Runtime.getRuntime().exec
                              ((sysinfo.isWindows() ? weblogicHome + "  " : "")
                               +"java -classpath "
                               +this.J2EETemp  + File.separator + "classes" + File.pathSeparator
                               +System.getProperty("java.class.path")
                               +"  utils.ejb.WeblogicEJBCToolCall "
                               +weblogicJarPath);

            WeblogicEJBCToolCall.end();
            // display weblogic ejbc output.
            InputStream inp = process.getErrorStream();
            byte[] buf = new byte[1024];
            int len = 0;
            while((len = inp.read(buf)) != -1){
                System.out.print(new String(buf,0,len));
            }
            inp.close();
            if(process.waitFor() != 0)
                System.exit(1);

        }catch(Exception e){
            e.printStackTrace();
            System.exit(1);
        }
    }

    /**
     *	rename static references <bean>. to <bean>Bean. for every bean class
     */
    private String updateStaticMemb(String content){

        for(int i=0;i<this.ejbEntries.size();i++){

            String temp = ((Class)this.ejbEntries.elementAt(i)).getName();
            int index = temp.lastIndexOf(".");
            if(index == -1)
                index = 0;
            else
                temp = temp.substring(index+1);
            content = updateStaticMembimpl(content,temp);
        }

        return content;
    }

    /**
     * "x = Order.count;" becomes "x = OrderBean.count;", while "myOrder.count" and "a.Order.x" are
     * left alone because of the preceding-character test. "OrderBean." has no new "Order." match,
     * so the scan moves forward.
     */
    private String updateStaticMembimpl(String content,String className){

        int index = 0;
        StringBuffer sb = new StringBuffer(content);
        index = sb.indexOf(className+".");
        while(index != -1){
            char c = sb.charAt(index-1);
            if(!Character.isJavaIdentifierPart(c) && c != '.')
                sb = sb.replace(index,index+className.length(),className+"Bean");
            index = sb.indexOf(className+".",index+1);
        }

        return sb.toString();
    }

    /**
     * Copies the first .md entry of the jar into fileName under its entry path. Entries whose path
     * resolves outside that folder are skipped, and a jar with no .md entry copies nothing. If the
     * first accepted entry reports no available bytes, the run ends with status 1. A missing jar,
     * or a folder given as jar, throws iOException to the caller; it compiles undeclared, so it is
     * unchecked.
     */
    private void takeOutMDFile(String fileName){

        File jarRealName = new File(this.jarpath);
        if(jarRealName.exists()){

            if(!jarRealName.isDirectory()){

                try{

                    JarFile jar = new JarFile(this.jarpath);
                    Enumeration en = jar.entries();
                    ZipEntry ze = null;
                    String s_enuname = null;

                    while(en.hasMoreElements()){
                        ze = (ZipEntry)en.nextElement();
                        s_enuname = ze.getName().trim();

                        if(s_enuname.endsWith(".md")){
                            //copy the first .md file of the jar into the given folder
                            if(!isInsideFolder(new File(fileName),
                                               new File(fileName+File.separator+s_enuname)))
                                continue;
                            InputStream inputMdStream = jar.getInputStream(ze);
                            if(inputMdStream.available()>0){
                                FileOutputStream outputMdStream = new FileOutputStream(
                                    fileName+File.separator+s_enuname);
                                int len = 0;
                                byte[] abyte = new byte[512];
                                while((len = inputMdStream.read(abyte,0,512))!= -1)
                                    outputMdStream.write(abyte,0,len);
                                outputMdStream.close();
                                return;
                            }else
                                throw new iOException("--> the length of the .md file in jar <= 0 !");

                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                    System.exit(1);
                }
            }else
                throw new iOException("--->:jar file not found !");

        }else
            throw new iOException("--->:jar file not found !");
    }


    /**
     * The trailing separator keeps prefix tricks out: folder "/tmp/a" becomes "/tmp/a/", so
     * "/tmp/ab/x.md" does not match, and canonical paths resolve "../" segments first.
     */
    private static boolean isInsideFolder(File folder,File target) throws java.io.IOException {

        String base = folder.getCanonicalPath();
        if(!base.endsWith(File.separator))
            base = base + File.separator;
        return target.getCanonicalPath().startsWith(base);
    }

    /**
     * Rethrows ClassNotFoundException as the unchecked NoClassDefFoundError, so the lazy class
     * lookups can be written inline inside expressions.
     */
    static Class classForName(String name) {
       try {
           return Class.forName(name);
       } catch (ClassNotFoundException e) {
           throw new NoClassDefFoundError(e.getMessage());
       }
   }
}
