/*
 * Builds the bytecode of one method body in codeStream, with length as the next write position.
 * Callers set clazz, code, parameterTypes, parameterCount and methodAccess, as
 * JconstructorBuilder.getJcodeGenerator does, and then call the emit methods in instruction order.
 * Operand helpers enter constant-pool entries through clazz and write the indexes high byte first.
 * Labels are bound to the current length by markJlabel and the try/catch label methods, and
 * exception table entries go to code. writeCode hands the finished bytes and their count to code.
 */
package system.Runtime.Remoting.Emit;

public class JcodeGenerator{
	jclass clazz;
	tagmethod method;
	tagcode code;
	Jtype[] parameterTypes;
	short parameterCount;
	short methodAccess;
	short slot=0;
	byte[] codeStream = new byte[50];
	int length=0;
	int switchIndex=0;
	int switchCount=0;
	int[] switchSize;
 
 /**
  * On the first call slot is still 0, so it is first moved past the parameters. Static methods
  * (access bit 8) start at 0, instance methods reserve slot 0 for this, and long or double
  * parameters take two slots. For an instance method (int, long) the first local lands in slot 4,
  * and each local then advances slot by one or two.
  */
 public void defineLocal(String localName,Jtype localType){
	 int i=0;
	 String signature=" ";
	 signature=JtypeBuilder.getFieldSignature(localType);
	 // 静态方法没有 this 占用的槽位
	 if(slot==0) if((methodAccess & 8)!=0){
			for (i = 0; i < parameterCount; i++) {
				if (parameterTypes[i].isLong | parameterTypes[i].isDouble)
					slot += 2;
				else
					slot += 1;}
			}
	 else{slot++;
			for (i = 0; i < parameterCount; i++) {
				if (parameterTypes[i].isLong | parameterTypes[i].isDouble)
					slot += 2;
				else
					slot += 1;}}
	 code.build_Localtable(localName,signature,slot);
	 if(localType.isLong | localType.isDouble)
		 slot +=2;
	 else slot += 1;
	 }
 
 
 public static byte[] enlargeArray_U0(byte[] incoming) {
	  byte[] newArray = null; 
	  newArray = new byte[incoming.length*2]; 
	  System.arraycopy(incoming, 0, newArray, 0, incoming.length); 
	  return newArray;}


 public static byte[] enlargeArray_U0(byte[] incoming,int requiredSize) {
			  byte[] newArray = null; 
			  newArray = new byte[requiredSize];
			  System.arraycopy(incoming, 0, newArray, 0, incoming.length); 
			  return newArray;}
   
 
 /**
  * Returns at once if the bytes fit. Otherwise it doubles the array, or sizes it to exactly
  * length+size if doubling would not be enough: with the initial 50 bytes, length 48 and size 4
  * give 100.
  */
 public void ensureCapacity(int size) {
			 if(length+size<codeStream.length) return;
			 else if(length+size>=2*codeStream.length)
				  codeStream=enlargeArray_U0(codeStream,length+size);
			 else
				 codeStream=enlargeArray_U0(codeStream);
   }

 /**
  * Writes value high byte first at startPos and returns the position just after it, which callers
  * store back into length.
  */
 public int putInteger4_U2(int value, int startPos, byte[] array){
               
			  array[startPos++] = (byte)(((value & 0xFF000000L) >> 24) & 0xFFFFFFFFL);
			  array[startPos++] = (byte)(((value & 0x00FF0000) >> 16) & 0xFFFFFFFFL);
			  array[startPos++] = (byte)(((value & 0x0000FF00) >> 8) & 0xFFFFFFFFL);
			  array[startPos++] = (byte)((value & 0x000000FF) & 0xFFFFFFFFL);
			    return startPos;
 }
 
 public int putShort2_U2(short index, int startPos, byte[] array){
			   
			  array[startPos++] = (byte)(index >> 8 & 0xFF); 
			  array[startPos++] = (byte)(index & 0xFF);
			    return startPos;
 }
 
 public void  emit(byte opCode){
   int index=0;
   ensureCapacity(2);	  
   index=length;
   length++;
   codeStream[index]=opCode;
   }

 public void emit(byte opCode,byte arg){
	 ensureCapacity(3);
	 // For istore, fstore, dstore and astore the index byte is read unsigned (-1 becomes 255), and
	 // max_locals is raised to index+3 when the index exceeds it.
	 if(opCode==54|opCode==56|opCode==57|opCode==58){
	 int sg=arg;
     if(arg<0) sg=256+arg;
	  if(sg>code.max_locals){
	  code.max_locals=(short)(sg+3);}}
	 emit(opCode);
	 codeStream[length++]=arg;
	 }
 
 public void emit(byte opCode,short arg){
	 ensureCapacity(4);
	  emit(opCode);
	  codeStream[length++]=(byte)(arg>>8&0xff);
	  codeStream[length++]=(byte)(arg&0xff);
		 }

 public void emit(byte opCode,JmethodInfo meth){
	   short index=-1;
	   ensureCapacity(4);
	   emit(opCode);
	   // Tag 10 asks the pool for a Methodref entry, and the returned index is written as two
	   // bytes.
	   index=clazz.search_and_enter_constpool((byte)10,meth.methodName,meth.classNameSignature,meth.signature,null);
	   length=putShort2_U2(index,length,codeStream);}

 public void emit(byte opCode,JconstructorInfo cs){
	   short index=-1;
	   ensureCapacity(4);
	   emit(opCode);
	   index=clazz.search_and_enter_constpool((byte)10,"<init>",cs.classNameSignature,cs.signature,null);
	   length=putShort2_U2(index,length,codeStream);}

public void emit(byte opCode,JfieldInfo field){
	   short index=-1;
	   ensureCapacity(4);
	   emit(opCode);
	   // Tag 9 asks the pool for a Fieldref entry.
	   index=clazz.search_and_enter_constpool((byte)9,field.fieldName,field.classNameSignature,field.signature,null);
	   length=putShort2_U2(index,length,codeStream);
	   }
		 
 public void emit(byte opCode,String str){
	   short index=-1;
	   index=clazz.enter_constpool_str(str);
	   // The one-byte ldc form is kept only for pool indexes up to 0x7f. Beyond that, ldc is
	   // swapped for ldc_w (19) with a two-byte index, while other opcodes always take two bytes.
	   if(index<=0x7f){
	   ensureCapacity(4);
	   if(opCode==18){
	   emit(opCode);
	   codeStream[length++]=(byte)index;
	   }
	   else{
		   emit(opCode);
		   length=putShort2_U2(index,length,codeStream);
	   }
   }
	   else{
		   ensureCapacity(5);
		   if(opCode==18){
			   emit((byte)19);
			   length=putShort2_U2(index,length,codeStream);
		   }
		   else{
			   emit(opCode);
			   length=putShort2_U2(index,length,codeStream);
		   }
	   }
		   
 }	 
public void emit(byte opCode,Jtype type){
	   short index=-1;
	   String nameSignature=" ";
	   ensureCapacity(4);
	   emit(opCode);
	   
	   // Arrays and plain types both use forName with its surrounding spaces trimmed.
	   if(type.isArray==true)
	   {nameSignature= type.forName;
		nameSignature=nameSignature.trim();
	   }
	   else{
		   nameSignature= type.forName;
		   nameSignature=nameSignature.trim();}
	   
	   index=clazz.enter_constpool_type(nameSignature);
	   length=putShort2_U2(index,length,codeStream);}	 

public void emit(byte opCode,JconstpoolToken token){
	   ensureCapacity(4);
	   emit(opCode);
	   // ldc takes a one-byte index; every other opcode gets two bytes.
	   if(opCode==18)
		   codeStream[length++]=(byte)token.index;
	   else
		   length=putShort2_U2(token.index,length,codeStream);
	  }	
 public Jlabel defineJlabel(){
	   Jlabel label=new Jlabel(this);
	   return label;}

 public void markJlabel(Jlabel loc){
	   int value=0;
	   value=loc.getJlabelValue();
	   // A label that already holds a position, anything other than -1, keeps it; only an unbound
	   // label is set to the current length.
	   if(value!=-1) return;
	   else{loc.setJlabelValue(length);}}
 
 public void emit(byte opCode,Jlabel label){
	   ensureCapacity(6);
	   emit(opCode);
	   // goto_w 与 jsr_w 使用 4 字节偏移
	   if(opCode==-56|opCode==-55)
       label.putJlabelValue(false);
	   else label.putJlabelValue(true);}		
	  
 public void emitInvokeInterface(JinterfaceMethodInfo meth,byte args){
		   short index=-1; 
		   ensureCapacity(6);
		   emit((byte)-71);
		   index=clazz.search_and_enter_constpool((byte)11,meth.methodName,meth.classNameSignature,meth.signature,null);
		   length=putShort2_U2(index,length,codeStream);
		   // The count operand of invokeinterface includes the receiver, hence args+1, and it must
		   // be followed by a zero byte.
		   codeStream[length++]=(byte)(args+1);
		   codeStream[length++]=(byte)0;}

 public void fillSwitch(int mod){
	 // Pads with zero bytes so the switch operands start on a multiple of 4: mod 1, 2 and 3 add 3,
	 // 2 and 1 bytes, and mod 0 adds none.
	 if(mod==1) {codeStream[length++]=(byte)0;
	 codeStream[length++]=(byte)0;
	 codeStream[length++]=(byte)0;}
     else if(mod==2){  codeStream[length++]=(byte)0;  codeStream[length++]=(byte)0;}
     else if(mod==3){ codeStream[length++]=(byte)0;}
 }

 public void emitTableSwitch(Jlabel[] labels,int startNum){
	 int cap=0;
	 int mod=0;
	 int space=0;
	 
	 cap=labels.length;
	 ensureCapacity(cap*4+13);
	 emit((byte)-86);
	 // This is the position of the opcode itself, the base from which the switch offsets are
	 // measured.
	 int tablength=length-1;
	 //填充码长度
	 mod = length%4;
	 fillSwitch(mod);
	 //空间
	 space=cap*4+9+(4-mod)%4;
	 //记录空间
	 switchCount++;
	 // space totals the opcode, the padding, the default, low and high words and the cap-1
	 // offsets: cap 4 with mod 2 gives 16+9+2=27. switchSize is rebuilt one element longer to
	 // append it.
	 int[] newSize=new int[switchCount];
	 for(int j=0;j<switchCount-1;j++) newSize[j]=switchSize[j];
     newSize[switchCount-1]=space;
	 switchSize=newSize; 
	 
	 // labels[0] is the default target and is handled before low and high are written, which
	 // follows the tableswitch order: default, low, high, offsets.
	 labels[0].putJlabelValue(false);
	 labels[0].tablength=tablength;
	 length=putInteger4_U2(startNum,length,codeStream);
	 // cap counts the default too, so high is startNum+cap-2: four labels starting at 10 cover
	 // cases 10 to 12.
	 length=putInteger4_U2((startNum+cap-2),length,codeStream);
	 for(int i=1;i<cap;i++){ 
		 labels[i].putJlabelValue(false);
		 labels[i].tablength=tablength;
	 }
 }

 public void emitTableSwitch(int[] item,int startNum){
	 int cap=0;
	 int mod=0;
	 int space=0;
	 
	 cap=item.length;
	 ensureCapacity(cap*4+13);
	 emit((byte)-86);
	 int tablength=length-1;
	 //填充码长度
	 mod = length%4;
	 fillSwitch(mod);
	 //空间
	 space=cap*4+9+(4-mod)%4;
	 //记录空间
	 switchCount++;
	 int[] newSize=new int[switchCount];
	 for(int j=0;j<switchCount-1;j++) newSize[j]=switchSize[j];
     newSize[switchCount-1]=space;
	 switchSize=newSize; 
	 
	 // item holds absolute code positions, which are stored relative to the opcode: position 40
	 // with the opcode at 5 becomes 35.
	 length=putInteger4_U2((item[0]-tablength),length,codeStream);
	 
	 length=putInteger4_U2(startNum,length,codeStream);
	 length=putInteger4_U2((startNum+cap-2),length,codeStream);
	 for(int i=1;i<cap;i++){ 
		 
		 length=putInteger4_U2((item[i]-tablength),length,codeStream);
	 }
 } 

 public void emitLookUpSwitch(Jlabel defaultn,int[] match,Jlabel[] offset){
	 int cap=0;
	 int mod=0;
	 int space=0;
	 
	 cap=offset.length;
	 ensureCapacity(cap*8+13);
	 emit((byte)-85);
	 int tablength=length-1;
	 //填充码长度
	 mod = length%4;
	 fillSwitch(mod);
	 //空间
	 space=(cap+1)*8+1+(4-mod)%4;
	 //记录空间
	 switchCount++;
	 // The lookupswitch space is the opcode, the padding, and the default and npairs words (8
	 // bytes), plus 8 per pair, giving (cap+1)*8+1 plus padding.
	 int[] newSize=new int[switchCount];
	 for(int j=0;j<switchCount-1;j++) newSize[j]=switchSize[j];
     newSize[switchCount-1]=space;
	 switchSize=newSize; 
	 
	 defaultn.putJlabelValue(false);
	 defaultn.tablength=tablength;
	 
	 // Writes npairs, then each key with its offset slot; callers must pass match sorted
	 // ascending, as the lookupswitch format requires.
	 length=putInteger4_U2(cap,length,codeStream);
	 for(int i=0;i<cap;i++){
		 
		 length=putInteger4_U2(match[i],length,codeStream);
         offset[i].putJlabelValue(false);
         offset[i].tablength=tablength;
		 }
	   }

public void emitLookUpSwitch(int defaultn,int[][] MatchOffset){
	 int cap=0;
	 int mod=0;
	 int space=0;
	 
	 cap=MatchOffset.length;
	 ensureCapacity(cap*8+13);
	 emit((byte)-85);
	 int tablength=length-1;
	 //填充码长度
	 mod = length%4;
	 fillSwitch(mod);
	 //空间
	 space=(cap+1)*8+1+(4-mod)%4;
	 //记录空间
	 switchCount++;
	 int[] newSize=new int[switchCount];
	 for(int j=0;j<switchCount-1;j++) newSize[j]=switchSize[j];
     newSize[switchCount-1]=space;
	 switchSize=newSize; 
	 
	 // defaultn and each MatchOffset[i][1] are absolute positions made relative to the opcode;
	 // MatchOffset[i][0] is the key.
	 length=putInteger4_U2((defaultn-tablength),length,codeStream);
	 length=putInteger4_U2(cap,length,codeStream);
	 for(int i=0;i<cap;i++){
		 
		length=putInteger4_U2(MatchOffset[i][0],length,codeStream);
		length=putInteger4_U2((MatchOffset[i][1]-tablength),length,codeStream);
	  }
 }
	 
public void emitIinc(byte index,byte count){
	   // iinc is not one of the store opcodes, so its index leaves max_locals unchanged.
	   emit((byte)-124,index);
	   ensureCapacity(2);
	  codeStream[length++]=count;}

	  public void emitNewArray( byte atype){
	   emit((byte)-68,atype);}

	  public void emitMultiArray(Jtype arrayType,byte dimensions){
	     String signature=" ";
		 // Adds one '[' per dimension; trim removes the leading space of the initial value.
		 for(int i=0;i<dimensions;i++)
	     signature+="[";
		 signature+=JtypeBuilder.getFieldSignature(arrayType);
	     signature=signature.trim();
	     emit((byte)-59,new Jtype(signature));
		 ensureCapacity(2);
		 codeStream[length++]=dimensions;}	       


   public void emitPrintln(String value){
				short index=-1;
			    // Emits getstatic System.out, an ldc of the string, then invokevirtual
			    // println(String), which leaves the operand stack as it was.
			    JfieldInfo field=new JfieldInfo("java.lang.System","out", JfieldAccess.PUBLIC,new Jtype("java.io.PrintStream"));
			    
			    emit((byte)-78,field);
			    
			    emit((byte)18,value);
			   
			    Jtype[] params=new Jtype[1];
			    params[0]=new Jtype("String");
			    JmethodInfo meth=new JmethodInfo("java.io.PrintStream","println",(short)1,new Jtype("void"),params,(short)1);
			    emit((byte)-74,meth);}

	public void emitThrowException(Jtype excType){
					short item=-1;
					item=clazz.enter_constpool_type(excType.className);
					// Emits new, dup, invokespecial of the no-argument constructor, then athrow;
					// dup keeps one reference on the stack after the constructor consumes the
					// other.
					emit((byte)-69,item);
					emit((byte)89);
					JconstructorInfo constructor=new JconstructorInfo(excType.className,(short)1,null,(short)0);
					emit((byte)-73,constructor);
					emit((byte)-65);}

    public void emitJump(byte opCode,int arg){
				ensureCapacity(6);
				emit(opCode);
				// length already points past the opcode, so val is the target minus the opcode
				// position: an opcode at 10 and a target of 4 give -6. goto_w and jsr_w take four
				// bytes and all other opcodes take two.
				int val=arg-length+1;
				if(opCode==-56|opCode==-55){
		        length=putInteger4_U2(val,length,codeStream);
				}
				else length=putShort2_U2((short)val,length,codeStream);}

    public void emitWide(byte opCode,short arg){
				if(opCode==54|opCode==56|opCode==57|opCode==58){
				int sg=arg;
				 if(arg<0) sg=65536+arg;
 				  // Raises max_locals to cover the unsigned 16-bit index, counting two slots for
 				  // dstore (57).
 				  if(sg+(opCode==57?2:1)>code.max_locals)
				  { code.max_locals=(short)(sg+(opCode==57?2:1));} }
				// Writes the wide prefix (0xC4), then the opcode, then a two-byte index.
				emit((byte)-60);
				emit(opCode);
				ensureCapacity(3);
				length=putShort2_U2(arg,length,codeStream);
				}

    public void emitWideIinc(short index,short increment){
	             emit((byte)-60);
                 // wide iinc takes a two-byte index and a two-byte increment, both high byte
                 // first.
                 emit((byte)-124);
				 ensureCapacity(5);
					codeStream[length++]=(byte)(index>>8&0xff);
					codeStream[length++]=(byte)(index&0xff);
					codeStream[length++]=(byte)(increment>>8&0xff);
					codeStream[length++]=(byte)(increment&0xff);}

        public void writeCode() {
			        // codeStream may have unused room at its end, so length tells code how many
			        // bytes are real.
			        code.write_to_code((short)length,codeStream);}
         
	/** Exception handling code generation**/
        public void defineExceptionTabel(int start,int end,int target,Jtype exceptionType) {
	     	    // A null type records a catch-any entry, the same kind declareFinallyBlock
	     	    // records.
	     	    if(exceptionType==null){
					code.Build_AnyTypeException_Table((short)start,clazz);
					code.setEndPc_and_HandlePc(end,target);
   	         }
			else{code.Build_Exception_Table((short)start,clazz,exceptionType.className);
				 code.setEndPc_and_HandlePc(end,target);	
			}
	    }

	    public void defineExceptionTabel(Jlabel startLabel,Jlabel endLabel,Jlabel targetLabel,Jtype exceptionType) {
		        defineExceptionTabel(startLabel.value,endLabel.value,targetLabel.value,exceptionType);}
	  
	  
	    /**
	     * Binds a new label to the current length; the tryEnd and catch label methods do the same.
	     */
	    public Jlabel tryBeginLabel() {
		        Jlabel beginLabel=new Jlabel(this);
				try{ beginLabel.setJlabelValue(length);}
				catch (Exception ex) {	  }
				return beginLabel;
			}


	    public Jlabel tryEndLabel() {
		        Jlabel endLabel=new Jlabel(this);
				try{ endLabel.setJlabelValue(length);}
				catch (Exception ex) { }
				return endLabel;}
	   
	    public Jlabel catchBeginLabel() {
		        Jlabel beginLabel=new Jlabel(this);
				try{ beginLabel.setJlabelValue(length);}
				catch (Exception ex) {}
				return beginLabel;}

	    public Jlabel catchEndLabel() {
		        Jlabel endLabel=new Jlabel(this);
				try{ endLabel.setJlabelValue(length);}
				catch (Exception ex) {
				}
				return endLabel;
			}
	  
	   //catch 代码生成
	    public void declareCatchBlock(Jlabel tryLabel_begin,Jlabel tryLabel_end,Jtype exceptionType){
		        int startPc=tryLabel_begin.value;
				int endPc=tryLabel_end.value;
			    code.Build_Exception_Table((short)startPc,clazz,exceptionType.className);
				// The handler starts at the current length, so call this just before emitting the
				// handler code.
				code.setEndPc_and_HandlePc(endPc,length);}

		//finally 代码生成
	    public void declareFinallyBlock(Jlabel Label_begin,Jlabel Label_end) {
		        int startPc=Label_begin.value;
				int endPc=Label_end.value;
				code.Build_AnyTypeException_Table((short)startPc,clazz);
				code.setEndPc_and_HandlePc(endPc,length);}}
