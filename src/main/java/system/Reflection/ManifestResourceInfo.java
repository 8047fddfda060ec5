/*
 * Holds a manifest resource's file name and location flags, and builds a ResourceLocation from the
 * flags on demand.
 */
package system.Reflection;

import system.Objectpeer;

public class ManifestResourceInfo extends Objectpeer {
	public static final String AN_iNET="mscorlib";

	public String fileName;
	public long resourceFlgs;
	public ResourceLocation resourceLocation;

	public void set_FileName(String fileName) { 
		this.fileName = fileName;
	}
	
	public String get_FileName() { 
		return fileName;
	}
	
	public Assembly get_ReferencedAssembly() { 
		return null; 
	}

	/**
	 * Stores one less than the given value, so passing 3 stores 2.
	 */
	public void set_ResourceLocation(long flg) {
		resourceFlgs = flg - 1;
	}
	
	/**
	 * Created once on the first call and cached, so later flag changes do not alter the returned
	 * object.
	 */
	public ResourceLocation get_ResourceLocation() {
		if(resourceLocation == null) {
			resourceLocation = new ResourceLocation(resourceFlgs);
		}
		return resourceLocation;
	}
}
