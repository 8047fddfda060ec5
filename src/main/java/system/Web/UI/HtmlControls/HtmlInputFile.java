/*
 * Renders an HTML input element of type file and reports the file uploaded through it. The posted
 * file is fetched from the current request's file collection by the control's name; get_Value
 * returns that file's name, and set_Value always throws. SetForm must be called with the enclosing
 * form before prerender, so that OnPreRender can switch an empty form enctype to
 * multipart/form-data and the browser sends the file contents. LoadPostData_IPostBackDataHandler
 * copies the first posted value into the value attribute and never reports a change.
 */
package system.Web.UI.HtmlControls;

import system.ArgumentNullException;
import system.Collections.Specialized.NameValueCollection;
import system.EventArgs;
import system.NotSupportedException;
import system.Web.HttpPostedFile;
import system.Web.UI.IPostBackDataHandler;

/**
 * <p>
 * <code>HtmlInputFile</code> は，Web ページ上で，"file" のデータ タイプをもつ
 * HTML input 要素に対応するサーバー コントロールを表します。
 * </p>
 */
public class HtmlInputFile extends HtmlInputControl implements IPostBackDataHandler {
    public static final String AN_iNET = "system.web";

    /**
     * 新しいインスタンス <code>HtmlInputFile</code> を生成します。
     */
    public HtmlInputFile() {
        super("file");
    }

    /**
     * <p>
     * input ファイル要素の <code>accept</code> 属性の値を設定します。
     * </p>
     */
    public void set_Accept(String StringValue) {
        String str = null;

        if (StringValue != null) {
            if (StringValue.length() == 0) {
                str = null;
            }
            str = StringValue;
        }
        // The value, null included, is handed to the attribute collection unchanged.
        super.get_Attributes().set_Item("accept", str);
    }

    /**
     * <p>
     * input ファイル要素の <code>accept</code> 属性の値を取得します。
     * </p>
     */
    public String get_Accept() {
        String Str = get_Attributes().get_Item("accept");
        if (Str == null) {
            return "";
        }
        return Str;
    }

    /**
     * input 要素の <code>maxlength</code> 属性の値を設定します。
     */
    public void set_MaxLength(int IntValue) {
        super.get_Attributes().set_Item("maxlength", new Integer(IntValue).toString());
    }

    /**
     * input 要素の <code>maxlength</code> 属性の値を取得します。
     */
    public int get_MaxLength() {
        // An absent attribute gives -1; a stored value that is not a decimal integer makes
        // Integer.parseInt throw NumberFormatException.
        String Str = get_Attributes().get_Item("maxlength");
        if (Str == null) {
            return -1;
        }
        else {
            return Integer.parseInt(Str);
        }
    }

    /**
     * 選択された <code>HtmlInputFile</code> に関する情報を取得します。
     */
    public HttpPostedFile get_PostedFile() {
        // The lookup key is get_Name, which is the control's UniqueID, the same text rendered as
        // the element's name attribute.
        Object obj = super.get_Context().get_Request().get_Files().get_Item(get_Name());
        return (HttpPostedFile)obj;
    }

    /**
     * input ファイル要素の <code>size</code> 属性の値を設定します。
     */
    public void set_Size(int IntValue) {
        super.get_Attributes().set_Item("size", new Integer(IntValue).toString());
    }

    /**
     * input ファイル要素の <code>size</code> 属性の値を取得します。
     */
    public int get_Size() {
        String Str = get_Attributes().get_Item("size");
        if (Str == null) {
            return -1;
        }
        return Integer.parseInt(Str);
    }

    /**
     * 指定したポストされたデータを処理します。
     * @param postDataKey ポストされたデータを識別するキー。
     * @param postCollection ポストされたデータ値を読み込むコレクション。
     * @return 常に false。
     */
    public boolean LoadPostData_IPostBackDataHandler(String postDataKey, NameValueCollection postCollection) {
        String str;
        String values[];

        if (postCollection == null) {
            throw new ArgumentNullException();
        }
        // Only the first of the values posted under the key is used.
        values = postCollection.GetValues(postDataKey);
        str = values[0];
        if (str != null) {
            // super.set_Value is the HtmlInputControl setter, which writes the value attribute;
            // this class's own set_Value would throw instead.
            super.set_Value(str);
        }
        // A false result reports that no data changed, so this control never signals a data
        // change.
        return false;
    }

    /**
     * この要素の値は変更されないため，このメソッドは実装されていません。
     */
    public void RaisePostDataChangedEvent_IPostBackDataHandler() {
    }

    /**
     * このコントロールを包含する <code>HtmlForm</code> を設定します。
     */
    public void SetForm(HtmlForm form) {
        // Kept in htmlForm, the only state that OnPreRender needs to adjust the form.
        htmlForm = form;
    }

    /**
     * コントロールを包含する <code>HtmlForm</code> オブジェクトを取得します。
     */
    public HtmlForm get_Form() {
        return htmlForm;
    }

    /**
     * <code>HtmlForm</code> に関連付けられた <code>enctype</code> が
     * 空の場合は，<code>enctype</code>を
     * マルチパート形式（"multipart/form-data"）に変更します。
     */
    public void OnPreRender(EventArgs e) {
        super.OnPreRender(e);
        htmlForm = get_Form();
        // An enctype that is already set, for example application/x-www-form-urlencoded, is left
        // as it is; only an empty one is changed.
        if (htmlForm != null && htmlForm.get_Enctype().length() == 0) {
            htmlForm.set_Enctype("multipart/form-data");
        }
    }

    /**
     * コントロールの値を取得します。
     */
    public String get_Value() {
        HttpPostedFile postedFile = get_PostedFile();
        if (postedFile != null) {
            // The value is the posted file's name, or "" when the request holds no file for this
            // control.
            return postedFile.get_FileName();
        }
        return "";
    }

    /**
     * このコントロールの値は設定できません。
     */
    public void set_Value(String StringValue) {
        // Always throws, because the value of a file input comes only from the upload.
        throw new NotSupportedException("Not_Supported_Value_Set");
    }

    /**
     * Set only through SetForm and null until then; while it is null, OnPreRender leaves every
     * form untouched.
     */
    HtmlForm htmlForm;
}
