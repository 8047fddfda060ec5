package system.Runtime.Remoting.Emit;

class myClassLoader extends ClassLoader
{
    byte[] bytes = null;
    /**
       The constructor of myClassLoader
    **/
    public myClassLoader()
    {
    }
    /**
       The constructor of myClassLoader
       @param bytes the class byte data
    **/
    public myClassLoader(byte[] bytes)
    {
        this.bytes=bytes;
    }
    public Class findClass(String name)
    {
        return null;
    }
    @SuppressWarnings("rawtypes")
	public Class loadClass(String name,boolean resovle) throws ClassNotFoundException
      {
      // Uses the default lookup: parent loader first, then findClass, which returns null here.
      return super.loadClass(name,resovle);
      }
}
