/*
 * Renders an HTML input element of type button, submit or reset, and raises a ServerClick event
 * after a postback. Handlers are kept in the control's event list under one string key:
 * add_ServerClick and remove_ServerClick change that list, and OnPreRender, RenderAttributes and
 * OnServerClick read it. During prerender, a non-submit button with a handler registers the page's
 * postback script. Rendering then writes an onclick attribute through Util. On postback,
 * RaisePostBackEvent_IPostBackEventHandler validates the page when CausesValidation is on and then
 * invokes the handlers; CausesValidation lives in view state and defaults to true.
 */
package system.Web.UI.HtmlControls;

import system.Delegate;
import system.EventArgs;
import system.Globalization.CultureInfo;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.IPostBackEventHandler;
import system.Web.UI.Util;
import system.eventHandler;
import system.string;

/**
 * <p>
 * <code>HtmlInputButton</code> は，Web ページ上で，type 属性が
 * "button"，"submit"，または "reset" である HTML input 要素に対応する
 * サーバー コントロールを表します。
 * </p>
 */
public class HtmlInputButton extends HtmlInputControl implements IPostBackEventHandler {
    /**
     * このインスタンス専用の event-key を識別します。
     */
    private final String HtmlInputButtonServerClick = "HtmlInputButtonServerClick";
    
    public static final String AN_iNET = "system.web";
    
    /**
     * 新しいインスタンス <code>HtmlInputButton</code> を生成します。
     * @param type ボタンのタイプ。
     */
    public HtmlInputButton(String type) {
        // The type string is stored as the type attribute by the base constructor and is not
        // checked, so any value is accepted.
        super(type);
    }
    
    /**
     * 新しいインスタンス <code>HtmlInputButton</code> を生成します。
     */
    public HtmlInputButton() {
        // Without an argument the element is rendered with type button.
        super("button");
    }
    
    /**
     * <p>
     * <code>ServerClick</code> イベントを発生させます。
     * このメソッドによって，イベントに登録された各イベント ハンドラが呼び出されます。
     * </p>
     * @param e <code>ServerClick</code> のイベント データを格納している
     *           <code>EventArgs</code>
     */
    public void OnServerClick(EventArgs e) {
        // The entry under the event key is cast to eventHandler; when no handler has been added
        // the lookup gives null and nothing is invoked.
        eventHandler serverclick = (eventHandler)get_Events().get_Item(HtmlInputButtonServerClick);
        if (serverclick != null) {
            serverclick.Invoke(this, e);
        }
    }
    
    /**
     * HTML の button または input 要素の属性をすべてレンダリングします。
     */
    public void RenderAttributes(HtmlTextWriter writer) {
        boolean serverClick = false;
        boolean validate = false;
        
        boolean result = false;
        String type = "";
        boolean isSubmit;
        boolean validateButton = false;
        
        type = super.get_Type();
        // Case is ignored, so a type of "Submit" or "SUBMIT" also sets isSubmit to true.
        isSubmit = (string.Compare(type, "submit", true, CultureInfo.get_InvariantCulture()) == 0);
        // submit 以外でハンドラが登録されている場合にのみサーバー クリックとして扱う
        serverClick = (Delegate.op_Inequality_Boolean(get_Events().get_Item(HtmlInputButtonServerClick), null));
        if (isSubmit) {
            serverClick = false;
        }
        // result keeps the handler test for the non-submit branch below; for a submit button both
        // values are false by this point.
        result = serverClick;
        
        // With no page, no onclick attribute is written and only the base attributes are rendered.
        if (get_Page() != null) {
        
            if (isSubmit) {
                // Validation script is requested only when CausesValidation is on and the page
                // holds at least one validator; for example, CausesValidation true with zero
                // validators gives validate false.
                if (get_CausesValidation()) {
                    if (get_Page().get_Validators().get_Count() > 0) {
                        validate = true;
                    }
                    else {
                        validate = false;
                    }
                }
                else {
                    validate = false;
                }
                // For a submit button serverClick is always false here, so Util receives isSubmit
                // true, serverClick false and the computed validate flag.
                Util.WriteOnClickAttribute(writer, this, isSubmit, serverClick, validate);
                
            }
            else if (result && string.Compare(type, "button", true, CultureInfo.get_InvariantCulture()) == 0) {
                // Reached only for a type of button, in any case, that has a ServerClick handler;
                // a reset button or a button without a handler gets no onclick attribute.
                if (get_CausesValidation()) {
                    if (get_Page().get_Validators().get_Count() > 0) {
                        validateButton = true;
                    }
                    else {
                        validateButton = false;
                    }
                }
                else {
                    validateButton = false;
                }
                Util.WriteOnClickAttribute(writer, this, isSubmit, result, validateButton);
            }
        }
        // The base writes the name attribute, the remaining attributes and the closing " /", so
        // any onclick text written above comes before them.
        super.RenderAttributes(writer);
    }
    
    /**
     * <p>
     * ページの検証が読み込まれる時に，このボタン コントロールが検証を引き起こすかどうかを
     * 示す値を取得します。
     * </p>
     */
    public boolean get_CausesValidation() {
        // An absent entry means true; a stored value is parsed with Boolean.valueOf, which gives
        // true only for the text "true" in any case.
        Object text = super.get_ViewState().get_Item("CausesValidation");
        if (text != null) {
            return Boolean.valueOf(text.toString());
        }
        return true;
    }
    
    /**
     * <p>
     * ページの検証が読み込まれる時に，このボタン コントロールが検証を引き起こすかどうかを
     * 示す値を設定します。
     * </p>
     */
    public void set_CausesValidation(boolean value) {
        // Stored boxed in view state, which is where get_CausesValidation reads it back from.
        super.get_ViewState().set_Item("CausesValidation", new Boolean(value));
    }
    
    /**
     * <code>ServerClick</code> イベントにハンドラが登録されていて，タイプが submit でない場合，
     * ポストバック スクリプトを登録します。
     */
    public void OnPreRender(EventArgs e) {
        super.OnPreRender(e);
        if (super.get_Page() != null) {
            Delegate del = get_Events().get_Item(HtmlInputButtonServerClick);
            if (Delegate.op_Inequality_Boolean(del, null)) {
                // A submit button posts the form by itself, so only other types with a handler
                // need the page's postback script; the comparison ignores case.
                if (get_Type().compareToIgnoreCase("submit") != 0) {
                    super.get_Page().RegisterPostBackScript();
                }
                
            }
            
        }
    }
    
    /**
     * クライアント上で発生したポストバック イベントを処理します。
     */
    final public void RaisePostBackEvent_IPostBackEventHandler(String eventArgument) {
        if (this.get_CausesValidation()) {
            // Validation runs before the handlers are invoked, so the page's validation result is
            // already set when they run.
            super.get_Page().Validate();
        }
        this.OnServerClick(EventArgs.Empty);
    }
    
    /**
     * <p>
     * ハンドラを <code>ServerClick</code> イベントに追加します。
     *</p>
     */
    public void add_ServerClick(eventHandler value) {
        // Adds to the same key that OnServerClick, RenderAttributes and OnPreRender read, so one
        // added handler both enables the onclick script and receives the click.
        get_Events().AddHandler(HtmlInputButtonServerClick, value);
    }
    
    /**
     * <p>
     * ハンドラを <code>ServerClick</code> イベントから削除します。
     *</p>
     */
    public void remove_ServerClick(eventHandler value) {
        get_Events().RemoveHandler(HtmlInputButtonServerClick, value);
    }
    
    /**
     * この <code>HtmlInputButton</code> の文字列表現を取得します。
     * @return <code>HtmlInputButton</code> を表す <code>String</code>。
     */
    public String ToString() {
        return "System.Web.UI.HtmlControls.HtmlInputButton";
    }
}
