/*
 * The selected generator writes into an IndentedWriter over a StringWriter, after three import
 * lines. It fills strs1 or strs2 with the generated method names by mapping index. The text is
 * saved as <class name>.java in the working directory. javac is then run with an -extdirs list
 * built from inetHome/lib, physicalPath and physicalPath/WEB-INF/lib, and the code waits for it to
 * finish before the loader loads the class by name. Any exception is printed and rethrown wrapped
 * in system.exception.
 */
package system.Xml.Serialization;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

import system.IO.StringWriter;
import system.exception;

/**
 * Generates the writer source when flag is 0 and the reader source for any other flag. It writes
 * the source to a .java file, compiles it and stores the loaded class in the shared TempAssembly.
 */
class Threadmethod {
  TypeScope[] typeScopes1 = null;

  int flag;

  /**
   * Receives the writer method names, one per entry of xmlMappings; strs2 receives the reader
   * names in the same way.
   */
  String[] strs1;
  
  String[] strs2;
  
  /**
   * The assembly whose writerClass or readerClass field this instance sets once the class is
   * loaded.
   */
  TempAssembly temp = null;
  
  String writerName;
  
  String readerName;
  
  String tempClassPath;

  XmlMapping[] xmlMappings = null;

  SerializationTypeLoad loader = null;

  String physicalPath = null;
  String inetHome = null;

  Threadmethod(int flag1, String[] str1,String[] str2,String wn,String rn,String sourcePath,TempAssembly tem,XmlMapping[] xmlmaps,SerializationTypeLoad loa,TypeScope[] scopes,String phyPath,String inetHomePath) {
    this.flag = flag1;
    this.strs1 = str1;
    this.strs2 = str2;
    this.temp = tem;
    this.writerName = wn;
    this.readerName = rn;
    this.tempClassPath = sourcePath;
    this.xmlMappings = xmlmaps;
    this.loader = loa;
    this.typeScopes1 = scopes;
    this.physicalPath = phyPath;
    this.inetHome = inetHomePath;
  }
  /**
   * Calls Create on whichever thread invokes run; nothing in this class starts a thread itself.
   */
  public void run() {
    this.Create();
  }
  
  public void Create () {
    try {
      String tomcatPatch = "d:\\tomcat4.1\\common\\classes";
      if (this.flag == 0) {
        StringWriter sw = new StringWriter();
        IndentedWriter iw = new IndentedWriter(sw,false);

        iw.WriteLine("import system.Xml.Serialization.*;");
        iw.WriteLine("import system.*;");
        iw.WriteLine("import system.Xml.*;");
        iw.WriteLine();

        XmlSerializationWriterCodeGen writer = new XmlSerializationWriterCodeGen(iw,this.typeScopes1,this.writerName);

        writer.GenerateBegin();
        for (int i = 0; i < this.xmlMappings.length; i++) {
          this.strs1[i] = writer.GenerateElement(this.xmlMappings[i]);
        }

        writer.GenerateEnd();
        File writerDir = new File(this.writerName + ".java");
        PrintStream printSTream = new PrintStream(new FileOutputStream(writerDir));
        printSTream.println(sw.ToString());
        printSTream.flush();
        printSTream.close();

        String libPath = this.physicalPath + File.separatorChar + "WEB-INF" +
            File.separatorChar + "lib";

        // The -extdirs list is separated by semicolons and starts with the current directory.
        String cs = "javac -d " + tomcatPatch + " -extdirs .;" + this.inetHome +
            File.separatorChar + "lib;" + this.physicalPath + ";" + libPath +
            " " + this.writerName + ".java";
        // waitFor blocks until javac exits, so compilation finishes before loadClass runs.
        Runtime.getRuntime().exec(cs).waitFor();

        Class c = this.loader.loadClass(this.writerName);

        this.temp.writerClass = c;
      }
  else {
    StringWriter sw = new StringWriter();
    IndentedWriter iw = new IndentedWriter(sw, false);

    iw.WriteLine("import system.Xml.Serialization.*;");
    iw.WriteLine("import system.*;");
    iw.WriteLine("import system.Xml.*;");
    iw.WriteLine();

    XmlSerializationReaderCodeGen reader = new
        XmlSerializationReaderCodeGen(iw, this.typeScopes1, this.readerName);

    reader.GenerateBegin();
    for (int j = 0; j < this.xmlMappings.length; j++) {
      this.strs2[j] = reader.GenerateElement(this.xmlMappings[j]);
    }
    reader.GenerateEnd();

    File readerDir = new File(this.readerName + ".java");
    PrintStream printSTream = new PrintStream(new FileOutputStream(readerDir));
    printSTream.println(sw.ToString());
    printSTream.flush();
    printSTream.close();

    // The reader is compiled only when physicalPath is set; otherwise no compilation happens and
    // loadClass is called directly.
    if (this.physicalPath != null) {
      String libPath = this.physicalPath + File.separatorChar + "WEB-INF" +
          File.separatorChar + "lib";

      String cs = "javac -d " + tomcatPatch + " -extdirs .;" + this.inetHome +
          File.separatorChar + "lib;" + this.physicalPath + ";" + libPath +
          " " + this.readerName + ".java";
      Runtime.getRuntime().exec(cs).waitFor();

    }

    Class c = this.loader.loadClass(this.readerName);

    this.temp.readerClass = c;
  }
    }catch (Exception e) {
      e.printStackTrace();
      throw new exception(e);
    }
  }
}
