/*
 * Builds a Java class file in memory. Callers enter constants, fields, methods and attributes into
 * shared lists, then serialize everything in class-file order into a byte buffer, which can be
 * fetched as an array or written under a package directory. search_and_enter_constpool is how
 * every constant is added: it first asks search_this_constpool, which walks a per-tag linked list
 * of indices, and it recursively adds the Utf8, Class and NameAndType entries a composite constant
 * depends on. build_method_block makes the new method the current one, so write_to_code,
 * write_to_dcode and set_max_local act on the latest method built. Pool entries added after
 * Create_One_Class runs are not in the written pool, because the pool is written before anything
 * that refers to it.
 */
package system.Runtime.Remoting.Emit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

public class jclass
{
    /**
     * Highest constant pool index handed out so far. Long and double constants advance it by two,
     * so it counts slots rather than entries.
     */
    private short constcount;
    /**
     * Pool entries in index order: the entry with pool index n sits at position n-1, and a long or
     * double occupies two positions holding the same object.
     */
    private Vector constpools;
  
    private short  accessflag;
    /**
     * Pool index of the Class entry for this class, written by Write_AccFlag_ThisClass.
     */
    private short  thisclass;
    private short superclass;
    // interface count
    private short interfacescount;
    private Vector interfaces;
    // save all fields
    private short fieldcount;
    private Vector fields;
    // save all methods
    private short methodscount;
    private Vector methods;
    /**
     * Method that write_to_code, write_to_dcode and set_max_local act on. It is replaced by every
     * build_method_block and build_interfacemethod_block call, or by setLastmethod.
     */
    private tagmethod lastmethod;
    private short attcount;
    private taggen_att fileatt;
    /**
     * Heads of one linked list per constant tag, indexed by the tag value 0 to 12. Each list holds
     * the pool indices of entries with that tag in the order they were added, and
     * search_this_constpool scans only the list for the tag it is asked about.
     */
    private tagconstref constref[];
    /**
     * Tail of each list in constref, kept so a new index is appended without walking the list.
     */
    private tagconstref lastconstref[];
    String ClassName=null;
    private Vector Implements =null;
    public Vector enumvect = null;
  
    ByteOutputStream bos;
    FileOutputStream fos;
    String packagename=null;
    /**
     * Slash-separated name of this class, including its package when ispacked was set. The build_
     * methods use it as the owning class of the Fieldref, Methodref and InterfaceMethodref entries
     * they create.
     */
    String packClassName;
    /**
     * Copies the bytes serialized so far, so it is meaningful only after Create_One_Class has
     * filled the buffer. The Write_ methods write into bos without resetting it.
     */
    public byte[] getBytes()
    {
        byte[] ret=new byte[bos.getlen()];
        System.arraycopy(bos.buf,0,ret,0,bos.getlen());
        return ret;
    }
    /**
     * Shared setup for the constructors: turns dotted package and super names into slash form,
     * starts an empty pool and member lists, and enters the this and super Class entries first.
     * With a fresh pool and an unpacked class Foo extending java/lang/Object, Class Foo gets index
     * 1 with its Utf8 at 2, Class java/lang/Object gets 3 with its Utf8 at 4, and Utf8 this gets
     * 5, so thisclass is 1 and superclass is 3.
     */
    private void setClass (String thisname, String supername, String classtype,
                           short access, String packname,boolean ispacked)
    {
        constcount = 0;
        Implements =null;
        if (packname!=null)
            packname=packname.replace('.','/').trim();
        packagename=packname;
        if (supername!=null)
            supername=supername.replace('.','/').trim();
        // The pool starts empty. In the access bits that follow, a class gets 0x0020 (ACC_SUPER)
        // and an interface gets 0x0400 and 0x0200 (ACC_ABSTRACT and ACC_INTERFACE); any other
        // classtype leaves accessflag and superclass at 0.
        constpools = new Vector ( );

        // access flag class type
        if (classtype.equalsIgnoreCase("class"))
            accessflag = (short) (access | 0x0020);
        else if (classtype.equalsIgnoreCase("interface"))
            accessflag =(short) (access | 0x0400 | 0x0200) ;
        // init the constant pool
        constref = new tagconstref [13];
        // Both tag-indexed lists start empty. search_and_enter_constpool tests lastconstref to
        // decide whether a new index becomes a list head.
        for (int i=0;i<13;i++)
        {
            constref[i]=null;
        }
        lastconstref = new tagconstref [13];
        for (int i=0;i<13;i++)
        {
            lastconstref[i]=null;
        }
        // enter the this class  and parent class
        if (ispacked)
        {
            // Packed classes are entered under package/name: package a/b and name Foo give
            // a/b/Foo, and that full name also becomes packClassName.
            String totalname=packname+"/"+thisname;
            packClassName=totalname;
            thisclass = search_and_enter_constpool 
                ((byte)7,totalname,null, null, null) ;
        }
        else
        {
            thisclass = search_and_enter_constpool
                ((byte)7,thisname, null, null, null) ;
        }
        // An interface always gets java/lang/Object as its super class entry. The supername passed
        // in is recorded as an extended interface at the end instead.
        if (classtype.equalsIgnoreCase("class"))
            superclass = search_and_enter_constpool ((byte)7,supername, null, null, null) ;
        else if (classtype.equalsIgnoreCase("interface"))
            superclass = search_and_enter_constpool ((byte)7,"java/lang/Object", null, null, null) ;
        search_and_enter_constpool ((byte)1,"this", null, null, null) ;

        // save the interfaces of this class
        interfacescount = 0;
        interfaces = new Vector (5,5) ;

        // save the all filed
        fields = new Vector(5,5) ;
        fieldcount = 0;

        // save all methods
        methodscount = 0 ;
        methods = new Vector (5,5) ;
        lastmethod = null;
        // class att count
        attcount = 0 ;
        fileatt = null ;
        // FileOutputStream
        fos = null ;
        bos=new ByteOutputStream();
        ClassName=thisname;
        if (!ispacked)
            packClassName=thisname;
        // Created for every class, so Write_Class_Att_To_File can call it even when Build_Src_Att
        // was never used; attcount then stays 0.
        fileatt = new taggen_att() ;
        // if this class is an interface, then  I must build interface
        // extends interface name
        if (classtype.equalsIgnoreCase("interface"))
            if ((supername !=null ) &&
                (supername.compareTo("java/lang/Object")!=0))
                build_interface_block (supername) ;

    }
    /**
     * Builds a class or interface, optionally packaged, always with java/lang/Object as the super
     * name.
     */
    public jclass(String thisname, String classtype,short access,String packname,boolean ispacked)
    {
        setClass(thisname,"java/lang/Object",classtype,access,packname,ispacked);
    }
    public jclass (String thisname, String supername, short access)
    {
        setClass(thisname,supername,"class",access,null,false);
    }
    /**
     * The interfacetype value is not read; choosing this overload is what makes the type an
     * interface.
     */
    public jclass (String thisname, short interfacetype, short access)
    {
        setClass(thisname,"java/lang/Object","interface",access,null,false);
    }
    public jclass (String thisname,short interfacetype)
    {
        // Access 1 is the ACC_PUBLIC bit.
        setClass(thisname,"java/lang/Object","interface",(short)1,null,false);
    }
    public jclass (String thisname, String supername)
    {
        setClass(thisname,supername,"class",(short)1,null,false);
    }
    public jclass (String thisname)
    {
        setClass(thisname,"java/lang/Object","class",(short)1,null,false);
    }
    /**
       Constructor and build the head of class
       @param thisname :the file name of class
       @param supername :the super class name
       @param classtype :the type of this class
       @param access :the access progress like private static etc
       @param packname :the name of package
       @param ispacked :is need the head file in a like package named directory
    **/
    public jclass(String thisname, String supername, String classtype, short access, String packname,boolean ispacked)
    {
        setClass(thisname,supername,classtype,access,packname,ispacked);
    }
    /**
     * Performs the same steps as setClass, with the access bits fixed at 1 (public). A change to
     * one setup path is not seen by the other.
     */
    public jclass(String thisname, String supername, String classtype,String packname,boolean ispacked)
    {
        constcount = 0;
        Implements =null;
        if (packname!=null)
            packname=packname.replace('.','/').trim();
        packagename=packname;
        if (supername!=null)
            supername=supername.replace('.','/').trim();
        constpools = new Vector ( );

        // access flag class type
        if (classtype.equalsIgnoreCase("class"))
            accessflag = (short) (1 | 0x0020);
        else if (classtype.equalsIgnoreCase("interface"))
            accessflag =(short) (1 | 0x0400 | 0x0200) ;
        // init the constant pool
        constref = new tagconstref [13];
        for (int i=0;i<13;i++)
        {
            constref[i]=null;
        }
        lastconstref = new tagconstref [13];
        for (int i=0;i<13;i++)
        {
            lastconstref[i]=null;
        }
        // enter the this class  and parent class
        if (ispacked)
        {
            String totalname=packname+"/"+thisname;
            packClassName=totalname;
            thisclass = search_and_enter_constpool
                ((byte)7,totalname,null, null, null) ;
        }
        else
        {
            thisclass = search_and_enter_constpool
                ((byte)7,thisname, null, null, null) ;
        }
        if (classtype.equalsIgnoreCase("class"))
            superclass = search_and_enter_constpool ((byte)7,supername, null, null, null) ;
        else if (classtype.equalsIgnoreCase("interface"))
            superclass = search_and_enter_constpool ((byte)7,"java/lang/Object", null, null, null) ;
        search_and_enter_constpool ((byte)1,"this", null, null, null) ;

        // save the interfaces of this class
        interfacescount = 0;
        interfaces = new Vector (5,5) ;

        // save the all filed
        fields = new Vector(5,5) ;
        fieldcount = 0;

        // save all methods
        methodscount = 0 ;
        methods = new Vector (5,5) ;
        lastmethod = null;
        // class att count
        attcount = 0 ;
        fileatt = null ;
        // FileOutputStream
        fos = null ;
        bos=new ByteOutputStream();
        ClassName=thisname;
        if (!ispacked)
            packClassName=thisname;
        fileatt = new taggen_att() ;
        // if this class is an interface, then  I must build interface
        // extends interface name
        if (classtype.equalsIgnoreCase("interface"))
            if ((supername !=null ) &&
                (supername.compareTo("java/lang/Object")!=0))
                build_interface_block (supername) ;

    }
    /**
     * Enters a String constant. Its text goes into a Utf8 entry that is reused when the same text
     * was already pooled, and the String entry's own index is returned.
     */
    public short enter_constpool_str (String str){
        short idx = 0;
        idx=search_and_enter_constpool((byte)8,str,null,null,null);
        return idx;
    }
    /**
     * Dots become slashes first, so java.lang.String and java/lang/String map to the same Class
     * entry.
     */
    public short enter_constpool_type(String typeName){
        short idx=0;
        typeName=typeName.replace('.','/').trim();
        idx=search_and_enter_constpool((byte)7,typeName,null,null,null);
        return idx;
    }
    /**
     * Numeric constants are matched by value, so entering 7 twice returns the same index.
     */
    public short enter_constpool_int(int num){
        short idx=0;
        constvalue val=new constvalue(num);
        idx=search_and_enter_constpool((byte)3,null,null,null,val);
        return idx;
    }
    /**
     * A long takes two pool slots; see the tag 5 case in search_and_enter_constpool.
     */
    public short enter_constpool_long(long lnum){
        short idx=0;
        constvalue val=new constvalue(lnum);
        idx=search_and_enter_constpool((byte)5,null,null,null,val);
        return idx;
    }
    public short enter_constpool_float(float f){
        short idx=0;
        constvalue val=new constvalue(f);
        idx=search_and_enter_constpool((byte)4,null,null,null,val);
        return idx;
    }
    public short enter_constpool_double(double d){
        short idx=0;
        constvalue val=new constvalue(d);
        idx=search_and_enter_constpool((byte)6,null,null,null,val);
        return idx;
    }
    /**
       search for the string pool item , if finded ,then return it
       if not finded then enter the pool and return the index
    **/
    public short
        search_and_enter_constpool (byte tag, String constname,
                                    String classname, String signature,
                                    constvalue val)
    {
        short idx = 0;
        short cst_idx = 0;
        short constidx = 0;
        tagconst lastconst = null;
        // decide the const pool is has this element or not
        idx = search_this_constpool (tag, constname, classname, signature, val) ;
        // Index 0 is never a valid pool entry, so it doubles as not found. When an equal entry
        // exists, its index is returned and nothing is added.
        if (idx !=0) return idx ;
        // if has no this item,  then enter it
        constcount ++;
        // The new entry's index is taken before any dependent entries are entered, so a composite
        // constant is numbered ahead of the Utf8, Class or NameAndType entries it points to.
        constidx = constcount;
        // Pool indices are 16-bit; once the count reaches 32765 an IllegalStateException is thrown.
        if (constcount >= 32765) throw new IllegalStateException ("constant pool too large") ;
        // The entry is appended before its fields are filled, and recursive calls below append
        // after it, so this entry stays at position constidx-1.
        lastconst = new tagconst (tag) ;
        constpools.addElement (lastconst) ;
        // change the last const pool
        if (lastconstref[tag] ==null)
        {
            // The first entry with this tag starts the list; later ones are linked after the
            // current tail.
            constref [tag] = new tagconstref (constcount) ;
            lastconstref [tag] = constref[tag] ;
        }
        else
        {
            lastconstref [tag].next = new tagconstref (constcount) ;
            lastconstref [tag] = lastconstref[tag].next ;
        }
        // enter the item
        switch  (tag)
        {
        case (1):
        {
            lastconst.value = new constvalue (constname) ;
            break;
        }
        case (3):
        {
            lastconst.value = val ;
            break;
        }
        case (4):
        {
            lastconst.value = val ;
            break;
        }
        case (5):
        {
            // For a long, the same object is added a second time and constcount is bumped, so the
            // next entry skips one index as the class-file format requires. Entering a long when
            // constcount is 5 returns 6, and the next constant gets 8.
            constpools.addElement (lastconst) ;
            lastconst.value = val ;
            constcount++;
            break;
        }
        case (6):
        {
            // A double takes two slots for the same reason as a long.
            constpools.addElement (lastconst) ;
            lastconst.value = val ;
            constcount++;
            break;
        }
        case (7):
        case (8):
        {
            // Class and String entries point to the Utf8 entry holding their text, entering it if
            // it is new.
            idx = search_and_enter_constpool((byte)1,constname, null,null,val) ;
            lastconst.index[0] = idx ;
            break;
        }
        case (9):
        case (10):
        case (11):
        {
            // Field, method and interface-method references point to the owner's Class entry and
            // to a NameAndType built from the member name and signature. Both are looked up first,
            // so references to members of one class share its Class entry.
            idx = search_and_enter_constpool ((byte)7,classname, null, null, val);
            lastconst.index[0] = idx ;
            idx = search_and_enter_constpool((byte)12,constname, null, signature, val);
            lastconst.index[1] = idx ;
            break;
        }
        case(12):
        {
            // NameAndType holds two Utf8 indices: member name, then descriptor.
            idx = search_and_enter_constpool ((byte)1,constname, null, null, val);
            lastconst.index[0] = idx ;
            idx = search_and_enter_constpool ((byte)1,signature, null, null, val);
            lastconst.index[1] = idx ;
            break;
        }
        default :
        {
        }
        }
        // Returns constidx rather than constcount, because constcount has moved on by one more for
        // a long or double.
        return constidx ;
    }
    /**
     * Walks constref[tag] and returns the pool index of an entry equal to the given values, or 0.
     * Utf8, Class and String entries match on text, numbers match with ==, and member references
     * are followed through their Class and NameAndType entries down to the Utf8 texts.
     */
    public short
        search_this_constpool (byte tag, String constname,
                               String classname, String signature,
                               constvalue val)
    {
        tagconstref constref1 ;
        boolean finded,b=false;
        String constname1=constname;
        short idx = 0, idx1 = 0, idx2 = 0 ;

        // Whatever this block and the next do to constname, it is reset to the caller's string
        // below, so lookups compare the exact, case-sensitive name.
        if ((constname!=null)&&(constname.indexOf('.')!=-1)&& (constname.indexOf(':')==-1))
        {
            int i=constname.indexOf('.');
            constname=constname.substring(i+1);
        }
        if (constname !=null)
            constname = constname.toLowerCase() ;
        finded = false ;
        if (!b)
        {
            // the original name is used for the lookup
            constname=constname1;
            constref1 = constref [tag] ;
            while (constref1!=null)
            {
                // Pool indices are 1-based, so entry idx is read from position idx-1.
                idx = constref1.constindex ;
                if (idx !=0)
                {
                    switch (tag)
                    {
                    case (1):
                    {
                        if (constname.equals((((tagconst) constpools.elementAt (idx-1)).value.cp)))
                        finded = true;
                        break;
                    }
                    case (3):
                    {
                        if ((((tagconst)
                           constpools.elementAt (idx-1)).value.i) ==
                            val.i)
                        finded = true;
                        break;
                    }
                    case (4):
                    {
                        if ((((tagconst) constpools.elementAt (idx-1)).value.f) ==
                            val.f) finded = true;
                        break;
                    }
                    case (5):
                    {
                        if ((((tagconst)
                           constpools.elementAt (idx-1)).value.l) ==
                            val.l)
                        finded = true;
                        break;
                    }
                    case (6):
                    {
                        if ((((tagconst)
                           constpools.elementAt (idx-1)).value.d) ==
                            val.d)
                        finded = true;
                        break;
                    }
                    case((7)):
                    case((8)):
                    {
                        if (constname != null)
                        {
                            idx1 = ((tagconst) constpools.elementAt(idx-1)).index[0];
                            if (constname.equals (((tagconst)
                                 constpools.elementAt (idx1-1)).
                                value.cp))
                            finded = true;
                        }
                        break;
                    }
                    case ((byte)9):
                    case ((byte)10):
                    case ((byte)11):
                    {
                        // Two hops: the reference's index[0] leads to its Class entry, whose
                        // index[0] leads to the owner name's Utf8 text.
                        idx1 = ((tagconst) constpools.elementAt (idx-1)).index[0] ;
                        idx2 = ((tagconst) constpools.elementAt (idx-1)).index[1] ;
                        idx1 = ((tagconst) constpools.elementAt (idx1-1)).index[0] ;
                        if (classname.equals (((tagconst) constpools.elementAt (idx1-1)).value.cp))
                        {
                            // The reference's index[1] is its NameAndType, whose two indices lead
                            // to the name and descriptor texts.
                            idx1 = ((tagconst) constpools.elementAt (idx2-1)).index[0] ;
                            if (constname.equals (((tagconst) constpools.elementAt (idx1-1)).value.cp))
                            {
                                idx1 = ((tagconst) constpools.elementAt (idx2-1)).index[1] ;
                                if (signature.equals (((tagconst) constpools.elementAt (idx1-1)).value.cp))
                                finded = true;
                            }

                        }
                        break;
                    }
                    case (12):
                    {
                        idx1 = ((tagconst) constpools.elementAt (idx-1)).index[0] ;
                        idx2 = ((tagconst) constpools.elementAt (idx-1)).index[1] ;
                        if (constname.equals (((tagconst) constpools.elementAt (idx1-1)).value.cp)
                            && signature.equals (((tagconst) constpools.elementAt (idx2-1)).value.cp))
                            finded = true;
                        break;
                    }
                    default :
                    {
                    }
                    }
                }
                // found it
                if (finded) break;
                constref1 = constref1.next;
            }
            // has not find it
            if (!finded) idx = 0;
            return idx;
        }
        return idx;
    }
    /**
     * Each call adds one to the class attribute count written by Write_Class_Att_To_File and
     * passes this builder along with the source name.
     */
    public void Build_Src_Att(String srcname)
    {
        // source code file name
        attcount ++;
        fileatt.Build_Src_Att (srcname, this) ;
    }
    /**
     * Enters the field's name and descriptor as Utf8 entries, then a Fieldref owned by
     * packClassName, which finds those same two Utf8 entries through lookup. The field record
     * keeps the Utf8 indices, while the Fieldref index is returned.
     */
    public short build_field_block (String fieldname, String signature, short accessflag)
    {
        short nameidx = search_and_enter_constpool ((byte)1, fieldname, null, null, null);
        short sigidx = search_and_enter_constpool ((byte)1, signature, null, null, null);
        short fieldidx = search_and_enter_constpool ((byte)9, fieldname, packClassName, signature, null);
        // insert the field to the field vector
        fields.addElement (new tagfield
				       (nameidx, sigidx, accessflag)) ;
        fieldcount ++;
        return fieldidx;
    }
    /**
     * Same pattern as build_field_block, but it also makes the new method current, so that
     * method's code must be written before the next method is built. For <clinit> it returns 0.
     */
    public short build_method_block(String methodname,String signature,short accessflag)
    {
        short nameidx = search_and_enter_constpool ((byte)1, methodname, null, null, null);
        short sigidx = search_and_enter_constpool ((byte)1, signature, null, null, null);
        // A class initializer can't be referenced, and the JVM rejects a Methodref to it.
        short methodidx = methodname.equals("<clinit>") ? 0
                : search_and_enter_constpool ((byte)10, methodname, packClassName, signature, null) ;
        // create a method object
        lastmethod = new tagmethod (nameidx, sigidx, accessflag,this);
        methods.addElement (lastmethod) ;
        methodscount ++ ;
        return methodidx;
    }

    /**
     * Enters the interface name as a Class entry and records it. The name is used as given,
     * without dot-to-slash conversion.
     */
    public short build_interface_block (String intername)
    {
        // create a inteface object
        short interid = search_and_enter_constpool ((byte)7, intername, null, null, null);
        taginterface inter = new taginterface (interid) ;
        interfaces.addElement (inter) ;
        interfacescount ++;
        return interid;
    }
    /**
     * Like build_method_block, but the returned reference is an InterfaceMethodref, and one is
     * entered even for <clinit>.
     */
    public short build_interfacemethod_block (String methodname,String signature,short accessflag)
    {
        short nameidx = search_and_enter_constpool ((byte)1, methodname, null, null, null);
        short sigidx = search_and_enter_constpool ((byte)1, signature, null, null, null);
        short methodidx = search_and_enter_constpool ((byte)11, methodname, packClassName, signature, null) ;
        // create a method object
        lastmethod = new tagmethod (nameidx, sigidx, accessflag,this);
        methods.addElement (lastmethod) ;
        methodscount ++ ;
        return methodidx;

    }
    /**
     * Forwards to the current method. If no method was built or set, lastmethod is null and this
     * throws NullPointerException.
     */
    public void write_to_code(short size,byte code1[])
    {
        lastmethod.write_to_code(size,code1);
    }
    public void write_to_dcode(short size,byte code1[])
    {
        lastmethod.write_to_dcode(size,code1);
    }
    public void set_max_local (short max_local)
    {
        lastmethod.code.set_max_local(max_local);
    }
    /**
     * Opens fos for ClassName.class. With a package, each '.' or '/' in packagename becomes '//'
     * and the result is appended to path, so path /out and package a/b give /out//a//b/Foo.class
     * after the directories are created. The converted name is stored back into packagename. An
     * open failure is printed and leaves fos as it was.
     */
    public void openfile(String path)
    {
    		String filename=ClassName+".class";

        if (packagename!=null)
        {
            		StringBuffer stb=new StringBuffer();
    		        for (int i=0;i<packagename.length();i++)
    		        {
    			       char cha=packagename.charAt(i);
    			       if ((cha=='.')||(cha=='/')) stb.append("//");
    			       else stb.append(cha);
    	          }
                    packagename=stb.toString().trim();
			    path=path+"//"+packagename;
		    }
		    File ffile=null;
        if (path != null)
        {
	        File dir=new File(path);
            if (packagename != null) dir.mkdirs();
            ffile=new File(dir,filename);
        
			try
			{ 
			     fos =  new FileOutputStream(ffile);
			}
			catch (Exception e){
			     e.printStackTrace();
			}
			return;
    	}
    	// Without a path, the file is created relative to the working directory.
    	ffile=new File(filename);
	    try{
	        fos=new FileOutputStream(ffile);
	        }
	     catch(IOException e) {
	        e.printStackTrace();
         }
    	
    }
    public void closefile()
    {
	    try {
    	    fos.close();
        } catch (IOException e) {
        }
    }
    /**
     * Magic number, then minor version 3 and major version 45, in the order the class-file header
     * requires.
     */
    public void Write_Magic_And_Version()
    {
        bos.writeInt (0xcafebabe);
        bos.writeShort (0x0003);
        bos.writeShort (0x002d);
    }
    public void write_const_pool()
    {
        int i = 0 ;
        short strlength = 0 ;
        tagconst constelement = null;

        // The count field is one more than the highest index, because index 0 is never used.
        bos.writeShort (constcount+1);
        // write to the file
        for (i=1;i<=constcount;i++)
        {
            constelement = (tagconst) constpools.elementAt (i-1);
            bos.writeByte (constelement.tag);
            switch (constelement.tag)
            {
            case (1): // Utf8
            {
                bos.writeUTF (constelement.value.cp);
                break;
            }
            case (3): // Integer
            {
                bos.writeInt (constelement.value.i);
                break;
            }
            case (4): // Float
            {
                bos.writeFloat((float) constelement.value.d);
                break;
            }
            case (5): // Long
            {
                bos.writeLong (constelement.value.l);
                // Skips the second vector slot, which holds the same long object.
                i++ ;
                break;
            }
            case (6): // Double
            {
                bos.writeDouble (constelement.value.d);
                i++ ;
                break;
            }
            case (7): // Class
            case (8): // String
            {
                bos.writeShort (constelement.index[0]);
                break;
            }
            case (9): // Fieldref
            case (10): // Methodref
            case (11): // InterfaceMethodref
            case (12): // NameAndType
            {
                bos.writeShort (constelement.index[0]);
                bos.writeShort (constelement.index[1]);
                break;
            }
            default:
            {
            }
            }
        }
    }
    /**
     * Access flags, then the this and super Class indices, in header order.
     */
    public void Write_AccFlag_ThisClass()
    {
        bos.writeShort (accessflag);
        bos.writeShort (thisclass);
        bos.writeShort (superclass);
    }
    public void Write_Interface_To_File()
    {
        taginterface inface = null;
        short i = 0;
        bos.writeShort (interfacescount) ;
        for (i=0;i<interfacescount;i++)
        {
            taginterface in = (taginterface)  interfaces.elementAt (i);
            in.Write_Field_To_File(bos);
        }
    }
    public void Write_Fields_To_File()
    {
        tagfield field = null;
        short i = 0;
        bos.writeShort (fieldcount) ;
        for (i=0;i<fieldcount;i++)
        {
            // write the fields
            field = (tagfield)  fields.elementAt (i);
            field.Write_Field_To_File(bos);
        }
    }
    public void Write_Methods_To_File()
    {
        tagmethod method = null;
        short i = 0;
        bos.writeShort (methodscount) ;
        for (i=0;i<methodscount;i++)
        {
            // write the methods
            method = (tagmethod)  methods.elementAt (i);
            method.Write_Method_To_File(bos,constpools);
        }
    }
    /**
     * attcount counts Build_Src_Att calls and is written even when it is 0.
     */
    public void Write_Class_Att_To_File()
    {
        bos.writeShort (attcount) ;
        fileatt.Write_SrcAtt_To_File(bos);
    }
    public String getClassName()
    {
        return ClassName;
    }
    public tagmethod getLastmethod(){
        return lastmethod;
    }
    /**
     * Makes the method at a vector position current again, for example position 0 to add code to
     * the first method built.
     */
    public void setLastmethod(int index){
        lastmethod=(tagmethod)methods.elementAt(index);
    }
    public void setLastmethod(tagmethod l){
        lastmethod=l;
    }
    /**
     * Serializes into bos in class-file order, then writes the buffer to ClassName.class under
     * pathname, or under the working directory when pathname is null. Because openfile only prints
     * open errors, a failed open surfaces when fos.write throws. That error is wrapped in a
     * RuntimeException, and fos is closed first only if it was opened.
     */
    public void Create_One_Class(String pathname)
    {
        String s=System.getProperty("user.dir");
        if (pathname!=null) s=pathname;
        this.Write_Magic_And_Version();
        this.write_const_pool();
        this.Write_AccFlag_ThisClass();
        this.Write_Interface_To_File();
        this.Write_Fields_To_File();
        this.Write_Methods_To_File();
        this.Write_Class_Att_To_File();
        openfile(s);
        try
        {
            fos.write(bos.getbuf(),0,bos.getlen());
        }
        catch(Exception e) {
            if (fos != null) closefile();
            throw new RuntimeException(e);
        }
        closefile();
    }
    /**
     * Same serialization without writing a file, for callers that take the bytes through getBytes.
     */
    public void Create_One_Class()
    {
        this.Write_Magic_And_Version();
        this.write_const_pool();
        this.Write_AccFlag_ThisClass();
        this.Write_Interface_To_File();
        this.Write_Fields_To_File();
        this.Write_Methods_To_File();
        this.Write_Class_Att_To_File();
    }

    /**
     * Creates each directory level of a slash-separated addpath under path, one level at a time:
     * path /out with addpath a/b creates /out/a, then /out/a/b.
     */
    private static void Create_Path(String path,String addpath)
    {
    		String aa=new String(addpath);
    		while (aa.indexOf('/') != -1)
    		{
            int id=aa.indexOf('/');
            String ss=aa.substring(0,id);
            aa=aa.substring(id+1);
            Create_Path(path+File.separator+ss);
            path=path+File.separator+ss;
        }
    		Create_Path(path+File.separator+aa);
	  }
	
	/**
	 * Creates one directory if it is absent. Missing parents are not created, and the result of
	 * mkdir is not checked.
	 */
	private static void Create_Path(String path)
	{
		File pf=new File(path);
		if (!pf.exists())
		{
			pf.mkdir();
		}
	}
}
