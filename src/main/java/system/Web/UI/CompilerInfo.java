/*
 * Describes a compiler by its type name and by the config file and line that declared it. The Type
 * is resolved on first access and then cached. The hash code comes from that resolved type, so
 * hashing can trigger the lookup.
 */
package system.Web.UI;

import system.Configuration.ConfigurationException;
import system.Objectpeer;
import system.Type;
import system.exception;

public class CompilerInfo extends Objectpeer
{
	
	public static final String AN_iNET= "system.web";

	public CompilerInfo(){
	}

	public CompilerInfo(Type compilerType){
		this.compilerType = compilerType;
	}

	public int GetHashCode(){
		return get_CompilerType().GetHashCode();
	}

	public boolean Equals(Object o){
		return false;
	}

	public String get_ConfigFileName(){
		return this.configFileName;
	}

	public int get_ConfigFileLineNumber(){
		return this.configFileLineNumber;
	}

	public Type get_CompilerType(){
		if (this.compilerType == null)
		{
			try
			{
				// A failed lookup is rethrown as a ConfigurationException that carries the stored
				// file name and line, so the error points at the configuration entry.
				this.compilerType = Type.GetType(this.compilerTypeName, true, "system.web");
				return this.compilerType;
			}
			catch (exception ex)
			{
				throw new ConfigurationException(ex.get_Message(), this.configFileName, this.configFileLineNumber);
			}
		}
		else
		{
			return this.compilerType;
		}
	}

	public CompilerInfo Clone(){
		CompilerInfo o = new CompilerInfo();
		o.compilerTypeName = this.compilerTypeName;
		o.configFileName = this.configFileName;
		o.configFileLineNumber = this.configFileLineNumber;
		// The cached type is copied as well, so a clone of an already resolved instance skips the
		// lookup.
		o.compilerType = this.compilerType;
		return o;
	}

	
	public String toString(){
		return "system.Web.UI.CompilerInfo";
	}


	
	public String compilerTypeName;
	public String configFileName;
	public int configFileLineNumber;
	public Type compilerType;


}
