/*
 * Loads an Assembly from a ".md" resource named after it and caches it per application. The cache
 * key is the lowercased assembly name joined to the current domain's application name, so two
 * applications loading the same name get separate entries. On a miss, the parser steps run in a
 * fixed order before GetAssembly is called. A missing resource or any exception prints a message
 * and returns null.
 */
package system.MetaData;

import java.io.InputStream;
import java.util.HashMap;

import system.AppDomain;
import system.Console;
import system.Objectpeer;
import system.Reflection.Assembly;

import utils.sysinfo;

public class iNETMetaData extends Objectpeer 
{
	private String[] assRefNames;
	private static HashMap AssemblyMap = new HashMap();

	public static Assembly GetAssembly(String assemblyName) {	
    String asstoLower = assemblyName.toLowerCase();
		String appName =  AppDomain.get_CurrentDomain().get_SetupInformation().get_ApplicationName();
		Assembly ass = null;
		try {
			// The lookup is not synchronized, so two threads may both parse the same assembly.
			ass = (Assembly)(AssemblyMap.get(asstoLower + appName));
			if (ass != null) return ass;
			InputStream input = sysinfo.getInputStreamByName(assemblyName + ".md");
			if (input != null) {
				MetaDataParser parser = new MetaDataParser(input);
				parser.ReadiNETMetaData();
				parser.parserStreamHeaders();
				parser.parserMdFirstStream();
				ass = parser.GetAssembly();
				ass.setMDFileName(assemblyName);
				// Only the first Assembly stored under a key is kept, though a thread that finds
				// the slot taken still returns the one it parsed.
				synchronized (AssemblyMap) {
					if(AssemblyMap.get(asstoLower + appName) == null)
						AssemblyMap.put(asstoLower + appName, ass);
				}
			}
			else {
				Console.WriteLine("please check classpath for the assembly : " + assemblyName);
				return null;
			}
		} catch(Exception ex) { 
			Console.WriteLine("exception, please check classpath for the assembly : " + assemblyName);
			ex.printStackTrace();
			return null;
		}
		return ass;
	}
}
