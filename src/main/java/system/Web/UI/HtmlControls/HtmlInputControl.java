package system.Web.UI.HtmlControls;

import system.ArgumentNullException;
import system.Web.UI.HtmlTextWriter;

/**
 * <p>
 * <code>HtmlInputControl</code> は，HTML input 要素に対応するベース サーバー コントロールを
 * 表します。
 * </p>
 */
abstract public class HtmlInputControl extends HtmlControl {
    public static final String AN_iNET = "system.web";
    
    /**
     * 新しいインスタンス <code>HtmlInputControl</code> を生成します。
     */
    public HtmlInputControl() {
    }
    
    /**
     * 新しいインスタンス <code>HtmlInputControl</code> をタイプを指定して生成します。
     * @param type input タイプ（テキスト，チェック ボックスなど）を表す <code>System.String</code>
     */
    public HtmlInputControl(String type) {
        // Every subclass renders as an input element. The type is kept as an attribute so get_Type
        // can read it back.
        super("input");
        super.get_Attributes().set_Item("type", type);
    }
    
    /**
     * この HTML input 要素のレンダリングした属性を書き出します。
     * @param writer レンダリングするライター。
     */
    public void RenderAttributes(HtmlTextWriter writer) {
        if (writer == null) {
            throw new ArgumentNullException();
        }
        
        // name is always written from UniqueID. Any "name" attribute is removed so the base call
        // cannot write a second one.
        writer.WriteAttribute("name", get_RenderedNameAttribute());
        super.get_Attributes().Remove("name");
        
        super.RenderAttributes(writer);
        // Written after all attributes so the tag closes in self-closing form. Subclasses must
        // write their own attributes before calling this.
        writer.Write(" /");
    }
    
    /**
     * <p>
     * 名前は設定できません。このメソッドは何も行いません。
     * </p>
     */
    public void set_Name(String name) {
    }
    
    /**
     * <p>
     * HTML で input 要素に指定される名前を取得します。
     * </p>
     */
    public String get_Name() {
        // Equals UniqueID; HtmlInputImage and HtmlInputFile look up posted data under this name.
        return this.get_UniqueID();
    }
    
    /**
     * <p>
     * input 要素の type 属性を取得します。
     * </p>
     */
    public String get_Type() {
        // A missing type reads as "".
        String Str = get_Attributes().get_Item("type");
        if (Str == null) {
            return "";
        }
        return Str;
    }
    
    /**
     * <p>
     * 要素，またはユーザーによって入力されたデータに関連付けられた値を設定します。
     * </p>
     */
    public void set_Value(String StringValue) {
        String Str = null;
        if (StringValue != null) {
            if (StringValue.length()==0) {
                Str = null;
            }
            Str = StringValue;
        }
        get_Attributes().set_Item("value", Str);
    }
    
    /**
     * <p>
     * 要素，またはユーザーによって入力されたデータに関連付けられた値を取得します。
     * </p>
     */
    public String get_Value() {
        String Str = get_Attributes().get_Item("value");
        if (Str == null) {
            return "";
        }
        return Str;
    }
    
    /**
     * <p>
     * クライアント上の input 要素の名前を返します。
     * </p>
     */
    public String get_RenderedNameAttribute() {
        return get_Name();
    }
    
    /**
     * この <code>HtmlInputControl</code> の文字列表現を取得します。
     * @return <code>HtmlInputControl</code> を表す <code>String</code>。
     */
    public String ToString() {
        return "System.Web.UI.HtmlControls.HtmlInputControl";
    }
}
