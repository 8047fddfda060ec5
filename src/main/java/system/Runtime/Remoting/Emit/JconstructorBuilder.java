/*
 * Creates a JcodeGenerator wired to this constructor's class, method, code record, parameters and
 * access flags; each call builds a new generator and replaces code.gen with it.
 */
package system.Runtime.Remoting.Emit;

public class JconstructorBuilder extends JconstructorInfo{
	 jclass clazz;
     short constpoolIndex;
	 tagmethod method;
	 tagcode code;

     public JcodeGenerator getJcodeGenerator(){
     JcodeGenerator cg=new JcodeGenerator();
     cg.clazz=this.clazz;
	 cg.method=this.method;
	 cg.code=this.code;
	 cg.parameterTypes=this.parameterTypes;
	 cg.parameterCount=this.parameterCount;
	 cg.methodAccess=this.constructorAccess;
     code.gen=cg;
     return cg;}
     
	
}
