/*
 * Wraps a TextWriter and prefixes each new line with four spaces per indent level. Writing a line
 * end sets needIndent, and the next Write or WriteLine emits the pending indent first; in compact
 * mode the indent is dropped but the flag is still cleared.
 */
package system.Xml.Serialization;

import system.IO.TextWriter;
import system.Objectpeer;

// System.Xml.Serialization.IndentedWriter
public class IndentedWriter extends Objectpeer {

    public static final String AN_iNET = "system.xml"; // iNET Assembly Name
    public TextWriter writer;
    public int indentLevel;
    public boolean needIndent;
    public boolean compact;

    public IndentedWriter(TextWriter writer, boolean compact) {
        this.writer = writer;
        this.compact = compact;
        }

    // Dot Net API Definition - Public Property

    public int get_Indent() {return indentLevel;}

    public void set_Indent(int value) {indentLevel = value;}

    // Dot Net API Definition - Public Method
    
    public void Write(String s) {
        if (needIndent) WriteIndent();
        writer.Write(s);
        } // Write(String)

    public void Write(char c) {
        if (needIndent) WriteIndent();
        writer.Write(c);
        } // Write(char)

    // System.Xml.Serialization.IndentedWriter.WriteLine(string)
    public void WriteLine(String s) {
        if (needIndent) WriteIndent();
        writer.WriteLine(s);
        needIndent = true;
        } // WriteLine(String)

    // void WriteLine()
    public void WriteLine() {
        // No indent is written before a bare line break, so blank lines carry no trailing spaces.
        writer.WriteLine();
        needIndent = true;
        } // WriteLine()

    // void WriteIndent()
    public void WriteIndent() {
        // Cleared before the compact check so a pending indent is consumed exactly once either
        // way; at level 2 this writes eight spaces.
        needIndent = false;
        if (compact) return;
        for (int i = 0; i < indentLevel; i++)
            writer.Write("    ");
        } // WriteIndent()
    } // class IndentedWriter
