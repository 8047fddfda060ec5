package system.Web.UI.HtmlControls;

import system.ArgumentNullException;
import system.Collections.Specialized.NameValueCollection;
import system.Delegate;
import system.EventArgs;
import system.Web.UI.IPostBackDataHandler;
import system.Web.UI.Page;
import system.eventHandler;

/**
 * <p>
 * <code>HtmlInputCheckBox</code> は，Web ページ上で，"checkbox" データ形式をもつ
 * HTML input（コントロール）要素に対応するサーバー コントロールを表します。
 * </p>
 */
public class HtmlInputCheckBox extends HtmlInputControl implements IPostBackDataHandler {
    /**
     * このインスタンス専用の event-key を識別します。
     */
    private final String HtmlInputCheckboxServerClick = "HtmlInputCheckboxServerClick";
  
    public static final String AN_iNET = "system.web";
    
    /**
     * 新しいインスタンス <code>HtmlInputCheckBox</code> を生成します。
     */
    public HtmlInputCheckBox() {
        super("checkbox");
    }
    
    
    /**
     * コントロールが無効でなければポストバック処理を登録し，
     * <code>ServerChange</code> イベントにハンドラがない場合は checked 項目をダーティでない状態にします。
     */
    public void OnPreRender() {
        Page page;
        boolean disabled = false;
        
        page = super.get_Page();
        if (page != null) {
            disabled = super.get_Disabled();
            if (!disabled) {
                // Registration makes the page call LoadPostData even when the box is unchecked.
                // Browsers send nothing for an unchecked box, so otherwise unchecking could not be
                // seen. Disabled boxes are not registered.
                page.RegisterRequiresPostBack(this);
            }
            disabled = false;
        }
        // With no ServerChange handler, no previous value needs comparing, so the "checked"
        // view-state entry is marked not dirty.
        boolean opEquality = Delegate.op_Equality_Boolean(super.get_Events().get_Item(HtmlInputCheckboxServerClick), null);
        if (opEquality) {
            disabled = super.get_Disabled();
            if (!disabled) {
                super.get_ViewState().SetItemDirty("checked", false);
            }
            disabled = false;
        }
    }
    
    /**
     * ページのプリレンダー段階で呼び出され，<code>OnPreRender()</code> の処理を実行します。
     * @param e イベント データを格納している <code>EventArgs</code>
     */
    public void OnPreRender(EventArgs e) {
        super.OnPreRender(e);
        this.OnPreRender();
    }
    
    /**
     * <p>
     * <code>ServerChange</code> イベントを発生させます。
     * このメソッドによって，イベントに登録された各イベント ハンドラが呼び出されます。
     * </p>
     * @param e <code>ServerChange</code> のイベント データを格納している
     *           <code>EventArgs</code>
     */
    public void OnServerChange(EventArgs e) {
        // The same key string is used by add_ServerChange and remove_ServerChange.
        eventHandler checkedchanged = (eventHandler)this.get_Events().get_Item(HtmlInputCheckboxServerClick);
        
        if (checkedchanged != null) {
            checkedchanged.Invoke(this, e);
        }
    }
    
    /**
     * <p>
     * チェック ボックスが選択されているかどうかを示す値を取得します。
     * </p>
     * @return チェック ボックスが選択されている場合は <code>true</code>，
     *          チェック ボックスが選択されていない場合は <code>false</code>。
     */
    public boolean get_Checked() {
        String Str = get_Attributes().get_Item("checked");
        if (Str == null) {
            return false;
        }
        // Only the exact text "checked" counts; any other value, such as "true", reads as false.
        return Str.equals("checked");
    }
    
    /**
     * <p>
     * チェック ボックスを選択するかどうかを示す値を設定します。
     * </p>
     * @param check チェック ボックスを選択するかどうかを示す値。選択する場合は <code>true</code>，
     *               選択しない場合は <code>false</code>。
     */
    public void set_Checked(boolean check) {
        if (check) {
            get_Attributes().set_Item("checked", "checked");
        }
        else {
            // Unchecking stores null, which get_Checked reads as false.
            get_Attributes().set_Item("checked", null);
        }
    }
    
    /**
     * ポストされたフォーム データを処理します。
     * @param postDataKey input 要素の識別に使用される<code>System.String</code>
     * @param postCollection 読み込む input 要素を格納している
     *                       <code>NameValueCollection</code>
     * @return ポストバック後に属性値が変わった場合は true，それ以外の場合は false。
     */
    public boolean LoadPostData_IPostBackDataHandler(String postDataKey, NameValueCollection postCollection) {
        boolean changed = false;
        boolean isChecked;
        String item = null;
        
        if (postCollection == null) {
            throw new ArgumentNullException();
        }
        item = postCollection.get_Item(postDataKey);
        isChecked = false;
        // A missing key or an empty value means unchecked. Any non-empty value, e.g. "on", means
        // checked.
        if (item != null) {
            if (item.length() > 0) {
                isChecked = true;
            }
        }
        // Compared before set_Checked overwrites the old state. true makes the page call
        // RaisePostDataChangedEvent, which raises ServerChange.
        if (isChecked != get_Checked()) {
            changed = true;
        }
        this.set_Checked(isChecked);
        return changed;
    }
    
    /**
     * ポストバックを通して，サーバー上で変更されたイベントを処理します。
     */
    public void RaisePostDataChangedEvent_IPostBackDataHandler() {
        this.OnServerChange(EventArgs.Empty);
    }
    
    /**
     * <p>
     * ハンドラを <code>ServerChange</code> イベントに追加します。
     *</p>
     */
    public void add_ServerChange(eventHandler value) {
        get_Events().AddHandler(HtmlInputCheckboxServerClick, value);
    }
    
    /**
     * <p>
     * ハンドラを <code>ServerChange</code> イベントから削除します。
     *</p>
     */
    public void remove_ServerChange(eventHandler value) {
        get_Events().RemoveHandler(HtmlInputCheckboxServerClick, value);
    }
    
    /**
     * この <code>HtmlInputCheckBox</code> の文字列表現を取得します。
     * @return <code>HtmlInputCheckBox</code> を表す<code>String</code>。
     */
    public String ToString() {
        return "System.Web.UI.HtmlControls.HtmlInputCheckBox";
    }
}
