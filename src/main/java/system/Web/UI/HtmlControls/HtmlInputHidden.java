package system.Web.UI.HtmlControls;

import system.ArgumentNullException;
import system.Collections.Specialized.NameValueCollection;
import system.Delegate;
import system.EventArgs;
import system.Web.UI.IPostBackDataHandler;
import system.eventHandler;

/**
 * <p>
 * <code>HtmlInputHidden</code> は，Web ページ上で，"hidden" のデータ タイプをもつ
 * HTML の input 要素に対応するサーバー コントロールを表します。
 * </p>
 */
public class HtmlInputHidden extends HtmlInputControl implements IPostBackDataHandler {
    /**
     * この HTML コントロール専用の event-key を識別します。
     */
    private final String HtmlInputHiddenServerClick = "HtmlInputHiddenServerClick";
  
    public static final String AN_iNET = "system.web";

    /**
     *  新しいインスタンス <code>HtmlInputHidden</code> を生成します。
     */
    public HtmlInputHidden() {
        super("hidden");
    }

    /**
     * <p>
     * <code>ServerChange</code> イベントにハンドラが登録されておらず，コントロールが無効でない場合，
     * ビューステートの value 項目をダーティでない状態にします。
     * </p>
     */
    public void OnPreRender() {
     // With no ServerChange handler on an enabled control, the "value" view-state entry is marked
     // not dirty.
     boolean opEquality =  Delegate.op_Equality_Boolean(super.get_Events().get_Item(HtmlInputHiddenServerClick), null);
            if (opEquality && !super.get_Disabled()) {
                super.get_ViewState().SetItemDirty("value", false);
            }
    }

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
     *           <code>EventArgs</code>。
     */
    public void OnServerChange(EventArgs e) {
        // The same key string is used by add_ServerChange and remove_ServerChange.
        eventHandler serverchange = (eventHandler)get_Events().get_Item(HtmlInputHiddenServerClick);
        if (serverchange != null) {
            serverchange.Invoke(this, e);
        }
    }

    /**
     * 指定したポストされたデータを処理します。
     * @param postDataKey ポストされたデータを識別するキー。
     * @param postCollection ポストされたデータ値を読み込むコレクション。
     * @return ポストバック後にオブジェクトの状態が変わっている場合は true，それ以外の場合は false。
     */
    public boolean LoadPostData_IPostBackDataHandler(String postDataKey, NameValueCollection postCollection) {
        if( postCollection == null) throw new ArgumentNullException();
        String currentValue;
        // get_Value returns "" when unset, so currentValue is never null and equals can be called
        // on it.
        currentValue = super.get_Value();
        String postedValue[];
        postedValue = postCollection.GetValues(postDataKey);
        String apostedValue = postedValue[0];
        // An equal posted value leaves the control untouched and returns false, so ServerChange
        // does not fire.
        if( ! currentValue.equals(apostedValue))
        {
          super.set_Value(apostedValue);
          // true makes the page call RaisePostDataChangedEvent, which raises ServerChange.
          return true;
        }
        return false;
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
     * </p>
     */
    public void add_ServerChange(eventHandler value) {
        get_Events().AddHandler(HtmlInputHiddenServerClick, value);
    }

    /**
     * <p>
     * ハンドラを <code>ServerChange</code> イベントから削除します。
     * </p>
     */
    public void remove_ServerChange(eventHandler value) {
        get_Events().RemoveHandler(HtmlInputHiddenServerClick, value);
    }
    
    /**
     * この <code>HtmlInputHidden</code> の文字列表現を取得します。
     * @return <code>HtmlInputHidden</code> を表す <code>String</code>。
     */
    public String ToString() {
        return "System.Web.UI.HtmlControls.HtmlInputHidden";
    }
}
