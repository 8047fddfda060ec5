/*
 * Import sink that ignores every reported event and resolves a referenced type library by
 * converting it into an assembly. ResolveRef names the output after the library with ".dll"
 * appended. It passes a new ImporterCallback as the sink, so references found during that
 * conversion are resolved the same way.
 */
package system.Runtime.InteropServices;

import system.Objectpeer;
import system.Reflection.Assembly;
import system.exception;
import system.string;

public class ImporterCallback extends Objectpeer implements ITypeLibImporterNotifySink {
   public static final String AN_iNET = "mscorlib";
	   /**
	    * No-op, so every import event passed through the interface method is discarded.
	    */
	   public final void ReportEvent(ImporterEventKind EventKind,int EventCode,String EventMsg){}
	
		public final void ReportEvent_ITypeLibImporterNotifySink(
				ImporterEventKind EventKind, int EventCode, String EventMsg) {
			ReportEvent(EventKind,EventCode,EventMsg);
			
		}
		
		public final  Assembly ResolveRef(Object TypeLib)
		{
			
			ITypeLibConverter tlbConverter=null;
			Assembly asm=null;
			try
			{
				tlbConverter= new TypeLibConverter();
				asm= tlbConverter.ConvertTypeLibToAssembly_ITypeLibConverter_U4(TypeLib, 
			string.Concat(Marshal.GetTypeLibName((UCOMITypeLib) TypeLib),".dll"), new TypeLibImporterFlags(0),
			new ImporterCallback(), null, null, null, null);	      
				
			}
			catch(exception e)
			{
				// Any system exception from the conversion turns into a null result instead of
				// propagating.
				asm=null;		
				
			}
			
		    return asm;
	
		}
		
		
		public final  Assembly ResolveRef_ITypeLibImporterNotifySink(Object TypeLib)
		{
			return ResolveRef(TypeLib);
		}
}
