/*
 * Translates between numeric format ids and format name strings, returning a new Format object
 * from either direction. GetFormat(int) switches directly on the id. GetFormat(String) first looks
 * the name up in idTable, which the static block fills once, and then runs the same switch on the
 * id it found. The two lookups share maxId: an unknown id above it raises it, and an unknown name
 * takes the next value after it. As a result, an id handed to an unknown name is always above
 * every fixed id and every id passed in so far.
 */
package system.Windows.Forms;

import java.util.Hashtable;

import system.Objectpeer;

public class DataFormats extends Objectpeer
{
    public static final String AN_iNET = "system.windows.forms";

    /**
     * Highest id handed out or seen so far. It starts at the largest fixed id, so ids generated
     * for unknown names never land on a built-in one.
     */
    private static int maxId = 49738;

    /**
     * Maps each name to its id. The keys are Strings and the values are Integers, because
     * GetFormat(String) casts what it reads to Integer. Only the static block writes to it, so
     * names outside the fixed set are never added.
     */
    private static Hashtable idTable = new Hashtable();

    /**
     * Holder pairing an id with a name. Each lookup builds a new one, so a caller that changes the
     * public fields or calls intput on a returned Format does not affect later lookups.
     */
    public static class Format extends Objectpeer
    {
        public static final String AN_iNET = "system.windows.forms";

        public int Id = 0;
        public String Name = null;

        public Format(){};
        
        public Format(int id, String name)
        {
            this.Id = id;
            this.Name = name;
        }

        protected void set_Id(int id)
        {
            this.Id = id;
        }

        protected void set_Name(String name)
        {
            this.Name = name;
        }

        public int get_Id()
        {
            return this.Id;
        }
        
        /**
         * Sets id and name together; GetFormat(int) uses it to fill a Format made with the
         * no-argument constructor.
         */
        public void intput(int id, String name)
        {
            this.Id = id;
            this.Name = name;
        }
        
        public String get_Name()
        {
            return this.Name;
        }
    }

    /**
     * Each name constant is both a key in idTable and the Name of its Format, so renaming one
     * changes which string GetFormat(String) accepts.
     */
    public final static String Bitmap = "Bitmap";

    public final static String CommaSeparatedValue = "Csv";

    public final static String Dib = "DeviceIndependentBitmap";

    public final static String Dif = "DataInterchangeFormat";

    public final static String EnhancedMetafile = "EnhancedMetafile";

    public final static String FileDrop = "FileDrop";

    public final static String Html = "HTML Format";

    public final static String Locale = "Locale";

    public final static String MetafilePict = "MetaFilePict";

    public final static String OemText = "OEMText";

    public final static String Palette = "Palette";

    public final static String PenData = "PenData";

    public final static String Riff = "RiffAudio";

    public final static String Rtf = "Rich Text Format";

    public final static String Serializable = "WindowsForms10PersistentObject";

    public final static String StringFormat = "System.String";
    
    public final static String SymbolicLink = "SymbolicLink";

    public final static String Text = "Text";

    public final static String Tiff = "TaggedImageFileFormat";

    public final static String UnicodeText = "UnicodeText";

    public final static String WaveAudio = "WaveAudio";

    /**
     * Builds a fresh Format for the id: fixed ids get their constant names, and any other id gets
     * "Format" followed by the decimal id.
     */
    public static Format GetFormat(int id)
    {
        Format ft = new Format();
        switch (id)
        {
            case 1:
                ft.intput(1, Text);
                break;
            case 2:
                ft.intput(2, Bitmap);
                break;
            case 3:
                ft.intput(3, MetafilePict);
                break;
            case 4:
                ft.intput(4, SymbolicLink);
                break;    
            case 5:
                ft.intput(5, Dif);
                break;
            case 6:
                ft.intput(6, Tiff);
                break;
            case 7:
                ft.intput(7, OemText);
                break;
            case 8:
                ft.intput(8, Dib);
                break;
            case 9:
                ft.intput(9, Palette);
                break;
            case 10:
                ft.intput(10, PenData);
                break;
            case 11:
                ft.intput(11, Riff);
                break;
            case 12:
                ft.intput(12, WaveAudio);
                break;
            case 13:
                ft.intput(13, UnicodeText);
                break;
            case 14:
                ft.intput(14, EnhancedMetafile);
                break;
            case 15:
                ft.intput(15, FileDrop);
                break;
            case 16:
                ft.intput(16, Locale);
                break;
            case 49236:
                ft.intput(49236, Rtf);
                break;
            case 49278:
                ft.intput(49278, Html);
                break;
            case 49722:
                ft.intput(49722, StringFormat);
                break;
            case 49723:
                ft.intput(49723, Serializable);
                break;
            case 49738:
                ft.intput(49738, CommaSeparatedValue);
                break;
            // For example, 50000 gives "Format50000" and lifts maxId to 50000, so a later unknown
            // name receives 50001. Ids of zero or below also land here, e.g. -3 gives "Format-3",
            // and they leave maxId unchanged.
            default:
                if (id > maxId)
                {
                    maxId = id;
                }
                String name = "Format" + (new Integer(id)).toString();
                ft.intput(id, name);
                break;
        }
        return ft;
    }

    /**
     * Resolves a name through idTable. A missing entry becomes -1, which no case matches, so it
     * falls to the default case. A null name makes Hashtable.get throw NullPointerException. A
     * known name yields the same id and name as GetFormat(int) would for that id.
     */
    public static Format GetFormat(String name)
    {
        Format ft = null;
        Integer intObj = (Integer) idTable.get(name);
        if (intObj == null)
        {
            intObj = new Integer(-1);
        }
        int id = intObj.intValue();
        switch (id)
        {
            case 1:
                ft = new Format(1, Text);
                break;
            case 2:
                ft = new Format(2, Bitmap);
                break;
            case 3:
                ft = new Format(3, MetafilePict);
                break;
            case 4:
                ft = new Format(4, SymbolicLink);
                break;    
            case 5:
                ft = new Format(5, Dif);
                break;
            case 6:
                ft = new Format(6, Tiff);
                break;
            case 7:
                ft = new Format(7, OemText);
                break;
            case 8:
                ft = new Format(8, Dib);
                break;
            case 9:
                ft = new Format(9, Palette);
                break;
            case 10:
                ft = new Format(10, PenData);
                break;
            case 11:
                ft = new Format(11, Riff);
                break;
            case 12:
                ft = new Format(12, WaveAudio);
                break;
            case 13:
                ft = new Format(13, UnicodeText);
                break;
            case 14:
                ft = new Format(14, EnhancedMetafile);
                break;
            case 15:
                ft = new Format(15, FileDrop);
                break;
            case 16:
                ft = new Format(16, Locale);
                break;
            case 49236:
                ft = new Format(49236, Rtf);
                break;
            case 49278:
                ft = new Format(49278, Html);
                break;
            case 49722:
                ft = new Format(49722, StringFormat);
                break;
            case 49723:
                ft = new Format(49723, Serializable);
                break;
            case 49738:
                ft = new Format(49738, CommaSeparatedValue);
                break;
            // Each call for an unknown name consumes a new id because the name is never stored:
            // asking twice for "Custom" with maxId at 49738 gives 49739 and then 49740.
            default:
                maxId++;
                ft = new Format(maxId, name);
                break;
        }
        return ft;
    }

    /**
     * Runs once at class load. Every id entered here must match a case in both switches; otherwise
     * that name would fall to the default case and receive a generated id.
     */
    static
    {
        idTable.put(FileDrop, new Integer(15));
        idTable.put(Bitmap, new Integer(2));
        idTable.put(CommaSeparatedValue, new Integer(49738));
        idTable.put(Dib, new Integer(8));
        idTable.put(Dif, new Integer(5));
        idTable.put(EnhancedMetafile, new Integer(14));
        idTable.put(Html, new Integer(49278));
        idTable.put(Locale, new Integer(16));
        idTable.put(MetafilePict, new Integer(3));
        idTable.put(OemText, new Integer(7));        
        idTable.put(Palette, new Integer(9));
        idTable.put(PenData, new Integer(10));
        idTable.put(Riff, new Integer(11));
        idTable.put(Rtf, new Integer(49236));
        idTable.put(Serializable, new Integer(49723));
        idTable.put(StringFormat, new Integer(49722));
        idTable.put(SymbolicLink, new Integer(4));
        idTable.put(Text, new Integer(1));
        idTable.put(Tiff, new Integer(6));
        idTable.put(UnicodeText, new Integer(13));
        idTable.put(WaveAudio, new Integer(12));
    }
}
