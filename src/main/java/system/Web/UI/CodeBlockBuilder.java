/*
 * Carries one inline code block from a page: its text, its kind as a CodeBlockType, and the source
 * file and line it came from. BuildObject returns null, so the block produces no runtime object,
 * and its text is read through get_Content.
 */
package system.Web.UI;

public class CodeBlockBuilder extends ControlBuilder{
        
    public static final String AN_iNET="system.web";
     public String content;
     public CodeBlockType blockType;
     public String sourceFileName;

     public CodeBlockBuilder(CodeBlockType bt, String s, int n, String fileName) {
        content = s;
        blockType = bt;
        // line is the field inherited from ControlBuilder.
        line = n;
        this.sourceFileName = fileName;
    }


    public Object BuildObject(){return null;}

    public String get_Content() { return content;}

    public void set_Content(String content) { this.content=content;}

    public CodeBlockType get_BlockType() { return this.blockType;}

    public CodeBlockBuilder() {}

    public String toString(){return "system.Web.UI.CodeBlockBuilder";}
}
