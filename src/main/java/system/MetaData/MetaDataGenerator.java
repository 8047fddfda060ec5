/*
 * Builds a metadata image from calls that each add table rows. Every generate method appends a
 * fixed-layout row to that table's byte array, bumps Rows at the table's number, interns names
 * through addString and appends type signatures to the blob heap through setBlobSignature.
 * getMdParser runs writeData, which lays out a header block, stream headers, the table header with
 * its Valid bit vector and row counts, all table bodies, the string heap and the blob heap into
 * one growing buffer, then wraps it in a MetaDataParser. List columns are read from the current
 * Rows counts, so a type's fields and methods must be generated after its generateTypeDef and
 * before the next one.
 */
package system.MetaData;

import java.util.HashMap;

import system.Objectpeer;
import system.Reflection.Assembly;

public class MetaDataGenerator extends Objectpeer
{
    /**
     * Created by generateMdFile on first use; generateStreams, both generateCustomAttribute
     * overloads, the no-argument generateAssembly, generateBlobHeap and close all use it directly,
     * so they need it set first.
     */
    private MetaDataBuffer mdb = null;
    /**
     * Recomputed by generateStreamHeader as the end of the blob heap, then raised by 0x1b in
     * generatePEHeader, which writes it as 4 bytes.
     */
    private int rsrcAddress = 0x1b;
    private byte[] streams;
    /**
     * String heap text; it starts with one NUL character at offset 0, which addString uses as the
     * index for a null name.
     */
    private String stringStream = "\0";
    /**
     * Maps each interned string to its character offset in stringStream, so repeated names share
     * one heap entry.
     */
    private HashMap streamHash = new HashMap();
    /**
     * Blob heap; every signature index written into a row is a byte offset into this array.
     */
    private byte[] blobHeapBytes = new byte[0];
    /**
     * Full type name to TypeDef row number, filled by generateTypeDef and read when a CLASS
     * signature or a token lookup needs a row.
     */
    private HashMap typeDefMap = new HashMap();
    /**
     * Full type name to TypeRef row number, stored without the 0x01000000 table prefix.
     */
    private HashMap typeRefMap = new HashMap();
    /**
     * Output buffer filled by addBytes up to indexToken; writeData replaces it with a fresh
     * 0x200-byte array on every build.
     */
    private byte[] byteArrayInputBytes = new byte[0x200];
    private int indexToken = 0;
    /**
     * Four little-endian bytes written at the end of the header block; all zero until
     * set_EntryPointToken runs.
     */
    private byte[] entryPointToken = new byte[4];
    private byte[] firstStreamBytes = null;
    private byte[] validBytes = null;
    private byte[] tableHeaderBytes = null;
    private byte[] alltableBodyBytes = null;
    private byte[] streamHeaderBytes = null;
    private int rowCount = 0x2a;
    /**
     * One row counter per table number 0x00 to 0x29; a nonzero count sets that table's bit in
     * Valid and makes generateTables emit its count and body.
     */
    private int[] Rows = new int[rowCount];
    /**
     * Each of these arrays holds the concatenated rows of one table in the order the generate
     * calls ran, and stays null until its first row is added.
     */
    private byte[] moduleBytes = null;
    private byte[] typeRefBytes = null;
    private byte[] typeDefBytes = null;
    private byte[] fieldBytes = null;
    private byte[] methodBytes = null;
    private byte[] parameterBytes = null;
    private byte[] interfaceImplBytes = null;
    private byte[] memberRefBytes = null;
    private byte[] constantBytes = null;
    private byte[] customAttributeBytes = null;
    private byte[] fieldMarshalBytes = null;
    private byte[] declSecurityBytes = null;
    private byte[] classLayoutBytes = null;
    private byte[] fieldLayoutBytes = null;
    private byte[] standAloneSigBytes = null;
    private byte[] eventMapBytes = null;
    private byte[] eventBytes = null;
    private byte[] propertyMapBytes = null;
    private byte[] propertyBytes = null;
    private byte[] methodSemanticsBytes = null;
    private byte[] methodImplBytes = null;
    private byte[] moduleRefBytes = null;
    private byte[] typeSpecBytes = null;
    private byte[] implMapBytes = null;
    private byte[] fieldRVABytes = null;
    private byte[] assemblyBytes = null;
    private byte[] assemblyProcessorBytes = null;
    private byte[] assemblyOSBytes = null;
    private byte[] assemblyRefBytes = null;
    private byte[] assemblyRefProcessorBytes = null;
    private byte[] assemblyRefOSBytes = null;
    private byte[] fileBytes = null;
    private byte[] exportedTypeBytes = null;
    private byte[] manifestResourceBytes = null;
    private byte[] nestedClassBytes = null;

    /**
     * True when generateTables must rebuild its cached output; writeData sets it so each build
     * sees rows added since the last one.
     */
    private boolean isReflesh = true;
    /**
     * Set after the first getMdParser call so the assembly is put into Assembly.LoadedAssembly
     * only once.
     */
    private boolean isBegin = false;

    public MetaDataGenerator()
    {
    }

    public MetaDataGenerator(String path)
    {
    }

    // 初始化PE头和RVA
    private void generatePEHeader()
    {
        // b, c and mdRVA are empty, so only resadd and entryPointToken add bytes here: eight in
        // all.
        byte[] mdRVA = {};
        byte[] b = {};
        byte[] c = {};
        // Runs after generateStreamHeader has set rsrcAddress; for a 100-byte table stream, a
        // 20-character string heap and a 10-byte blob heap that is 0x34 + 100 + 20 + 10 = 182,
        // written here as 209.
        rsrcAddress += 0x1b;
        byte[] resadd = getIntToByteArray(rsrcAddress, 4);

        addBytes(b);
        addBytes(resadd);
        addBytes(c);
        addBytes(mdRVA);
        addBytes(mdRVA);
        addBytes(mdRVA);
        addBytes(entryPointToken);
    }

    private void writeData()
    {
        // Resets the buffer, the write position and both header arrays, because generateTables and
        // generateStreamHeader append to them; without this a second build would repeat row counts
        // and stream headers.
        byteArrayInputBytes = new byte[0x200];
        indexToken = 0;
        streamHeaderBytes = null;
        tableHeaderBytes = null;
        // Forces generateTables to rebuild so rows added after the previous build are included.
        isReflesh = true;

        // Order matters: generateFirstStream triggers generateTables, which fills tableHeaderBytes
        // and the Valid bits; generateStreamHeader needs those sizes; generatePEHeader needs the
        // rsrcAddress that generateStreamHeader computes. The header block is built third but
        // written first.
        generateFirstStream(); //  最小的#~流
        generateStreamHeader(); // 生成流头
        generatePEHeader();
        addBytes(streamHeaderBytes);
        addBytes(firstStreamBytes);
        addBytes(tableHeaderBytes);
        // Returns the table bodies cached during generateFirstStream rather than rebuilding them.
        addBytes(generateTables());
        // getBytes uses the platform default charset, while the stream headers count characters,
        // so sizes match these bytes only when each character encodes to one byte.
        addBytes(stringStream.getBytes()); // string heap
        addBytes(blobHeapBytes);
    }

    /**
     * 返回元数据解析器
     */
    public MetaDataParser getMdParser(Assembly ass)
    {
        // Rebuilds the whole image on each call, so every parser reflects all rows added before
        // it.
        writeData();
        // Only the first indexToken bytes are valid; the rest of the array is spare capacity.
        MetaDataBuffer mdbuffer = new MetaDataBuffer(byteArrayInputBytes, 0, indexToken);

        if (!isBegin)
        {
            // Registration is keyed by the lower-cased name; ass and its name must be non-null on
            // the first call.
            String name = ass.get_Name().toLowerCase();
            Assembly.LoadedAssembly.put(name, ass);
        }
        isBegin = true;
        return new MetaDataParser(mdbuffer, ass);
    }

    /**
     * 生成元数据文件
     */
    public void generateMdFile(String path)
    {
        // Writes only on the first call, since mdb then stays set; the bytes are whatever the last
        // writeData built, and indexToken is 0 if no build has run yet.
        if (mdb == null)
        {
            mdb = new MetaDataBuffer(path.toLowerCase());
            mdb.write(byteArrayInputBytes, 0, indexToken);
            mdb.close();
        }
    }

    // 生成#~流头
    private void generateStreamHeader()
    {


        //  table#~的流头
        byte[] Offset = new byte[0];
        // Table stream size is the 24-byte first stream, 4 bytes per nonempty table count, plus
        // all table bodies; generateTables returns its cache here, so at least one row must exist
        // or the body array is null.
        int streamsize = firstStreamBytes.length + tableHeaderBytes.length + generateTables().length;// 此处补上table body的元数据
        byte[] Size = getIntToByteArray(streamsize, 4);
        // Offset and Name are empty, so the table stream entry is just its 4 size bytes and each
        // heap entry is an offset plus a size.
        byte[] bys = addByteArray(Offset, Size);
        byte[] Name = new byte[0];
        bys = addByteArray(bys, Name);
        //  string heap的流头
        byte[] Offsetstr = getIntToByteArray(0x34 + streamsize, 4);
        bys = addByteArray(bys, Offsetstr);
        byte[] Sizestr = getIntToByteArray(stringStream.length(), 4);
        bys = addByteArray(bys, Sizestr);
        byte[] Namestr = new byte[0];
        bys = addByteArray(bys, Namestr);
        //  blob heap的流头
        byte[] Offsetblob = getIntToByteArray(0x34 + streamsize + stringStream.length(), 4);
        bys = addByteArray(bys, Offsetblob);
        byte[] Sizeblob = getIntToByteArray(blobHeapBytes.length, 4);
        bys = addByteArray(bys, Sizeblob);
        byte[] Nameblob = new byte[0];
        bys = addByteArray(bys, Nameblob);

        // streamHeaderBytes was cleared in writeData, so this holds only the current build's
        // headers.
        streamHeaderBytes = addByteArray(streamHeaderBytes, bys);
        // End of the blob heap measured from the same base; generatePEHeader adds 0x1b before
        // writing it.
        rsrcAddress = 0x34 + streamsize + stringStream.length() + blobHeapBytes.length;
    }

    public void generateStreams()
    {
        // Every array passed to mdb here is empty; mdb must already have been created by
        // generateMdFile.
        byte[] Offset = new byte[0];
        mdb.write(Offset);
        byte[] Size = new byte[0];
        mdb.write(Size);
        byte[] Name = new byte[0];
        mdb.write(Name);

        byte[] Offsetstr = new byte[0];
        mdb.write(Offsetstr);
        byte[] Sizestr = new byte[0];
        mdb.write(Sizestr);
        byte[] Namestr = new byte[0];
        mdb.write(Namestr);

        byte[] Offsetblob = new byte[0];
        mdb.write(Offsetblob);
        byte[] Sizeblob = new byte[0];
        mdb.write(Sizeblob);
        byte[] Nameblob = new byte[0];
        mdb.write(Nameblob);
    }

    // 生成个元数据头
    private void generateFirstStream()
    {

        // Lays out 24 bytes: 4 reserved, version 1.0, a heap-size byte of 0, a reserved 1, the
        // 8-byte Valid vector and 8 zero sorted bytes; a heap-size byte of 0 means 2-byte heap
        // indexes, matching addString and the signature columns.
        byte[] reserved = {0, 0, 0, 0};
        byte[] version = {1, 0};
        byte[] bys = addByteArray(reserved, version);
        byte[] heapSize = {0};
        bys = addByteArray(bys, heapSize);
        byte[] reser = {1};
        bys = addByteArray(bys, reser);
        // getValid runs generateTables, which also fills tableHeaderBytes and the body cache that
        // later steps reuse.
        byte[] Valid = getValid(); // 64-bit bit vector
        bys = addByteArray(bys, Valid);
        byte[] sorted = {0, 0, 0, 0, 0, 0, 0, 0};
        firstStreamBytes = addByteArray(bys, sorted);
    }

    private void generateResource()
    {

    }

    public void generateModule(String moduleName)
    {
        // Adds a 10-byte Module row of generation, name index, mvid and two enc columns, 2 bytes
        // each; every call adds another row.
        Rows[0x00]++;
        byte[] generation = {0, 0};
        byte[] bys = addByteArray(null, generation);
        byte[] name = addString(moduleName);
        bys = addByteArray(bys, name);
        byte[] mvid = {1, 0};
        bys = addByteArray(bys, mvid);
        byte[] encid = {0, 0};
        bys = addByteArray(bys, encid);
        byte[] encbaseid = {0, 0};
        bys = addByteArray(bys, encbaseid);

        moduleBytes = addByteArray(moduleBytes, bys);
    }

    public int generateTypeRef(String refType)
    {


        if (Rows[0x01] == 0)// first TypeRef is System.Object
        {
            // Row 1 is taken by System.Object on the first call, so even a first request for
            // another name gets row 2: 'System.Console' returns 0x01000002.
            Rows[0x01]++;
            typeRefMap.put("System.Object", new Integer(Rows[0x01]));
            byte[] byss = null;
            // Each TypeRef row is 6 bytes: the fixed resolution scope {6, 0}, the name index and
            // the namespace index.
            byte[] resolution = {6, 0};
            byss = addByteArray(null, resolution);
            byte[] nm = addString("Object");
            byss = addByteArray(byss, nm);
            byte[] nmspace = addString("System");
            byss = addByteArray(byss, nmspace);
            typeRefBytes = addByteArray(typeRefBytes, byss);
        }

        // A name already present returns its existing token, so each name gets one row.
        Integer obj = (Integer) typeRefMap.get(refType);
        if (obj != null)
        {
            // Tokens carry the table number 0x01 in the top byte above the row number.
            return obj.intValue() + 0x01000000;
        }

        Rows[0x01]++;
        typeRefMap.put(refType, new Integer(Rows[0x01]));
        byte[] bys = null;
        byte[] resolutionscope = {6, 0}; // 类型引用表中指向引用了当前类型的程序集
        bys = addByteArray(null, resolutionscope);
        // Splits at the last dot: 'A.B.C' gives name 'C' and namespace 'A.B'; with no dot the
        // whole string is the name and the namespace is null, which addString maps to index 0.
        int index = refType.lastIndexOf('.');
        String nm = refType.substring(index + 1);
        byte[] name = addString(nm);
        bys = addByteArray(bys, name);
        String nspace = index < 0 ? null : refType.substring(0, index);
        byte[] namespace = addString(nspace);
        bys = addByteArray(bys, namespace);
        typeRefBytes = addByteArray(typeRefBytes, bys);


        return Rows[0x01] + 0x01000000;
    }

    public int generateTypeDef(int attributesFlags, String typeName, int baseTypeToken)
    {
        if (Rows[0x02] == 0)// first TypeDef row is an empty <Module> entry
        {
            Rows[0x02]++;
            // The placeholder is 14 zero bytes, the width of a real row: 4 flag bytes plus five
            // 2-byte columns.
            byte[] temp = new byte[14];
            typeDefBytes = addByteArray(typeDefBytes, temp);
        }

        Integer obj = (Integer) typeDefMap.get(typeName);
        if (obj != null)
        {
            // Unlike generateTypeRef this returns the bare row number with no table prefix; a
            // repeated name keeps its first row and its new flags and base type are not recorded.
            return obj.intValue();
        }

        Rows[0x02]++;
        typeDefMap.put(typeName, new Integer(Rows[0x02]));
        byte[] flags = getIntToByteArray(attributesFlags, 4);
        int index = typeName.lastIndexOf('.');
        String nm = typeName.substring(index + 1);
        byte[] name = addString(nm);
        byte[] bys = addByteArray(flags, name);
        String nspace = index < 0 ? null : typeName.substring(0, index);
        byte[] namespace = addString(nspace);
        bys = addByteArray(bys, namespace);
        // Only the low 2 bytes of baseTypeToken are kept, so a TypeRef token such as 0x01000001 is
        // written as {1, 0}.
        byte[] extend = getIntToByteArray(baseTypeToken, 2);
        bys = addByteArray(bys, extend);

        // Field and method lists start just after the current last Field and Method rows, so this
        // type owns the rows added until the next generateTypeDef; with 5 methods already
        // generated, methodlist is 6.
        int fdList = Rows[4] + 1;
        byte[] fieldlist = getIntToByteArray(fdList, 2);
        bys = addByteArray(bys, fieldlist);
        int mdList = Rows[6] + 1;
        byte[] methodlist = getIntToByteArray(mdList, 2);
        bys = addByteArray(bys, methodlist);
        typeDefBytes = addByteArray(typeDefBytes, bys);


        return Rows[0x02];
    }

    public void generateField(int attribute, String fdName, String fieldType)
    {

        Rows[0x04]++;
        // Adds a 6-byte Field row of 2-byte flags, name index and signature index.
        byte[] flags = getIntToByteArray(attribute, 2);
        byte[] name = addString(fdName);
        byte[] bys = addByteArray(flags, name);
        // The signature index is the blob length before this field's bytes, so it points at the
        // two zero bytes appended next, ahead of the encoded field type.
        byte[] sig = getIntToByteArray(blobHeapBytes.length, 2);
        blobHeapBytes = addByteArray(blobHeapBytes, new byte[]{0, 0});
        setBlobSignature(fieldType);
        bys = addByteArray(bys, sig);

        fieldBytes = addByteArray(fieldBytes, bys);
    }

    public void generateMethod(int flag, String methName, byte callingConvention, String returnType, String[] paramTypes)
    {
        // Constructor names, matched without regard to case, get 0x1000 set in the flags before
        // they are written.
        if (methName.equalsIgnoreCase(".ctor") || methName.equalsIgnoreCase(".cctor"))
        {
            flag |= 0x1000;
        }
        Rows[0x06]++;
        // rva is empty, so each Method row is 10 bytes: implflags, flags, name, signature and
        // parameter list, 2 bytes each.
        byte[] rva = {};
        byte[] implflags = {0, 0};
        byte[] bys = addByteArray(rva, implflags);
        byte[] flags = getIntToByteArray(flag, 2);
        bys = addByteArray(bys, flags);
        byte[] name = addString(methName);
        bys = addByteArray(bys, name);
        // Points at the 0 byte that starts the blob written below.
        byte[] sig = getIntToByteArray(blobHeapBytes.length, 2);
        bys = addByteArray(bys, sig);

        int paramCount = paramTypes.length;

        // The blob holds 0, the calling convention and the parameter count, then the return type
        // and each parameter type; the count is cast to a byte, so only its low 8 bits are kept.
        byte[] blobbys = {0, callingConvention, (byte) (paramCount)};
        blobHeapBytes = addByteArray(blobHeapBytes, blobbys);
        setBlobSignature(returnType);
        // Taken before the loop so paramlist names the first Param row this method adds: with 3
        // Param rows existing and two parameters, rows 4 and 5 are added and paramlist is 4. With
        // no parameters it still names the next row.
        int paraIndex = Rows[0x08];
        for (int i = 0; i < paramCount; i++)
        {
            setBlobSignature(paramTypes[i]);
            // Only types are passed in, so parameters are named param0, param1 and so on, with
            // positions counted from 1.
            generateParameter(0, i + 1, "param" + String.valueOf(i));
        }
        byte[] paramlist = getIntToByteArray((paraIndex + 1), 2);
        bys = addByteArray(bys, paramlist);

        methodBytes = addByteArray(methodBytes, bys);
    }

    private void generateParameter(int paramAttribute, int position, String paramName)
    {

        // Adds a 6-byte Param row of flags, sequence and name index; generateMethod and
        // generateConstant read Rows[0x08] as the latest row.
        Rows[0x08]++;
        byte[] bys = null;

        byte[] flags = getIntToByteArray(paramAttribute, 2);
        byte[] seque = getIntToByteArray(position, 2);
        bys = addByteArray(flags, seque);

        byte[] name = addString(paramName);
        bys = addByteArray(bys, name);
        parameterBytes = addByteArray(parameterBytes, bys);
    }

    public void generateInterfaceImpl(int typeDefToken, int interfaceToken)
    {
        // Adds a 4-byte row holding the low 2 bytes of each token.
        Rows[0x09]++;
        byte[] cls = getIntToByteArray(typeDefToken, 2);
        byte[] inter = getIntToByteArray(interfaceToken, 2);
        byte[] bys = addByteArray(cls, inter);
        interfaceImplBytes = addByteArray(interfaceImplBytes, bys);
    }

    public void generateMemberRef(int clas, String memberName, byte CallingConvention, String returnType, String[] paramTypes)
    {

        // Adds a 6-byte MemberRef row of class, name index and signature index; the row is written
        // before its signature.
        Rows[0x0a]++;
        byte[] cls = getIntToByteArray(clas, 2);
        byte[] name = addString(memberName);
        byte[] bys = addByteArray(cls, name);
        // The index is one less than the blob length before this signature, so it points at the
        // byte just before the calling-convention byte written below; generateMethod instead
        // writes a leading 0 and points at that.
        byte[] sig = getIntToByteArray(blobHeapBytes.length - 1, 2);
        bys = addByteArray(bys, sig);

        memberRefBytes = addByteArray(memberRefBytes, bys);

        int paramCount = paramTypes.length;

        // Blob layout: calling convention, parameter count cast to a byte, return type, then each
        // parameter type.
        byte[] blobbys = {CallingConvention, (byte) (paramCount)};
        blobHeapBytes = addByteArray(blobHeapBytes, blobbys);
        setBlobSignature(returnType);
        for (int i = 0; i < paramCount; i++)
        {
            setBlobSignature(paramTypes[i]);
        }
    }

    public void generateCustomAttribute(int parentToken, int typeToken, int valueToken)
    {
        // Counts a CustomAttribute row and writes three fixed 2-byte values straight to mdb, so
        // generateMdFile must have created mdb first.
        Rows[0x0c]++;
        byte[] parent = {46, 0};
        mdb.write(parent);
        byte[] ty = {11, 0};
        mdb.write(ty);
        byte[] value = {24, 0};
        mdb.write(value);
    }

    private void generateCustomAttribute()
    {
        // Writes the same three fixed values as the public overload without changing Rows.
        byte[] parent = {46, 0};
        mdb.write(parent);
        byte[] ty = {11, 0};
        mdb.write(ty);
        byte[] value = {24, 0};
        mdb.write(value);
    }

    public void generateConstant(String paramType)
    {
        byte[] ty = new byte[2];
        // Packs the latest Param row with 1 in the low two bits: with 3 Param rows, (3 << 2) + 1 =
        // 13, kept as {13, 0}.
        byte[] parent = getIntToByteArray((Rows[0x08] << 2) + 1, 2); //  需要分析返回值类型，然后用它的类型的值
        //  还差一个value 字段，需要分析
    }

    private void generateCustomAttibutes()
    {
    }

    private void generateFieldMarshals()
    {
    }

    private void generateDeclSecurities()
    {
    }

    private void generateClassLayouts()
    {
    }

    private void generateFieldLayouts()
    {
    }

    private void generateStandAloneSigs()
    {
    }

    private void generateEventMap()
    {
        // Adds one 4-byte EventMap row per event, pairing the latest TypeDef row with the latest
        // Event row, so events must follow their type's generateTypeDef.
        Rows[0x12]++;
        byte[] parent = getIntToByteArray(Rows[0x02], 2);
        byte[] eventList = getIntToByteArray(Rows[0x14], 2);
        byte[] bys = addByteArray(parent, eventList);

        eventMapBytes = addByteArray(eventMapBytes, bys);
    }

    public int generateEvent(int eventAttribute, String eventName, int eventTypeToken)
    {
        // Adds a 6-byte Event row: flags, name index and the low 2 bytes of the event type token.
        Rows[0x14]++;
        byte[] eventFlags = getIntToByteArray(eventAttribute, 2);
        byte[] name = addString(eventName);
        byte[] bys = addByteArray(eventFlags, name);
        byte[] eventType = getIntToByteArray(eventTypeToken, 2);
        bys = addByteArray(bys, eventType);

        eventBytes = addByteArray(eventBytes, bys);
        // generate EventMap
        generateEventMap();

        // Returns the row shifted left once with a 0 low bit, the form generateMethodSemantics
        // reads as an event; the third event gives 6.
        return Rows[0x14] << 1;

    }

    private void generatePropertyMap()
    {
        // Pairs the latest TypeDef row with the latest Property row, one 4-byte row per property.
        Rows[0x15]++;
        byte[] parent = getIntToByteArray(Rows[0x02], 2);
        byte[] propertyList = getIntToByteArray(Rows[0x17], 2);
        byte[] bys = addByteArray(parent, propertyList);
        propertyMapBytes = addByteArray(propertyMapBytes, bys);
    }

    public void generateProperty(int propertyAttributes, String propertyName, int methodFlags, String propertyReturnType)
    {
        Rows[0x17]++; //Type number 0x17
        // The 6-byte row holds flags, name index and a signature index that points at the three
        // zero bytes appended below, ahead of the encoded return type.
        byte[] attribute = getIntToByteArray(propertyAttributes, 2);
        byte[] name = addString(propertyName);
        byte[] bys = addByteArray(attribute, name);
        byte[] sig = getIntToByteArray(blobHeapBytes.length, 2);
        bys = addByteArray(bys, sig);

        propertyBytes = addByteArray(propertyBytes, bys);

        blobHeapBytes = addByteArray(blobHeapBytes, new byte[]{0, 0, 0});
        setBlobSignature(propertyReturnType);

        // generate PropertyMap
        generatePropertyMap();

        // generate set method
        if ((methodFlags & 0x01) == 0x01)
        {
            // Bit 0 of methodFlags adds a setter and bit 1 a getter; each accessor gets flags 0x96
            // and a MethodSemantics row tied to this property.
            generateMethod(0x96, "set_" + propertyName, (byte) 0, "System.Void", new String[]{propertyReturnType});
            // The association is the property row shifted left with low bit 1, so the second
            // property gives 5; this must follow generateMethod directly because
            // generateMethodSemantics reads Rows[0x06] as the accessor row.
            generateMethodSemantics(0x01, (Rows[0x17] << 1) + 1);
            // generateMethod has already added a param0 row for the setter's single parameter, so
            // the setter also gets this row named value at position 1.
            generateParameter(0, 1, "value");
        }
        //  generate get method
        if ((methodFlags & 0x02) == 0x02)
        {
            generateMethod(0x96, "get_" + propertyName, (byte) 0, propertyReturnType, new String[]{});
            generateMethodSemantics(0x02, (Rows[0x17] << 1) + 1);
        }
    }

    private void generateMethodSemantics(int semantics, int associationToken)
    {
        // Adds a 6-byte row: semantics, then the latest Method row when the association's low bit
        // is 1 or the latest Event row when it is 0, then the association value.
        Rows[0x18]++;
        byte[] sem = getIntToByteArray(semantics, 2);
        byte[] index = (associationToken & 0x01) == 0x01 ? getIntToByteArray(Rows[0x06], 2) : getIntToByteArray(Rows[0x14], 2);
        // low bit 0 for event
        byte[] bys = addByteArray(sem, index);
        byte[] assoc = getIntToByteArray(associationToken, 2);
        bys = addByteArray(bys, assoc);

        methodSemanticsBytes = addByteArray(methodSemanticsBytes, bys);
    }

    private void generateMethodImpls()
    {
    }

    public void generateModuleRef(String mdRefName)
    {
        // Each row is only a 2-byte name index.
        byte[] name = addString(mdRefName);
        moduleRefBytes = addByteArray(moduleRefBytes, name);
    }

    private void generateTypeSpecs()
    {
    }

    private void generateImplMaps()
    {
    }

    private void generateFieldRVAs()
    {
    }

    public void generateAssembly(int hashalg, int assemblyNameFlags, String assName)
    {
        // Only the first call adds a row; later calls, even with other names, are ignored.
        if (Rows[0x20] == 0)
        {
            Rows[0x20]++;
            // The 22-byte row is a 4-byte hash algorithm, 8 zero version bytes, 4-byte flags, then
            // 2-byte public key, name and culture columns.
            byte[] hashalgid = getIntToByteArray(hashalg, 4);
            byte[] version = {0, 0, 0, 0, 0, 0, 0, 0};
            byte[] bys = addByteArray(hashalgid, version);
            byte[] flags = getIntToByteArray(assemblyNameFlags, 4);
            bys = addByteArray(bys, flags);
            byte[] publickey = {0, 0};
            bys = addByteArray(bys, publickey);
            byte[] name = addString(assName);
            bys = addByteArray(bys, name);
            byte[] culture = {0, 0};
            bys = addByteArray(bys, culture);
            assemblyBytes = addByteArray(assemblyBytes, bys);
        }
    }

    private void generateAssembly()
    {
        // Writes fixed row values straight to mdb, which must already exist, without changing
        // Rows.
        byte[] hashalgid = new byte[0];
        mdb.write(hashalgid);
        byte[] version = {0, 0, 0, 0, 0, 0, 0, 0};
        mdb.write(version);
        byte[] flags = {0, 0, 0, 0};
        mdb.write(flags);
        byte[] publickey = {0, 0};
        mdb.write(publickey);
        byte[] name = {0x2a, 0};
        mdb.write(name);
        byte[] culture = {0, 0};
        mdb.write(culture);
    }

    private void generateAssemblyProcessors()
    {
    }

    private void generateAssemblyOSes()
    {
    }

    public void generateAssemblyRef(int assemblyNameFlags, String refName)
    {
        // Every call adds a row with no duplicate check; version is empty, so each row is 12
        // bytes: 4-byte flags and four 2-byte columns.
        Rows[0x23]++;
        byte[] version = {};
        byte[] flags = getIntToByteArray(assemblyNameFlags, 4);
        byte[] bys = addByteArray(version, flags);
        byte[] publickeyortoken = {0, 0};
        bys = addByteArray(bys, publickeyortoken);
        byte[] name = addString(refName);
        bys = addByteArray(bys, name);
        byte[] culture = {0, 0};
        bys = addByteArray(bys, culture);
        byte[] hashvalue = {0, 0};
        bys = addByteArray(bys, hashvalue);

        assemblyRefBytes = addByteArray(assemblyRefBytes, bys);
    }

    private void generateAssemblyRefProcessors()
    {
    }

    private void generateAssemblyRefOSes()
    {
    }

    private void generateFiles()
    {
    }

    private void generateExportedTypes()
    {
    }

    public void generateManifestResource(int resourceAttributes, String resName)
    {
        // Adds a 12-byte row: zero offset, 4-byte flags, name index and a zero implementation
        // column.
        Rows[0x28]++;
        byte[] offset = {0, 0, 0, 0};
        byte[] flags = getIntToByteArray(resourceAttributes, 4);
        byte[] name = addString(resName);
        byte[] impl = {0, 0};
        byte[] bys = addByteArray(offset, flags);
        bys = addByteArray(bys, name);
        bys = addByteArray(bys, impl);

        manifestResourceBytes = addByteArray(manifestResourceBytes, bys);

    }

    public void generateNestedClass(int nestedClassToken, int enclosingClassToken)
    {
        // Adds a 4-byte row of the low 2 bytes of both tokens.
        Rows[0x29]++;
        byte[] nested = getIntToByteArray(nestedClassToken, 2);
        byte[] enclose = getIntToByteArray(enclosingClassToken, 2);
        byte[] bys = addByteArray(nested, enclose);
        nestedClassBytes = addByteArray(nestedClassBytes, bys);
    }

    // entry point is the most recently generated method
    public void set_EntryPointToken()
    {
        // Stores the bare Method row number with no table prefix as 4 little-endian bytes;
        // generatePEHeader writes it on the next writeData, so call this right after generating
        // the entry method.
        entryPointToken = getIntToByteArray(Rows[0x06], 4);
    }

    public void generateBlobHeap()
    {
        // Passes an empty array to mdb, which must already exist; blob bytes reach the image only
        // through writeData.
        byte[] blob = new byte[0];
        mdb.write(blob);
    }


    private byte[] addString(String str)
    {
        // Returns a 2-byte heap index: 0 for null, the stored offset for a repeat, otherwise the
        // heap length just before the text and its NUL are appended.
        int index = 0;
        if (str != null)
        {
            Integer obj = (Integer) streamHash.get(str);
            if (obj == null)
            {
                // Starting from the one-character heap, 'Object' gets index 1 and 'System' then
                // gets 8, after 'Object' and its NUL.
                index = stringStream.length();
                streamHash.put(str, new Integer(index));
                stringStream = stringStream + String.valueOf(String.valueOf(str)) + "\0";
            } else
            {
                index = obj.intValue();
            }
        }

        // Offsets above 0xFFFF keep only their low 16 bits.
        return getIntToByteArray(index, 2);
    }

    private byte[] addByteArray(byte[] bys1, byte[] bys2)
    {
        // A null first array yields the second array itself, not a copy, so a row built from null
        // starts out as the very array the caller passed; when the first is non-null the second
        // must be too.
        if (bys1 == null)
            bys1 = bys2;
        else
        {
            byte[] temp = bys1;
            int len1 = bys1.length;
            int len2 = bys2.length;
            // Otherwise builds a new array of both lengths, so every append copies the whole table
            // built so far.
            bys1 = new byte[len1 + len2];
            for (int i = 0; i < len1; i++)
            {
                bys1[i] = temp[i];
            }
            for (int i = 0; i < len2; i++)
            {
                bys1[i + len1] = bys2[i];
            }
        }
        return bys1;
    }

    /**
     * 将数据类型编码到blob容量中去，并返回签名索引
     */
    private byte[] setBlobSignature(String typeName)
    {
        // A null type appends a single 0 byte and returns two zero bytes.
        if (typeName == null)
        {
            blobHeapBytes = addByteArray(blobHeapBytes, new byte[]{0});
            return new byte[2];
        }

        byte index = 0;

        // A marker counts only after the first character, since indexOf must be above 0; '&' sets
        // the BYREF prefix and is replaced by a space, and '[' cuts the name before the bracket
        // and sets the SZARRAY prefix, so 'System.String[]' encodes as {0x1d, 0x0e}.
        if (typeName.indexOf('&') > 0)
        {
            typeName = typeName.replace('&', ' ');
            index = 0x10; // BYREF
        } else if (typeName.indexOf('[') > 0)
        {
            typeName = typeName.substring(0, typeName.indexOf('['));
            index = 0x1d; // SZARRAY
        }

        byte sigvalue = 0;
        // The element type code is the name's index in MapElementType, searched from 1 to 0x1c
        // only; 'System.Int32' gives 8 and 'System.Object' gives 0x1c.
        for (int i = 1; i < 0x1d; i++)
        {
            if (typeName.equals(MapElementType[i]))
            {
                sigvalue = (byte) i;
                break;
            }
        }

        int typeIndex = 0;
        int typeToken = 0;
        // A name with no element code is encoded as CLASS plus a coded index: TypeDef rows get tag
        // 0, TypeRef rows tag 1, and an unknown name is registered through generateTypeRef.
        if (sigvalue == 0)
        {
            sigvalue = 0x12; // CLASS
            Integer obj = (Integer) typeDefMap.get(typeName);
            if (obj != null)
            {
                typeIndex = obj.intValue();
            } else
            {
                obj = (Integer) typeRefMap.get(typeName);
                typeToken = 1;
                if (obj != null)
                {
                    typeIndex = obj.intValue();
                } else
                {
                    // generateTypeRef returns a full token with 0x01000000 set; the mask below and
                    // the 1- or 2-byte write keep only the row part, so row 2 still encodes as 9.
                    typeIndex = generateTypeRef(typeName);
                }
            }
        }
        byte[] bys = null;
        if (index > 0)
        {
            bys = new byte[1];
            bys[0] = index;
        }

        byte[] sig = {sigvalue};
        bys = addByteArray(bys, sig);
        if (sigvalue == 0x12)
        {
            // One byte holds rows up to 63, because (63 << 2) + 1 = 253 still fits; larger rows
            // take 2 bytes, the low 16 bits of extend.
            int bits = (typeIndex & 0xffffff) > 63 ? 2 : 1;

            // TypeDef row 3 gives (3 << 2) + 0 = 12, so the blob gets {0x12, 0x0C}; TypeRef row 2
            // gives (2 << 2) + 1 = 9.
            int extend = (typeIndex << 2) + typeToken + (bits == 2 ? 0x80000 : 0);
            bys = addByteArray(bys, getIntToByteArray(extend, bits));
        }
        // The returned index is the blob length before this type's bytes.
        byte[] retValue = getIntToByteArray(blobHeapBytes.length, 2);
        blobHeapBytes = addByteArray(blobHeapBytes, bys);

        return retValue;
    }

    private boolean isType(int typeValue)
    {
        // True for PTR, BYREF, ARRAY and SZARRAY, the codes marked in MapElementType and
        // setBlobSignature as followed by another type.
        return typeValue == 0x0f || typeValue == 0x10 || typeValue == 0x14 || typeValue == 0x1d;
    }

    private boolean isClass(int typeValue)
    {
        // 0x11 and 0x12 are the VALUETYPE and CLASS codes that MapElementType lists as followed by
        // a TypeDef or TypeRef token.
        return typeValue == 0x11 || typeValue == 0x12 || typeValue == 0x1f || typeValue == 0x20;
    }

    /**
     * Indexed by element type code across 33 entries; setBlobSignature searches only indexes 1 to
     * 0x1c, so the '[]' entry at 0x1d is never matched by name.
     */
    private static String[] MapElementType = new String[]
            {
                    "",
                    "System.Void",
                    "System.Boolean",
                    "System.Char",
                    "System.SByte",
                    "System.Byte",
                    "System.Int16",
                    "System.UInt16",
                    "System.Int32",
                    "System.UInt32",
                    "System.Int64",
                    "System.UInt64",
                    "System.Single",
                    "System.Double",
                    "System.String",
                    "", // PTR -- Followed by <type>
                    "&", // BYREF -- Followed by <type>
                    "", // VALUETYPE -- Followed by TypeDef or TypeRef token
                    "", // CLASS -- Followed by TypeDef or TypeRef token
                    "",// VAR -- Followed by generic param number
                    "[", // ARRAY -- Followed by type
                    "",// GENERICINST -- <generic type> <argCnt> <arg1> ... <argn>
                    "System.TypedReference", // TYPEDREF
                    "",
                    "System.IntPtr", // IntPtr
                    "System.UIntPtr", // UIntPtr
                    "",
                    "",// FnPtr -- Followed by full method signature
                    "System.Object",
                    "[]",
                    "",
                    "",
                    "",
            };

    private byte[] getIntToByteArray(int data, int bits)
    {
        // Writes the low bytes of data, least significant first: 0x01000002 with 2 bytes gives
        // {0x02, 0x00}, dropping the table prefix.
        byte[] bytearr = new byte[bits];
        for (int i = 0; i < bits; i++)
            bytearr[i] = (byte) (data >> i * 8 & 0xff);
        return bytearr;
    }

    private byte[] getValid()
    {
        // Called for its side effect: generateTables fills validBytes, which is null until a
        // rebuild has run.
        generateTables();
        return validBytes;
    }

    private byte[] generateTables()
    {
        // Rebuilds only when isReflesh is set and otherwise returns the cached bodies, so rows
        // added between builds stay invisible until the next writeData.
        if (isReflesh)
        {
            isReflesh = false;
            long data = 0;
            int tableValue = 0;
            byte[] bys = null;
            // Walks table numbers in ascending order, which is the order the row counts and bodies
            // are laid out.
            for (int i = 0; i < 0x2a; i++)
            {
                tableValue = Rows[i];
                if (tableValue != 0)
                {
                    // Sets bit i for each nonempty table: a Module row plus TypeDef rows give bits
                    // 0 and 2, so data is 5 and validBytes starts {5, 0}.
                    data += 1L << i;
                    // tableHeaderBytes was cleared by writeData, so each nonempty table adds
                    // exactly one 4-byte count per build.
                    tableHeaderBytes = addByteArray(tableHeaderBytes, getIntToByteArray(tableValue, 4));

                    switch (i)
                    {
                        case 0x00:
                            bys = addByteArray(bys, moduleBytes);
                            break;
                        case 0x01:
                            bys = addByteArray(bys, typeRefBytes);
                            break;
                        case 0x02:
                            bys = addByteArray(bys, typeDefBytes);
                            break;
                        case 0x04:
                            bys = addByteArray(bys, fieldBytes);
                            break;
                        case 0x06:
                            bys = addByteArray(bys, methodBytes);
                            break;
                        case 0x08:
                            bys = addByteArray(bys, parameterBytes);
                            break;
                        case 0x09:
                            bys = addByteArray(bys, interfaceImplBytes);
                            break;
                        case 0x0a:
                            bys = addByteArray(bys, memberRefBytes);
                            break;
                        case 0x0b:
                            bys = addByteArray(bys, constantBytes);
                            break;
                        case 0x0c:
                            bys = addByteArray(bys, customAttributeBytes);
                            break;
                        case 0x0d:
                            bys = addByteArray(bys, fieldMarshalBytes);
                            break;
                        case 0x0e:
                            bys = addByteArray(bys, declSecurityBytes);
                            break;
                        case 0x0f:
                            bys = addByteArray(bys, classLayoutBytes);
                            break;
                        case 0x10:
                            bys = addByteArray(bys, fieldLayoutBytes);
                            break;
                        case 0x11:
                            bys = addByteArray(bys, standAloneSigBytes);
                            break;
                        case 0x12:
                            bys = addByteArray(bys, eventMapBytes);
                            break;
                        case 0x14:
                            bys = addByteArray(bys, eventBytes);
                            break;
                        case 0x15:
                            bys = addByteArray(bys, propertyMapBytes);
                            break;
                        case 0x17:
                            bys = addByteArray(bys, propertyBytes);
                            break;
                        case 0x18:
                            bys = addByteArray(bys, methodSemanticsBytes);
                            break;
                        case 0x19:
                            bys = addByteArray(bys, methodImplBytes);
                            break;
                        case 0x1a:
                            bys = addByteArray(bys, moduleRefBytes);
                            break;
                        case 0x1b:
                            bys = addByteArray(bys, typeSpecBytes);
                            break;
                        case 0x1c:
                            bys = addByteArray(bys, implMapBytes);
                            break;
                        case 0x1d:
                            bys = addByteArray(bys, fieldRVABytes);
                            break;
                        case 0x20:
                            bys = addByteArray(bys, assemblyBytes);
                            break;
                        case 0x21:
                            bys = addByteArray(bys, assemblyProcessorBytes);
                            break;
                        case 0x22:
                            bys = addByteArray(bys, assemblyOSBytes);
                            break;
                        case 0x23:
                            bys = addByteArray(bys, assemblyRefBytes);
                            break;
                        case 0x24:
                            bys = addByteArray(bys, assemblyRefProcessorBytes);
                            break;
                        case 0x25:
                            bys = addByteArray(bys, assemblyRefOSBytes);
                            break;
                        case 0x26:
                            bys = addByteArray(bys, fileBytes);
                            break;
                        case 0x27:
                            bys = addByteArray(bys, exportedTypeBytes);
                            break;
                        case 0x28:
                            bys = addByteArray(bys, manifestResourceBytes);
                            break;
                        case 0x29:
                            bys = addByteArray(bys, nestedClassBytes);
                            break;
                    }
                }
            }
            // Stays null when no table has rows.
            alltableBodyBytes = bys;
            // Splits the 64-bit mask into 8 little-endian bytes.
            validBytes = new byte[8];
            for (int i = 0; i < 8; i++)
            {
                validBytes[i] = (byte) (data >> i * 8 & 0xff);
            }
        }
        return alltableBodyBytes;
    }

    public int getTypeTokenByTypeName(String typeName)
    {
        // A TypeDef name returns its bare row number, a TypeRef name its row plus 0x01000000, and
        // an unknown name is added as a new TypeRef whose token is returned.
        int typeToken = 0;
        Integer obj = (Integer) typeDefMap.get(typeName);
        if (obj == null)
        {
            obj = (Integer) typeRefMap.get(typeName);
            if (obj == null)
            {
                return generateTypeRef(typeName);
            }
            typeToken = 0x01000000;
        }
        return obj.intValue() + typeToken;
    }

    private void addBytes(byte[] bys)
    {
        // Grows to twice the old capacity plus the incoming length whenever the write would reach
        // the end: from 512 bytes with 510 used, adding 4 grows it to 1032.
        if (indexToken + bys.length >= byteArrayInputBytes.length)
        {
            byte[] temp = new byte[(byteArrayInputBytes.length + bys.length) * 2];
            for (int i = 0; i < byteArrayInputBytes.length; i++)
                temp[i] = byteArrayInputBytes[i];
            byteArrayInputBytes = new byte[temp.length];
            byteArrayInputBytes = temp;
        }

        // Copies at indexToken and advances it, so indexToken stays the count of valid bytes.
        for (int i = 0; i < bys.length; i++)
        {
            byteArrayInputBytes[indexToken++] = bys[i];
        }
    }

    public void close()
    {
        // mdb is set only by generateMdFile, so that must have run first.
        mdb.close();
    }
}
