package system.ComponentModel;

import system.Attribute;

/**
* Specifies whether the installer for the associated
* component should be run when the assembly is installed.
*/
public class RunInstallerAttribute extends Attribute {

    static public final String AN_iNET = "system";
    
    /**
    * Specifies that the associated installer will not be run.
    * This static field is read-only.
    */
	public static final RunInstallerAttribute No = new RunInstallerAttribute(false);
    /**
    * Specifies that the associated installer will be run.
    * This static field is read-only.
    */
	public static final RunInstallerAttribute Yes = new RunInstallerAttribute(true);
    /**
    * Represents the default value for
    * RunInstallerAttribute. This field is read-only.
    */
	public static final RunInstallerAttribute Default = No;
    /**
     * Left false by the no-argument constructor, so such an instance counts as the default.
     */
    private boolean runInstaller;

    /**
    * Initializes a new instance of the
    * RunInstallerAttribute class.
    */
    public RunInstallerAttribute() {
    }

    /**
    * Initializes a new instance of the
    * RunInstallerAttribute class.
    */
    public RunInstallerAttribute(boolean runInst) {
        runInstaller = runInst;
    }

    /**
    * Determines whether the specified System.Object is equal to the current System.ComponentModel.RunInstallerAttribute.
    * @param obj The System.Object to compare with the current
    * System.ComponentModel.RunInstallerAttribute.
    * @return true if the specified object is equal to the current
    * System.ComponentModel.RunInstallerAttribute; otherwise, false.
    */
    public boolean Equals(Object obj) {
       // Same reference is equal without reading the flag; the instanceof check also returns false
       // for null.
       if (obj == this)
          return true;
       if (obj instanceof RunInstallerAttribute) {
          RunInstallerAttribute attr = (RunInstallerAttribute)obj;
          // Equality rests only on the flag, so any two attributes holding the same boolean are
          // equal.
          if (attr.get_RunInstaller() == runInstaller) {
            return true;
          }
       }
       return false;
    }

    /**
    * Returns the hash code for this attribute.
    * @return A 32-bit signed integer that represents the hash code for
    * this attribute.
    */
    public int GetHashCode() {
        // Hash is 1 for true and 0 for false, so it agrees with Equals.
        if (runInstaller)
            return 1;
        return 0;
    }

    /**
    * This determines whether the current attribute is set to
    * its default value by determining whether the value of the
    * attribute's RunInstaller property is set to the
    * value of the No field.
    * @return true if the current value of the
    * RunInstaller property is set to the value of
    * the No field; otherwise, false.
    */
    public boolean IsDefaultAttribute() {
       return Equals(Default);
    }

    public boolean get_RunInstaller() {
        return runInstaller;
    }
}
