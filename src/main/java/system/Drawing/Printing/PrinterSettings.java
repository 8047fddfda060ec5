/*
 * Holds printer and job settings on top of the Java Print Service: the constructor looks up the
 * default PrintService, while printerSet collects requested print attributes and jobAttributes
 * holds the AWT page-selection, destination and sides choices. Fields start at sentinel values
 * (copies -1, duplex value -1, collate Default, printRange null, an empty outputPort). Getters
 * fill these from the service's defaults on first read, and some cache what they find. Setters
 * store the value and usually add the matching attribute to printerSet. Attribute Class objects
 * are loaded by name through loadClass and kept in static fields.
 */
package system.Drawing.Printing;

import java.awt.JobAttributes;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Vector;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.ColorSupported;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.CopiesSupported;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.MediaTray;
import javax.print.attribute.standard.OutputDeviceAssigned;
import javax.print.attribute.standard.PageRanges;
import javax.print.attribute.standard.PrinterResolution;
import javax.print.attribute.standard.SheetCollate;
import javax.print.attribute.standard.Sides;

import system.ArgumentException;
import system.BOolean;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Drawing.graphics;
import system.ICloneable;
import system.Int16;
import system.Int32;
import system.IntPtr;
import system.Objectpeer;
import system.array;
import system.string;

public class PrinterSettings extends Objectpeer implements ICloneable{

	public static final String AN_iNET="system.drawing";
	/**
	 * Stays Default until set_Collate is called, which makes get_Collate ask the service for its
	 * default SheetCollate.
	 */
	private TriState collate;
	/**
	 * -1 means "not chosen yet"; get_Copies replaces it with the service's default Copies value
	 * and keeps that value from then on.
	 */
	private short copies=-1;
	private Duplex duplex;
	private int fromPage;
	private int toPage;
	private String outputPort="";
	private boolean printDialogDisplayed=false;
	private PrintRange printRange;
	private boolean printToFile=false;
	private int maxPage;
	private int minPage;
	/**
	 * Null means the printer was never named, so the service found by the constructor or by
	 * set_PrinterName is used as it is.
	 */
	private String printerName=null;
	public PrintService printService;
	/**
	 * Adding an attribute replaces any earlier attribute of the same category in a
	 * HashPrintRequestAttributeSet, so repeated setter calls leave one value per category.
	 */
	public PrintRequestAttributeSet printerSet;
	public JobAttributes jobAttributes;
	
	public PrinterSettings() {
		// The -1 marker makes get_Duplex read the sides from jobAttributes the first time it runs.
		duplex=new Duplex(-1L);
		collate=TriState.Default;
		printRange=null;
		printToFile=false;
		minPage=0;
		maxPage=9999;
		toPage=0;
		fromPage=0;
		
		printService=PrintServiceLookup.lookupDefaultPrintService();
		printerSet=new HashPrintRequestAttributeSet();
		jobAttributes= new JobAttributes ();
	}
	public boolean get_CanDuplex(){
		if(printService==null)
			return false;
		// Reports whether the service accepts the Sides category at all, not which sides values it
		// offers.
		return printService.isAttributeCategorySupported(
				sidesClass==null?
						(sidesClass=loadClass("javax.print.attribute.standard.Sides")):
							sidesClass);
	}
	public boolean get_Collate(){
		// An explicit choice from set_Collate skips the service lookup and goes straight to the
		// TriState conversion.
		if(collate.get_IsDefault()){
			if(printService==null){
				return false;
			}
			SheetCollate sheetCollate=(SheetCollate)printService.getDefaultAttributeValue(
					sheetCollateClass==null?
							(sheetCollateClass=loadClass("javax.print.attribute.standard.SheetCollate")):
								sheetCollateClass);
			// Only the two known SheetCollate values decide the answer here; any other default,
			// including none, falls through to the stored TriState.
			if(sheetCollate==SheetCollate.COLLATED)
				return true;
			if(sheetCollate==SheetCollate.UNCOLLATED)
				return false;
		}
		return TriState.op_Explicit_Boolean(collate);
	}
	
	public short get_Copies(){
		if(copies==-1){
			if(printService==null){
				return -1;
			}
			Copies copy=(Copies)printService.getDefaultAttributeValue(
					copiesClass==null?
							(copiesClass=loadClass("javax.print.attribute.standard.Copies")):
								copiesClass);
			// Caching the default here means later calls return it without asking the service
			// again, until set_Copies overwrites it.
			copies=(short) copy.getValue();

		}
		return copies;		
	}
	public PageSettings get_DefaultPageSettings(){
		// Each call builds a new PageSettings around this object rather than returning a shared
		// one.
		return new PageSettings(this);
	}
	
     public Duplex get_Duplex(){
    	// With no service the stored value is returned, and a null duplex is reported as Simplex.
    	if(printService==null){
    		if(duplex==null)
    			return Duplex.Simplex;
    		else
    			return duplex;
    	}
    	JobAttributes.SidesType sidesType=null;
    	// Maps AWT sides to Duplex: short-edge two-sided becomes Vertical, long-edge becomes
    	// Horizontal, one-sided becomes Simplex. Any other value leaves the -1 marker in place.
    	if(duplex.value__==-1){//JobDuplex NOT SETTED, get default
    		sidesType= jobAttributes.getSides();
    		if(sidesType!=null){
    			if(sidesType==JobAttributes.SidesType.TWO_SIDED_SHORT_EDGE){
    				duplex=Duplex.Vertical;
    			}
    			else{
    				if(sidesType==JobAttributes.SidesType.TWO_SIDED_LONG_EDGE){
        				duplex=Duplex.Horizontal;
        			}
    				else{
    					if(sidesType==JobAttributes.SidesType.ONE_SIDED){
            				duplex=Duplex.Simplex;
            			}        					
    				}
    			}
    		}
    	}
    	Sides sides=null;
    	// When the duplex is Default, the service's default Sides is copied into printerSet so the
    	// job still carries a sides attribute.
    	if(duplex.value__==Duplex.Default.value__){
    		sides=(Sides)printService.getDefaultAttributeValue(
    				sidesClass==null?
    						(sidesClass=loadClass("javax.print.attribute.standard.Sides")):
    							sidesClass);
    		if(sides!=null)
    			printerSet.add(sides);
    	}
    	return duplex;
	}
     
	public int get_FromPage(){
    	 return fromPage;
     }
	public static StringCollection get_InstalledPrinters(){
		// Passing null for both flavor and attributes asks for every print service the lookup can
		// find. The names keep the lookup's order.
		PrintService[] printer=PrintServiceLookup.lookupPrintServices(null, null);
		int len=printer.length;
		String[] printernames=new String[len];
		for(int i=0;i<len;++i)
			printernames[i]=printer[i].getName();
		return new StringCollection(printernames);
	}
	public boolean get_IsDefaultPrinter(){
		if(printService==null)
			return true;
		// An unset name counts as the default printer, even if set_PrinterName earlier switched
		// the service.
		if(printerName==null)//printerName not setted by user
			return true;
		// Compares by exact name against a fresh lookup of the default service, not against the
		// printService field.
		if(printerName.equals(PrintServiceLookup.
				lookupDefaultPrintService().getName())){
			return true;
		}
		else{
			return false;			
		}
	}
	public boolean get_IsPlotter(){
		return false;
	}
	public boolean get_IsValid(){
		// An unset name with a service present is valid. Otherwise the name must exactly match one
		// installed printer, so an unset name with no service gives false.
		if(printerName==null&&this.printService!=null){
			return true;			
		}
		//insure PrinterName is Valid from all printers
		StringCollection sc=get_InstalledPrinters();
		for(int i=0,len=sc.get_Count();i<len;++i){
			if(sc.get_Item(i).equals(this.printerName)){
				return true;	
			}
		}
		
		return false;
	}
	public int get_LandscapeAngle(){
		return 90;
	}
	public int get_MaximumCopies(){
		return Short.MAX_VALUE;
	}
	public int get_MaximumPage(){return maxPage;}
	public int get_MinimumPage(){return minPage;}
	private String get_OutputPort(){
		if(printService!=null){
			// Asked only while outputPort is still the empty string it started with. Once the
			// service reports a device, that value is kept.
			if(outputPort==""){
				OutputDeviceAssigned _output= (OutputDeviceAssigned)printService.getDefaultAttributeValue(
						outputDeviceAssignedClass==null?
								(outputDeviceAssignedClass=loadClass("javax.print.attribute.standard.OutputDeviceAssigned")):
									outputDeviceAssignedClass);
				if(_output!=null)
					outputPort=_output.getValue();
			}
		}
		return outputPort;
	}
	 public PaperSizeCollection get_PaperSizes(){
		 if(printService!=null){
			 // Of all supported Media values, only MediaSizeName entries are kept. Trays and other
			 // media kinds are skipped here and picked up by get_PaperSources.
			 Object[] _array=(Object[])printService.getSupportedAttributeValues(
						mediaClass==null?
								(mediaClass=loadClass("javax.print.attribute.standard.Media")):
									mediaClass, null, null);
				if(_array!=null){
					int len=_array.length;
					PaperSize _p;
					MediaSizeName _mediaSizeName;
					MediaSize _mediaSize;
					
					ArrayList<PaperSize> ps=new ArrayList();
					
					for(int i=0;i<len;++i){
						if(_array[i] instanceof MediaSizeName){
							_mediaSizeName=(MediaSizeName)_array[i];
							// Each size name is turned into its standard MediaSize and then into a
							// PaperSize through PaperSize.convFromMediaSize.
							_mediaSize=MediaSize.getMediaSizeForName(_mediaSizeName);
							_p=PaperSize.convFromMediaSize(_mediaSize);
							ps.add(_p);
						}
					}
					
					int sz=ps.size();
					PaperSize[] pArray=new PaperSize[sz];
					for(int i=0;i<sz;++i){
						pArray[i]=ps.get(i);					
					}
					return new PaperSizeCollection(pArray);		
				}		 
		 }
			// No service, or no supported Media values, gives an empty collection rather than
			// null.
			return new PaperSizeCollection(new PaperSize[0]);		 
	 }
	
	 public PaperSourceCollection get_PaperSources(){
		 if(printService!=null){
			 Object[] _array=(Object[])printService.getSupportedAttributeValues(
						mediaClass==null?
								(mediaClass=loadClass("javax.print.attribute.standard.Media")):
									mediaClass, null, null);
				if(_array!=null){
					int len=_array.length;
					PaperSourceKind _p;
					MediaTray _mediaTray;
					PaperSource _paperSource;
					ArrayList<PaperSource> pa=new ArrayList();
					
					for(int i=0;i<len;++i){
						// Keeps only MediaTray entries. Each becomes a PaperSource whose kind
						// comes from PaperSourceKind.convFromMediaTray and whose name is that
						// kind's ToString text.
						if(_array[i] instanceof MediaTray){
							_mediaTray=(MediaTray)_array[i];
							_p=PaperSourceKind.convFromMediaTray(_mediaTray);
							_paperSource=new PaperSource(_p,_p.ToString());
							pa.add(_paperSource);
						}
					}
					
					int sz=pa.size();
					PaperSource[] paperSources=new PaperSource[sz];
					for(int i=0;i<sz;++i){
						paperSources[i]=pa.get(i);					
					}
					return new PaperSourceCollection(paperSources);		
				}		 
		 }
			return new PaperSourceCollection(new PaperSource[0]);
	 }

	 public boolean get_PrintDialogDisplayed(){
		 return printDialogDisplayed;
	 }
	 public PrintRange get_PrintRange(){
		 // Derived lazily from the AWT default selection: RANGE gives SomePages, ALL gives
		 // AllPages, SELECTION gives Selection. Any other value leaves the result null.
		 if(printRange==null){
			 JobAttributes.DefaultSelectionType _defSelect=
				 jobAttributes.getDefaultSelection();			 
			if(_defSelect==JobAttributes.DefaultSelectionType.RANGE){
				printRange=PrintRange.SomePages;
			}else{				
				if(_defSelect==JobAttributes.DefaultSelectionType.ALL){
					printRange=PrintRange.AllPages;
				}else{
					if(_defSelect==JobAttributes.DefaultSelectionType.SELECTION){
						printRange=PrintRange.Selection;						
					}
				}
			}
		 }
		 return printRange;
	 }
	 
     public boolean get_PrintToFile(){
   		 return printToFile;

     }
     
     public String get_PrinterName(){
    	 // An explicit name wins. Otherwise the current service supplies the name, and with
    	 // neither set the result is null.
    	 if(printService==null)
    		 return printerName;
    	 if(printerName==null)
    		 return printService.getName();
    	 return printerName;
     }
    public PrinterResolutionCollection get_PrinterResolutions(){
    	if(printService==null)
    		return new PrinterResolutionCollection(new printerResolution[0]);
    	Object[] _array=(Object[])printService.getSupportedAttributeValues(
    			printerResolutionClass==null?
    					(printerResolutionClass=loadClass("javax.print.attribute.standard.PrinterResolution")):
    						printerResolutionClass, null, null);
    	// A service with no supported resolutions gives an empty collection, so the four fixed
    	// kinds below appear only when at least one real resolution exists.
    	if(_array==null||_array.length==0)
    		return new PrinterResolutionCollection(new printerResolution[0]);
    	int len=_array.length;
    	Vector _vector=new Vector();
		// The four named quality levels come first with -1 for both resolutions. One Custom entry
		// follows for each supported resolution, so a printer offering 300x300 and 600x600 DPI
		// yields six entries.
		_vector.addElement(new printerResolution(PrinterResolutionKind.High,-1,-1));
		_vector.addElement(new printerResolution(PrinterResolutionKind.Medium,-1,-1));
		_vector.addElement(new printerResolution(PrinterResolutionKind.Low,-1,-1));
		_vector.addElement(new printerResolution(PrinterResolutionKind.Draft,-1,-1));
    	for(int i=0;i<len;++i){
    		PrinterResolution _pr=(PrinterResolution)_array[i];
			// Cross-feed resolution becomes x and feed resolution becomes y, both in dots per
			// inch.
			int x=_pr.getCrossFeedResolution(PrinterResolution.DPI);
			int y=_pr.getFeedResolution(PrinterResolution.DPI);
			_vector.addElement(new printerResolution(PrinterResolutionKind.Custom,x,y));
    	}
    	int sz=_vector.size();
		printerResolution[] pArray=new printerResolution[sz];
		for(int i=0;i<sz;++i){
			pArray[i]=(printerResolution)_vector.get(i);					
		}
		return new PrinterResolutionCollection(pArray);
    }
  
    public boolean get_SupportsColor(){
    	if(printService==null)
    		return false;
    	ColorSupported colSupp = 
    	(ColorSupported)printService.getAttribute (
    			colorSupportedClass==null?
    					(colorSupportedClass=loadClass("javax.print.attribute.standard.ColorSupported")):
    						colorSupportedClass );
    	if(colSupp==ColorSupported.SUPPORTED)
    		return true;
    	else 
    		return false;
    }
 
    public int get_ToPage(){
  		 return toPage;    	
    }
    
	public void set_Collate(boolean value){
		// Setting a value ends the Default state, so get_Collate stops asking the service.
		collate=TriState.op_Implicit_TriState(value);
		// Any exception raised while adding the attribute is caught and dropped, and the stored
		// TriState is kept.
		try{
			if(value){
				printerSet.add(SheetCollate.COLLATED);
			}
			else{
				printerSet.add(SheetCollate.UNCOLLATED);
			}			
		}catch(Exception e){

		}
		
	}
	
	public void set_Copies(short value){
		// The value is stored before the service check, so with no service any value, negative
		// ones included, is kept without the range check.
		this.copies=value;			
		if(this.printService==null)
			return;
		if(value>=0){
			Copies copy=new Copies(value);			
			CopiesSupported copSupp = (CopiesSupported)printService.getSupportedAttributeValues(
					copiesClass==null?
							(copiesClass=loadClass("javax.print.attribute.standard.Copies")):
								copiesClass, null, null);
			// The Copies attribute is added only when the service's supported range contains the
			// requested count. Otherwise the count is kept only in the field.
			if(copSupp!=null&&copSupp.contains(copy))
				printerSet.add(copy);
			
		}
		else{			
			throw new ArgumentException("InvalidLowBoundArgumentEx: ",
					String.valueOf(value)
					+" less than 0.");
		}
	}
	public void set_Duplex(Duplex value){
		if(value==null){
			duplex=value;
			return;
		}
		// Horizontal maps to Sides.TUMBLE, Vertical to Sides.DUPLEX and Simplex to ONE_SIDED.
		// Default is stored without an attribute so that get_Duplex can fetch the service default.
		if(value.value__==Duplex.Horizontal.value__){
			duplex=value;
			printerSet.add(Sides.TUMBLE);
		}else{
			if(value.value__==Duplex.Vertical.value__){
				duplex=value;
				printerSet.add(Sides.DUPLEX);
			}else{
				if(value.value__==Duplex.Simplex.value__){
					duplex=value;
					printerSet.add(Sides.ONE_SIDED);
				}else{
					if(value.value__==Duplex.Default.value__){
						duplex=value;
					}else{
						throw new ArgumentException(
								"'"+value+"' is not a valid argument, it"+
										" does not defined in Enum "+
										"system.Drawing.Printing.Duplex");
					}
				}
			}
		}
	}
     
	public void set_FromPage(int value){
		if(value<0)
			throw new ArgumentException(
					"'"+Integer.toString(value)+
					"' is not a valid value for 'value'.  'value' must be greater than or equal to 0."	);	
		fromPage=value;
		// get_PrintRange may derive the range from jobAttributes here. A PageRanges attribute is
		// written only for SomePages.
		if(this.get_PrintRange().value__==PrintRange.SomePages.value__){
			// With fromPage 2 and toPage 5 the range 2-5 is added, and equal bounds add a single
			// page. When fromPage is larger, printerSet is left as it was until the other bound
			// catches up.
			if(fromPage<toPage){
				printerSet.add(new PageRanges(fromPage,toPage));
			}else{
				if(fromPage==toPage){
					printerSet.add(new PageRanges(fromPage));
				}
			}
		}
	}

    
	public void set_MaximumPage(int value){
		if(value<0)
			throw new ArgumentException(
					"'"+Integer.toString(value)+
					"' is not a valid value for 'value'.  'value' must be greater than or equal to 0."	);	
		maxPage=value;
	}
	
	public void set_MinimumPage(int value){
		if(value<0)
			throw new ArgumentException(
					"'"+Integer.toString(value)+
					"' is not a valid value for 'value'.  'value' must be greater than or equal to 0."	);	
		minPage=value;
	}
	
	 private void set_OutputPort(String value){
		 this.outputPort=value;
		 // An empty value clears the field without adding an OutputDeviceAssigned attribute.
		 if(value!="")
			 printerSet.add(new OutputDeviceAssigned(value,Locale.US));
	 }
	 
	 public void set_PrintDialogDisplayed(boolean b){
		 printDialogDisplayed=b;
	 }

     
    public void set_PrintRange(PrintRange value){
		// Each accepted range is mirrored into jobAttributes so that a later get_PrintRange reads
		// the same choice back.
		if(value.value__==PrintRange.AllPages.value__){
			printRange=value;
		    jobAttributes.setDefaultSelection(JobAttributes.DefaultSelectionType.ALL);
		}
		else{
			if(value.value__==PrintRange.SomePages.value__){
				this.printRange=value;
				jobAttributes.setDefaultSelection(JobAttributes.DefaultSelectionType.RANGE);
			}
			else{
				if(value.value__==PrintRange.Selection.value__){
					this.printRange=value;
					jobAttributes.setDefaultSelection(JobAttributes.DefaultSelectionType.SELECTION);
				}
				else{
					throw new ArgumentException(
							"'"+value+"' is not a valid argument, it"+
									" does not defined in Enum "+
									"system.Drawing.Printing.PrintRange");
				}
			}	
		}
    }     
     
     public void set_PrintToFile(boolean value){
    	 this.printToFile=value;
    	 // Only the AWT destination changes; printerSet gets no attribute for this.
    	 if(printToFile){
	    	 jobAttributes.setDestination(JobAttributes.DestinationType.FILE);
    	 }else{
    		 jobAttributes.setDestination(JobAttributes.DestinationType.PRINTER);
    	 }
     }
     
     public void set_PrinterName(String value){
    	 printerName=value;
    	 // Any call, null included, marks the print dialog as displayed.
    	 this.set_PrintDialogDisplayed(true);
    	 if(value!=null){
        	 PrintService[] printer=PrintServiceLookup.lookupPrintServices(null, null);
        	 int len=printer.length;
        	 String[] printernames=new String[len];
        	 
    		 // The first service whose name matches exactly becomes the printService. If none
    		 // matches, the name is stored but the previous service stays in use.
    		 for(int i=0;i<len;++i){
    			 printernames[i]=printer[i].getName();
    			 if(value.equals(printernames[i])){
    				 printService=printer[i];
    				 return;
    			 }
    		 }
    	 }
    	else{
    		//use default printService
			printService=PrintServiceLookup.lookupDefaultPrintService();    
    		} 
     }
     
    public void set_ToPage(int value){
		if(value<0)
			throw new ArgumentException(
					"'"+Integer.toString(value)+
					"' is not a valid value for 'value'.  'value' must be greater than or equal to 0."	);	
		toPage=value;
		// Same rule as set_FromPage, checked after the new upper bound is stored. For example,
		// fromPage 3 with value 3 adds the single page 3, and value 1 adds nothing.
		if(get_PrintRange().value__==PrintRange.SomePages.value__){
			if(fromPage<toPage){
				printerSet.add(new PageRanges(get_FromPage(),value));
			}else{
				if(fromPage==toPage){
					printerSet.add(new PageRanges(toPage));
				}
			}
		}
     }
 
	public IntPtr GetHdevnames(){
		return IntPtr.Zero;
	}
	public IntPtr GetHdevmode(){
		return IntPtr.Zero;
	}
	public IntPtr GetHdevmode(PageSettings ps){
		return IntPtr.Zero;
	}
	
	public void SetHdevmode(IntPtr hdevmode){
	}
	public void SetHdevnames(IntPtr hdevnames){
	}	
	public graphics CreateMeasurementGraphics(){
		return null;
	}
	
	public String ToString(){
		 // Calls the getters, not the fields, so building the text can cache default copies and
		 // add a default Sides attribute to printerSet.
		 return string.Concat(new String[]{"[PrinterSettings ",get_PrinterName(),
		 " Copies=",new Int16(get_Copies()).ToString(),
		 " Collate=",new BOolean(get_Collate()).ToString(),
		 " Duplex=",get_Duplex().ToString(),
		 " FromPage=",new Int32(get_FromPage()).ToString(),
		 " LandscapeAngle=",new Int32(get_LandscapeAngle()).ToString(), 
		 " MaximumCopies=",new Int32(get_MaximumCopies()).ToString(),
		 " OutputPort=",get_OutputPort(),
		 " ToPage=",new Int32(get_ToPage()).ToString(),
		 "]"});
	}

	/**
	 * Same text as ToString, provided for Java's own string conversion.
	 */
	public String toString(){
		 return string.Concat(new String[]{"[PrinterSettings ",get_PrinterName(),
		 " Copies=",new Int16(get_Copies()).ToString(),
		 " Collate=",new BOolean(get_Collate()).ToString(),
		 " Duplex=",get_Duplex().ToString(),
		 " FromPage=",new Int32(get_FromPage()).ToString(),
		 " LandscapeAngle=",new Int32(get_LandscapeAngle()).ToString(),
		 " MaximumCopies=",new Int32(get_MaximumCopies()).ToString(),
		 " OutputPort=",get_OutputPort(),
		 " ToPage=",new Int32(get_ToPage()).ToString(),
		 "]"});
	}
	
	public Object Clone(){
		Object clone = null;
        try {
            // Object.clone makes a shallow copy, so the clone shares printService, printerSet and
            // jobAttributes with this object. The result is null when cloning is refused.
            clone = clone();
        } catch(CloneNotSupportedException e) {
              e.printStackTrace();
        }
        return clone;
	}
	public Object Clone_ICloneable(){
		// Lets callers that reach this object through ICloneable get the same shallow copy.
		return this.Clone();
	}
	/**
	 * Inner (non-static) class, so an instance needs an enclosing PrinterSettings. It wraps the
	 * given array directly and reports a null array as empty.
	 */
	public class PaperSizeCollection extends Objectpeer implements ICollection ,IEnumerable
	{

		public static final String AN_iNET="system.drawing";
		private PaperSize [] _array;

		public PaperSizeCollection(PaperSize [] arr){
			_array=arr;
		}
		public int get_Count(){
			if(_array==null)
				return 0;
			return _array.length;	
		}
		public int get_Count_ICollection(){
			return this.get_Count();
		}

		public PaperSize get_Item(int index){
			if(_array==null)
				return null;
			// An index outside the array raises the array's own bounds exception.
			return _array[index];	
		}

		public void CopyTo_ICollection(array arr,int index){
			// Copies every element to the start of the destination held in arr.value.
			System.arraycopy(this._array,0,arr.value,0,_array.length);
		}
		public boolean get_IsSynchronized_ICollection(){			return false;		}
		public Object get_SyncRoot_ICollection(){			return this;		}
		/**
		 * Enumerates the items from position 0 to get_Count().
		 */
		public IEnumerator GetEnumerator(){return new ArrayEnumerator(_array,0,get_Count());
		}
		public IEnumerator GetEnumerator_IEnumerable(){
			return this.GetEnumerator();
		}

		public String ToString(){
			return "system.Drawing.Printing.PrinterSettings+PaperSizeCollection";
		}


	}

	/**
	 * Same wrapper shape as PaperSizeCollection, here for PaperSource items built by
	 * get_PaperSources.
	 */
	public class PaperSourceCollection extends Objectpeer implements ICollection ,IEnumerable
	{

		public static final String AN_iNET="system.drawing";
		private PaperSource [] _array;
		public PaperSourceCollection(PaperSource [] arr){
			_array=arr;
		}
		public int get_Count(){
			if(_array==null)
				return 0;
			return _array.length;	
		}
		public int get_Count_ICollection(){
			return this.get_Count();
		}

		public PaperSource get_Item(int index){
			if(_array==null)
				return null;
			return _array[index];	
		}

		public void CopyTo_ICollection(array arr,int index){
			System.arraycopy(this._array,0,arr.value,0,_array.length);
		}
		public boolean get_IsSynchronized_ICollection(){			return false;		}

		public Object get_SyncRoot_ICollection(){			return this;		}

				public IEnumerator GetEnumerator(){return new ArrayEnumerator(_array,0,get_Count());
		}
		public IEnumerator GetEnumerator_IEnumerable(){
			return this.GetEnumerator();
		}

		public String ToString(){
			return "system.Drawing.Printing.PrinterSettings+PaperSourceCollection";
		}

	}

	/**
	 * Holds what get_PrinterResolutions builds: the four fixed kinds followed by one Custom entry
	 * per supported resolution.
	 */
	public class PrinterResolutionCollection extends Objectpeer implements ICollection ,IEnumerable
	{

		public static final String AN_iNET="system.drawing";
		private printerResolution [] _array;
		public PrinterResolutionCollection(printerResolution [] arr){
			_array=arr;
		}
		public int get_Count(){
			if(_array==null)
				return 0;
			return _array.length;	
		}
		public int get_Count_ICollection(){
			return this.get_Count();
		}

		public printerResolution get_Item(int index){
			if(_array==null)
				return null;
			return _array[index];	
		}

		public void CopyTo_ICollection(array arr,int index){
			System.arraycopy(this._array,0,arr.value,0,_array.length);}
		public boolean get_IsSynchronized_ICollection(){			return false;		}

		public Object get_SyncRoot_ICollection(){			return this;		}

				public IEnumerator GetEnumerator(){
			return new ArrayEnumerator(_array,0,get_Count());
		}

		public IEnumerator GetEnumerator_IEnumerable(){
			return this.GetEnumerator();
		}

		public String ToString(){
			return "system.Drawing.Printing.PrinterSettings+PrinterResolutionCollection";
		}

	}

	/**
	 * Static, unlike the other collections, because the static get_InstalledPrinters creates it
	 * without an instance. A null array gives an empty string from get_Item instead of null.
	 */
	public static class StringCollection extends Objectpeer implements ICollection ,IEnumerable
	{

		public static final String AN_iNET="system.drawing";
		private String [] _array;
		public StringCollection (String[] arr){
			_array=arr;
		}
		public int get_Count(){
			if(_array==null)
				return 0;
			return _array.length;	
		}
		public int get_Count_ICollection(){
			return this.get_Count();
		}

		public String get_Item(int index){
			if(_array==null)
				return "";
			return _array[index];	
		}

		public void CopyTo_ICollection(array arr,int index){
			System.arraycopy(this._array,0,arr.value,0,_array.length);
		}
		public boolean get_IsSynchronized_ICollection(){
			return false;}
		public Object get_SyncRoot_ICollection(){
			return this;}
				public IEnumerator GetEnumerator(){
			return new ArrayEnumerator(_array,0,get_Count());}

		public IEnumerator GetEnumerator_IEnumerable(){
			return this.GetEnumerator();}

		public String ToString(){
			return "System.Drawing.Printing.PrinterSettings+StringCollection";
		}

	}
//======================================================================
	static Class loadClass( String className ) {
			try{
				// A missing attribute class is rethrown as NoClassDefFoundError, so callers never
				// handle a checked exception.
				return Class.forName( className );
			}catch( ClassNotFoundException e ){
				throw new NoClassDefFoundError( e.getMessage() );
			}
		}	
	/**
	 * Each field caches the Class loaded the first time a getter needs it and stays null until
	 * then.
	 */
	static Class 
	colorSupportedClass,
	copiesClass,
	mediaClass,
	outputDeviceAssignedClass,
	printerResolutionClass,
	sheetCollateClass,
	sidesClass;
}
