/*
 * Reads CLI metadata from an executable image held in a MetaDataBuffer and turns its tables into
 * the reflection objects of the system packages, such as Assembly, Type, MethodInfo, FieldInfo and
 * custom attribute instances. Parsing runs in three ordered steps. ReadiNETMetaData walks the PE
 * and CLI headers to the metadata root, parserStreamHeaders records where each stream lies, and
 * parserMdFirstStream reads the row counts and records the start and row width of every table in
 * mdInfo. Getters then compute row addresses from those starts, resolve names through
 * getNameString (stream 1) and signatures through getSignature (the last stream), and cache their
 * arrays in fields. GetTypes fills the types array, which getRefType, the map helpers and the
 * method-owner searches index by TypeDef row minus two, and printValue with printType decodes
 * attribute blobs into Java objects loaded through getRealClass.
 */
package system.MetaData;

import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Hashtable;

import system.BOolean;
import system.BYte;
import system.BitConverter;
import system.Char;
import system.Configuration.Assemblies.AssemblyHashAlgorithm;
import system.DOuble;
import system.Globalization.CultureInfo;
import system.Int16;
import system.Int32;
import system.Int64;
import system.Objectpeer;
import system.Reflection.Assembly;
import system.Reflection.AssemblyName;
import system.Reflection.AssemblyNameFlags;
import system.Reflection.ConstructorInfo;
import system.Reflection.EventInfo;
import system.Reflection.FieldInfo;
import system.Reflection.ManifestResourceInfo;
import system.Reflection.MethodBase;
import system.Reflection.MethodInfo;
import system.Reflection.Module;
import system.Reflection.ParameterInfo;
import system.Reflection.PropertyInfo;
import system.Runtime.InteropServices.CallingConvention;
import system.Runtime.InteropServices.CharSet;
import system.Runtime.InteropServices.DllImportAttribute;
import system.SByte;
import system.Single;
import system.Type;
import system.TypeLoadException;
import system.UInt16;
import system.UInt32;
import system.UInt64;
import system.Version;

/**
 * Two reading styles share mdb. The parse steps advance its single read position with setPosition
 * and getPosition, and each table parser starts where the previous one stopped. The getters read
 * at explicit addresses instead. getMDRVA and mapMethodImpls also move that shared position, so
 * they must not be interleaved with the parse steps.
 */
public class MetaDataParser extends Objectpeer {
    /**
     * Distance subtracted from an RVA to get a buffer position. setOffset computes it as the
     * header size rounded up to the section alignment, minus the header size.
     */
    private long offset;

    /**
     * Buffer position of the metadata root. Every entry of streamOffset is relative to it, so
     * name, table and signature addresses are all built as MetadataAddr + streamOffset[k] + index.
     */
    private long MetadataAddr;

    /**
     * Number of stream headers: fixed at 3 in the compact layout, otherwise read from the metadata
     * root. Code treats stream 0 as the tables, stream 1 as the names and stream NumberOfStreams -
     * 1 as the signature heap, so the order of the streams matters.
     */
    private int NumberOfStreams;

    /**
     * Width, 2 or 4 bytes, of heap indexes inside table rows, taken from bits 1, 2 and 4 of the
     * table stream's heap-size byte. Entry [0] is used for name indexes into stream 1, entry [2]
     * for signature indexes into the last stream, and entry [1] only when sizing Module rows.
     */
    private int[] heapSize;

    /**
     * Offset of each stream relative to MetadataAddr, filled in header order by
     * parserStreamHeaders.
     */
    private long[] streamOffset;

    /**
     * Row counts indexed by table number, paired with tables by the switch in parserMdFirstStream
     * (for example 0 Module, 2 TypeDef, 6 MethodDef, 35 AssemblyRef); zero for an absent table.
     * Most getters size their arrays from these counts and return empty arrays when the count is
     * zero.
     */
    private int[] Rows;

    /**
     * Supplied by the second constructor, or created by GetAssembly on its first call in the
     * default mode.
     */
    private Assembly assembly;

    /**
     * This field and the array fields below are filled lazily by their getters and returned
     * unchanged on later calls. Release drops modules and types.
     */
    private AssemblyName[] assemblyRefs;

    private Module[] modules;

    private Type[] types;

    private Type[] exportedTypes;

    private ManifestResourceInfo[] manifestResources;

    /**
     * Set from the assembly row by GetAssembly; null until that method has read the row.
     */
    private String assemblyName;

    /**
     * Cache for getRefType, keyed by the decimal text of the full token, such as "16777219" for
     * TypeRef row 3. A null result is stored too, but a null lookup counts as a miss, so an
     * unresolved token is looked up again on every call.
     */
    private HashMap typeRefs = new HashMap();

    /**
     * Read buffer for the whole image. It is shared by every method and cleared by Release.
     */
    private MetaDataBuffer mdb = null;

    /**
     * Start positions, row sizes and coded-index widths of the tables. The parse methods write
     * them and every getter reads them, so they hold valid values only after parserMdFirstStream
     * has run.
     */
    private MetaDataInfo mdInfo = null;

    /**
     * These eight offsets steer parserPEHeader, setOffset and parserOptionalHeader through a
     * standard PE image. dosSig is the position where the PE header position is read; the others
     * are distances from the PE header, the optional header or the CLI header. ReadiNETMetaData
     * replaces all eight when the image starts with a zero short, and cliRVA then becomes -8,
     * which steps back from the CLI header position.
     */
    private int dosSig = 0x3c;

    private int peSig = 4;

    private int offOptional = 20;

    private int cliOff = 208;

    private int cliRVA = 8;

    private int headerOff = 80;

    private int headerRVA = 52;

    private int entryPointTokenoff = 8;

    /**
     * True for the compact layout. It fixes NumberOfStreams at 3, stops parserStreamHeaders from
     * recording header positions, and makes that method return null.
     */
    private boolean isINET = false;

    /**
     * Low 24 bits of the entry point token. get_EntryPoint uses it as a 1-based MethodDef row, and
     * 0 means there is no entry point.
     */
    private int entryPointToken = 0;

    /**
     * Filled on the first successful get_EntryPoint call.
     */
    private MethodInfo entryMeth = null;

    /**
     * Set by the constructor that receives an existing Assembly. GetAssembly then fills that
     * object instead of creating its own, and isGetted makes sure it is filled only once.
     */
    public boolean isGen = false;

    private boolean isGetted = false;

    /**
     * Maps a TypeRef's full name to the name of its resolution scope. It is built on the first
     * GetAssemblyRefName call and only read afterwards.
     */
    Hashtable assRefNameTab = null;

    /**
     * Names indexed by a signature's element-type byte. getSignature reads entries 0 to 0x20 and
     * prepends them while unwinding prefix codes, so "&", "[" and "[]" end up as suffixes.
     * printType matches parameter type names against entries 2 to 14 by prefix to pick its
     * decoding case. Empty entries contribute no name.
     */
    private static String[] MapElementType = { "", "System.Void",
            "System.Boolean", "System.Char", "System.SByte", "System.Byte",
            "System.Int16", "System.UInt16", "System.Int32", "System.UInt32",
            "System.Int64", "System.UInt64", "System.Single", "System.Double",
            "System.String", "", "&", "", "", "", "[", "",
            "System.TypedReference", "", "System.IntPtr", "System.UIntPtr",
            "", "FNPTR", "System.Object", "[]", "", "", "" };

    /**
     * Pairs of (types index, base types index) recorded by getRefTypeName for base types defined
     * in the same module. mapBaseType applies them once every Type exists, because a base can come
     * later in the TypeDef table than the type that derives from it.
     */
    int[][] baseArr = null;

    /**
     * isJavaKey binary-searches this list case-insensitively, so the entries must be in ascending
     * order for lookups to reach them. changeChar uses the result to prefix reserved words with an
     * underscore.
     */
    static String[] JavaKeys = { "abstract", "boolean", "break", "byte",
            "catch", "char", "class", "continue", "default", "do", "double",
            "extends", "final", "finally", "float", "implements", "import",
            "instanceof", "int", "interface", "native", "new", "outer",
            "package", "private", "protected", "public", "short", "static",
            "super", "switch", "synchronized", "this", "throw", "thorws ",
            "transient", "try", "void", "volatile" };

    /**
     * Class objects cached on first use by printType through loadClass, for the array and value
     * types it reports in MetaDataInfo.pType. Each one stays null until a blob of that type is
     * decoded.
     */
    static Class byteArrayClass;

    static Class charArrayClass;

    static Class doubleArrayClass;

    static Class floatArrayClass;

    static Class intArrayClass;

    static Class longArrayClass;

    static Class objectArrayClass;

    static Class stringArrayClass;

    static Class shortArrayClass;

    static Class boolArrayClass;

    static Class objectClass;

    static Class stringClass;

    static Class typeClass;

    /**
     * Only wraps the stream. Callers must then run ReadiNETMetaData, parserStreamHeaders and
     * parserMdFirstStream in that order before any getter, because those calls set MetadataAddr,
     * streamOffset, Rows, heapSize and the table starts in mdInfo.
     */
    public MetaDataParser(InputStream input) {
        mdb = new MetaDataBuffer(input);
        mdInfo = new MetaDataInfo();
    }

    /**
     * Runs the full parse sequence at once and then stores itself as the assembly's parser, so the
     * supplied Assembly can call back into this object. isGen makes GetAssembly fill that object
     * rather than create a new one.
     */
    public MetaDataParser(MetaDataBuffer mdbuffer, Assembly ass) {
        mdb = mdbuffer;
        assembly = ass;
        isGen = true;
        mdInfo = new MetaDataInfo();
        ReadiNETMetaData();
        parserStreamHeaders();
        parserMdFirstStream();
        assembly.mdParser = this;
    }

    /**
     * Reads the first short of the buffer to choose the layout: zero selects the compact layout
     * and swaps every header offset to its compact value before parserPEHeader runs. The chain
     * ends in parserMetaDataRoot, and parserStreamHeaders starts reading from wherever that chain
     * leaves the shared position, so nothing may move it between the two calls.
     */
    public void ReadiNETMetaData() {
        mdb.setPosition(0L);
        short flag = (short) mdb.getShort();
        if (flag == 0) {
            isINET = true;
            dosSig = 2;
            peSig = 0;
            offOptional = 4;
            cliOff = 0;
            cliRVA = -8;
            headerOff = 0;
            headerRVA = 4;
            entryPointTokenoff = 0;
        }
        parserPEHeader();
    }

    /**
     * Reads the byte at 60 as the PE header position, then reads the int 56 bytes beyond it and
     * returns that value as four little-endian bytes. It always uses the full PE layout, ignores
     * the compact offsets, and moves mdb's shared read position.
     */
    public byte[] getMDRVA() {
        mdb.setPosition(60L);
        mdb.setPosition(mdb.getByte() + 4 + 52);
        int mdRVA = (int) mdb.getInt();
        return getIntToByteArray(mdRVA);
    }

    /**
     * Returns the masked entry row as little-endian bytes, or four zero bytes when the image has
     * no entry point.
     */
    public byte[] getEntryPointToken() {
        return getIntToByteArray(entryPointToken);
    }

    /**
     * The byte at dosSig plus peSig gives the PE header position. setOffset must run before the
     * optional header is read, because parserOptionalHeader subtracts offset from each RVA it
     * converts.
     */
    private void parserPEHeader() {
        mdb.setPosition(dosSig);
        int PEHeaderAddr = (int) mdb.getByte() + peSig;
        setOffset(PEHeaderAddr);
        mdb.setPosition(PEHeaderAddr + offOptional);
        parserOptionalHeader();
    }

    /**
     * Converts RVAs to buffer positions by subtracting offset. It reads the CLI header RVA at
     * cliOff past the optional header, then the metadata RVA at cliRVA past the CLI header, then
     * skips entryPointTokenoff bytes to reach the entry token. Example with offset 0x1E00: a CLI
     * header RVA of 0x2008 becomes buffer position 0x208.
     */
    private void parserOptionalHeader() {
        int OptionalHeadAddr = mdb.getPosition();
        mdb.setPosition(OptionalHeadAddr + cliOff);
        long CLIAddr = mdb.getInt();
        long CLIHeaderAddr = CLIAddr - offset;
        mdb.setPosition(CLIHeaderAddr + cliRVA);
        MetadataAddr = mdb.getInt() - offset;
        mdb.setPosition(mdb.getPosition() + entryPointTokenoff);
        entryPointToken = (int) mdb.getInt();
        // Keeping only the low 24 bits drops the table byte, so get_EntryPoint assumes the token
        // names a MethodDef row: 0x06000001 becomes row 1.
        entryPointToken &= 0xffffff;
        parserMetaDataRoot();
    }

    /**
     * In the full layout the stream count comes after the version string. The version length is
     * the int at root + 12, and the count is the short at root + length + 18; after that read, the
     * position sits on the first stream header.
     */
    private void parserMetaDataRoot() {
        if (isINET == true) {
            NumberOfStreams = 3;
        } else {
            mdb.setPosition(MetadataAddr + 12);
            int versionlen = (int) mdb.getInt();
            mdb.setPosition(MetadataAddr + versionlen + 18);
            NumberOfStreams = (int) mdb.getShort();
        }
    }

    /**
     * Records each stream's offset and size. In the full layout it then builds a smaller image
     * that keeps only the headers of stream 0, stream 1 and the last stream, with rewritten
     * offsets, followed by the contents of those three streams. In the compact layout it only
     * records the offsets and returns null.
     */
    public byte[] parserStreamHeaders() {
        streamOffset = new long[NumberOfStreams];
        int[] streamPosition = new int[NumberOfStreams];
        int[] streamSize = new int[NumberOfStreams];
        for (int i = 0; i < NumberOfStreams; i++) {
            // streamPosition remembers where each header starts so its bytes can be copied into
            // the new image later.
            if (isINET == false) {
                streamPosition[i] = mdb.getPosition();
            }
            long offset = mdb.getInt();
            streamOffset[i] = offset;
            long Size = mdb.getInt();
            streamSize[i] = (int) Size;
            // A header holds the offset, the size, and a zero-terminated name padded with zeros.
            // These loops skip the name and then every zero byte after it, which can also swallow
            // leading zero bytes of the next header; the backward search below makes up for that.
            long getint = mdb.getByte();
            while (getint != 0) {
                getint = mdb.getByte();
            }
            while (getint == 0) {
                getint = mdb.getByte();
            }
            mdb.setPosition(mdb.getPosition() - 1);
            long add = mdb.getInt();
            long ofsi = offset + Size;
            // Instead of computing the padding, the loop steps back one byte at a time (a 4-byte
            // read followed by a step back of 5) until the four bytes read equal offset + size.
            // That is the offset the next stream has when the streams are contiguous; for example,
            // offset 0x6C and size 0x1C4 make it search for 0x230. The last header has no
            // successor, so no search is done for it.
            if (i < NumberOfStreams - 1) {
                while (true) {
                    if (add == ofsi) {
                        break;
                    }
                    mdb.setPosition(mdb.getPosition() - 5);
                    add = mdb.getInt();
                }
            }
            // Steps back over the matched int so the next iteration reads it as that stream's
            // offset.
            mdb.setPosition(mdb.getPosition() - 4);
        }
        if (isINET == false) {
            int currAddress = mdb.getPosition();
            int lenth = streamPosition[NumberOfStreams - 1]
                    - streamPosition[2];
            // firstStreamOffset always equals streamHeaderSize: both count the bytes of headers 0
            // and 1 plus the last header, so stream 0's data starts right after the kept headers.
            // Example: headers at 100, 112 and 128, and a last header at 160 ending at 180, give
            // 28 + 20 = 48.
            int firstStreamOffset = currAddress - streamPosition[0] - lenth;
            int streamHeaderSize = (streamPosition[2] - streamPosition[0])
                    + currAddress - streamPosition[NumberOfStreams - 1];
            int heapcutsize = (int) (streamOffset[NumberOfStreams - 1]
                    - streamOffset[2] + streamOffset[0] - firstStreamOffset);
            byte[] inetmdArr = new byte[streamHeaderSize + streamSize[0]
                    + streamSize[1] + streamSize[NumberOfStreams - 1]];
            // The first 4 bytes of the new image are stream 0's new offset. The rest of header 0
            // (size and name) is then copied unchanged up to where header 1 starts.
            byte[] theheapRVA = getIntToByteArray(firstStreamOffset);
            System.arraycopy(theheapRVA, 0, inetmdArr, 0, 4);
            mdb.setPosition(streamPosition[0] + 4);
            mdb.getByteArr(inetmdArr, 4, streamPosition[1] - streamPosition[0]
                    - 4);
            // Stream 1's new offset is stream 0's size past the first stream, because the copy
            // below puts stream 1 directly after stream 0.
            theheapRVA = getIntToByteArray(streamSize[0] + firstStreamOffset);
            System.arraycopy(theheapRVA, 0, inetmdArr, streamPosition[1]
                    - streamPosition[0], 4);
            mdb.setPosition(streamPosition[1] + 4);
            mdb.getByteArr(inetmdArr,
                    (streamPosition[1] - streamPosition[0]) + 4,
                    streamPosition[2] - streamPosition[1] - 4);
            // The last kept header gets stream 2's original distance from stream 0, plus
            // firstStreamOffset. Its size and name bytes are then copied after it.
            theheapRVA = getIntToByteArray((int) (streamOffset[2]
                    - streamOffset[0] + firstStreamOffset));
            System.arraycopy(theheapRVA, 0, inetmdArr, streamPosition[2]
                    - streamPosition[0], 4);
            mdb.setPosition(streamPosition[NumberOfStreams - 1] + 4);
            mdb.getByteArr(inetmdArr, streamPosition[2] - streamPosition[0]
                    + 4, currAddress - streamPosition[NumberOfStreams - 1] - 4);
            // The three streams' contents are appended in the same order as their headers: stream
            // 0, stream 1, then the last stream.
            mdb.setPosition(MetadataAddr + streamOffset[0]);
            mdb.getByteArr(inetmdArr, streamHeaderSize, streamSize[0]);
            mdb.setPosition(MetadataAddr + streamOffset[1]);
            mdb.getByteArr(inetmdArr, streamHeaderSize + streamSize[0],
                    streamSize[1]);
            mdb.setPosition(MetadataAddr + streamOffset[NumberOfStreams - 1]);
            mdb.getByteArr(inetmdArr, streamHeaderSize + streamSize[0]
                    + streamSize[1], streamSize[NumberOfStreams - 1]);
            return inetmdArr;
        }
        return null;
    }

    /**
     * Little-endian split: 0x12345678 becomes the bytes 0x78, 0x56, 0x34, 0x12.
     */
    private byte[] getIntToByteArray(int data) {
        byte[] bytearr = new byte[4];
        for (int i = 0; i < 4; i++) {
            bytearr[i] = (byte) (data >> (i * 8) & 0xff);
        }
        return bytearr;
    }

    /**
     * Reads the table stream header: the heap-size byte at +6, the 64-bit mask of present tables
     * at +8, and, from +24, one row count for each set bit in bit order. Only bits 0 to 44 are
     * examined, so Rows has 45 entries.
     */
    public void parserMdFirstStream() {
        long FstAddr = MetadataAddr + streamOffset[0];
        mdb.setPosition(FstAddr + 6);
        int heap = (int) mdb.getByte();
        heapSize = new int[3];
        heapSize[0] = (heap & 1) != 0 ? 4 : 2;
        heapSize[1] = (heap & 2) != 0 ? 4 : 2;
        heapSize[2] = (heap & 4) != 0 ? 4 : 2;
        mdb.setPosition(FstAddr + 8);
        long Valid = mdb.getLong();
        int numtable = 0;
        long temp = 1L;
        Rows = new int[45];
        mdb.setPosition(FstAddr + 24);
        // Example: a mask with bits 0, 1 and 2 set reads three ints into Rows[0], Rows[1] and
        // Rows[2]. numtable becomes 3, and the first table then begins 12 bytes after the counts
        // start.
        for (int i = 0; i < 45; i++) {
            if ((Valid & temp << i) != 0L) {
                Rows[i] = (int) mdb.getInt();
                numtable++;
            } else {
                Rows[i] = 0;
            }
        }
        // Each getCodeHeap call sizes one coded-index column: the array lists the tables the
        // column can point into, and the second argument is the number of tag bits. Example for
        // typearray with 2 tag bits: a largest row count of 20000 is not below 2^14 = 16384, so
        // the column is 4 bytes wide.
        int[] typearray = { 2, 1, 27 };
        int typeHeap = getCodeHeap(typearray, 2);

        int[] constarray = { 4, 8, 23 };
        int constHeap = getCodeHeap(constarray, 2);

        int[] custarray = { 6, 4, 1, 2, 8, 9, 10, 0, 14, 23, 20, 17, 26, 27,
                32, 35, 38, 39, 40 };
        int parentHeap = getCodeHeap(custarray, 5);

        int[] fieldmarray = {};
        int fieldmarHeap = getCodeHeap(fieldmarray, 1);

        int[] decsearray = { 2, 6, 32 };
        int decseHeap = getCodeHeap(decsearray, 2);

        int[] memrefarray = { 1, 26, 6, 27 };
        int memrefHeap = getCodeHeap(memrefarray, 3);

        int[] semarray = { 20, 23 };
        int semHeap = getCodeHeap(semarray, 1);

        int[] metharray = { 6, 10 };
        int methHeap = getCodeHeap(metharray, 1);

        int[] memforarray = { 4, 6 };
        int memforHeap = getCodeHeap(memforarray, 1);

        int[] imparray = { 38, 35, 39 };
        int impHeap = getCodeHeap(imparray, 2);

        int[] custtyarray = { 6, 10 };
        int custtyHeap = getCodeHeap(custtyarray, 3);

        int[] resarray = { 0, 26, 35, 1 };
        int resHeap = getCodeHeap(resarray, 3);

        // Tables follow the row counts back to back in table-number order. Each parse method
        // records its start at the current position and advances by rows × row size, and the next
        // table begins where it stops. The loop must therefore visit tables in increasing order
        // and skip every present table by its exact size. Only tables 0 to 41 are visited.
        mdb.setPosition(FstAddr + 24 + (4 * numtable));
        for (int i = 0; i < 42; i++) {
            int tableValue = Rows[i];
            if (tableValue != 0) {
                switch (i) {
                case 0:
                    parseModules(tableValue);
                    break;
                case 1:
                    parseTypeRefs(tableValue, resHeap);
                    break;
                case 2:
                    parseTypeDefs(tableValue, typeHeap);
                    break;
                case 4:
                    parseFields(tableValue);
                    break;
                case 6:
                    parseMethods(tableValue);
                    break;
                case 8:
                    parseParams(tableValue);
                    break;
                case 9:
                    parseInterfaceImpls(tableValue, typeHeap);
                    break;
                case 10:
                    parseMemberRefs(tableValue, memrefHeap);
                    break;
                case 11:
                    parseConstants(tableValue, constHeap);
                    break;
                case 12:
                    parseCustomAttibutes(tableValue, parentHeap, custtyHeap);
                    break;
                case 13:
                    parseFieldMarshals(tableValue, fieldmarHeap);
                    break;
                case 14:
                    parseDeclSecurities(tableValue, decseHeap);
                    break;
                case 15:
                    parseClassLayouts(tableValue);
                    break;
                case 16:
                    parseFieldLayouts(tableValue);
                    break;
                case 17:
                    parseStandAloneSigs(tableValue);
                    break;
                case 18:
                    parseEventMaps(tableValue);
                    break;
                case 20:
                    parseEvents(tableValue, typeHeap);
                    break;
                case 21:
                    parsePropertyMaps(tableValue);
                    break;
                case 23:
                    parseProperties(tableValue);
                    break;
                case 24:
                    parseMethodSemanticses(tableValue, semHeap);
                    break;
                case 25:
                    parseMethodImpls(tableValue, methHeap);
                    break;
                case 26:
                    parseModuleRefs(tableValue);
                    break;
                case 27:
                    parseTypeSpecs(tableValue);
                    break;
                case 28:
                    parseImplMaps(tableValue, memforHeap);
                    break;
                case 29:
                    parseFieldRVAs(tableValue);
                    break;
                case 32:
                    parseAssembly(tableValue);
                    break;
                case 33:
                    parserAssemblyProcessors(tableValue);
                    break;
                case 34:
                    parserAssemblyOSes(tableValue);
                    break;
                case 35:
                    parseAssemblyRefs(tableValue);
                    break;
                case 36:
                    parseAssemblyRefProcessors(tableValue);
                    break;
                case 37:
                    parseAssemblyRefOSes(tableValue);
                    break;
                case 38:
                    parseFiles(tableValue);
                    break;
                case 39:
                    this.parseExportedTypes(tableValue, impHeap);
                    break;
                case 40:
                    parseManifestResources(tableValue, impHeap);
                    break;
                case 41:
                    parseNestedClasses(tableValue);
                    break;
                // A table without a handler is skipped on the assumption that its rows are 2 bytes
                // wide.
                default:
                    long add = mdb.getPosition();
                    add += tableValue * 2;
                    mdb.setPosition(add);
                }
            }
        }
    }

    /**
     * Width of a plain row index into table tabrow: 2 bytes when the table has fewer than 65536
     * rows, otherwise 4.
     */
    private int getTabHeap(int tabrow) {
        return (Rows[tabrow] < 65536) ? 2 : 4;
    }

    /**
     * Width of a coded index: 2 bytes when the largest row count among rowarry's tables fits in
     * the 16 - bits bits left over after the tag, otherwise 4. An empty list has a maximum of 0
     * and so gives 2.
     */
    private int getCodeHeap(int[] rowarry, int bits) {
        int max = 0;
        int len = rowarry.length;
        for (int i = 0; i < len; i++) {
            if (max < Rows[rowarry[i]]) {
                max = Rows[rowarry[i]];
            }
        }
        return (max < Math.pow(2.0, 16 - bits)) ? 2 : 4;
    }

    /**
     * Reads a zero-terminated string at Addr within stream 1, growing the byte buffer by doubling
     * (16, 32, 64 and so on) as needed, and decodes it as UTF-8 through GetString. A string whose
     * first byte is zero has length zero, which GetString returns as null, so callers must handle
     * null names and namespaces.
     */
    private String getNameString(long Addr) {
        long currentPosition = Addr + streamOffset[1] + MetadataAddr;
        byte tt = (byte) mdb.getByte(currentPosition++);
        byte[] bys = new byte[16];
        int index = 0;
        while (tt != 0) {
            if (index >= bys.length) {
                byte[] temp = bys;
                bys = new byte[2 * temp.length];
                for (int i = 0; i < temp.length; i++)
                    bys[i] = temp[i];
            }
            bys[index++] = tt;
            tt = (byte) mdb.getByte(currentPosition++);
        }
        return GetString(bys, 0, index);
    }

    /**
     * A Module row is a 2-byte field, a name index and three indexes of heapSize[1] width. Only
     * the start is kept, for GetModules and GetAssemblyRefName.
     */
    private void parseModules(int count) {
        long currentRVA = mdb.getPosition();
        mdInfo.moduleRVA = currentRVA;
        currentRVA += (2 + heapSize[0] + 3 * heapSize[1]) * count;
        mdb.setPosition(currentRVA);
    }

    /**
     * A TypeRef row is a resolution-scope coded index followed by name and namespace indexes. The
     * coded width is kept because getRefType, getRefTypeName and GetAssemblyRefName skip it or
     * decode it.
     */
    private void parseTypeRefs(int count, int codeHeap) {
        long currentRVA = mdb.getPosition();
        mdInfo.typeRefRVA = currentRVA;
        mdInfo.typeRefCodeIndex = codeHeap;
        currentRVA += count * (codeHeap + 2 * heapSize[0]);
        mdb.setPosition(currentRVA);
    }

    /**
     * A TypeDef row holds 4-byte flags, name, namespace, the extends coded index, the field list
     * and the method list. The recorded start is one row past the table start and the count drops
     * by one, so the first TypeDef row never becomes a Type. types[k] is row k + 2, which is why
     * other code subtracts 2 from TypeDef indexes.
     */
    private void parseTypeDefs(int count, int codeHeap) {
        int fieldHeap = getTabHeap(4);
        int methodHeap = getTabHeap(6);
        int typeBlockSize = 4 + 2 * heapSize[0] + codeHeap + fieldHeap
                + methodHeap;
        long currentRVA = mdb.getPosition() + typeBlockSize;
        count--;
        mdInfo.typeRVA = currentRVA;
        mdInfo.typeCodeIndex = codeHeap;
        currentRVA += typeBlockSize * count;
        mdb.setPosition(currentRVA);
    }

    /**
     * A Field row holds 2-byte flags, a name and a signature. fieldBlock lets GetFieldArray jump
     * straight to any field row.
     */
    private void parseFields(int count) {
        long currentRVA = mdb.getPosition();
        int fieldBlockSize = 2 + heapSize[0] + heapSize[2];
        mdInfo.fieldRVA = currentRVA;
        mdInfo.fieldBlock = fieldBlockSize;
        currentRVA += fieldBlockSize * count;
        mdb.setPosition(currentRVA);
    }

    /**
     * A MethodDef row holds a 4-byte RVA, 2-byte implementation flags, 2-byte flags, a name, a
     * signature and a param list. GetMethodArray reads the two flag shorts at offsets 4 and 6.
     */
    private void parseMethods(int count) {
        int paramHeap = getTabHeap(8);
        int methodBlockSize = 8 + heapSize[0] + paramHeap + heapSize[2];
        long currentRVA = mdb.getPosition();
        mdInfo.methodRVA = currentRVA;
        mdInfo.methodBlock = methodBlockSize;
        currentRVA += methodBlockSize * count;
        mdb.setPosition(currentRVA);
    }

    /**
     * A Param row holds 2-byte flags and a 2-byte sequence, followed by a name index.
     */
    private void parseParams(int count) {
        long currentRVA = mdb.getPosition();
        int paramBlockSize = 4 + heapSize[0];
        mdInfo.paramRVA = currentRVA;
        mdInfo.paramBlock = paramBlockSize;
        currentRVA += paramBlockSize * count;
        mdb.setPosition(currentRVA);
    }

    /**
     * An InterfaceImpl row is a TypeDef index followed by the interface coded index; mapInterfaces
     * reads them back.
     */
    private void parseInterfaceImpls(int count, int codeHeap) {
        int typedefHeap = getTabHeap(2);
        long currentRVA = mdb.getPosition();
        mdInfo.interfaceRVA = currentRVA;
        mdInfo.interfaceCode = codeHeap;
        int implSize = (typedefHeap + codeHeap) * count;
        mdb.setPosition(mdb.getPosition() + implSize);
    }

    /**
     * A MemberRef row holds the class coded index, a name and a signature. memBlockSize lets
     * parserMembers reach row n directly.
     */
    private void parseMemberRefs(int count, int codeHeap) {
        long currentRVA = mdb.getPosition();
        mdInfo.memberRVA = currentRVA;
        int memberSize = codeHeap + heapSize[0] + heapSize[2];
        mdInfo.memBlockSize = memberSize;
        mdInfo.memCodeIndex = codeHeap;
        mdb.setPosition(currentRVA + count * memberSize);
    }

    /**
     * A Constant row starts with 2 bytes (the type plus padding), then the parent coded index and
     * the value signature index. SetDefaultValue rebuilds the same layout.
     */
    private void parseConstants(int count, int codeHeap) {
        long currRVA = mdb.getPosition();
        mdInfo.constantRVA = currRVA;
        mdInfo.constantHeap = codeHeap;
        int constSize = count * (2 + codeHeap + heapSize[2]);
        mdb.setPosition(currRVA + constSize);
    }

    /**
     * A CustomAttribute row holds the parent coded index (5 tag bits), the type coded index and
     * the value signature index, the layout GetCustomAttributes walks.
     */
    private void parseCustomAttibutes(int count, int parentHeap, int typeHeap) {
        long currentRVA = mdb.getPosition();
        int blockSize = parentHeap + typeHeap + heapSize[2];
        mdInfo.customRVA = currentRVA;
        mdInfo.custpaCodeIndex = parentHeap;
        mdInfo.custtyCodeIndex = typeHeap;
        mdInfo.customBlockSize = blockSize;
        mdb.setPosition(currentRVA + count * blockSize);
    }

    /**
     * FieldMarshal, DeclSecurity, ClassLayout, FieldLayout and StandAloneSig rows are only skipped
     * by size; nothing reads their contents.
     */
    private void parseFieldMarshals(int count, int codeHeap) {
        int fmBlockSize = codeHeap + heapSize[2];
        mdb.setPosition(mdb.getPosition() + count * fmBlockSize);
    }

    private void parseDeclSecurities(int count, int parentHeap) {
        int desecBlockSize = 2 + parentHeap + heapSize[2];
        mdb.setPosition(mdb.getPosition() + count * desecBlockSize);
    }

    private void parseClassLayouts(int count) {
        int parentTabHeap = getTabHeap(2);
        int clslayBlockSize = 6 + parentTabHeap;
        mdb.setPosition(mdb.getPosition() + count * clslayBlockSize);
    }

    private void parseFieldLayouts(int count) {
        int fieldTabHeap = getTabHeap(4);
        int fieldlayBlockSize = 4 + fieldTabHeap;
        mdb.setPosition(mdb.getPosition() + count * fieldlayBlockSize);
    }

    private void parseStandAloneSigs(int count) {
        int sigBlockSize = heapSize[2];
        mdb.setPosition(mdb.getPosition() + count * sigBlockSize);
    }

    /**
     * An EventMap row is a TypeDef index and an Event index, the same widths mapEvents recomputes.
     */
    private void parseEventMaps(int count) {
        long currentRVA = mdb.getPosition();
        int typedTabHeap = getTabHeap(2);
        int eventTabHeap = getTabHeap(20);
        mdInfo.eventMapRVA = currentRVA;
        mdb.setPosition(currentRVA + count * (typedTabHeap + eventTabHeap));
    }

    /**
     * An Event row holds 2-byte flags, a name and the event type coded index.
     */
    private void parseEvents(int count, int typecodeHeap) {
        int eventBlockSize = 2 + typecodeHeap + heapSize[0];
        int currentRVA = mdb.getPosition();
        mdInfo.eventRVA = currentRVA;
        mdInfo.eventBlockSize = eventBlockSize;
        currentRVA += count * eventBlockSize;
        mdInfo.eventCodeIndex = typecodeHeap;
        mdb.setPosition(currentRVA);
    }

    private void parsePropertyMaps(int count) {
        int typeTabHeap = getTabHeap(2);
        int proTabHeap = getTabHeap(23);
        long currentRVA = mdb.getPosition();
        mdInfo.proMapRVA = currentRVA;
        mdb.setPosition(currentRVA + count * (typeTabHeap + proTabHeap));
    }

    /**
     * A Property row holds 2-byte flags, a name and a signature.
     */
    private void parseProperties(int count) {
        int proBlockSize = 2 + heapSize[0] + heapSize[2];
        int currentRVA = mdb.getPosition();
        mdInfo.propertyBlock = proBlockSize;
        mdInfo.propertyRVA = currentRVA;
        currentRVA += count * proBlockSize;
        mdb.setPosition(currentRVA);
    }

    /**
     * A MethodSemantics row holds 2-byte semantics, a MethodDef index and an association coded
     * index with one tag bit. SetMethodSemanticses rebuilds the same row size.
     */
    private void parseMethodSemanticses(int count, int assoCodeHeap) {
        int methodTabHeap = getTabHeap(6);
        mdInfo.methSemRVA = mdb.getPosition();
        mdInfo.assoCodeHeap = assoCodeHeap;
        int mesemBlockSize = 2 + methodTabHeap + assoCodeHeap;
        mdb.setPosition(mdb.getPosition() + count * mesemBlockSize);
    }

    /**
     * A MethodImpl row holds the class TypeDef index and two method coded indexes, body then
     * declaration, which mapMethodImpls reads.
     */
    private void parseMethodImpls(int count, int methCodeHeap) {
        int clsTabHeap = getTabHeap(2);
        int methimpBlockSize = clsTabHeap + 2 * methCodeHeap;
        long currentRVA = mdb.getPosition();
        mdb.setPosition(currentRVA + count * methimpBlockSize);
        mdInfo.methImplRVA = currentRVA;
        mdInfo.methCodeHeap = methCodeHeap;
    }

    /**
     * A ModuleRef row is one name index, and a TypeSpec row is one signature index.
     */
    private void parseModuleRefs(int count) {
        long currentRVA = mdb.getPosition();
        mdInfo.moduleRefRVA = currentRVA;
        mdb.setPosition(currentRVA + count * heapSize[0]);
    }

    private void parseTypeSpecs(int count) {
        long currentRVA = mdb.getPosition();
        mdInfo.typeSpecRVA = currentRVA;
        mdb.setPosition(currentRVA + count * heapSize[2]);
    }

    /**
     * An ImplMap row holds 2-byte flags, the member-forwarded coded index, the import name and a
     * ModuleRef index. GetPinvokeAttribute rebuilds this size.
     */
    private void parseImplMaps(int count, int memCodeHeap) {
        int impTabHeap = getTabHeap(26);
        long currentRVA = mdb.getPosition();
        mdInfo.implMapsRVA = currentRVA;
        mdInfo.implMapCodeHeap = memCodeHeap;
        int imapBlockSize = 2 + memCodeHeap + heapSize[0] + impTabHeap;
        mdb.setPosition(currentRVA + count * imapBlockSize);
    }

    private void parseFieldRVAs(int count) {
        int fieldTabHeap = getTabHeap(4);
        int fieldRVABlockSize = 4 + fieldTabHeap;
        mdb.setPosition(mdb.getPosition() + count * fieldRVABlockSize);
    }

    /**
     * The Assembly row's fixed 16 bytes are a 4-byte hash algorithm, four 2-byte version parts and
     * 4-byte flags. The public key, name and culture indexes follow, in the order GetAssembly
     * reads them.
     */
    private void parseAssembly(int count) {
        long currentRVA = mdb.getPosition();
        long blockSize = 16 + heapSize[2] + 2 * heapSize[0];
        mdInfo.assemblyRVA = currentRVA;
        mdb.setPosition(currentRVA + count * blockSize);
    }

    /**
     * AssemblyProcessor and AssemblyOS rows are fixed-size and only skipped.
     */
    private void parserAssemblyProcessors(int count) {
        mdb.setPosition(mdb.getPosition() + 4 * count);
    }

    private void parserAssemblyOSes(int count) {
        mdb.setPosition(mdb.getPosition() + 12 * count);
    }

    /**
     * An AssemblyRef row holds four 2-byte version parts and 4-byte flags (12 bytes), then the
     * public key or token, the name, the culture and the hash value. GetReferencedAssemblies,
     * GetallAssemblyRefs and GetAssemblyRefName depend on this order.
     */
    private void parseAssemblyRefs(int count) {
        int assrefBlockSize = 12 + 2 * heapSize[0] + 2 * heapSize[2];
        long currentRVA = mdb.getPosition();
        mdInfo.assemblyRefRVA = currentRVA;
        mdb.setPosition(currentRVA + count * assrefBlockSize);
    }

    private void parseAssemblyRefProcessors(int count) {
        int assrefTabHeap = getTabHeap(35);
        int assrefproBlockSize = 4 + assrefTabHeap;
        mdb.setPosition(mdb.getPosition() + count * assrefproBlockSize);
    }

    private void parseAssemblyRefOSes(int count) {
        int assrefTabHeap = getTabHeap(35);
        int assrefosBlockSize = 12 + assrefTabHeap;
        mdb.setPosition(mdb.getPosition() + count * assrefosBlockSize);
    }

    /**
     * A File row holds 4-byte flags, a name and a hash value; GetFileNames reads them.
     */
    private void parseFiles(int count) {
        int fileBlockSize = 4 + heapSize[0] + heapSize[2];
        long currentRVA = mdb.getPosition();
        mdInfo.fileRVA = currentRVA;
        mdb.setPosition(currentRVA + count * fileBlockSize);
    }

    /**
     * An ExportedType row holds 8 fixed bytes, two name indexes and an implementation coded index.
     */
    private void parseExportedTypes(int count, int impCodeHeap) {
        int impBlockSize = 8 + 2 * heapSize[0] + impCodeHeap;
        long exportedCurrentPosition = mdb.getPosition();
        mdInfo.exportedTyRVA = exportedCurrentPosition;
        mdInfo.exportedCode = impCodeHeap;
        mdb.setPosition(
                (exportedCurrentPosition + count * impBlockSize));
    }

    /**
     * A ManifestResource row holds a 4-byte offset, 4-byte flags, a name and an implementation
     * coded index.
     */
    private void parseManifestResources(int count, int impCodeHeap) {
        long currentRVA = mdb.getPosition();
        int manresBlockSize = 8 + heapSize[0] + impCodeHeap;
        mdInfo.mrsrcRVA = currentRVA;
        mdInfo.impCodeIndex = impCodeHeap;
        mdb.setPosition(currentRVA + count * manresBlockSize);
    }

    /**
     * A NestedClass row holds two TypeDef indexes, the nested type first and the enclosing type
     * second.
     */
    private void parseNestedClasses(int count) {
        long currentRVA = mdb.getPosition();
        int typedTabHeap = getTabHeap(2);
        mdInfo.nestedclsRVA = currentRVA;
        int nestBlockSize = 2 * typedTabHeap;
        mdb.setPosition(currentRVA + count * nestBlockSize);
    }

    /**
     * Computes offset from the header size, read at headerOff past the PE header, and the section
     * alignment, read at headerRVA. Example: size 0x200 and alignment 0x2000 give 1 × 0x2000 -
     * 0x200 = 0x1E00, while a size of 0x2000 gives 0. A zero alignment throws ArithmeticException
     * at the remainder.
     */
    private void setOffset(int PEHeaderAddr) {
        mdb.setPosition(PEHeaderAddr + headerOff);
        long headerSize = mdb.getInt();
        mdb.setPosition(PEHeaderAddr + headerRVA);
        long sectionAlignment = mdb.getInt();
        if (headerSize % sectionAlignment != 0) {
            offset = (headerSize / sectionAlignment + 1) * sectionAlignment
                    - headerSize;
        } else {
            offset = 0;
        }
    }

    /**
     * In the default mode the first call creates the Assembly and fills it, and later calls return
     * it unchanged. In isGen mode the Assembly passed to the constructor is filled on the first
     * call only. The row is read only when the Assembly table has exactly one row; otherwise the
     * object comes back without version, name or key.
     */
    public Assembly GetAssembly() {
        if (!isGen) {
            if (assembly != null) {
                return assembly;
            }
            assembly = new Assembly(this);
        } else {
            if (isGetted) {
                return assembly;
            }
            isGetted = true;
        }
        int count = Rows[32];
        long currentRVA = mdInfo.assemblyRVA;
        if (count == 1) {
            assembly.set_HashAlgorithm(new AssemblyHashAlgorithm(mdb
                    .getInt(currentRVA)));
            currentRVA += 4;
            int Major = (int) mdb.getShort(currentRVA);
            currentRVA += 2;
            int Minor = (int) mdb.getShort(currentRVA);
            currentRVA += 2;
            int Build = (int) mdb.getShort(currentRVA);
            currentRVA += 2;
            int Revision = (int) mdb.getShort(currentRVA);
            currentRVA += 2;
            assembly.set_Version(new Version(Major, Minor, Build, Revision));
            long flg = mdb.getInt(currentRVA);
            AssemblyNameFlags assflg = new AssemblyNameFlags(flg);
            assembly.set_AssemblyFlags(assflg);
            currentRVA += 4;
            long key = mdb.getValue(currentRVA, heapSize[2]);
            currentRVA += heapSize[2];
            // A zero key index means there is no public key. The blob length is one byte; when its
            // top two bits are 10, the next byte is taken as the length instead, so 0x80 0xA0
            // gives a 160-byte key.
            if (key > 0) {
                long address = MetadataAddr + streamOffset[NumberOfStreams - 1]
                        + key;
                int len = (int) mdb.getByte(address++);
                if ((len & 192) == 128) {
                    len = (int) mdb.getByte(address++);
                }
                byte[] pubkey = new byte[len];
                for (int i = 0; i < len; i++) {
                    pubkey[i] = (byte) mdb.getByte(address++);
                }
                assembly.setPublicKey(pubkey);
            }
            long nameoffset = mdb.getValue(currentRVA, heapSize[0]);
            currentRVA += heapSize[0];
            long cultureoffset = mdb.getValue(currentRVA, heapSize[0]);
            currentRVA += heapSize[0];
            String assname = getNameString(nameoffset);
            assemblyName = assname;
            assembly.set_Name(assname);
            String culture = getNameString(cultureoffset);
            // An empty culture name comes back null from getNameString and is replaced here, so
            // CultureInfo always receives a string.
            if (culture == null) {
                culture = "";
            }
            assembly.set_Culture(new CultureInfo(culture));
            assembly.SetCustomAttributes(0x2e);
        }
        return assembly;
    }

    /**
     * Builds one AssemblyName per AssemblyRef row from its version, flags, key or token blob (one
     * length byte), name and culture. It then skips the hash index so currentPosition lands on the
     * next row. The result is cached after the first call, and an empty table gives a cached empty
     * array.
     */
    public AssemblyName[] GetReferencedAssemblies() {
        if (assemblyRefs != null) {
            return assemblyRefs;
        }
        int count = Rows[35];
        assemblyRefs = new AssemblyName[count];
        if (count == 0) {
            return assemblyRefs;
        }
        long currentPosition = mdInfo.assemblyRefRVA;
        for (int i = 0; i < count; i++) {
            assemblyRefs[i] = new AssemblyName();
            int Major = (int) mdb.getShort(currentPosition);
            currentPosition += 2;
            int Minor = (int) mdb.getShort(currentPosition);
            currentPosition += 2;
            int Build = (int) mdb.getShort(currentPosition);
            currentPosition += 2;
            int Revision = (int) mdb.getShort(currentPosition);
            currentPosition += 2;
            assemblyRefs[i].set_Version(new Version(Major, Minor, Build,
                    Revision));
            assemblyRefs[i]
                    .set_Flags(new AssemblyNameFlags(mdb.getInt(currentPosition)));
            currentPosition += 4;
            // The -1 here and the +1 below cancel, so address points at the blob's length byte,
            // which is read first. A zero-length blob yields an empty token.
            long key = mdb.getValue(currentPosition, heapSize[2]) - 1;
            currentPosition += heapSize[2];
            long address = MetadataAddr + streamOffset[NumberOfStreams - 1]
                    + key + 1;
            int len = (int) mdb.getByte(address++);
            byte[] pubkey = new byte[len];
            for (int k = 0; k < len; k++) {
                pubkey[k] = (byte) mdb.getByte(address++);
            }
            assemblyRefs[i].SetPublicKeyToken_U0(pubkey);
            long nameoffset = mdb.getValue(currentPosition, heapSize[0]);
            currentPosition += heapSize[0];
            long cultureoffset = mdb.getValue(currentPosition, heapSize[0]);
            currentPosition += heapSize[0];
            assemblyRefs[i].set_Name(getNameString(nameoffset));
            String cul = getNameString(cultureoffset);
            cul = cul == null ? "" : cul;
            assemblyRefs[i].set_CultureInfo(new CultureInfo(cul));
            // Skips the hash value index, the last column of the row.
            currentPosition += heapSize[2];
        }
        return assemblyRefs;
    }

    /**
     * Each Module row's name comes from its name index after skipping the 2-byte first field; the
     * three following indexes are skipped. SetCustomAttributes receives (i + 1) shifted left 5,
     * plus 7, which is 39 for the first module. That is the same row-and-tag packing
     * GetCustomAttributes compares against a row's parent column.
     */
    public Module[] GetModules() {
        if (modules != null) {
            return modules;
        }
        int count = Rows[0];
        modules = new Module[count];
        if (count == 0) {
            return modules;
        }
        long moduleRVA = mdInfo.moduleRVA;
        for (int i = 0; i < count; i++) {
            modules[i] = new Module(this);
            moduleRVA += 2;
            long nameOffset = mdb.getValue(moduleRVA, heapSize[0]);
            moduleRVA += heapSize[0];
            String strName = getNameString(nameOffset);
            modules[i].set_Name(strName);
            moduleRVA += 3 * heapSize[1];
            modules[i].SetCustomAttributes((i + 1 << 5) + 7);
        }
        return modules;
    }

    /**
     * Not cached. Positions each File row directly, discards its flags and returns only the names,
     * or an empty array when there are no rows.
     */
    public String[] GetFileNames() {
        int count = Rows[38];
        if (count == 0) {
            return new String[0];
        }
        long currentRVA = mdInfo.fileRVA;
        int fileBlockSize = 4 + heapSize[0] + heapSize[2];
        String[] filenames = new String[count];
        for (int i = 0; i < count; i++) {
            long currentPosition = currentRVA + i * fileBlockSize;
            mdb.getInt(currentPosition);
            currentPosition += 4;
            long nameoffset = mdb.getValue(currentPosition, heapSize[0]);
            currentPosition += heapSize[0];
            filenames[i] = getNameString(nameoffset);
        }
        return filenames;
    }

    /**
     * Builds one Type per TypeDef row except the first. A type owns the field and method rows from
     * its own list start up to the next type's start, and the last type runs to the end of the
     * table. Example: starts 0, 3 and 10 with Rows[4] = 12 give counts 3, 7 and 2. Properties,
     * events, interfaces, nested types and deferred base types need the whole array, so they are
     * attached after the loop.
     */
    public Type[] GetTypes() {
        if (types != null) {
            return types;
        }
        int count = Rows[2] - 1;
        int codeHeap = mdInfo.typeCodeIndex;
        long currentPosition = mdInfo.typeRVA;
        types = new Type[count];
        int fieldHeap = getTabHeap(4);
        int methodHeap = getTabHeap(6);
        for (int i = 0; i < count; i++) {
            types[i] = new Type(this);
            types[i].set_Attributes(mdb.getInt(currentPosition));
            currentPosition += 4;
            long nameOffset = mdb.getValue(currentPosition, heapSize[0]);
            currentPosition += heapSize[0];
            long nameSpaceOffset = mdb.getValue(currentPosition, heapSize[0]);
            currentPosition += heapSize[0];
            String strName = getNameString(nameOffset);
            types[i].set_Name(strName);
            String strNameSpace = getNameString(nameSpaceOffset);
            types[i].set_Namespace(strNameSpace);
            // The extends coded index keeps its tag in the low 2 bits. It is rebuilt as tag << 24
            // plus row to match the token form getRefType and getRefTypeName test; for example,
            // 0x0D is row 3 with tag 1, giving 0x01000003. Row 0 means there is no base type.
            int extend = (int) mdb.getValue(currentPosition, codeHeap);
            currentPosition += codeHeap;
            int tokenVal = extend >> 2;
            if (tokenVal != 0) {
                int tokenType = (extend & 3) << 0x18;
                extend = tokenType + tokenVal;
                String basename = getRefTypeName(extend, i);
                types[i].set_BaseType(basename);
            }
            // List columns are 1-based, so subtracting 1 gives the 0-based start used by
            // GetFieldArray and GetMethodArray.
            int fieldIndex = (int) mdb.getValue(currentPosition, fieldHeap) - 1;
            currentPosition += fieldHeap;
            types[i].SetFieldIndex(fieldIndex);
            if (i != 0) {
                types[i - 1].SetFieldCount(fieldIndex
                        - types[i - 1].GetFieldIndex());
            }
            if (i == count - 1) {
                types[i].SetFieldCount(Rows[4] - fieldIndex);
            }
            int methodIndex = (int) mdb.getValue(currentPosition, methodHeap)
                    - 1;
            currentPosition += methodHeap;
            types[i].SetMethodIndex(methodIndex);
            if (i != 0) {
                types[i - 1].SetMethodCount(methodIndex
                        - types[i - 1].GetMethodIndex());
            }
            if (i == count - 1) {
                types[i].SetMethodCount(Rows[6] - methodIndex);
            }
            // GetAssembly is cached after its first call, so every type shares one Assembly.
            // SetCustomAttributes gets the TypeDef row (i + 2) packed as row << 5 plus tag 3,
            // which is 67 for types[0].
            types[i].set_Assembly(GetAssembly());
            types[i].SetCustomAttributes((i + 2 << 5) + 3);
        }
        mapProperties();
        mapEvents();
        mapInterfaces();
        mapNestedClasses();
        mapBaseType(0, 0, true);
        return types;
    }

    /**
     * Reads fieldCount consecutive Field rows starting at the 0-based fieldIndex. For the
     * signature, +1 steps past the blob's one-byte length and the getByte steps past the
     * signature's leading byte, so getSignature starts at the field type. Custom attributes use
     * tag 1 with the 1-based field row.
     */
    public FieldInfo[] GetFieldArray(int fieldIndex, int fieldCount) {
        long currentPosition = mdInfo.fieldRVA + mdInfo.fieldBlock
                * fieldIndex;
        FieldInfo[] fieldArray = new FieldInfo[fieldCount];
        for (int i = 0; i < fieldCount; i++) {
            fieldArray[i] = new FieldInfo(this);
            fieldArray[i].set_Attributes(mdb.getShort(currentPosition));
            currentPosition += 2;
            long nameoffset = mdb.getValue(currentPosition, heapSize[0]);
            currentPosition += heapSize[0];
            String fdName = getNameString(nameoffset);
            fieldArray[i].set_Name(fdName);
            long signature = mdb.getValue(currentPosition, heapSize[2]);
            currentPosition += heapSize[2];
            long address = MetadataAddr + streamOffset[NumberOfStreams - 1]
                    + signature + 1;
            int len = (int) mdb.getByte(address++);
            Type ftype = (Type) getSignature(address)[0];
            fieldArray[i].set_FieldType(ftype);
            fieldArray[i].SetCustomAttributes(((fieldIndex + i + 1) << 5) + 1);
        }
        return fieldArray;
    }

    /**
     * Reads methCount MethodDef rows from the 0-based methIndex and skips rows with flag bit
     * 0x1000, which are exactly the rows GetConstructorArray keeps. The result can therefore be
     * shorter than methCount: three rows with the middle one flagged give two MethodInfo objects.
     */
    public MethodInfo[] GetMethodArray(int methIndex, int methCount) {
        long blockSize = mdInfo.methodBlock;
        long initmethodRVA = mdInfo.methodRVA + blockSize
                * methIndex;
        int tempcount = 0;
        MethodInfo[] methodArray = new MethodInfo[methCount];
        int paramHeap = getTabHeap(8);
        for (int i = 0; i < methCount; i++) {
            // The +6 lands on the 2-byte flags. After reading them, the cursor moves back to
            // offset 4 for the implementation flags, then forward over both shorts to the name at
            // offset 8.
            long methodRVA = initmethodRVA + i * blockSize + 6;
            long flgs = mdb.getShort(methodRVA);
            methodRVA += 2;
            if ((flgs & 0x1000L) != 0L) {
                continue;
            }
            methodArray[tempcount] = new MethodInfo(this);
            methodRVA -= 4;
            methodArray[tempcount]
                    .set_MethodImplementationFlags(mdb
                            .getShort(methodRVA));
            methodRVA += 2;
            methodArray[tempcount].set_Attributes(flgs);
            methodRVA += 2;
            long nameoffset = mdb.getValue(methodRVA, heapSize[0]);
            methodRVA += heapSize[0];
            String strName = getNameString(nameoffset);
            methodArray[tempcount].set_Name(strName);
            long signature = mdb.getValue(methodRVA, heapSize[2]);
            methodRVA += heapSize[2];
            long saveaddress = MetadataAddr + streamOffset[NumberOfStreams - 1]
                    + signature + 1;
            MethodBase base = (MethodBase) methodArray[tempcount];
            // The signature's first byte plus 1 becomes the calling convention value, and the next
            // byte is taken as the parameter count. getSignature then walks the return type and
            // each parameter, and each call returns the position just past the type it consumed.
            base.set_CallingConvention(mdb.getByte(saveaddress++) + 1);
            int numberOfParams = (int) mdb.getByte(saveaddress++);
            Object[] sigObj = getSignature(saveaddress);
            Type rety = (Type) sigObj[0];
            saveaddress = ((Integer) sigObj[1]).intValue();
            methodArray[tempcount].set_ReturnType(rety);

            Type[] typearr = new Type[numberOfParams];
            for (int j = 0; j < numberOfParams; j++) {
                sigObj = getSignature(saveaddress);
                typearr[j] = (Type) sigObj[0];
                saveaddress = ((Integer) sigObj[1]).intValue();
            }
            methodArray[tempcount].set_ParamReType(typearr);
            // The Param row at this method's list start is checked for a second short of 0, which
            // marks a row describing the return value. Such a row receives the return custom
            // attributes and is skipped, so paramIndex points at the first real parameter.
            int paramIndex = (int) mdb.getValue(methodRVA, paramHeap) - 1;
            methodRVA += paramHeap;
            long val = mdb.getShort(mdInfo.paramRVA
                    + (mdInfo.paramBlock * paramIndex) + 2);
            if (val == 0L) {
                methodArray[tempcount].SetReturnCustomAttributes(
                        ((paramIndex + 1) << 5) + 4);
                paramIndex++;
            }
            methodArray[tempcount].SetParamIndex(paramIndex);
            methodArray[tempcount].SetParamCount(numberOfParams);
            int saveindex = paramIndex;
            // When the requested range stops before the last method, the next row's param list
            // column (one row ahead, minus the column just read) gives the end of this method's
            // Param rows. Example: start 4 and a next value of 7 give 6 - 4 = 2 rows. Otherwise
            // the signature's parameter count is used, and GetParameterArray reads Param rows for
            // only that many.
            if ((methIndex + methCount) < Rows[6]) {
                paramIndex = (int) mdb.getValue(
                        methodRVA + blockSize - paramHeap, paramHeap) - 1;
                methodArray[tempcount].defParaCount = paramIndex - saveindex;
            } else {
                methodArray[tempcount].defParaCount = numberOfParams;
            }
            methodArray[tempcount]
                    .SetCustomAttributes((((methIndex + i) + 1) << 5));
            // Only rows whose flags have bit 8192 set, or contain every bit of 481, record their
            // row index in the MethodInfo.
            if (((flgs & 8192L) != 0L) || ((flgs & 481L) == 481L)) {
                methodArray[tempcount].set_MethodIndex(methIndex + i);
            }
            tempcount++;
        }
        // Copies the filled prefix into an array of exact length, dropping the slots left empty by
        // skipped rows.
        MethodInfo[] methods = new MethodInfo[tempcount];
        for (int i = 0; i < tempcount; i++) {
            methods[i] = methodArray[i];
        }
        return methods;
    }

    /**
     * Mirror of GetMethodArray that keeps only rows with flag bit 4096 (0x1000). The return type
     * is still decoded and then discarded, because getSignature must walk past it to reach the
     * parameters. No return-value Param check or defParaCount is done here.
     */
    public ConstructorInfo[] GetConstructorArray(int methIndex, int methCount) {
        long blockSize = mdInfo.methodBlock;
        long initmethodRVA = mdInfo.methodRVA + blockSize
                * methIndex;
        ConstructorInfo[] constructors = new ConstructorInfo[methCount];
        int tempcount = 0;
        int paramHeap = getTabHeap(8);
        for (int i = 0; i < methCount; i++) {
            long methodRVA = initmethodRVA + i * blockSize + 6;
            long flgs = mdb.getShort(methodRVA);
            methodRVA += 2;
            if ((flgs & 4096L) == 0L) {
                continue;
            }
            constructors[tempcount] = new ConstructorInfo(this);
            methodRVA -= 4;
            constructors[tempcount].set_MethodImplementationFlags(mdb
                    .getShort(methodRVA));
            methodRVA += 2;
            constructors[tempcount].set_Attributes(flgs);
            methodRVA += 2;
            long nameoffset = mdb.getValue(methodRVA, heapSize[0]);
            methodRVA += heapSize[0];
            String strName = getNameString(nameoffset);
            constructors[tempcount].set_Name(strName);
            long signature = mdb.getValue(methodRVA, heapSize[2]);
            methodRVA += heapSize[2];
            long saveaddress = MetadataAddr + streamOffset[NumberOfStreams - 1]
                    + signature + 1;
            MethodBase base = (MethodBase) constructors[tempcount];
            base.set_CallingConvention(mdb.getByte(saveaddress++) + 1);
            int numberOfParams = (int) mdb.getByte(saveaddress++);
            Object[] sigObjs = getSignature(saveaddress);
            Type rety = (Type) sigObjs[0];
            saveaddress = ((Integer) sigObjs[1]).intValue();

            Type[] typearr = new Type[numberOfParams];
            for (int j = 0; j < numberOfParams; j++) {
                sigObjs = getSignature(saveaddress);
                typearr[j] = (Type) sigObjs[0];
                saveaddress = ((Integer) sigObjs[1]).intValue();
            }
            constructors[tempcount].set_ParamReType(typearr);
            int paramIndex = (int) mdb.getValue(methodRVA, paramHeap) - 1;
            methodRVA += paramHeap;
            constructors[tempcount].SetParamIndex(paramIndex);
            constructors[tempcount].SetParamCount(numberOfParams);
            constructors[tempcount].SetCustomAttributes((methIndex + i + 1) << 5);
            tempcount++;
        }
        ConstructorInfo[] constructorArray = new ConstructorInfo[tempcount];
        for (int i = 0; i < tempcount; i++) {
            constructorArray[i] = constructors[i];
        }
        return constructorArray;
    }

    /**
     * paramTypes supplies the type for every position. Only the first defParaCount positions also
     * consume a Param row for flags, sequence and name, so later positions keep just their type.
     * Flag bit 4096 makes SetDefaultValue look up a constant for the 0-based Param row paramIndex
     * + i.
     */
    public ParameterInfo[] GetParameterArray(int paramIndex, int paramCount,
                                             int defParaCount, Type[] paramTypes) {
        long paramRVA = mdInfo.paramRVA
                + (mdInfo.paramBlock * paramIndex);
        ParameterInfo[] paramArray = new ParameterInfo[paramCount];
        for (int i = 0; i < paramCount; i++) {
            paramArray[i] = new ParameterInfo(this);
            paramArray[i].set_ParameterType(paramTypes[i]);
            if (i < defParaCount) {
                long attrib = mdb.getShort(paramRVA);
                paramRVA += 2;
                paramArray[i].set_Attributes(attrib);
                if ((attrib & 4096L) != 0L) {
                    SetDefaultValue(paramArray[i], paramIndex + i);
                }
                paramArray[i].set_Position((int) mdb.getShort(paramRVA));
                paramRVA += 2;
                long nameoffset = mdb.getValue(paramRVA, heapSize[0]);
                paramRVA += heapSize[0];
                paramArray[i].set_Name(getNameString(nameoffset));
                paramArray[i].SetCustomAttributes(((paramIndex + i + 1) << 5) + 4);
            }
        }
        return paramArray;
    }

    /**
     * The event type coded index is rebuilt into a token the same way as the TypeDef extends
     * column, and row 0 leaves the handler type unset. SetMethodSemanticses then attaches the add,
     * remove and fire method rows, and custom attribute tag 0xa packs the 1-based event row.
     */
    public EventInfo[] GetEventArray(int eventIndex, int eventCount) {
        int codeHeap = mdInfo.eventCodeIndex;
        long eventRVA = mdInfo.eventRVA
                + (mdInfo.eventBlockSize * eventIndex);
        EventInfo[] eventArray = new EventInfo[eventCount];
        for (int i = 0; i < eventCount; i++) {
            eventArray[i] = new EventInfo(this);
            long eventFlag = mdb.getShort(eventRVA);
            eventRVA += 2;
            eventArray[i].set_Attributes(eventFlag);
            long nameoffset = mdb.getValue(eventRVA, heapSize[0]);
            eventRVA += heapSize[0];
            String evstr = getNameString(nameoffset);
            eventArray[i].set_Name(evstr);
            int extend = (int) mdb.getValue(eventRVA, codeHeap);
            eventRVA += codeHeap;
            int tokenVal = extend >> 2;
            if (tokenVal != 0) {
                int tokenType = (extend & 3) << 0x18;
                extend = tokenType + tokenVal;
                Type type = getRefType(extend);
                eventArray[i].set_EventHandlerType(type);
            }
            SetMethodSemanticses(null, eventArray[i], eventIndex + i);
            eventArray[i].SetCustomAttributes(((eventIndex + i + 1) << 5) + 0xa);
        }
        return eventArray;
    }

    /**
     * Assigns each EventMap row's event range to its parent type: the parent TypeDef row minus 2
     * indexes types, and the event list start minus 1 is 0-based. The count is the next map row's
     * 1-based start, minus 1, minus this start, and the last row runs to the end of the Event
     * table. Example: rows (parent 3, list 1) and (parent 5, list 4) give types[1] events 0 to 2.
     * The counts assume map rows follow event order.
     */
    private void mapEvents() {
        int typedTabHeap = getTabHeap(2);
        int eventTabHeap = getTabHeap(20);
        int count = Rows[18];
        long currentRVA = mdInfo.eventMapRVA;
        for (int i = 0; i < count; i++) {
            int parent = (int) mdb.getValue(currentRVA, typedTabHeap) - 2;
            currentRVA += typedTabHeap;
            int index = (int) mdb.getValue(currentRVA, eventTabHeap) - 1;
            currentRVA += eventTabHeap;
            types[parent].SetEventIndex(index);
            // The cursor moves to the next row's event column, reads it, then moves back to the
            // next row's start for the following iteration.
            if (i < count - 1) {
                currentRVA += typedTabHeap;
                types[parent].SetEventCount((((int) mdb.getValue(
                        currentRVA, eventTabHeap) - index) - 1));
                currentRVA += eventTabHeap;
                currentRVA = currentRVA - typedTabHeap - eventTabHeap;
            } else {
                types[parent].SetEventCount(Rows[20] - index);
            }
        }
    }

    /**
     * +3 skips the blob length byte, the property signature's leading byte and its parameter count
     * byte (each taken as one byte), landing on the property type. SetMethodSemanticses then
     * attaches the getter and setter rows, and tag 9 packs the 1-based property row.
     */
    public PropertyInfo[] GetPropertyArray(int propertyIndex, int propertyCount) {
        long propertyRVA = mdInfo.propertyRVA
                + (mdInfo.propertyBlock * propertyIndex);
        PropertyInfo[] propertyArray = new PropertyInfo[propertyCount];
        for (int i = 0; i < propertyCount; i++) {
            propertyArray[i] = new PropertyInfo(this);
            propertyArray[i].set_Attributes(mdb.getShort(propertyRVA));
            propertyRVA += 2;
            long nameoffset = mdb.getValue(propertyRVA, heapSize[0]);
            propertyRVA += heapSize[0];
            propertyArray[i].set_Name(getNameString(nameoffset));
            long signature = mdb.getValue(propertyRVA, heapSize[2]);
            propertyRVA += heapSize[2];
            long saveAdd = MetadataAddr + streamOffset[NumberOfStreams - 1]
                    + signature + 3;
            Type proType = (Type) getSignature(saveAdd)[0];
            propertyArray[i].set_PropertyType(proType);
            SetMethodSemanticses(propertyArray[i], null,
                    propertyIndex + i);
            propertyArray[i].SetCustomAttributes(((propertyIndex + i + 1) << 5) + 9);
        }
        return propertyArray;
    }

    /**
     * Same walk as mapEvents, over PropertyMap rows and the Property table: parent minus 2 selects
     * the type, and the count comes from the next row's list start or from the end of the table.
     */
    private void mapProperties() {
        int typeTabHeap = getTabHeap(2);
        int proTabHeap = getTabHeap(23);
        int count = Rows[21];
        long currentRVA = mdInfo.proMapRVA;
        for (int i = 0; i < count; i++) {
            int parent = (int) mdb.getValue(currentRVA, typeTabHeap) - 2;
            currentRVA += typeTabHeap;
            int index = (int) mdb.getValue(currentRVA, proTabHeap) - 1;
            currentRVA += proTabHeap;
            types[parent].SetPropertyIndex(index);
            if (i < count - 1) {
                currentRVA += typeTabHeap;
                types[parent].SetPropertyCount((((int) mdb.getValue(
                        currentRVA, proTabHeap) - index) - 1));
                currentRVA += proTabHeap;
                currentRVA = currentRVA - typeTabHeap - proTabHeap;
            } else {
                types[parent].SetPropertyCount(Rows[23] - index);
            }
        }
    }

    /**
     * Reads each ManifestResource row's offset, flags, name and implementation index in order,
     * storing only the flags and the name. The result is cached after the first call.
     */
    public ManifestResourceInfo[] GetManifestResources() {
        if (manifestResources != null)
            return manifestResources;
        int count = Rows[40];
        manifestResources = new ManifestResourceInfo[count];
        if (count == 0)
            return manifestResources;
        long mrsrcRVA = mdInfo.mrsrcRVA;
        int impCodeHeap = mdInfo.impCodeIndex;
        for (int i = 0; i < count; i++) {
            manifestResources[i] = new ManifestResourceInfo();

            int offset = (int) mdb.getInt(mrsrcRVA);
            mrsrcRVA += 4;
            int flags = (int) mdb.getInt(mrsrcRVA);
            mrsrcRVA += 4;
            manifestResources[i].set_ResourceLocation(flags);

            long nameoffset = mdb.getValue(mrsrcRVA, heapSize[0]);
            mrsrcRVA += heapSize[0];
            String resName = getNameString(nameoffset);
            manifestResources[i].set_FileName(resName);

            int implvalue = (int) mdb.getValue(mrsrcRVA, impCodeHeap);
            mrsrcRVA += impCodeHeap;
        }
        return manifestResources;
    }

    /**
     * Each InterfaceImpl row adds one interface to the type at TypeDef row minus 2, so a type with
     * several interfaces receives several SetInterfaces calls. The interface coded index is
     * rebuilt into a token as for base types, and getRefType may return null for a reference it
     * cannot resolve.
     */
    private void mapInterfaces() {
        int count = Rows[9];
        if (count != 0) {
            int codeHeap = mdInfo.interfaceCode;
            int typedefHeap = getTabHeap(2);
            Type interType = null;
            long currentPosition = mdInfo.interfaceRVA;
            for (int i = 0; i < count; i++) {
                int index = (int) mdb.getValue(currentPosition, typedefHeap) - 2;
                currentPosition += typedefHeap;
                int token = (int) mdb.getValue(currentPosition, codeHeap);
                currentPosition += codeHeap;
                int extend = (token & 3);
                token = (token >> 2) + (extend << 24);
                interType = getRefType(token);
                types[index].SetInterfaces(interType);
            }
        }
    }

    /**
     * Links both directions, the nested type's declaring type and the enclosing type's nested
     * list, with both rows converted by subtracting 2.
     */
    private void mapNestedClasses() {
        int count = Rows[41];
        if (count != 0) {
            long currentPosition = mdInfo.nestedclsRVA;
            int typedTabHeap = getTabHeap(2);
            for (int i = 0; i < count; i++) {
                int netcls = (int) mdb.getValue(currentPosition, typedTabHeap) - 2;
                currentPosition += typedTabHeap;
                Type nestedType = types[netcls];
                int encls = (int) mdb.getValue(currentPosition, typedTabHeap) - 2;
                currentPosition += typedTabHeap;
                Type encloseType = types[encls];
                nestedType.set_DeclaringType(encloseType);
                encloseType.SetNestedTypes(nestedType);
            }
        }
    }

    /**
     * Builds a MethodBase from the 0-based MemberRef row. The class column has three tag bits: 1
     * TypeRef, 2 ModuleRef, 3 MethodDef and 4 TypeSpec, each resolved to a Type. The result is
     * named with that Type's full name rather than the member name; printValue loads the attribute
     * class by this name.
     */
    private MethodBase parserMembers(int index) {
        if (index > Rows[10]) {
            return null;
        }
        Type obj = null;
        long currentRVA = mdInfo.memberRVA;
        int blockSize = mdInfo.memBlockSize;
        int codeHeap = mdInfo.memCodeIndex;
        long currentPosition = currentRVA + index * blockSize;
        int cls = (int) mdb.getValue(currentPosition, codeHeap);
        currentPosition += codeHeap;
        int tokenVal = cls >> 3;
        if (tokenVal != 0) {
            int tokenType = cls & 7;
            switch (tokenType) {
                case 1:
                    obj = getRefType(0x1000000 + tokenVal); // LargerTypeREF
                    break;
                case 2:
                    obj = parserCustomModule(tokenVal - 1);
                    break;
                // A MethodDef parent's owning type is found by binary search over the types'
                // method ranges. The upper bound starts at the method row, capped at the last
                // type; if that type starts at or before the method, it is the owner. Otherwise
                // the interval is halved until some type's [start, start + count) contains the
                // method. Example, starts 0, 2, 5, 9 and target 6: type 3 starts at 9, type 1
                // covers 2 to 4 so min rises, and type 2 (5 to 8) is chosen.
                case 3: {
                    int indexNum = tokenVal - 1;
                    if (indexNum >= Rows[2] - 1) {
                        indexNum = Rows[2] - 2;
                    }
                    int objtype = tokenVal - 1;
                    int min = 0;
                    int max = indexNum;
                    indexNum = (min + max) / 2;
                    Type tempTy = GetTypes()[max];
                    int methodindex = tempTy.GetMethodIndex();
                    if (methodindex > objtype) {
                        while (true) {
                            tempTy = GetTypes()[indexNum];
                            methodindex = tempTy.GetMethodIndex();
                            int methodcount = tempTy.GetMethodCount();
                            if ((methodindex <= objtype)
                                    && ((methodindex + methodcount) > objtype)) {
                                break;
                            }
                            if ((methodindex + methodcount) <= objtype) {
                                min = indexNum;
                            } else {
                                max = indexNum;
                            }
                            indexNum = (min + max) / 2;
                        }
                    }
                    obj = tempTy;
                    break;
                }
                case 4:
                    obj = getRefType(0x2000000 + tokenVal); // LargerTypeSPEC
                    break;
                default:
                    break;
            }
        }
        // The name index is read and ignored. Here the calling convention is the first signature
        // byte as-is, whereas GetMethodArray adds 1. Parameter types are decoded into
        // ParameterInfo objects in signature order.
        MethodBase consMeth = new MethodBase();
        mdb.getValue(currentPosition, heapSize[0]);
        currentPosition += heapSize[0];
        long signature = mdb.getValue(currentPosition, heapSize[2]);
        currentPosition += heapSize[2];
        long address = MetadataAddr + streamOffset[NumberOfStreams - 1]
                + signature + 1;
        consMeth.set_CallingConvention(mdb.getByte(address++));
        int numberOfParams = (int) mdb.getByte(address++);
        Object[] sigObjs = getSignature(address);
        consMeth.set_ReturnType((Type) sigObjs[0]);
        address = ((Integer) sigObjs[1]).intValue();
        Type[] typearr = new Type[numberOfParams];
        ParameterInfo[] parms = new ParameterInfo[numberOfParams];
        for (int j = 0; j < numberOfParams; j++) {
            parms[j] = new ParameterInfo();
            sigObjs = getSignature(address);
            typearr[j] = (Type) sigObjs[0];
            address = ((Integer) sigObjs[1]).intValue();
            parms[j].set_ParameterType(typearr[j]);
        }
        sigObjs = null;
        consMeth.SetParams(parms);
        consMeth.set_Name(obj.get_FullName());
        return consMeth;
    }

    /**
     * Returns only the names. Each row's name column is reached directly as the row's end minus
     * the widths of name, culture and hash; with 2-byte indexes a row is 20 bytes and the name
     * sits at byte 14.
     */
    public String[] GetallAssemblyRefs() {
        int assrefCount = Rows[35];
        String[] assNames = new String[assrefCount];
        if (assrefCount == 0) {
            return assNames;
        }
        long currentRVA = mdInfo.assemblyRefRVA;
        int block = 2 * heapSize[0] + heapSize[2];
        int blockSize = 12 + block + heapSize[2];
        for (int i = 0; i < assrefCount; i++) {
            long currentPosition = currentRVA + (i + 1) * blockSize - block;
            long nameoffset = mdb.getValue(currentPosition, heapSize[0]);
            currentPosition += heapSize[0];
            assNames[i] = getNameString(nameoffset);
        }
        return assNames;
    }

    /**
     * The first call builds a table from every TypeRef's full name to the name of its resolution
     * scope and answers from it; later calls only look names up. With no TypeRef rows the table
     * stays empty, so this call and all later ones return null.
     */
    public String GetAssemblyRefName(String typeRefName) {
        if (assRefNameTab != null) {
            return (String) assRefNameTab.get(typeRefName);
        }
        assRefNameTab = new Hashtable();
        // typeRef table
        int tyrefCount = Rows[1];
        if (tyrefCount == 0) {
            return null;
        }
        Hashtable tyrefIndexTab = new Hashtable();
        int tyrefCodeHeap = mdInfo.typeRefCodeIndex;
        long tyrefCurrentRVA = mdInfo.typeRefRVA;
        int tyrefBlockSize = tyrefCodeHeap + 2 * heapSize[0];
        String assName = "";

        // assemblyref table
        int assBlock = 2 * heapSize[0] + heapSize[2];
        int assBlockSize = 12 + assBlock + heapSize[2];

        boolean[] assflgs = new boolean[Rows[35]];
        boolean[] modflgs = new boolean[Rows[26]];

        for (int index = 0; index < tyrefCount; index++) {
            // typeref
            long currentPosition = tyrefCurrentRVA + (index * tyrefBlockSize);
            int rescop = (int) mdb.getValue(currentPosition, tyrefCodeHeap);
            currentPosition += tyrefCodeHeap;
            long tyrefnameOffset = mdb.getValue(currentPosition, heapSize[0]);
            currentPosition += heapSize[0];
            long tyrefnamespaceOffset = mdb.getValue(currentPosition,
                    heapSize[0]);
            currentPosition += heapSize[0];
            String typeName = getNameString(tyrefnameOffset);
            String strNameSpace = getNameString(tyrefnamespaceOffset);
            if (strNameSpace != null) {
                typeName = strNameSpace + "." + typeName;
            }

            // assembly ref table
            int reftoken = (rescop >> 2) - 1;
            // The resolution scope has 2 tag bits: 0 Module, 1 ModuleRef, 2 AssemblyRef and 3
            // another TypeRef. For tag 3 the scope name comes from tyrefIndexTab, which is keyed
            // by the decimal index of the referenced TypeRef row, so it is found only when that
            // row came earlier in the table.
            int refty = rescop & 3;
            if (refty == 1 || refty == 2) {
                if (refty == 1) {
                    modflgs[reftoken] = true;
                    currentPosition = mdInfo.moduleRefRVA + reftoken * heapSize[0]; // modref
                    long nameoffset = mdb.getValue(currentPosition, heapSize[0]);
                    currentPosition += heapSize[0];
                    assName = getNameString(nameoffset);
                } else if (refty == 2) {
                    assflgs[reftoken] = true;
                    // The AssemblyRef name column is reached as in GetallAssemblyRefs: the end of
                    // the row minus the name, culture and hash widths.
                    currentPosition = mdInfo.assemblyRefRVA + (reftoken + 1)
                            * assBlockSize - assBlock;
                    long nameoffset = mdb.getValue(currentPosition, heapSize[0]);
                    currentPosition += heapSize[0];
                    assName = getNameString(nameoffset);
                }
            } else if (refty == 3) {
                assName = (String) tyrefIndexTab.get(String.valueOf(reftoken));
            } else if (refty == 0) {
                int modulecount = Rows[0];
                if (modulecount != 0
                        && reftoken <= modulecount) {
                    long moduleRVA = mdInfo.moduleRVA;
                    moduleRVA += ((2 + heapSize[0] + 3 * heapSize[1]) * reftoken);
                    currentPosition = moduleRVA + 2;
                    long nameOff = mdb.getValue(currentPosition, heapSize[0]);
                    currentPosition += heapSize[0];
                    assName = getNameString(nameOff);
                }
            }
            tyrefIndexTab.put(String.valueOf(index), assName);
            assRefNameTab.put(typeName, assName);
        }
        return (String) assRefNameTab.get(typeRefName);
    }

    /**
     * Resolves a 0-based ModuleRef row to a Type by passing its name to GetRuntimeType, which
     * returns null when no Java class matches. Rows past the table end also return null.
     */
    private Type parserCustomModule(int index) {
        if (index > Rows[26]) {
            return null;
        }
        long currentRVA = mdInfo.moduleRefRVA;
        currentRVA += index * heapSize[0];
        long nameoffset = mdb.getValue(currentRVA, heapSize[0]);
        currentRVA += heapSize[0];
        String strName = getNameString(nameoffset);
        return GetRuntimeType(strName);
    }

    /**
     * token is a packed parent value (row << 5 plus tag), as passed to SetCustomAttributes. Rows
     * are scanned assuming they are sorted by parent: smaller parents are passed over, equal ones
     * are collected, and the first larger parent ends the scan. A decoding failure prints its
     * stack trace and leaves null in that slot, and no matching row gives an empty array.
     */
    public Object[] GetCustomAttributes(long token) {
        int count = Rows[12];
        if (count == 0) {
            return new Object[0];
        }
        long currentRVA = mdInfo.customRVA;
        int blockSize = mdInfo.customBlockSize;
        int parentHeap = mdInfo.custpaCodeIndex;
        int typeHeap = mdInfo.custtyCodeIndex;
        Object[] custObj = new Object[0];
        for (int i = 0; i < count; i++) {
            long currentPosition = currentRVA + i * blockSize;
            long parent = mdb.getValue(currentPosition, parentHeap);
            currentPosition += parentHeap;
            if (parent >= token) {
                if (parent > token) {
                    return custObj;
                }
                int leng = custObj.length;
                Object[] newObj = new Object[leng + 1];
                if (leng != 0) {
                    System.arraycopy(custObj, 0, newObj, 0, leng);
                }
                int typetoken = (int) mdb.getValue(currentPosition, typeHeap);
                currentPosition += typeHeap;
                // The type coded index has 3 tag bits: tag 2 is a MethodDef constructor and tag 3
                // a MemberRef, and the shifted value minus 1 is the 0-based row. Any other tag
                // leaves customMeth null.
                int objtype = (typetoken >> 3) - 1;
                typetoken = typetoken & 7;
                MethodBase customMeth = null;
                if (typetoken == 2 || typetoken == 3) {
                    if (typetoken == 2) {
                        int indexNum = objtype;
                        // The constructor row's declaring type is found with the same method-range
                        // search as parserMembers. Its full name becomes the MethodBase name,
                        // which is the class printValue loads.
                        customMeth = GetConstructorArray(objtype, 1)[0];
                        if (indexNum >= Rows[2] - 1) {
                            indexNum = Rows[2] - 2;
                        }
                        int min = 0;
                        int max = indexNum;
                        indexNum = (min + max) / 2;
                        Type tempTy = GetTypes()[max];
                        int methodindex = tempTy.GetMethodIndex();
                        if (methodindex > objtype) {
                            while (true) {
                                tempTy = GetTypes()[indexNum];
                                methodindex = tempTy.GetMethodIndex();
                                int methodcount = tempTy.GetMethodCount();
                                if ((methodindex <= objtype)
                                        && ((methodindex + methodcount) > objtype)) {
                                    break;
                                }
                                if ((methodindex + methodcount) <= objtype) {
                                    min = indexNum;
                                } else {
                                    max = indexNum;
                                }
                                indexNum = (min + max) / 2;
                            }
                        }
                        customMeth.set_Name(tempTy.get_FullName());
                    } else {
                        customMeth = parserMembers(objtype);
                    }
                }
                // The value blob's length is read as for public keys (one byte, or the next byte
                // after a first byte with a 10 prefix). A 2-byte prolog follows and is read and
                // skipped, so printValue starts at the first argument.
                long tyval = mdb.getValue(currentPosition, heapSize[2]) - 1;
                currentPosition += heapSize[2];
                long address = MetadataAddr + streamOffset[NumberOfStreams - 1]
                        + tyval + 1;
                int len = (int) mdb.getByte(address++);
                if ((len & 192) == 128) {
                    len = (int) mdb.getByte(address++);
                }
                mdb.getShort(address);
                address += 2;
                try {
                    newObj[leng] = printValue(address, customMeth);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                custObj = newObj;
                if (i == count - 1) {
                    return custObj;
                }
            }
        }
        return new Object[0];
    }

    /**
     * Decodes an attribute value that starts after the prolog. Fixed arguments come first, one per
     * constructor parameter, and printType turns them into parallel Class and value arrays. The
     * Java class named by methty is loaded and constructed with those arrays. A 2-byte count of
     * named arguments follows, and each one is applied to the new instance as a field or a set_
     * property. A failing lookup or constructor prints its stack trace and leaves the result null.
     */
    private Object printValue(long address, MethodBase methty) {
        long currentPosition = address;
        ParameterInfo[] pparams = methty.GetParameters();
        int len = 0;
        if (pparams != null) {
            len = pparams.length;
        }
        MetaDataInfo mdInfoObj = new MetaDataInfo();
        Class[] parameterTypes = new Class[len];
        Object[] parameterValues = new Object[len];
        Class customCls = null;
        Object customObj = null;
        mdInfoObj.isProperty = false;
        // mdInfoObj.cusparamRVA is the shared cursor. printType starts reading there and writes
        // back the position after what it consumed, so currentPosition is reloaded from it after
        // every call.
        mdInfoObj.cusparamRVA = currentPosition;
        for (int i = 0; i < len; i++) {
            Type paramType = pparams[i].get_ParameterType();
            paramType.get_FullName();
            printType(mdInfoObj, paramType, 0, 0, true, false);
            parameterTypes[i] = mdInfoObj.pType;
            parameterValues[i] = mdInfoObj.pValue;
        }
        currentPosition = mdInfoObj.cusparamRVA;
        try {
            String methodName = methty.get_Name();
            customCls = getRealClass(methodName, false);
            Constructor customCtor = customCls.getConstructor(parameterTypes);
            customObj = customCtor.newInstance(parameterValues);
            mdInfoObj.cusObj = customObj;
            mdInfoObj.cusCls = customCls;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Each named argument starts with a kind byte, where 84 marks a property and anything else
        // a field, then a type byte. A type byte of 29 means an array, and the element type byte
        // follows it.
        int numflds = (int) mdb.getShort(currentPosition);
        currentPosition += 2;
        for (int j = 0; j < numflds; j++) {
            int valfield = (int) mdb.getByte(currentPosition++);
            int tyflg = (int) mdb.getByte(currentPosition++);
            boolean isarr = false;
            if (tyflg == 29) {
                isarr = true;
                tyflg = (int) mdb.getByte(currentPosition++);
            }
            mdInfoObj.isProperty = false;
            // For type 85, printType itself reads the enum type name, the member name and the
            // value. Arrays pass 2 as fdArr together with isfieldArr true.
            if (tyflg == 85) {
                if (valfield == 84) {
                    mdInfoObj.isProperty = true;
                }
                int arr = 0;
                if (isarr)
                    arr = 2;
                mdInfoObj.cusparamRVA = currentPosition;
                printType(mdInfoObj, null, tyflg, arr, isarr, false);
                currentPosition = mdInfoObj.cusparamRVA;
            } else {
                // For other types the member name is a length byte followed by that many one-byte
                // characters. A property turns into a call to set_ plus the name, and a field is
                // looked up as a public Java field on the attribute class. For arrays a 4-byte
                // element count follows the name and is passed as fdArr.
                int fdlen = (int) mdb.getByte(currentPosition++);
                char[] fdname = new char[fdlen];
                for (int sig = 0; sig < fdlen; sig++) {
                    fdname[sig] = (char) mdb.getByte(currentPosition++);
                }
                if (valfield == 84) {
                    mdInfoObj.isProperty = true;
                    mdInfoObj.proName = "set_".concat(String.valueOf(fdname));
                } else {
                    try {
                        mdInfoObj.cusField = customCls.getField(String
                                .valueOf(fdname));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                int arrty = 0;
                if (isarr) {
                    arrty = (int) mdb.getInt(currentPosition);
                    currentPosition += 4;
                }
                mdInfoObj.cusparamRVA = currentPosition;
                printType(mdInfoObj, null, tyflg, arrty, false, false);
                currentPosition = mdInfoObj.cusparamRVA;
            }
        }
        Object obj = mdInfoObj.cusObj;
        mdInfoObj = null;
        return obj;
    }

    /**
     * Decodes one serialized value at mdInfoObj.cusparamRVA and leaves the position after it
     * there. tyflg 0 derives the type from paramType's name; otherwise tyflg is the type byte.
     * fdArr is an element count, isfieldArr true returns results in pType and pValue instead of
     * writing cusField, and isDefaultValue wraps scalars in the system value types. The return
     * value is the integer read, which the default case uses for enum values.
     */
    private long printType(MetaDataInfo mdInfoObj, Type paramType, int tyflg,
                           int fdArr, boolean isfieldArr, boolean isDefaultValue) {
        long currentPosition = mdInfoObj.cusparamRVA;
        long returnValue = 0;
        String paramName = null;
        if (paramType != null) {
            paramName = paramType.get_FullName();
        }
        int flg = 0;
        boolean isArray = false;
        boolean isObject = false;
        int arrparam = 1;
        boolean isProperty = mdInfoObj.isProperty;
        // An element count with isfieldArr true means this call builds the array itself.
        if (isfieldArr && (fdArr != 0)) {
            arrparam = fdArr;
            isArray = true;
        }
        // Chooses the case from the name: a prefix match against MapElementType entries 2 to 14
        // picks it, so "System.Int32[]" matches entry 8. A "[]" suffix makes the element count the
        // next 4 bytes, System.Type selects case 80, and System.Object reads the actual type byte
        // from the blob.
        if (tyflg == 0) {
            for (int i = 2; i < 15; i++) {
                if (paramName.startsWith(MapElementType[i])) {
                    flg = i;
                    break;
                }
            }
            if (paramName.endsWith("[]")) {
                arrparam = (int) mdb.getInt(currentPosition);
                currentPosition += 4;
                String substr = paramName;
                paramName = substr.substring(0, substr.indexOf("["));
                isArray = true;
            }
            if (paramName.endsWith("System.Type")) {
                flg = 80;
            } else if (paramName.trim().startsWith("System.Object")) {
                isObject = true;
                flg = (int) mdb.getByte(currentPosition++);
            }
        } else {
            flg = tyflg;
        }
        // Type 81 means the real type byte follows. In a named array of this type each element
        // carries its own type byte, with 29 again introducing a nested array and its count. The
        // collected Object[] is then assigned through a set_ method taking Object[], or directly
        // to the field.
        if (flg == 81) {
            if (!isfieldArr && (fdArr != 0)) {
                Object[] fdarrObj = new Object[fdArr];
                for (int far = 0; far < fdArr; far++) {
                    flg = (int) mdb.getByte(currentPosition++);
                    if (flg == 29) {
                        flg = (int) mdb.getByte(currentPosition++);
                        int subfdarr = (int) mdb.getInt(currentPosition);
                        currentPosition += 4;
                        mdInfoObj.cusparamRVA = currentPosition;
                        printType(mdInfoObj, null, flg, subfdarr, false, false);
                        currentPosition = mdInfoObj.cusparamRVA;
                    } else {
                        mdInfoObj.cusparamRVA = currentPosition;
                        printType(mdInfoObj, null, flg, 0, true, false);
                        currentPosition = mdInfoObj.cusparamRVA;
                    }
                    fdarrObj[far] = mdInfoObj.pValue;
                }
                try {
                    if (isProperty) {
                        Class[] setParamtys = new Class[1];
                        setParamtys[0] = (objectArrayClass == null) ? (objectArrayClass = loadClass("[Ljava.lang.Object;"))
                                : objectArrayClass;
                        Method propertyMeth = mdInfoObj.cusCls
                                .getDeclaredMethod(mdInfoObj.proName, setParamtys);
                        propertyMeth.invoke(mdInfoObj.cusObj, fdarrObj);
                    } else {
                        mdInfoObj.cusField.set(mdInfoObj.cusObj, fdarrObj);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                mdInfoObj.cusparamRVA = currentPosition;
                return returnValue;
            }
            flg = (int) mdb.getByte(currentPosition++);
        } else if (!isfieldArr && (fdArr != 0)) {
            mdInfoObj.cusparamRVA = currentPosition;
            printType(mdInfoObj, null, flg, fdArr, true, false);
            currentPosition = mdInfoObj.cusparamRVA;
            try {
                if (isProperty) {
                    Object[] proValues = new Object[1];
                    proValues[0] = mdInfoObj.pValue;
                    Class[] setParamtys = new Class[1];
                    setParamtys[0] = mdInfoObj.pType;
                    Method propertyMeth = mdInfoObj.cusCls
                            .getDeclaredMethod(mdInfoObj.proName, setParamtys);
                    propertyMeth.invoke(mdInfoObj.cusObj, proValues);
                } else {
                    mdInfoObj.cusField.set(mdInfoObj.cusObj, mdInfoObj.pValue);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            mdInfoObj.cusparamRVA = currentPosition;
            return returnValue;
        }
        // Every case follows one pattern. With isArray it reads arrparam elements into a Java
        // primitive or String array and returns. A scalar is either handed back in pValue (when
        // isfieldArr or isProperty, after which the setter block below the switch runs) or written
        // to cusField and returned. isObject reports java.lang.Object as pType so that a
        // constructor taking Object matches.
        switch (flg) {
            case 2: // boolean
                if (isArray) {
                    boolean[] barr = new boolean[arrparam];
                    for (int b = 0; b < arrparam; b++) {
                        int bol = (int) mdb.getByte(currentPosition++);
                        boolean bool = (bol == 1) ? true : false;
                        barr[b] = bool;
                    }
                    if (isObject) {
                        mdInfoObj.pType = (objectClass == null) ? (objectClass = loadClass("java.lang.Object"))
                                : objectClass;
                    } else {
                        mdInfoObj.pType = (boolArrayClass == null) ? (boolArrayClass = loadClass("[Z"))
                                : boolArrayClass;
                    }
                    mdInfoObj.pValue = barr;
                    mdInfoObj.cusparamRVA = currentPosition;
                    return returnValue;
                } else {
                    // A boolean is one byte; only the value 1 is true, and every other byte is
                    // false.
                    int bol = (int) mdb.getByte(currentPosition++);
                    boolean bool = (bol == 1) ? true : false;
                    if (isfieldArr || isProperty) {
                        if (isDefaultValue) {
                            mdInfoObj.pValue = new BOolean(bool);
                        } else {
                            mdInfoObj.pType = boolean.class;
                            mdInfoObj.pValue = new Boolean(bool);
                        }
                        break;
                    } else {
                        try {
                            mdInfoObj.cusField.setBoolean(mdInfoObj.cusObj,
                                    bool);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        mdInfoObj.cusparamRVA = currentPosition;
                        return returnValue;
                    }
                }
            case 3: // char
                if (isArray) {
                    char[] ch = new char[arrparam];
                    for (int b = 0; b < arrparam; b++) {
                        ch[b] = (char) (int) mdb.getShort(currentPosition);
                        currentPosition += 2;
                    }
                    if (isObject) {
                        mdInfoObj.pType = (objectClass == null) ? (objectClass = loadClass("java.lang.Object"))
                                : objectClass;
                    } else {
                        mdInfoObj.pType = (charArrayClass == null) ? (charArrayClass = loadClass("[C"))
                                : charArrayClass;
                    }
                    mdInfoObj.pValue = ch;
                    mdInfoObj.cusparamRVA = currentPosition;
                    return returnValue;
                } else {
                    if (isfieldArr || isProperty) {
                        mdInfoObj.pType = char.class;
                        mdInfoObj.pValue = new Char((char) (int) mdb
                                .getShort(currentPosition));
                        currentPosition += 2;
                        break;
                    } else {
                        try {
                            mdInfoObj.cusField.setChar(mdInfoObj.cusObj,
                                    (char) (int) mdb.getShort(currentPosition));
                            currentPosition += 2;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        mdInfoObj.cusparamRVA = currentPosition;
                        return returnValue;
                    }
                }
            case 4: // sbyte
                if (isArray) {
                    byte[] bb = new byte[arrparam];
                    for (int b = 0; b < arrparam; b++) {
                        bb[b] = (byte) (int) mdb.getByte(currentPosition++);
                    }
                    if (isObject) {
                        mdInfoObj.pType = (objectClass == null) ? (objectClass = loadClass("java.lang.Object"))
                                : objectClass;
                    } else {
                        mdInfoObj.pType = (byteArrayClass == null) ? (byteArrayClass = loadClass("[B"))
                                : byteArrayClass;
                    }
                    mdInfoObj.pValue = bb;
                    mdInfoObj.cusparamRVA = currentPosition;
                    return returnValue;
                } else {
                    if (isfieldArr || isProperty) {
                        returnValue = mdb.getByte(currentPosition++);
                        if (isDefaultValue) {
                            mdInfoObj.pValue = new SByte((byte) returnValue);
                        } else {
                            mdInfoObj.pType = byte.class;
                            mdInfoObj.pValue = new Byte((byte) returnValue);
                        }
                        break;
                    } else {
                        try {
                            mdInfoObj.cusField.setByte(mdInfoObj.cusObj,
                                    (byte) mdb.getByte(currentPosition++));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        mdInfoObj.cusparamRVA = currentPosition;
                        return returnValue;
                    }
                }
            case 5: // byte
                if (isArray) {
                    byte[] ub = new byte[arrparam];
                    for (int b = 0; b < arrparam; b++) {
                        ub[b] = (byte) (int) mdb.getByte(currentPosition++);
                    }
                    if (isObject) {
                        mdInfoObj.pType = (objectClass == null) ? (objectClass = loadClass("java.lang.Object"))
                                : objectClass;
                    } else {
                        mdInfoObj.pType = (byteArrayClass == null) ? (byteArrayClass = loadClass("[B"))
                                : byteArrayClass;
                    }
                    mdInfoObj.pValue = ub;
                    mdInfoObj.cusparamRVA = currentPosition;
                    return 0;
                } else {
                    if (isfieldArr || isProperty) {
                        returnValue = mdb.getByte(currentPosition++);
                        if (isDefaultValue) {
                            mdInfoObj.pValue = new BYte((byte) returnValue);
                        } else {
                            mdInfoObj.pType = byte.class;
                            mdInfoObj.pValue = new Byte((byte) returnValue);
                        }
                        // Masking keeps the low 8 bits, so returnValue stays within 0 to 255
                        // whatever sign the read produced.
                        returnValue = returnValue & 255;
                        break;
                    } else {
                        try {
                            mdInfoObj.cusField.setByte(mdInfoObj.cusObj,
                                    (byte) mdb.getByte(currentPosition++));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        mdInfoObj.cusparamRVA = currentPosition;
                        return 0;
                    }
                }
            case 6: // short
                if (isArray) {
                    short[] int16Values = new short[arrparam];
                    for (int b = 0; b < arrparam; b++) {
                        int16Values[b] = (short) (int) mdb
                                .getShort(currentPosition);
                        currentPosition += 2;
                    }
                    if (isObject) {
                        mdInfoObj.pType = (objectClass == null) ? (objectClass = loadClass("java.lang.Object"))
                                : objectClass;
                    } else {
                        mdInfoObj.pType = (shortArrayClass == null) ? (shortArrayClass = loadClass("[S"))
                                : shortArrayClass;
                    }
                    mdInfoObj.pValue = int16Values;
                    mdInfoObj.cusparamRVA = currentPosition;
                    return 0;
                } else {
                    if (isfieldArr || isProperty) {
                        returnValue = mdb.getShort(currentPosition);
                        currentPosition += 2;
                        if (isDefaultValue) {
                            mdInfoObj.pValue = new Int16((short) returnValue);
                        } else {
                            mdInfoObj.pType = short.class;
                            mdInfoObj.pValue = new Short((short) returnValue);
                        }
                        break;
                    } else {
                        try {
                            mdInfoObj.cusField
                                    .setShort(
                                            mdInfoObj.cusObj,
                                            (short) (int) mdb
                                                    .getShort(currentPosition));
                            currentPosition += 2;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        mdInfoObj.cusparamRVA = currentPosition;
                        return 0;
                    }
                }
            case 7: // ushort
                if (isArray) {
                    short[] uint16Values = new short[arrparam];
                    for (int b = 0; b < arrparam; b++) {
                        uint16Values[b] = (short) (int) mdb
                                .getShort(currentPosition);
                        currentPosition += 2;
                    }
                    if (isObject) {
                        mdInfoObj.pType = (objectClass == null) ? (objectClass = loadClass("java.lang.Object"))
                                : objectClass;
                    } else {
                        mdInfoObj.pType = (shortArrayClass == null) ? (shortArrayClass = loadClass("[S"))
                                : shortArrayClass;
                    }
                    mdInfoObj.pValue = uint16Values;
                    mdInfoObj.cusparamRVA = currentPosition;
                    return 0;
                } else {
                    if (isfieldArr || isProperty) {
                        returnValue = mdb.getShort(currentPosition);
                        currentPosition += 2;
                        if (isDefaultValue) {
                            mdInfoObj.pValue = new UInt16((short) returnValue);
                        } else {
                            mdInfoObj.pType = short.class;
                            mdInfoObj.pValue = new Short((short) returnValue);
                        }
                        // Masking keeps the low 16 bits, so returnValue stays within 0 to 65535.
                        returnValue = returnValue & 65535;
                        break;
                    } else {
                        try {
                            mdInfoObj.cusField
                                    .setShort(
                                            mdInfoObj.cusObj,
                                            (short) (int) mdb
                                                    .getShort(currentPosition));
                            currentPosition += 2;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        mdInfoObj.cusparamRVA = currentPosition;
                        return 0;
                    }
                }
            case 8: // int
                if (isArray) {
                    int[] int32Values = new int[arrparam];
                    for (int b = 0; b < arrparam; b++) {
                        int32Values[b] = (int) mdb.getInt(currentPosition);
                        currentPosition += 4;
                    }
                    if (isObject) {
                        mdInfoObj.pType = (objectClass == null) ? (objectClass = loadClass("java.lang.Object"))
                                : objectClass;
                    } else {
                        mdInfoObj.pType = (intArrayClass == null) ? (intArrayClass = loadClass("[I"))
                                : intArrayClass;
                    }
                    mdInfoObj.pValue = int32Values;
                    mdInfoObj.cusparamRVA = currentPosition;
                    return 0;
                } else {
                    if (isfieldArr || isProperty) {
                        returnValue = mdb.getInt(currentPosition);
                        currentPosition += 4;
                        if (isDefaultValue) {
                            mdInfoObj.pValue = new Int32((int) returnValue);
                        } else {
                            mdInfoObj.pType = int.class;
                            mdInfoObj.pValue = new Integer((int) returnValue);
                        }
                        break;
                    } else {
                        try {
                            mdInfoObj.cusField.setInt(mdInfoObj.cusObj,
                                    (int) mdb.getInt(currentPosition));
                            currentPosition += 4;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        mdInfoObj.cusparamRVA = currentPosition;
                        return 0;
                    }
                }
            case 9: // uint
                if (isArray) {
                    int[] uint32Values = new int[arrparam];
                    for (int b = 0; b < arrparam; b++) {
                        uint32Values[b] = (int) mdb.getInt(currentPosition);
                        currentPosition += 4;
                    }
                    if (isObject) {
                        mdInfoObj.pType = (objectClass == null) ? (objectClass = loadClass("java.lang.Object"))
                                : objectClass;
                    } else {
                        mdInfoObj.pType = (intArrayClass == null) ? (intArrayClass = loadClass("[I"))
                                : intArrayClass;
                    }
                    mdInfoObj.pValue = uint32Values;
                    mdInfoObj.cusparamRVA = currentPosition;
                    return 0;
                } else {
                    if (isfieldArr || isProperty) {
                        returnValue = mdb.getInt(currentPosition);
                        currentPosition += 4;
                        if (isDefaultValue) {
                            mdInfoObj.pValue = new UInt32((int) returnValue);
                        } else {
                            mdInfoObj.pType = int.class;
                            mdInfoObj.pValue = new Integer((int) returnValue);
                        }
                        // Masking keeps the low 32 bits, so returnValue stays within 0 to
                        // 4294967295 in the long.
                        returnValue = returnValue & 0x0ffffffff;
                        break;
                    } else {
                        try {
                            mdInfoObj.cusField.setInt(mdInfoObj.cusObj,
                                    (int) mdb.getInt(currentPosition));
                            currentPosition += 4;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        mdInfoObj.cusparamRVA = currentPosition;
                        return 0;
                    }
                }
            case 10: // long
                if (isArray) {
                    long[] int64Values = new long[arrparam];
                    for (int b = 0; b < arrparam; b++) {
                        int64Values[b] = mdb.getLong(currentPosition);
                        currentPosition += 8;
                    }
                    if (isObject) {
                        mdInfoObj.pType = (objectClass == null) ? (objectClass = loadClass("java.lang.Object"))
                                : objectClass;
                    } else {
                        mdInfoObj.pType = (longArrayClass == null) ? (longArrayClass = loadClass("[J"))
                                : longArrayClass;
                    }
                    mdInfoObj.pValue = int64Values;
                    mdInfoObj.cusparamRVA = currentPosition;
                    return 0;
                } else {
                    if (isfieldArr || isProperty) {
                        returnValue = mdb.getLong(currentPosition);
                        currentPosition += 8;
                        if (isDefaultValue) {
                            mdInfoObj.pValue = new Int64(returnValue);
                        } else {
                            mdInfoObj.pType = long.class;
                            mdInfoObj.pValue = new Long(returnValue);
                        }
                        break;
                    } else {
                        try {
                            mdInfoObj.cusField.setLong(mdInfoObj.cusObj,
                                    mdb.getLong(currentPosition));
                            currentPosition += 8;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        mdInfoObj.cusparamRVA = currentPosition;
                        return 0;
                    }
                }
            case 11: // ulong
                if (isArray) {
                    long[] uint64Values = new long[arrparam];
                    for (int b = 0; b < arrparam; b++) {
                        uint64Values[b] = mdb.getLong(currentPosition);
                        currentPosition += 8;
                    }
                    if (isObject) {
                        mdInfoObj.pType = (objectClass == null) ? (objectClass = loadClass("java.lang.Object"))
                                : objectClass;
                    } else {
                        mdInfoObj.pType = (longArrayClass == null) ? (longArrayClass = loadClass("[J"))
                                : longArrayClass;
                    }
                    mdInfoObj.pValue = uint64Values;
                }
                if (isfieldArr || isProperty) {
                    returnValue = mdb.getLong(currentPosition);
                    currentPosition += 8;
                    if (isDefaultValue) {
                        mdInfoObj.pValue = new UInt64(returnValue);
                    } else {
                        mdInfoObj.pType = long.class;
                        mdInfoObj.pValue = new Long(returnValue);
                    }
                    break;
                } else {
                    try {
                        mdInfoObj.cusField.setLong(mdInfoObj.cusObj,
                                mdb.getLong(currentPosition));
                        currentPosition += 8;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    mdInfoObj.cusparamRVA = currentPosition;
                    return 0;
                }
            case 12: // float
                // Floats and doubles are built from 4 or 8 single bytes in read order and
                // converted by BitConverter.
                byte[] floatBytes = new byte[4];
                if (isArray) {
                    float[] singleValues = new float[arrparam];
                    for (int b = 0; b < arrparam; b++) {
                        for (int sig = 0; sig < 4; sig++) {
                            floatBytes[sig] = (byte) mdb.getByte(currentPosition++);
                        }
                        singleValues[b] = BitConverter.ToSingle_U0(floatBytes, 0);
                    }
                    if (isObject) {
                        mdInfoObj.pType = (objectClass == null) ? (objectClass = loadClass("java.lang.Object"))
                                : objectClass;
                    } else {
                        mdInfoObj.pType = (floatArrayClass == null) ? (floatArrayClass = loadClass("[F"))
                                : floatArrayClass;
                    }
                    mdInfoObj.pValue = singleValues;
                    mdInfoObj.cusparamRVA = currentPosition;
                    return 0;
                } else {
                    for (int sig = 0; sig < 4; sig++) {
                        floatBytes[sig] = (byte) mdb.getByte(currentPosition++);
                    }
                    if (isfieldArr || isProperty) {
                        if (isDefaultValue) {
                            mdInfoObj.pValue = new Single(BitConverter.ToSingle_U0(
                                    floatBytes, 0));
                        } else {
                            mdInfoObj.pType = float.class;
                            mdInfoObj.pValue = new Float(BitConverter
                                    .ToSingle_U0(floatBytes, 0));
                        }
                        break;
                    } else {
                        try {
                            mdInfoObj.cusField.setFloat(mdInfoObj.cusObj,
                                    BitConverter.ToSingle_U0(floatBytes, 0));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        mdInfoObj.cusparamRVA = currentPosition;
                        return 0;
                    }
                }
            case 13: // double
                byte[] doubleBytes = new byte[8];
                if (isArray) {
                    double[] doubleValues = new double[arrparam];
                    for (int b = 0; b < arrparam; b++) {
                        for (int sig = 0; sig < 8; sig++) {
                            doubleBytes[sig] = (byte) mdb.getByte(currentPosition++);
                        }
                        doubleValues[b] = BitConverter.ToDouble_U0(doubleBytes, 0);
                    }
                    if (isObject) {
                        mdInfoObj.pType = (objectClass == null) ? (objectClass = loadClass("java.lang.Object"))
                                : objectClass;
                    } else {
                        mdInfoObj.pType = (doubleArrayClass == null) ? (doubleArrayClass = loadClass("[D"))
                                : doubleArrayClass;
                    }
                    mdInfoObj.pValue = doubleValues;
                    mdInfoObj.cusparamRVA = currentPosition;
                    return 0;
                } else {
                    for (int sig = 0; sig < 8; sig++) {
                        doubleBytes[sig] = (byte) mdb.getByte(currentPosition++);
                    }
                    if (isfieldArr || isProperty) {
                        if (isDefaultValue) {
                            mdInfoObj.pValue = new DOuble(BitConverter
                                    .ToDouble_U0(doubleBytes, 0));
                        } else {
                            mdInfoObj.pType = double.class;
                            mdInfoObj.pValue = new Double(BitConverter
                                    .ToDouble_U0(doubleBytes, 0));
                        }
                        break;
                    } else {
                        try {
                            mdInfoObj.cusField.setDouble(mdInfoObj.cusObj,
                                    BitConverter.ToDouble_U0(doubleBytes, 0));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        mdInfoObj.cusparamRVA = currentPosition;
                        return 0;
                    }
                }
            case 14: // string
                // A string's length is one byte, or the next byte when the first has the 10 prefix
                // in its top bits. A length byte of 255 becomes 0, which GetString turns into
                // null. In an array, each element after the first reads its own length.
                int strLen = (int) mdb.getByte(currentPosition++);
                if ((strLen & 192) == 128) {
                    strLen = (int) mdb.getByte(currentPosition++);
                } else if (strLen == 255) {
                    strLen = 0;
                }
                byte[] chstr = new byte[strLen];
                if (isArray) {
                    String[] str = new String[arrparam];
                    for (int b = 0; b < arrparam; b++) {
                        if (b > 0) {
                            strLen = (int) mdb.getByte(currentPosition++);
                            if ((strLen & 192) == 128) {
                                strLen = (int) mdb.getByte(currentPosition++);
                            } else if (strLen == 255) {
                                strLen = 0;
                            }
                            chstr = new byte[strLen];
                        }
                        for (int si = 0; si < strLen; si++) {
                            chstr[si] = (byte) mdb.getByte(currentPosition++);
                        }
                        str[b] = GetString(chstr, 0, strLen);
                    }
                    if (isObject) {
                        mdInfoObj.pType = (objectClass == null) ? (objectClass = loadClass("java.lang.Object"))
                                : objectClass;
                    } else {
                        mdInfoObj.pType = (stringArrayClass == null) ? (stringArrayClass = loadClass("[Ljava.lang.String;"))
                                : stringArrayClass;
                    }
                    mdInfoObj.pValue = str;
                    mdInfoObj.cusparamRVA = currentPosition;
                    return 0;
                } else {
                    for (int si = 0; si < strLen; si++) {
                        chstr[si] = (byte) mdb.getByte(currentPosition++);
                    }
                    if (isfieldArr || isProperty) {
                        if (isDefaultValue) {
                            mdInfoObj.pValue = GetString(chstr, 0, strLen);
                        } else {
                            if (isObject) {
                                mdInfoObj.pType = (objectClass == null) ? (objectClass = loadClass("java.lang.Object"))
                                        : objectClass;
                            } else {
                                mdInfoObj.pType = (stringClass == null) ? (stringClass = loadClass("java.lang.String"))
                                        : stringClass;
                            }
                            mdInfoObj.pValue = GetString(chstr, 0, strLen);
                        }
                        break;
                    } else {
                        try {
                            mdInfoObj.cusField.set(mdInfoObj.cusObj, GetString(
                                    chstr, 0, strLen));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        mdInfoObj.cusparamRVA = currentPosition;
                        return 0;
                    }
                }
            // A Type value is a serialized name, resolved with Type.GetType against this
            // assembly's name. A missing type throws TypeLoadException, which nothing in printType
            // or printValue catches, so GetCustomAttributes leaves that attribute's slot null.
            case 80: // Type
                if (isObject) {
                    mdInfoObj.pType = (objectClass == null) ? (objectClass = loadClass("java.lang.Object"))
                            : objectClass;
                } else {
                    mdInfoObj.pType = (typeClass == null) ? (typeClass = loadClass("system.Type"))
                            : typeClass;
                }
                int nanum = (int) mdb.getByte(currentPosition++);
                if ((nanum & 192) == 128) {
                    nanum = (int) mdb.getByte(currentPosition++);
                }
                char[] nachstr = new char[nanum];
                for (int si = 0; si < nanum; si++) {
                    nachstr[si] = (char) mdb.getByte(currentPosition++);
                }
                paramName = new String(nachstr);
                Type ty = Type.GetType(
                        paramName,
                        GetAssembly()
                                .get_Name());
                if (ty == null) {
                    throw new TypeLoadException(
                            new StringBuffer()
                                    .append("Could not load type ")
                                    .append(paramName)
                                    .append("  ???????????????? May Be The Class Could Not Found ! Pls Add It")
                                    .toString());
                }

                if (isfieldArr || isProperty) {
                    mdInfoObj.pValue = ty;
                } else {
                    try {
                        mdInfoObj.cusField.set(mdInfoObj.cusObj, ty);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    mdInfoObj.cusparamRVA = currentPosition;
                    return 0;
                }
                break;
            // The enum type name is cut at its first comma ("Ns.Color, Lib" gives "Ns.Color") and
            // its Java class loaded. For a named argument (paramType null) the member name follows
            // and becomes a setter name or field. Each value is a 4-byte int, with a 4-byte count
            // in front when fdArr marks an array, and each one is wrapped by the class's
            // constructor taking long.
            case 85: // Enum
                int enumNum = (int) mdb.getByte(currentPosition++);
                if (enumNum == 128) {
                    enumNum = (int) mdb.getByte(currentPosition++);
                }
                char[] enumstr = new char[enumNum];
                for (int si = 0; si < enumNum; si++) {
                    enumstr[si] = (char) mdb.getByte(currentPosition++);
                }
                String substr = String.valueOf(String.valueOf(enumstr)).concat(",");
                paramName = substr.substring(0, substr.indexOf(","));
                try {
                    mdInfoObj.pType = getRealClass(paramName, false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (paramType == null) {
                    isfieldArr = false;
                    int fdlen = (int) mdb.getByte(currentPosition++);
                    char[] fdname = new char[fdlen];
                    for (int sig = 0; sig < fdlen; sig++) {
                        fdname[sig] = (char) mdb.getByte(currentPosition++);
                    }
                    if (mdInfoObj.isProperty) {
                        mdInfoObj.proName = "set_".concat(String
                                .valueOf(fdname));
                    } else {
                        try {
                            mdInfoObj.cusField = mdInfoObj.cusCls
                                    .getField(String.valueOf(fdname));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                int ct = 1;
                if (fdArr > 0) {
                    ct = (int) mdb.getInt(currentPosition);
                    currentPosition += 4;
                }
                long[] lenValue = new long[ct];
                for (int i = 0; i < ct; i++) {
                    lenValue[i] = mdb.getInt(currentPosition);
                    currentPosition += 4;
                }
                try {
                    Class[] parameterTypes = new Class[1];
                    parameterTypes[0] = long.class;
                    Constructor ctor = mdInfoObj.pType
                            .getDeclaredConstructor(parameterTypes);
                    Object[] fdObj = (Object[]) Array.newInstance(
                            mdInfoObj.pType, ct);
                    for (int i = 0; i < ct; i++) {
                        Object[] bb = new Object[1];
                        bb[0] = new Long(lenValue[i]);
                        fdObj[i] = ctor.newInstance(bb);
                    }
                    Object fieldObj;
                    if (fdArr > 0) {
                        fieldObj = fdObj;
                    } else {
                        fieldObj = fdObj[0];
                    }
                    if (isfieldArr || isProperty) {
                        mdInfoObj.pValue = fieldObj;
                    } else {
                        mdInfoObj.cusField.set(mdInfoObj.cusObj, fieldObj);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (isObject) {
                    mdInfoObj.pType = (objectClass == null) ? (objectClass = loadClass("java.lang.Object"))
                            : objectClass;
                }
                break;
            // Any other parameter name is treated as an enum-typed constructor parameter. The type
            // of paramType's first field gives the underlying type, a recursive call reads the
            // value, and the Java class for paramName is built through its constructor taking
            // long.
            default:
                Class enumCls = null;
                try {
                    enumCls = getRealClass(paramName, false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                Type fldty = paramType.GetFields()[0].get_FieldType();
                mdInfoObj.cusparamRVA = currentPosition;
                long reValue = printType(mdInfoObj, fldty, 0, 0, true, false);
                currentPosition = mdInfoObj.cusparamRVA;
                try {
                    Class[] parameterTypes = new Class[1];
                    parameterTypes[0] = long.class;
                    Object[] paraValues = new Object[1];
                    paraValues[0] = new Long(reValue);
                    Constructor ctor = enumCls
                            .getDeclaredConstructor(parameterTypes);
                    Object fdObj = ctor.newInstance(paraValues);
                    if (isfieldArr || isProperty) {
                        mdInfoObj.pValue = fdObj;
                    } else {
                        mdInfoObj.cusField.set(mdInfoObj.cusObj, fdObj);
                    }
                } catch (Exception e) {

                }
                mdInfoObj.pType = enumCls;
                break;
        }
        // For a property the value is applied by calling the public set_ method whose parameter
        // type is pType.
        if (isProperty) {
            Object[] proValues = new Object[1];
            proValues[0] = mdInfoObj.pValue;
            Class[] setParamtys = new Class[1];
            setParamtys[0] = mdInfoObj.pType;
            try {
                Method propertyMeth = mdInfoObj.cusCls.getMethod(mdInfoObj.proName,
                        setParamtys);
                propertyMeth.invoke(mdInfoObj.cusObj, proValues);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        mdInfoObj.cusparamRVA = currentPosition;
        return returnValue;
    }

    /**
     * Element codes that are followed by another type in a signature; getSignature keeps reading
     * through them.
     */
    private boolean isType(int typeValue) {
        return (typeValue == 15) || (typeValue == 16) || (typeValue == 20)
                || (typeValue == 29);
    }

    /**
     * Element codes that are followed by a compressed type token in a signature.
     */
    private boolean isClass(int typeValue) {
        return (typeValue == 17) || (typeValue == 18) || (typeValue == 31)
                || (typeValue == 32);
    }

    /**
     * Returns the first byte of the signature blob at index signature, past its one-byte length.
     */
    private long getCallCnvntn(long signature) {
        long address = (MetadataAddr + streamOffset[NumberOfStreams - 1])
                + signature + 1;
        return mdb.getByte(address);
    }

    /**
     * Decodes one type from a signature at address and returns {Type, Integer position after it};
     * the position lets callers walk the return and parameter types in sequence. Prefix codes are
     * unwound by prepending names: the bytes 29, 8 give "[]" and then "System.Int32[]". A leading
     * 16 only sets isByRef, and the resolved type is then wrapped in a Type marked as a reference.
     */
    private Object[] getSignature(long address) {
        String str = "";
        long currentPosition = address;
        Object[] objs = new Object[2];
        boolean isByRef = false;
        int pBytes = (int) mdb.getByte(currentPosition++);
        if (pBytes <= 0x20) {
            if (pBytes == 16) {
                isByRef = true;
            } else {
                str = MapElementType[pBytes];
            }
        }
        int base = pBytes;
        while (isType(pBytes)) {
            pBytes = (int) mdb.getByte(currentPosition++);
            str = String.valueOf((new StringBuilder()).append(
                    MapElementType[pBytes]).append(str));
        }
        // For a code-20 array, the rank byte adds rank - 1 commas and a closing bracket, so rank 2
        // gives "System.Int32[,]". The two bytes after the rank are passed over.
        if (base == 20) {
            pBytes = (int) mdb.getByte(currentPosition++);
            for (int i = 0; i < pBytes - 1; i++) {
                str = String.valueOf(str).concat(",");
            }
            str = String.valueOf(str).concat("]");
            currentPosition += 2;
        }
        // Class-like codes are followed by a compressed token: one byte, or two bytes read as
        // (first & 63) << 8 plus the second. The low 2 bits are the table tag and the rest is the
        // row, rebuilt as tag << 24 plus row for getRefType; for example, 0x49 is row 18 with tag
        // 1, giving 0x01000012. An unresolved type falls back to System.Type, and an array suffix
        // yields an array Type over it.
        if (isClass(pBytes)) {
            int extend = (int) mdb.getByte(currentPosition++);
            if ((extend & 192) == 128) {
                extend = (int) mdb.getByte(currentPosition++)
                        + ((extend & 63) << 8);
            } else if ((pBytes & 224) == 192) {
                extend = ((((pBytes & 0x1f) << (0x18 + mdb.getByte(currentPosition++))) << (0x10 + mdb
                        .getByte(currentPosition++))) << (8 + mdb
                        .getByte(currentPosition++)));
            }
            int tokenVal = extend >> 2;
            int tokenType = extend & 3;
            if (tokenVal != 0) {
                tokenType = tokenType << 24;
                extend = tokenType + tokenVal;
                Type type = getRefType(extend);
                if (type == null) {
                    type = Type.GetType("System.Type,mscorlib", null);
                }
                if (str.indexOf(']') > 0) {
                    Type ty = new Type();
                    ty.set_Name(String
                            .valueOf((String.valueOf((String.valueOf(type.get_Name())))))
                            .concat(String.valueOf((String.valueOf(str)))));
                    ty.set_EleType(type);
                    ty.set_BaseType("System.Array");
                    if (isByRef) {
                        Type t = new Type();
                        t.set_IsRef(true);
                        t.set_EleType(ty);
                        ty = t;
                    }
                    objs[0] = ty;
                    objs[1] = new Integer((int) currentPosition);
                    return objs;
                } else {
                    if (isByRef) {
                        Type t = new Type();
                        t.set_IsRef(true);
                        t.set_EleType(type);
                        type = t;
                    }
                    objs[0] = type;
                    objs[1] = new Integer((int) currentPosition);
                    return objs;
                }
            }
        }
        // Codes above 0x20, and signatures that produced no name, yield a blank Type bound to this
        // parser.
        if (pBytes > 0x20) {
            objs[0] = new Type(this);
            objs[1] = new Integer((int) currentPosition);
            return objs;
        }
        if (str == "") {
            objs[0] = new Type(this);
            objs[1] = new Integer((int) currentPosition);
            return objs;
        }
        // Primitive and array names go through GetRuntimeType, which returns null when no Java
        // class matches.
        Type ty = GetRuntimeType(str);
        if (isByRef) {
            Type t = new Type();
            t.set_IsRef(true);
            t.set_EleType(ty);
            ty = t;
        }
        objs[0] = ty;
        objs[1] = new Integer((int) currentPosition);
        return objs;
    }

    /**
     * token carries its table in the top byte: 0 is TypeDef, where row - 2 indexes types (which
     * must already be filled), 0x01 is TypeRef and 0x02 is TypeSpec. The last two are cached in
     * typeRefs, and rows out of range return null.
     */
    private Type getRefType(int token) {
        int index = (token & 16777215) - 1;
        if ((token & -16777216) == 0) {
            index--;
            if ((index <= Rows[2] - 2) && (index >= 0)) {
                return types[index];
            }
            return null;
        }

        String key = String.valueOf(token);
        Type type = (Type) typeRefs.get(key);
        if (type != null) {
            return type;
        }

        if ((token & 16777216) == 16777216) // LargerTypeREF
        {
            int count = Rows[1];
            int codeHeap = mdInfo.typeRefCodeIndex;
            long typeRefRVA = mdInfo.typeRefRVA;
            if (index > count - 1) {
                return null;
            }
            // For a TypeRef, jumps over the resolution scope to read the name and namespace. Names
            // starting with "ASP." or "_ASP." get a bare Type carrying that name instead of a Java
            // lookup.
            index = index * (codeHeap + 2 * heapSize[0]);
            long currentPosition = typeRefRVA + index + codeHeap;
            long nameOffset = mdb.getValue(currentPosition, heapSize[0]);
            currentPosition += heapSize[0];
            long namespaceOffset = mdb
                    .getValue(currentPosition, heapSize[0]);
            currentPosition += heapSize[0];
            String strName = getNameString(nameOffset);
            String strNameSpace = getNameString(namespaceOffset);
            if (strNameSpace != null) {
                strName = strNameSpace + "." + strName;
            }
            if (strName.startsWith("ASP.") || strName.startsWith("_ASP.")) {
                type = new Type();
                type.set_Name(strName);
                type.set_BaseType("may be convert !");
            } else {
                type = GetRuntimeType(strName);
            }
        } else if ((token & 33554432) == 33554432) // LargerTypeSPEC
        {
            // For a TypeSpec, the row's signature is decoded by getSignature, with +1 skipping the
            // blob's length byte.
            long currentRVA = mdInfo.typeSpecRVA;
            int count = Rows[27];
            if (index > count - 1) {
                return null;
            }
            long currentPosition = currentRVA + index * heapSize[2];
            long sig = mdb.getValue(currentPosition, heapSize[2]);
            long offaddress = MetadataAddr
                    + streamOffset[NumberOfStreams - 1] + sig + 1;
            type = (Type) getSignature(offaddress)[0];
        }
        typeRefs.put(key, type);
        return type;
    }

    /**
     * In record mode (isMap false) appends the pair, copying into an array one longer each time.
     * In map mode it sets each recorded type's base name to its base's full name, and does nothing
     * if no pairs were recorded.
     */
    private void mapBaseType(int indexty, int basety, boolean isMap) {
        if (!isMap) {
            if (baseArr == null) {
                baseArr = new int[1][2];
                baseArr[0][0] = indexty;
                baseArr[0][1] = basety;
            } else {
                int[][] temp = baseArr;
                int len = temp.length;
                baseArr = new int[len + 1][2];
                for (int i = 0; i < len; i++)
                    baseArr[i] = temp[i];
                baseArr[len][0] = indexty;
                baseArr[len][1] = basety;
            }
        } else {
            if (baseArr == null)
                return;
            for (int i = 0; i < baseArr.length; i++)
                types[baseArr[i][0]].set_BaseType(types[baseArr[i][1]]
                        .get_FullName());
        }
    }

    /**
     * Like getRefType, but returns a name. For a TypeDef base the pair (indexty, row - 2) is
     * recorded for mapBaseType and null is returned, because that base Type may not be built yet.
     * A TypeRef gives namespace + "." + name, and a TypeSpec gives the decoded type's full name.
     */
    private String getRefTypeName(int token, int indexty) {
        String strtyrefname = "";
        int index = (token & 16777215) - 1;
        if ((token & -16777216) == 0) {
            if (index > Rows[2] - 2) {
                return null;
            }
            // index is row - 1, so index - 1 is the position in types (row - 2).
            mapBaseType(indexty, index - 1, false);
            return null;
        } else if ((token & 16777216) == 16777216) // LargerTypeREF
        {
            int count = Rows[1];
            int codeHeap = mdInfo.typeRefCodeIndex;
            long typeRefRVA = mdInfo.typeRefRVA;
            if (index > count - 1) {
                return null;
            }
            index = index * (codeHeap + 2 * heapSize[0]);
            long currentPosition = typeRefRVA + index + codeHeap;
            long nameOffset = mdb.getValue(currentPosition, heapSize[0]);
            currentPosition += heapSize[0];
            long namespaceOffset = mdb.getValue(currentPosition, heapSize[0]);
            String strName = getNameString(nameOffset);
            String strNameSpace = getNameString(namespaceOffset);
            if (strNameSpace != null) {
                strName = strNameSpace + "." + strName;
            }
            strtyrefname = strName;

        } else if ((token & 33554432) == 33554432) // LargerTypeSPEC
        {
            long currentRVA = mdInfo.typeSpecRVA;
            int count = Rows[27];
            if (index > count - 1) {
                return null;
            }
            long currentPosition = currentRVA + index * heapSize[2];
            long sig = mdb.getValue(currentPosition, heapSize[2]);
            long address = MetadataAddr + streamOffset[NumberOfStreams - 1]
                    + sig + 1;
            Type spty = (Type) getSignature(address)[0];
            strtyrefname = spty.get_FullName();
        }
        return strtyrefname;
    }

    /**
     * Looks for a section whose 8-byte name contains "rsrc". It reads the PE header position at
     * 60, the section count at +6 and the optional header size at +20, and starts at the entry 40
     * bytes past the section table start. Sections without that name move offset on by (i + 1) ×
     * 40. With p the int 20 bytes into a matching entry, if the int at p + 16 equals 3771, a
     * length is read at p + 76 and that many bytes are copied from p + 88. Every other outcome
     * returns an empty array.
     */
    public byte[] WriteResource() {
        long offset = 60;
        long PEOff = 0;
        long sectionNum = 0;
        long optionalSize = 0;
        int resourceSize = 0;
        String sectionName = "";
        long currentRVA = 0;
        long resRVA = 0;
        byte[] res = new byte[0];
        PEOff = mdb.getInt(offset);
        offset = PEOff + 6;
        sectionNum = mdb.getShort(offset);
        offset = PEOff + 20;
        optionalSize = mdb.getShort(offset);
        offset = ((PEOff + 24) + optionalSize) + 40;
        for (int i = 0; i < sectionNum - 1; i++) {
            sectionName = "";
            currentRVA = offset;
            for (int k = 0; k < 8; k++) {
                byte b = (byte) mdb.getByte(currentRVA++);
                sectionName = String.valueOf(sectionName).concat(
                        String.valueOf((char) b));
            }
            if (sectionName.toLowerCase().indexOf("rsrc") < 0) {
                offset = offset + ((i + 1) * 40);
                continue;
            }
            offset += 16;
            offset += 4;
            offset = mdb.getInt(offset);
            offset += 16;
            resRVA = (int) mdb.getInt(offset);
            currentRVA = offset + 4;
            if (resRVA == 3771) {
                offset = 56L;
                currentRVA += offset;
                resourceSize = (int) mdb.getInt(currentRVA);
                currentRVA += 4;
                res = new byte[resourceSize];
                currentRVA += 8;
                mdb.getByteArr(currentRVA, res, 0, resourceSize);
            }
            break;
        }
        return res;
    }

    /**
     * Reads a base from the int at buffer position 3 and copies length bytes starting 4 past base
     * + offset.
     */
    public byte[] GetResource(int offset, int length) {
        byte[] resource = new byte[length];
        int inetOffset = (int) mdb.getInt(3L);
        long currentRVA = inetOffset + offset + 4;
        mdb.getByteArr(currentRVA, resource, 0, length);
        return resource;
    }

    /**
     * Scans MethodSemantics rows for the given 0-based property or event row. The association
     * column's low bit selects the kind (1 property, 0 event), and the rest is the 1-based row.
     * Rows are assumed sorted by association: smaller rows are passed over, and the first larger
     * row of the same kind ends the scan. Semantics 1 and 2 set the setter and getter; 8, 16 and
     * 32 set add, remove and fire.
     */
    private void SetMethodSemanticses(PropertyInfo prop, EventInfo even,
                                      int index) {
        int count = Rows[24];
        int methodTabHeap = getTabHeap(6);
        long currentRVA = mdInfo.methSemRVA;
        int assoCodeHeap = mdInfo.assoCodeHeap;
        int mesemBlockSize = 2 + methodTabHeap + assoCodeHeap;
        for (int i = 0; i < count; i++) {
            // Aims at row i's association column, which is the end of row i minus the association
            // width.
            long currentPosition = currentRVA + (i + 1) * mesemBlockSize
                    - assoCodeHeap;
            int token = (int) mdb.getValue(currentPosition, assoCodeHeap);
            currentPosition += assoCodeHeap;
            int assokey = (token >> 1) - 1;
            token &= 1;

            if ((prop != null) && (token == 1)) {
                if (index > assokey) {
                    continue;
                } else if (index < assokey) {
                    break;
                } else {
                    // After reading the association the cursor sits at the next row, so stepping
                    // back one row size lands on row i's semantics field.
                    currentPosition = currentPosition - mesemBlockSize;
                    int methattr = (int) mdb.getShort(currentPosition);
                    currentPosition += 2;
                    int methindex = (int) mdb.getValue(currentPosition,
                            methodTabHeap) & 0xffffff;
                    currentPosition += methodTabHeap;
                    if (methattr == 1) {
                        prop.set_SetMethodIndex(methindex);
                    } else if (methattr == 2) {
                        prop.set_GetMethodIndex(methindex);
                    }
                    if (i == count - 1) {
                        break;
                    }
                }
            } else if ((even != null) && (token == 0)) {
                if (index > assokey) {
                    continue;
                } else if (index < assokey) {
                    break;
                } else {
                    currentPosition = currentPosition - mesemBlockSize;
                    int methattr = (int) mdb.getShort(currentPosition);
                    currentPosition += 2;
                    int methindex = (int) mdb.getValue(currentPosition,
                            methodTabHeap) & 0xffffff;
                    currentPosition += methodTabHeap;
                    if (methattr == 8) {
                        even.set_AddMethodIndex(methindex);
                    } else if (methattr == 16) {
                        even.set_RemoveMethodIndex(methindex);
                    } else if (methattr == 32) {
                        even.set_FireMethodIndex(methindex);
                    }
                    if (i == count - 1) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Looks up the Constant row whose parent is Param row index (tag 1 in the 2-bit parent
     * column), assuming rows are sorted by parent. The 2-byte type field decides the decoding.
     * Type 18 stops without a value. Type 14 (string) keeps the blob's length byte, because
     * printType's string case reads a length itself. Every other type skips the length byte.
     * printType runs with isDefaultValue set, so scalars come back as the system value wrappers.
     */
    private void SetDefaultValue(ParameterInfo param, int index) {
        long currRVA = mdInfo.constantRVA;
        int codeHeap = mdInfo.constantHeap;
        int count = Rows[11];
        int constSize = 2 + codeHeap + heapSize[2];
        for (int i = 0; i < count; i++) {
            long currentPosition = currRVA + (i * constSize) + 2;

            int parent = (int) mdb.getValue(currentPosition, codeHeap);
            currentPosition += codeHeap;

            int token = parent & 3;
            if (token == 1) {
                parent = (parent >> 2) - 1;
                if (index > parent) {
                    continue;
                } else if (index < parent) {
                    break;
                } else {
                    currentPosition = currentPosition - codeHeap - 2;
                    int flgs = (int) mdb.getShort(currentPosition);
                    currentPosition += 2;
                    if (flgs == 18)// get null ele type
                    {
                        break;
                    }
                    mdb.getValue(currentPosition, codeHeap);
                    currentPosition += codeHeap;
                    long signa = mdb.getValue(currentPosition, heapSize[2]);
                    currentPosition += heapSize[2];
                    long rva = MetadataAddr + streamOffset[NumberOfStreams - 1]
                            + signa;
                    currentPosition = rva;
                    if (flgs != 0xe) {
                        currentPosition += 1;
                    }
                    MetaDataInfo mdObj = new MetaDataInfo();
                    mdObj.cusparamRVA = currentPosition;
                    printType(mdObj, null, flgs, 0, true, true);
                    Object ob = mdObj.pValue;
                    mdObj = null;
                    param.set_DefaultValue(ob);

                    return;
                }
            }
        }
    }

    /**
     * token is a 0-based MethodDef row, and negative tokens return null. An ImplMap row matches
     * when its member-forwarded column has tag 1 and (value >> 1) - 1 equals the token. A match
     * yields a DllImportAttribute carrying the ModuleRef name, the import name as its entry point,
     * and settings derived from the flags; no match returns null.
     */
    public DllImportAttribute GetPinvokeAttribute(long token) {
        if (token < 0)
            return null;
        int impTabHeap = getTabHeap(26);
        long currentRVA = mdInfo.implMapsRVA;
        int memCodeHeap = mdInfo.implMapCodeHeap;
        int count = Rows[28];
        int imapBlockSize = 2 + memCodeHeap + heapSize[0] + impTabHeap;
        DllImportAttribute attr = null;
        long memfor = 0;
        for (int i = 0; i < count; i++) {
            long currentPosition = currentRVA + (i * imapBlockSize) + 2;

            long memcoded = mdb.getValue(currentPosition, memCodeHeap);
            memfor = (memcoded >> 1) - 1;
            currentPosition += memCodeHeap;
            if ((memcoded & 1) == 1 && memfor == token) {
                currentPosition = currentPosition - memCodeHeap - 2;
                long mapflgs = mdb.getShort(currentPosition);
                currentPosition += 2;
                currentPosition += memCodeHeap;
                int offName = (int) mdb.getValue(currentPosition, heapSize[0]);
                currentPosition += heapSize[0];
                String str = getNameString(offName);
                long mdref = mdb.getValue(currentPosition, memCodeHeap) - 1;
                currentPosition += memCodeHeap;
                String val = GetModuleRefName(mdref);
                attr = new DllImportAttribute(val);
                attr.EntryPoint = str;
                attr = mapPinvokeAttribute(attr, mapflgs);
                break;
            }
        }
        return attr;
    }

    private String GetModuleRefName(long index) {
        long currentRVA = mdInfo.moduleRefRVA
                + (index * heapSize[0]);
        int offName = (int) mdb.getValue(currentRVA, heapSize[0]);
        return getNameString(offName);
    }

    /**
     * The calling convention comes from bits 8 and up, SetLastError from bit 64 and PreserveSig
     * from bit 1. CharSet is (flags & 6) / 2 + 1, so 0 gives 1, 2 gives 2 and 4 gives 3.
     */
    private DllImportAttribute mapPinvokeAttribute(
            DllImportAttribute attr, long mapflgs) {
        attr.CallingConvention = new CallingConvention(mapflgs >> 8);
        attr.SetLastError = (mapflgs & 64) == 64 ? true : false;
        attr.PreserveSig = (mapflgs & 1) == 1 ? true : false;
        attr.CharSet = new CharSet(((mapflgs & 6) / 2 + 1));
        return attr;
    }

    /**
     * Decodes UTF-8. Returns null when offset equals length (with offset 0, that means an empty
     * string) or when decoding throws.
     */
    private String GetString(byte[] bys, int offset, int length) {
        try {
            if (offset == length) {
                return null;
            } else {
                return new String(bys, offset, length, "utf8");
            }
        } catch (Exception e) {
            return null;
        }
    }

    public String get_AssemblyName() {
        return assemblyName;
    }

    /**
     * Resolves the entry point once: the 1-based entry row becomes the 0-based GetMethodArray
     * index, and its declaring type comes from the method-range search. A token of 0 returns null
     * and caches nothing.
     */
    public MethodInfo get_EntryPoint() {
        if (entryMeth == null) {
            if (entryPointToken == 0) {
                return null;
            }
            entryMeth = GetMethodArray(entryPointToken - 1, 1)[0];
            entryMeth.set_DeclaringType(GetEntryPointType());
        }
        return entryMeth;
    }

    /**
     * Same binary search over method ranges as parserMembers, with the entry row minus one as the
     * target method index.
     */
    private Type GetEntryPointType() {
        int entryToken = entryPointToken - 1;
        int indexNum = entryToken;
        if (indexNum >= Rows[2] - 1) {
            indexNum = Rows[2] - 2;
        }
        int min = 0;
        int max = indexNum;
        indexNum = (min + max) / 2;
        Type tempTy = GetTypes()[max];
        int methodindex = tempTy.GetMethodIndex();
        if (methodindex > entryToken) {
            while (true) {
                tempTy = GetTypes()[indexNum];
                methodindex = tempTy.GetMethodIndex();
                int methodcount = tempTy.GetMethodCount();
                if ((methodindex <= entryToken)
                        && ((methodindex + methodcount) > entryToken)) {
                    break;
                }
                if ((methodindex + methodcount) <= entryToken) {
                    min = indexNum;
                } else {
                    max = indexNum;
                }
                indexNum = (min + max) / 2;
            }
        }
        return tempTy;
    }

    /**
     * A name such as "System.Int32[]" is split at its first '[' (when that is past position 0),
     * the element class is loaded through getRealClass, and any failure returns null. An array
     * name returns a new Type named element name plus suffix, with System.Array as base and the
     * element Type attached.
     */
    private Type GetRuntimeType(String className) {
        Class cls = null;
        int index = className.indexOf('[');
        String str = "";
        if (index > 0) {
            str = className.substring(index);
            className = className.substring(0, index);
        }
        try {
            cls = getRealClass(className, false);
        } catch (Exception e) {
            return null;
        }
        Type t = Type.GetType(cls);
        if (index > 0) {
            Type type = new Type();
            type.set_Name(String.valueOf((String.valueOf(t.get_Name()))).concat(
                    String.valueOf((String.valueOf(str)))));
            type.set_BaseType("System.Array");
            type.set_EleType(t);
            return type;
        }
        return t;
    }

    /**
     * bodyToken is a 0-based MethodDef row, made 1-based to match the body column (1 tag bit).
     * Rows whose body is greater are passed over, skipping their declaration column, and the first
     * row that is not greater ends the scan. Only an exact match produces a name: the
     * declaration's name, "_", and the name of the class TypeDef at row - 2 in types. Example: a
     * declaration tag 0 row named Dispose with class row 3 gives "Dispose_" plus the name of
     * types[1].
     */
    public String mapMethodImpls(int bodyToken) {
        if (bodyToken < 0) {
            return null;
        }
        bodyToken++;
        long currentRVA = mdInfo.methImplRVA;
        int clsTabHeap = getTabHeap(2);
        int methCodeHeap = mdInfo.methCodeHeap;
        int count = Rows[25];
        mdb.setPosition(currentRVA);
        int tokenimp = 0;
        String realName = null;

        int typeTag = 0;
        for (int i = 0; i < count; i++) {
            typeTag = (int) mdb.getValue(currentRVA, clsTabHeap);

            currentRVA += clsTabHeap;
            tokenimp = (int) mdb.getValue(currentRVA, methCodeHeap); // methodref
            currentRVA += methCodeHeap;
            tokenimp = tokenimp >> 1;
            if (tokenimp > bodyToken) {
                currentRVA += methCodeHeap;
                continue;
            } else if (tokenimp >= bodyToken) {
                tokenimp = (int) mdb.getValue(currentRVA, methCodeHeap);
                currentRVA += methCodeHeap;
                int tag = tokenimp & 1;
                realName = GetTypes()[typeTag - 2].get_Name();
                if (tag == 0) {
                    realName = (new StringBuilder())
                            .append(GetMethodArray((tokenimp >> 1) - 1, 1)[0]
                                    .get_Name()).append("_").append(realName)
                            .toString();
                } else {
                    realName = (new StringBuilder()).append(
                            parserMembers(tokenimp >> 1).get_Name()).append(
                            "_").append(realName).toString();
                }
            }
            break;
        }
        return realName;
    }

    /**
     * Maps a .NET type name to a Java class. Unless isSpec is set, the name is translated by
     * Type.typeNameToNetclassName and looked up directly. On failure a Java name is rebuilt from
     * the last dot-separated part and looked up again with Type.getClassByName, whose exceptions
     * propagate to the caller.
     */
    public Class getRealClass(String typeName, boolean isSpec) throws Exception {
        String className = isSpec ? typeName : Type.typeNameToNetclassName(
                typeName, false);

        Class cls = null;
        try {
            cls = isSpec ? null : Type.getClassByName(className);
        } catch (Exception e) {
            cls = null;
        }
        int spaceIndex = className.lastIndexOf('.');
        String Namespace = spaceIndex < 0 ? null : className.substring(0,
                spaceIndex);
        className = className.substring(spaceIndex + 1);
        if (cls == null) {
            // "<PrivateImplementationDetails>" becomes "PrivateImplementationDetails_" plus
            // getRealAssemblyName. Other names wrapped in angle brackets are cut with substring(1,
            // length - 2).
            if (typeName.equals("<PrivateImplementationDetails>")) {
                className = String.valueOf((new StringBuilder(String
                        .valueOf("PrivateImplementationDetails_"))).append(
                        getRealAssemblyName()));
            } else if ((typeName.length() > 2) && (typeName.charAt(0) == '<')
                    && (typeName.charAt(typeName.length() - 1) == '>')) {
                className = typeName.substring(1, typeName.length() - 2);
            } else if (isEmptyChar(className)) {

                // A name that is not a plain identifier becomes the assembly name plus "_C" plus
                // the TypeDef token in seven hex digits: the type's index plus 2, padded from
                // "2000000". Index 0 gives "2000002" and index 30 gives "2000020"; a name not
                // found in types uses index 0.
                Type[] tys = GetTypes();
                int index = 0;
                for (int i = 0; i < tys.length; i++) {
                    if (typeName.equals(tys[i].get_FullName())) {
                        index = i;
                        break;
                    }
                }
                String str = Integer.toHexString(index + 2);
                String sub = "2000000";
                int len = str.length();
                String token = String.valueOf(String.valueOf(sub.substring(0,
                        7 - len))).concat(String.valueOf(String.valueOf(str)));
                className = String.valueOf((new StringBuilder(String
                        .valueOf(getRealAssemblyName()))).append("_C")
                        .append(token));
            }
            // Names starting with "ASP" or "_ASP" are lowercased. A namespace is cleaned by
            // changeChar with keyword escaping and put back in front of the class name.
            if (typeName.startsWith("ASP") || typeName.startsWith("_ASP")) {
                className = className.toLowerCase();
            }
            if (spaceIndex > 0) {
                className = String.valueOf((new StringBuilder(String
                        .valueOf(changeChar(Namespace, true))))
                        .append(".").append(className));
            }
            cls = Type.getClassByName(className);
        }
        return cls;

    }

    /**
     * Returns true when the trimmed text is empty, or, unless it is ".ctor" or ".cctor", when it
     * does not start with a letter or '_' or contains a character other than letters, digits, '_',
     * '$' and '.'. For example, "Foo$1" gives false, while "1abc" and "a-b" give true.
     */
    private boolean isEmptyChar(String str) {
        str = str.trim();
        if (str.length() == 0) {
            return true;
        }
        if ((!str.equalsIgnoreCase(".ctor")) && (!str.equalsIgnoreCase(".cctor"))) {
            char c = str.charAt(0);
            if (((('a' <= c) && (c <= 'z')) || (('A' <= c) && (c <= 'Z')))
                    || (c == '_')) {
                for (int i = 1; i < str.length(); i++) {
                    c = str.charAt(i);
                    if ((((('a' > c) || (c > 'z'))
                            && (('A' > c) || (c > 'Z'))
                            && (('0' > c) || (c > '9')))
                            && (c != '_')) && (c != '$')
                            && (c != '.')) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the lowercased metadata file name with special characters and dots turned into
     * underscores, so "My-Lib.dll" becomes "my_lib_dll".
     */
    private String getRealAssemblyName() {
        String m_AssemblyName = GetAssembly().getMDFileName();
        m_AssemblyName = changeChar(m_AssemblyName, false);
        m_AssemblyName = m_AssemblyName.replace('.', '_');
        m_AssemblyName = m_AssemblyName.toLowerCase();
        return m_AssemblyName;

    }

    /**
     * Replaces each listed character (space and punctuation such as '-', '+', '@', brackets and
     * braces) with '_'. With isName, each dot-separated part that isJavaKey matches gets a '_'
     * prefix, so "my.new.api" becomes "my._new.api".
     */
    private String changeChar(String str, boolean isName) {
        if (str.length() == 0) {
            return "";
        }
        for (int i = 0; i < str.length(); i++) {
            switch (str.charAt(i)) {
                case 32:
                case 33:
                case 35:
                case 37:
                case 38:
                case 39:
                case 40:
                case 41:
                case 42:
                case 43:
                case 44:
                case 45:
                case 59:
                case 61:
                case 64:
                case 91:
                case 93:
                case 94:
                case 123:
                case 125:
                case 126:
                    str = String
                            .valueOf((new StringBuilder(String.valueOf(str
                                    .substring(0, i)))).append("_")
                            .append(str.substring(i + 1)));
                    break;
            }

        }

        if (!isName) {
            return str;
        }
        String tempStr = "";
        do {
            int index = str.indexOf(".");
            if (index == -1) {
                if (isJavaKey(str)) {
                    str = "_".concat(String.valueOf(str));
                }
                tempStr = String.valueOf(String.valueOf(tempStr)).concat(
                        String.valueOf(str));
                break;
            }
            String s = str.substring(0, index);
            if (isJavaKey(s)) {
                s = "_".concat(String.valueOf(s));
            }
            tempStr = String.valueOf((new StringBuilder(String
                    .valueOf(tempStr))).append(s).append("."));
            str = str.substring(index + 1);
        } while (true);
        return tempStr;
    }

    /**
     * Binary search over JavaKeys using equalsIgnoreCase for a hit and compareToIgnoreCase to pick
     * the half; returns false once the bounds cross.
     */
    boolean isJavaKey(String str) {
        int left = 0;
        int right = JavaKeys.length - 1;
        int mid = right / 2;
        while (left <= right) {
            if (str.equalsIgnoreCase(JavaKeys[mid])) {
                return true;
            }
            if (str.compareToIgnoreCase(JavaKeys[mid]) < 0) {
                right = mid - 1;
            } else if (str.compareToIgnoreCase(JavaKeys[mid]) > 0) {
                left = mid + 1;
            }
            mid = (left + right) / 2;
        }
        return false;
    }

    /**
     * Clears the buffer and drops cached results. It must be the last call, because every later
     * read goes through the now-null mdb.
     */
    public void Release() {
        mdb.clear();
        mdb = null;
        assembly = null;
        modules = null;
        types = null;
    }

    /**
     * Wraps Class.forName, turning ClassNotFoundException into NoClassDefFoundError; printType
     * uses it to fill the static class caches.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
