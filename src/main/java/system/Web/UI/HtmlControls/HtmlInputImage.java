/*
 * Renders an HTML input element of type image and turns a click on it into a ServerClick event
 * that carries the click coordinates. During prerender, the control registers for post data when
 * it has a page and is not disabled. LoadPostData_IPostBackDataHandler then reads the posted
 * name.x and name.y values into myX and myY and asks the page to raise an event.
 * RaisePostBackEvent_IPostBackEventHandler validates the page if CausesValidation is on and passes
 * the coordinates to the handlers. Rendering resolves the src URL and writes an onclick attribute;
 * align, alt, border and src live in the attribute collection.
 */
package system.Web.UI.HtmlControls;

import javax.servlet.http.HttpServletRequest;

import system.ArgumentNullException;
import system.EventArgs;
import system.Collections.Specialized.NameValueCollection;
import system.Web.HttpContext;
import system.Web.HttpRequest;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.IPostBackDataHandler;
import system.Web.UI.IPostBackEventHandler;
import system.Web.UI.ImageClickEventArgs;
import system.Web.UI.ImageClickEventHandler;
import system.Web.UI.Page;
import system.Web.UI.Util;
import system.Web.Util.UrlPath;

/**
 * <p>
 * <code>HtmlInputImage</code> は，Web ページ上で，
 * type 属性が image の HTML の input 要素に対応するサーバー コントロールを表します。
 * </p>
 */
public class HtmlInputImage extends HtmlInputControl implements IPostBackDataHandler, IPostBackEventHandler {
    /**
     * このインスタンス専用の event key を識別します。
     */
    private final String HtmlInputImageServerClick = "HtmlInputImageServerClick";

    public static final String AN_iNET = "system.web";

    /**
     *  新しいインスタンス <code>HtmlInputImage</code> を生成します。
     */
    public HtmlInputImage() {
        // The base constructor sets up an input element whose type attribute is image.
        super("image");
    }

    /**
     * <p>
     * イベントを処理する必要があるので，ポストバック ハンドラを登録します。
     * ユーザーが <code>Disabled</code> プロパティを使って，
     * そのコントロールを無効にした場合，イベント ハンドラは登録されません。
     * </p>
     */
    public void OnPreRender() {
        // A disabled control, or one outside a page, is not registered, so its posted coordinates
        // are never read.
        if (super.get_Page() != null && !super.get_Disabled()) {
            super.get_Page().RegisterRequiresPostBack(this);
        }
    }

    public void OnPreRender(EventArgs e) {
        super.OnPreRender(e);
        this.OnPreRender();
    }

    /**
     * <p>
     * <code>ServerClick</code> イベントを発生させます。
     * </p>
     * @param e <code>ServerClick</code> のイベント データを格納している
     *           <code>ImageClickEventArgs</code>。
     */
    public void OnServerClick(ImageClickEventArgs e) {
        ImageClickEventHandler imageclickeventhandle;
        // Handlers are stored as ImageClickEventHandler under the class's event key; when none is
        // registered the lookup gives null and no call is made.
        imageclickeventhandle = (ImageClickEventHandler)get_Events().get_Item(HtmlInputImageServerClick);
        if (imageclickeventhandle != null) {
            imageclickeventhandle.Invoke(this, e);
        }
    }

    /**
     * HTML の input 要素の属性をすべてレンダリングします。
     */
    public void RenderAttributes(HtmlTextWriter writer) {
        if (writer == null) {
            throw new ArgumentNullException();
        }

        String src = this.get_Src();
        String unchanged = src;
        src = src.toLowerCase();

        // The servlet request supplies the context path used for "~" URLs, which requires a
        // current HttpContext.
        HttpRequest request = HttpContext.get_Current().get_Request();
        HttpServletRequest servletRequest = request.request;
        // "~" で始まる場合はアプリケーションのコンテキスト パスに置き換える
        if (unchanged.startsWith("~")) {
            // A leading "~" is replaced by the application's context path, e.g. "~/b.gif" becomes
            // that path followed by "/b.gif".
            String resolvedurl = servletRequest.getContextPath();
            resolvedurl += unchanged.substring(1);
            unchanged = resolvedurl;
        }
        else if (src.indexOf("http://") != -1) {
        }
        else if (UrlPath.IsRelativeUrl(unchanged)) {
            unchanged = ResolveUrl(unchanged);
        }
        // src is written first and then removed from the collection, so the base renderer does not
        // write it a second time.
        writer.WriteAttribute("src", unchanged);

        get_Attributes().Remove("src");
        if (super.get_Page() != null) {
            // The onclick attribute is written only when CausesValidation is on. Every call passes
            // isSubmit true and serverClick false, and the validate flag is true only when the
            // page has at least one validator.
            if (get_CausesValidation()) {
                if (get_CausesValidation()) {
                    if (super.get_Page().get_Validators().get_Count() > 0) {
                        Util.WriteOnClickAttribute(writer, this, true, false, true);
                    } else
                        Util.WriteOnClickAttribute(writer, this, true, false, false);
                } else
                    Util.WriteOnClickAttribute(writer, this, true, false, false);

            }
        }
        // The base writes the name attribute, the remaining attributes and the closing " /".
        super.RenderAttributes(writer);
    }

    /**
     * <p>
     * HTML イメージ要素の align 属性の値を設定します。
     * </p>
     */
    public void set_Align(String StringValue) {
        String str = null;

        if (StringValue != null) {
            if (StringValue.length() == 0) {
                str = null;
            }
            str = StringValue;
        }
        super.get_Attributes().set_Item("align", str);
    }

    /**
     * <p>
     * HTML イメージ要素の align 属性の値を取得します。
     * </p>
     */
    public String get_Align() {
        String Str = get_Attributes().get_Item("align");
        if (Str == null) {
            return "";
        }
        return Str;
    }

    /**
     * <p>
     * HTML イメージ要素の alt 属性の値を設定します。
     * </p>
     */
    public void set_Alt(String StringValue) {
        String str = null;

        if (StringValue != null) {
            if (StringValue.length() == 0) {
                str = null;
            }
            str = StringValue;
        }
        super.get_Attributes().set_Item("alt", str);
    }

    /**
     * <p>
     * HTML イメージ要素の alt 属性の値を取得します。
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
     * HTML イメージ要素の border 属性の値を設定します。
     * </p>
     */
    public void set_Border(int IntValue) {
        super.get_Attributes().set_Item("border", new Integer(IntValue).toString());
    }

    /**
     * <p>
     * HTML イメージ要素の border 属性の値を取得します。
     * </p>
     */
    public int get_Border() {
        // An absent border gives -1; a value that is not a decimal integer makes Integer.parseInt
        // throw NumberFormatException.
        String Str = get_Attributes().get_Item("border");
        if (Str == null) {
            return -1;
        }
        return Integer.parseInt(Str);
    }

    /**
     * <p>
     * ボタンが選択されたときに，ページの内容を検証するかどうかを示す値を取得します。
     * </p>
     */
    public boolean get_CausesValidation() {
        // An absent entry means true, so a new control validates by default; a stored value gives
        // true only for "true" in any case.
        Object text = super.get_ViewState().get_Item("CausesValidation");
        if (text != null) {
            return Boolean.valueOf(text.toString());
        }
        return true;
    }

    /**
     * <p>
     * HTML イメージ要素の src 属性の値を設定します。
     * </p>
     */
    public void set_Src(String StringValue) {
        super.get_Attributes().set_Item("src", StringValue);
    }

    /**
     * <p>
     * HTML イメージ要素の src 属性の値を取得します。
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
     * ボタンが選択されたときに，ページの検証を引き起こすかどうかを示す値を設定します。
     * このプロパティの初期値は true です。
     * </p>
     */
    public void set_CausesValidation(boolean value) {
        super.get_ViewState().set_Item("CausesValidation", new Boolean(value));
    }

    /**
     * Click coordinates, filled by LoadPostData_IPostBackDataHandler and read when the event is
     * raised; they keep their last values when a postback carries no coordinates.
     */
    public int myX;
    public int myY;
    /**
     * ポストされたフォーム データを処理します。
     * @param postDataKey input 要素の識別に使用される<code>System.String</code>
     * @param postCollection 読み込む input 要素を格納している
     *                       <code>NameValueCollection</code>
     * @return 常に false。
     */
    public boolean LoadPostData_IPostBackDataHandler(String postDataKey, NameValueCollection postCollection) {
      String name = super.get_Name();
      // A browser posts an image input's click point as the element name plus ".x" and ".y"; a
      // control named btn1 clicked at 12,34 posts btn1.x=12 and btn1.y=34.
      String concat = String.valueOf(String.valueOf(name)).concat(".x");
      String xs="";    
      String ys="";
      
      if( postCollection == null) throw new ArgumentNullException();
      xs = postCollection.get_Item(concat);
      concat= null;
      name = null;
      name = super.get_Name();
      concat = String.valueOf(String.valueOf(name)).concat(".y");
      ys = postCollection.get_Item(concat);

      // Both coordinates must be present and non-empty; if either is missing, the fields keep
      // their old values and no event is requested.
      if (xs != null && ys != null && xs.length() > 0 && ys.length() > 0)
      {
          // Integer.parseInt throws NumberFormatException for a coordinate that is not a decimal
          // integer.
          myX = Integer.parseInt(xs);
          myY = Integer.parseInt(ys);
          Page mypage = super.get_Page();
          // Asks the page to raise this control's postback event; with no page, nothing is queued.
          if (mypage != null) mypage.RegisterRequiresRaiseEvent(this);
      }
      
      // False is returned even after a click, so the click is reported only through the
      // raise-event registration.
      return false;
    }

    /**
     * この要素ではデータ変更イベントは発生しないため，何も行いません。
     */
    public void RaisePostDataChangedEvent_IPostBackDataHandler() {
    }

    final public void RaisePostBackEvent_IPostBackEventHandler(String eventArgument) {
        // Validation runs before the handlers; get_Page must be non-null here whenever
        // CausesValidation is on.
        if (this.get_CausesValidation()) {
            super.get_Page().Validate();
        }
        // Built from the coordinates stored during post-data loading; for example, myX 12 and myY
        // 34 give event data for the point 12,34.
        ImageClickEventArgs args = new ImageClickEventArgs(myX,myY);
        OnServerClick(args);
    }

    /**
     * <p>
     * ハンドラを <code>ServerClick</code> イベントに追加します。
     * </p>
     */
    public void add_ServerClick(ImageClickEventHandler handler) {
        // Adds to the same key that OnServerClick reads, so every added handler receives the
        // coordinates of a click.
        get_Events().AddHandler(HtmlInputImageServerClick, handler);
    }

    /**
     * <p>
     * ハンドラを <code>ServerClick</code> イベントから削除します。
     * </p>
     */
    public void remove_ServerClick(ImageClickEventHandler handler) {
        get_Events().RemoveHandler(HtmlInputImageServerClick, handler);
    }

    /**
     * この <code>HtmlInputImage</code> の文字列表現を取得します。
     * @return <code>HtmlInputImage</code> を表す <code>String</code>。
     */
    public String ToString() {
        return "System.Web.UI.HtmlControls.HtmlInputImage";
    }
}
