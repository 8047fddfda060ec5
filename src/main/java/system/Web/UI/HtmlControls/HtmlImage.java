package system.Web.UI.HtmlControls;

import javax.servlet.http.HttpServletRequest;

import system.ArgumentNullException;
import system.Web.HttpContext;
import system.Web.HttpRequest;
import system.Web.UI.HtmlTextWriter;
import system.Web.Util.UrlPath;

/**
 * <p>
 * <code>HtmlImage</code> は，Web ページ上で，
 * HTML のイメージ要素に対応するサーバー コントロールを表します。
 * </p>
 */
public class HtmlImage extends HtmlControl {
    public static final String AN_iNET = "system.web";
    
    /**
     * 新しいインスタンス <code>HtmlImage</code> を
     * 生成します。
     */
    public HtmlImage() {
        // Renders as an img element; every property below reads and writes the base control's
        // attribute collection.
        super("img");
    }
    
    /**
     * <p>
     *  HTML イメージ要素の align 属性の値を設定します。
     * </p>
     */
    public void set_Align(String StringValue) {
        get_Attributes().set_Item("align", StringValue);
    }
    
    /**
     * <p>
     *  HTML イメージ要素の align 属性の値を取得します。
     * </p>
     */
    public String get_Align() {
        // A missing attribute reads as the empty string, so callers never get null.
        String Str = get_Attributes().get_Item("align");
        if (Str == null) {
            return "";
        }
        return Str;
    }
    
    /**
     * <p>
     *  HTML イメージ要素の alt 属性の値を設定します。
     * </p>
     */
    public void set_Alt(String StringValue) {
        get_Attributes().set_Item("alt", StringValue);
    }
    
    /**
     * <p>
     *  HTML イメージ要素の alt 属性の値を取得します。
     * </p>
     */
    public String get_Alt() {
        String Str = get_Attributes().get_Item("alt");
        if (Str == null) {
            return "";
        }
        return Str;
    }
    
    /**
     * <p>
     *  HTML イメージ要素の border 属性の値を設定します。
     * </p>
     */
    public void set_Border(int IntValue) {
        get_Attributes().set_Item("border", new Integer(IntValue).toString());
    }
    
    /**
     * <p>
     *  HTML イメージ要素の border 属性の値を取得します。
     * </p>
     */
    public int get_Border() {
        // A missing border reads as -1, the same value set_Border(-1) stores. Non-numeric text put
        // straight into the collection makes parseInt throw NumberFormatException.
        String Str = get_Attributes().get_Item("border");
        if (Str == null) {
            return -1;
        }
        return Integer.parseInt(Str);
    }
    
    /**
     * <p>
     *  HTML イメージ要素の height 属性の値を設定します。
     * </p>
     */
    public void set_Height(int IntValue) {
        get_Attributes().set_Item("height", new Integer(IntValue).toString());
    }
    
    /**
     * <p>
     *  HTML イメージ要素の height 属性の値を取得します。
     * </p>
     */
    public int get_Height() {
        String Str = get_Attributes().get_Item("height");
        if (Str == null) {
            return -1;
        }
        return Integer.parseInt(Str);
    }
    
    /**
     * <p>
     *  HTML イメージ要素の src 属性の値を設定します。
     * </p>
     */
    public void set_Src(String StringValue) {
        get_Attributes().set_Item("src", StringValue);
    }
    
    /**
     * <p>
     *  HTML イメージ要素の src 属性の値を取得します。
     * </p>
     */
    public String get_Src() {
        String Str = get_Attributes().get_Item("src");
        if (Str == null) {
            return "";
        }
        return Str;
    }
    
    /**
     * <p>
     *  HTML イメージ要素の width 属性の値を設定します。
     * </p>
     */
    public void set_Width(int IntValue) {
        get_Attributes().set_Item("width", new Integer(IntValue).toString());
    }
    
    /**
     * <p>
     *  HTML イメージ要素の width 属性の値を取得します。
     * </p>
     */
    public int get_Width() {
        String Str = get_Attributes().get_Item("width");
        if (Str == null) {
            return -1;
        }
        return Integer.parseInt(Str);
    }
    
    /**
     * HTML イメージ要素の属性をすべてレンダリングします。
     */
    public void RenderAttributes(HtmlTextWriter writer) {
        if (writer == null) {
            throw new ArgumentNullException();
        }
        
        String src = this.get_Src();
        String unchanged = src;
        src = src.toLowerCase();
        
        HttpRequest request = HttpContext.get_Current().get_Request();
        HttpServletRequest servletRequest = request.request;
        // "~" で始まる場合はアプリケーションのコンテキストパスに置き換える
        if (unchanged.startsWith("~")) {
            // A leading "~" is replaced by the application's context path, e.g. "~/img/a.png" becomes
            // that path followed by "/img/a.png".
            String resolvedurl = servletRequest.getContextPath();
            resolvedurl += unchanged.substring(1);
            unchanged = resolvedurl;
        }
        else if (src.indexOf("http://") != -1) {
        }
        else if (UrlPath.IsRelativeUrl(unchanged)) {
            unchanged = ResolveUrl(unchanged);
        }
        // Surrounding whitespace in the stored value is not emitted.
        unchanged = unchanged.trim();
        writer.WriteAttribute("src", unchanged);
        // Removed after writing so the base call does not emit src a second time. This also drops
        // it from the collection, so get_Src returns "" afterwards.
        get_Attributes().Remove("src");
        super.RenderAttributes(writer);
        // Written after all attributes so the tag ends in self-closing form.
        writer.Write(" /");
    }
    
    /**
     * この <code>HtmlImage</code> の文字列表現を取得します。
     * @return <code>HtmlImage</code> を表す <code>String</code>。
     */
    public String ToString() {
        return "System.Web.UI.HtmlControls.HtmlImage";
    }
}
