/*
 * Records one open tag during parsing: its ControlBuilder, tag name, source file and line, the
 * input text and the position within it, plus a repeat counter. The six-argument constructor sets
 * every field except repeatCount, which starts at zero.
 */
package system.Web.UI;

import system.Objectpeer;

public class BuilderStackEntry extends Objectpeer
{

    public ControlBuilder builder;
    public String tagName;
    public String fileName;
    public int line;
    public String inputText;
    public int textPos;
    public int repeatCount;
    public static final String AN_iNET="system.web";


    public BuilderStackEntry(ControlBuilder builder, String tagName, String fileName, int line, String inputText,int textPos) {

      this.builder = builder;
      this.tagName = tagName;
      this.fileName = fileName;
      this.line = line;
      this.inputText = inputText;
      this.textPos = textPos;
   }

    public BuilderStackEntry(){}
  public String toString() {return "system.Web.UI.CodeBlockEntry";}

}
