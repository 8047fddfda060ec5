/*
 * Collects diagnostic data for one request into a DataSet of ten named tables and renders it as
 * HTML. VerifyStart builds a shared static schema once, clones it for this instance, and fills the
 * request row and the header, form, query string and server variable tables. Write and Warn then
 * append timed trace rows, and the control methods fill the control tree. EndRequest adds status,
 * application, cookie and session data once. The enable state and sort mode come from this
 * instance's settings or, when those defer, from the runtime profile; Render emits the tables only
 * when page output is on.
 */
package system.Web;

import system.ArgumentException;
import system.Collections.IEnumerator;
import system.Collections.Specialized.NameValueCollection;
import system.DOuble;
import system.Data.DataColumn;
import system.Data.DataRow;
import system.Data.DataRowCollection;
import system.Data.DataSet;
import system.Data.DataTable;
import system.DateTime;
import system.Int32;
import system.Objectpeer;
import system.Text.Encoding;
import system.Threading.Monitor;
import system.Type;
import system.Web.SessionState.HttpSessionState;
import system.Web.UI.Control;
import system.Web.UI.HtmlTextWriter;
import system.Web.Util.Counter;
import system.array;
import system.exception;

public class TraceContext extends Objectpeer
{

  /**
   * Text stored in the Type and Value columns when an application or session value is null, and as
   * the key text when a key is null.
   */
  private static String NULLSTRING = "<null>";
  private HttpContext myContext;
  private boolean myEndDataCollected;
  public static final String AN_iNET = "system.web";
  /**
   * Counter reading of the first Write, or -1 until one happens; From_First is measured from it.
   */
  private long myFirstTime;
  /**
   * Null defers to the runtime profile in get_IsEnabled and get_PageOutput; any non-null value
   * other than Enable counts as off.
   */
  private TraceEnable myIsEnabled;
  /**
   * Counter reading of the most recent Write, or -1 before the first; From_Last is measured from
   * it.
   */
  private long myLastTime;
  /**
   * Static schema template of empty tables, built once by InitMaster and shared by every instance;
   * each instance works on its own clone.
   */
  private static DataSet myMasterRequest;
  /**
   * This request's own tables; null until VerifyStart runs.
   */
  private DataSet myRequestData;
  /**
   * SortByTime, SortByCategory, or Default, which get_TraceMode resolves against the runtime
   * profile.
   */
  private TraceMode myTraceMode;
  private static final String PAGEKEYNAME = "__PAGE";



  /**
   * Starts with sort-by-time and the Default enable value, which get_IsEnabled treats as off
   * because only null defers to the profile. Both timers start at the -1 "no write yet" mark, and
   * end data is not yet collected.
   */
  public TraceContext(HttpContext context)
  {
    this.myTraceMode = TraceMode.SortByTime;
    this.myIsEnabled = TraceEnable.Default;
    this.myContext = context;
    this.myFirstTime = -1;
    this.myLastTime = -1;
    this.myEndDataCollected = false;
  }

  /**
   * Leaves every field at its Java default; CopySettingsTo can fill in the mode and enable
   * setting.
   */
  public TraceContext()
  {
  }

  /**
   * Sets only the default view's sort key, so the rows themselves keep insertion order.
   * VerifyStart runs first so the table exists.
   */
  private void ApplyTraceMode()
  {
    this.VerifyStart();
    // 1 = SortByCategory
    if(this.get_TraceMode().value__ == 1)
    {
      DataTable table = this.myRequestData.get_Tables().get_Item("Trace_Information");
      table.get_DefaultView().set_Sort("Category");
    } else
    {
      DataTable table = this.myRequestData.get_Tables().get_Item("Trace_Information");
      table.get_DefaultView().set_Sort("From_First");
    }
  }

  /**
   * Creates the table schemas that every request clone starts from. Integer columns use
   * System.Int32 and all others System.String, resolved by assembly-qualified name. Control_Tree
   * gets Control_Id as its primary key, which lets AddControlSize find rows by id and makes a
   * second row with the same id fail in AddNewControl.
   */
  private void InitMaster()
  {
    DataSet dataSet = new DataSet();
    Type stringType = Type.GetType("System.String,mscorlib", null);
    Type intType = Type.GetType("System.Int32,mscorlib", null);
    DataTable table = dataSet.get_Tables().Add("Trace_Request");
    table.get_Columns().Add("No", intType);
    table.get_Columns().Add("Time_of_Request", stringType);
    table.get_Columns().Add("Url", stringType);
    table.get_Columns().Add("Request_Type", stringType);
    table.get_Columns().Add("Status_Code", intType);
    table.get_Columns().Add("Session_Id", stringType);
    table.get_Columns().Add("Request_Encoding", stringType);
    table.get_Columns().Add("Response_Encoding", stringType);
    table = dataSet.get_Tables().Add("Control_Tree");
    table.get_Columns().Add("Parent_Id", stringType);
    DataColumn[] keyColumns = new DataColumn[]{new DataColumn("Control_Id", stringType)};
    table.get_Columns().Add(keyColumns[0]);
    table.set_PrimaryKey(keyColumns);
    table.get_Columns().Add("Type", stringType);
    table.get_Columns().Add("Render_Size", intType);
    table.get_Columns().Add("Viewstate_Size", intType);
    table = dataSet.get_Tables().Add("Session_State");
    table.get_Columns().Add("Session_Key", stringType);
    table.get_Columns().Add("Type", stringType);
    table.get_Columns().Add("Value", stringType);
    table = dataSet.get_Tables().Add("Application_State");
    table.get_Columns().Add("Application_Key", stringType);
    table.get_Columns().Add("Type", stringType);
    table.get_Columns().Add("Value", stringType);
    table = dataSet.get_Tables().Add("Cookies_Collection");
    table.get_Columns().Add("Name", stringType);
    table.get_Columns().Add("Value", stringType);
    table.get_Columns().Add("Size", intType);
    table = dataSet.get_Tables().Add("Headers_Collection");
    table.get_Columns().Add("Name", stringType);
    table.get_Columns().Add("Value", stringType);
    table = dataSet.get_Tables().Add("Form_Collection");
    table.get_Columns().Add("Name", stringType);
    table.get_Columns().Add("Value", stringType);
    table = dataSet.get_Tables().Add("Querystring_Collection");
    table.get_Columns().Add("Name", stringType);
    table.get_Columns().Add("Value", stringType);
    table = dataSet.get_Tables().Add("Trace_Information");
    table.get_Columns().Add("Category", stringType);
    table.get_Columns().Add("Warning", stringType);
    table.get_Columns().Add("Message", stringType);
    table.get_Columns().Add("From_First", stringType);
    table.get_Columns().Add("From_Last", stringType);
    table.get_Columns().Add("ErrorInfoMessage", stringType);
    table.get_Columns().Add("ErrorInfoStack", stringType);
    table = dataSet.get_Tables().Add("Server_Variables");
    table.get_Columns().Add("Name", stringType);
    table.get_Columns().Add("Value", stringType);
    myMasterRequest = dataSet;
  }

  /**
   * Fills the single Trace_Request row from the current request and copies headers, form fields,
   * query string and server variables into name/value rows, one per key in each collection's key
   * order. Status_Code, Session_Id and Response_Encoding stay empty here; EndRequest and
   * set_StatusCode fill them later.
   */
  private void InitRequest()
  {
    int index = 0;
    DataRow row = this.NewRow(this.myRequestData, "Trace_Request");
    DateTime timestamp = this.myContext.get_Timestamp();
    // "G" is the general date pattern with long time.
    String timeText = timestamp.ToString("G");
    row.set_Item("Time_of_Request", timeText);
    String url = this.myContext.get_Request().get_RawUrl();
    // Drops the query string from the stored URL, e.g. "/shop/cart.aspx?id=7" becomes
    // "/shop/cart.aspx"; the query values go to Querystring_Collection instead.
    int queryIndex = url.indexOf("?");
    if(queryIndex != -1)
    {
      url = url.substring(0, queryIndex);
    }

    row.set_Item("Url", url);
    row.set_Item("Request_Type", this.myContext.get_Request().get_HttpMethod());
    row.set_Item("Request_Encoding", this.myContext.get_Request().get_ContentEncoding().get_EncodingName());
    // 1 = SortByCategory
    if(this.get_TraceMode().value__ == 1)
    {
      DataTable table = this.myRequestData.get_Tables().get_Item("Trace_Information");
      table.get_DefaultView().set_Sort("Category");
    }

    // This becomes row 0, which EndRequest and set_StatusCode later update in place by index.
    this.AddRow(this.myRequestData, "Trace_Request", row);
    String[] keys = this.myContext.get_Request().get_Headers().get_AllKeys();

    String headerValue = null;
    for(; index < keys.length; ++index)
    {
      row = this.NewRow(this.myRequestData, "Headers_Collection");
      row.set_Item("Name", keys[index]);
      headerValue = this.myContext.get_Request().get_Headers().get_Item(keys[index]);
      row.set_Item("Value", headerValue);
      this.AddRow(this.myRequestData, "Headers_Collection", row);
    }

    keys = this.myContext.get_Request().get_Form().get_AllKeys();
    index = 0;

    String formValue = null;
    for(; index < keys.length; ++index)
    {
      row = this.NewRow(this.myRequestData, "Form_Collection");
      row.set_Item("Name", keys[index]);
      formValue = this.myContext.get_Request().get_Form().get_Item(keys[index]);
      row.set_Item("Value", formValue);
      this.AddRow(this.myRequestData, "Form_Collection", row);
    }

    keys = this.myContext.get_Request().get_QueryString().get_AllKeys();
    index = 0;

    String queryValue = null;
    for(; index < keys.length; ++index)
    {
      row = this.NewRow(this.myRequestData, "Querystring_Collection");
      row.set_Item("Name", keys[index]);
      queryValue = this.myContext.get_Request().get_QueryString().get_Item(keys[index]);
      row.set_Item("Value", queryValue);
      this.AddRow(this.myRequestData, "Querystring_Collection", row);
    }

    keys = this.myContext.get_Request().get_ServerVariables().get_AllKeys();
    index = 0;

    String serverValue = null;
    for(; index < keys.length; ++index)
    {
      row = this.NewRow(this.myRequestData, "Server_Variables");
      row.set_Item("Name", keys[index]);
      // Server variables are read with Get rather than the indexer used for the other collections.
      serverValue = this.myContext.get_Request().get_ServerVariables().Get(keys[index]);
      row.set_Item("Value", serverValue);
      this.AddRow(this.myRequestData, "Server_Variables", row);
    }

  }

  /**
   * Creates a detached row with the named table's columns; it joins the table only through AddRow.
   */
  private DataRow NewRow(DataSet ds, String table)
  {
    return ds.get_Tables().get_Item(table).NewRow();
  }

  /**
   * Appends the row, so a constraint failure, such as a duplicate Control_Tree key, surfaces here
   * as an exception.
   */
  private void AddRow(DataSet ds, String table, DataRow row)
  {
    DataRowCollection rows = ds.get_Tables().get_Item(table).get_Rows();
    rows.Add(row);
  }

  /**
   * Records the rendered size of a control that was already added. A null id means the page
   * itself, stored as "__PAGE". An id with no row in Control_Tree is ignored without error.
   */
  public void AddControlSize(String controlId, int renderSize)
  {
    this.VerifyStart();
    DataTable table = this.myRequestData.get_Tables().get_Item("Control_Tree");
    if(controlId == null)
    {
      controlId = "__PAGE";
    }

    DataRow row = table.get_Rows().Find(controlId);
    if(row != null)
    {
      row.set_Item("Render_Size", new Int32(renderSize));
    }

  }

  /**
   * Same lookup as AddControlSize, overwriting the view state size given when the control was
   * added.
   */
  public void AddControlViewstateSize(String controlId, int viewstateSize)
  {
    this.VerifyStart();
    DataTable table = this.myRequestData.get_Tables().get_Item("Control_Tree");
    if(controlId == null)
    {
      controlId = "__PAGE";
    }

    DataRow row = table.get_Rows().Find(controlId);
    if(row != null)
    {
      row.set_Item("Viewstate_Size", new Int32(viewstateSize));
    }

  }

  /**
   * Adds one control-tree row. A null id or parent id maps to "__PAGE", so controls without a
   * parent appear as children of the page row. Render_Size starts at 0 until AddControlSize
   * reports it.
   */
  public void AddNewControl(String id, String parentId, String type, int viewstateSize)
  {
    this.VerifyStart();
    DataRow row = this.NewRow(this.myRequestData, "Control_Tree");
    if(id == null)
    {
      id = "__PAGE";
    }

    row.set_Item("Control_Id", id);
    if(parentId == null)
    {
      parentId = "__PAGE";
    }

    row.set_Item("Parent_Id", parentId);
    row.set_Item("Type", type);
    row.set_Item("Viewstate_Size", new Int32(viewstateSize));
    row.set_Item("Render_Size", new Int32(0));

    try
    {
      this.AddRow(this.myRequestData, "Control_Tree", row);
    } catch(Exception e)
    {
      // Any failure while adding, such as a repeated id under the primary key, becomes an
      // HttpException whose message joins the parts without spaces; id "btn" gives
      // "Duplicate_id_usedbtnTrace".
      throw new HttpException(String.valueOf(String.valueOf((new StringBuffer("Duplicate_id_used")).append(id).append("Trace"))));
    }

  }

  /**
   * Copies only the sort mode and enable setting; collected data and timers stay with this
   * instance.
   */
  public void CopySettingsTo(TraceContext tc)
  {
    tc.myTraceMode = this.myTraceMode;
    tc.myIsEnabled = this.myIsEnabled;
  }

  /**
   * Collects end-of-request data once. The flag is set before any work, so later calls only run
   * VerifyStart, even if an earlier call failed partway.
   */
  public void EndRequest()
  {
    this.VerifyStart();
    if(!this.myEndDataCollected)
    {
      this.myEndDataCollected = true;
      DataRow row = this.myRequestData.get_Tables().get_Item("Trace_Request").get_Rows().get_Item(0);
      int statusCode = this.myContext.get_Response().get_StatusCode();
      row.set_Item("Status_Code", new Int32(statusCode));
      Encoding encoding = this.myContext.get_Response().get_ContentEncoding();
      String encodingName = encoding.get_EncodingName();
      row.set_Item("Response_Encoding", encodingName);
      // Holds the application lock across the enumeration so the entries are read together; the
      // finally block releases it even if adding a row throws.
      this.myContext.get_Application().Lock();

      try
      {
        IEnumerator enumerator = this.myContext.get_Application().GetEnumerator();

        while(enumerator.MoveNext_IEnumerator())
        {
          row = this.NewRow(this.myRequestData, "Application_State");
          String key = enumerator.get_Current_IEnumerator().toString();
          String keyText;
          if(key == null)
          {
            keyText = NULLSTRING;
          } else
          {
            keyText = key;
          }

          row.set_Item("Application_Key", keyText);
          Object value = this.myContext.get_Application().get_Item(key);
          if(value != null)
          {
            // A failure while reading a value's type or text is printed and swallowed. The row is
            // still added with whichever of Type and Value were set before the failure.
            try
            {
              row.set_Item("Type", Type.GetType(value.getClass()));
              row.set_Item("Value", value.toString());
            } catch(Exception e)
            {
              e.printStackTrace();
            }
          } else
          {
            row.set_Item("Type", NULLSTRING);
            row.set_Item("Value", NULLSTRING);
          }

          this.AddRow(this.myRequestData, "Application_State", row);
        }

      } finally
      {
        this.myContext.get_Application().UnLock();
      }

      int cookieCount = this.myContext.get_Request().get_Cookies().get_Count();
      // Copies the request cookies into an array sized to the collection's current count.
      HttpCookie[] cookies = new HttpCookie[cookieCount];
      this.myContext.get_Request().get_Cookies().CopyTo(new array(cookies), 0);

      for(int i = 0; i < cookies.length; ++i)
      {
        row = this.NewRow(this.myRequestData, "Cookies_Collection");
        row.set_Item("Name", cookies[i].get_Name());
        // A cookie with subkeys shows them as "(key=value)  " pairs, e.g. subkeys a=1 and b=2 give
        // "(a=1)  (b=2)  "; a single-valued cookie shows its plain value.
        if(cookies[i].get_Values().HasKeys())
        {
          NameValueCollection values = cookies[i].get_Values();
          system.Text.StringBuilder builder = new system.Text.StringBuilder();
          IEnumerator valueEnumerator = values.GetEnumerator();
          String text = "";

          while(valueEnumerator.MoveNext_IEnumerator())
          {
            String cookieKey = valueEnumerator.get_Current_IEnumerator().toString();
            builder.Append("(");
            text = String.valueOf(String.valueOf(cookieKey)).concat("=");
            builder.Append(text);
            text = String.valueOf(String.valueOf(cookies[i].get_Item(cookieKey))).concat(")  ");
            builder.Append(text);
          }

          row.set_Item("Value", builder.toString());
        } else
        {
          row.set_Item("Value", cookies[i].get_Value());
        }

        // Size is name length plus value length plus one, with null parts counting zero; name "id"
        // and value "42" give 5.
        int size;
        if(cookies[i].get_Name() != null)
        {
          size = cookies[i].get_Name().length();
        } else
        {
          size = 0;
        }

        if(cookies[i].get_Value() != null)
        {
          size += cookies[i].get_Value().length();
        } else
        {
          size += 0;
        }

        row.set_Item("Size", new Int32(size + 1));
        this.AddRow(this.myRequestData, "Cookies_Collection", row);
      }

      // Session data is skipped when the request has no session. Otherwise the session id goes
      // onto request row 0 and each item becomes a Session_State row; unlike the application loop,
      // a failure reading a value here propagates.
      HttpSessionState session = this.myContext.get_Session();
      if(session != null)
      {
        DataTable requestTable = this.myRequestData.get_Tables().get_Item("Trace_Request");
        row = requestTable.get_Rows().get_Item(0);
        row.set_Item("Session_Id", session.get_SessionID());
        IEnumerator sessionEnumerator = session.GetEnumerator();

        while(sessionEnumerator.MoveNext_IEnumerator())
        {
          row = this.NewRow(this.myRequestData, "Session_State");
          String key = sessionEnumerator.get_Current_IEnumerator().toString();
          String keyText;
          if(key == null)
          {
            keyText = NULLSTRING;
          } else
          {
            keyText = key;
          }

          row.set_Item("Session_Key", keyText);
          Object value = session.get_Item(key);
          if(value != null)
          {
            row.set_Item("Type", Type.GetType(value.getClass()));
            row.set_Item("Value", value.toString());
          } else
          {
            row.set_Item("Type", NULLSTRING);
            row.set_Item("Value", NULLSTRING);
          }

          this.AddRow(this.myRequestData, "Session_State", row);
        }
      }

      this.ApplyTraceMode();
    }
  }

  /**
   * Returns the live DataSet rather than a copy, or null if collection has not started.
   */
  public DataSet GetData()
  {
    return this.myRequestData;
  }

  /**
   * Null defers to the runtime profile. Otherwise only Enable (1) turns tracing on, so Default (0)
   * and Disable (2) both read as off.
   */
  public boolean get_IsEnabled()
  {
    boolean enabled;
    if(this.myIsEnabled == null)
    {
      enabled = HttpRuntime.get_Profile().get_IsEnabled();
    } else
    {
      // 1 = Enable
      if(this.myIsEnabled.value__ != 1)
      {
        enabled = false;
        return enabled;
      }

      enabled = true;
    }

    return enabled;
  }

  /**
   * Follows the same rule as get_IsEnabled: null defers to the profile's page output flag, Enable
   * means true, and anything else means false.
   */
  public boolean get_PageOutput()
  {
    boolean pageOutput;
    if(this.myIsEnabled == null)
    {
      pageOutput = HttpRuntime.get_Profile().get_PageOutput();
    } else
    {
      // 1 = Enable
      if(this.myIsEnabled.value__ != 1)
      {
        pageOutput = false;
        return pageOutput;
      }

      pageOutput = true;
    }

    return pageOutput;
  }

  /**
   * Default (2) is resolved against the runtime profile on every call, so a profile change shows
   * without resetting this instance.
   */
  public TraceMode get_TraceMode()
  {
    TraceMode mode;
    // 2 = Default, taken from the runtime profile
    if(this.myTraceMode.value__ == 2)
    {
      mode = HttpRuntime.get_Profile().get_OutputMode();
    } else
    {
      mode = this.myTraceMode;
    }

    return mode;
  }

  /**
   * Writes the trace block only when page output is on and data has been collected. The tables
   * appear in a fixed order, and any table whose builder returns null is skipped.
   */
  public void Render(HtmlTextWriter output)
  {
    try
    {
      if(this.get_PageOutput() && this.myRequestData != null)
      {
        // Switches tracing off while rendering, so Write calls reached from control rendering add
        // no rows; the saved setting is restored afterwards.
        TraceEnable savedEnabled = this.myIsEnabled;
        this.myIsEnabled = new TraceEnable(2);
        output.Write("<div id=\"__asptrace\">\r\n");
        output.Write(HandlingTraceContext.get_StyleSheet());
        output.Write("<span class=\"tracecontent\">\r\n");
        DataTable table = this.myRequestData.get_Tables().get_Item("Trace_Request");
        Control control = HandlingTraceContext.CreateDetailsTable(table);
        if(control != null)
        {
          control.RenderControl(output);
        }
        table = this.myRequestData.get_Tables().get_Item("Trace_Information");
        control = HandlingTraceContext.CreateTraceTable(table);
        if(control != null)
        {
          control.RenderControl(output);
        }
        table = this.myRequestData.get_Tables().get_Item("Control_Tree");
        control = HandlingTraceContext.CreateControlTable(table);
        if(control != null)
        {
          control.RenderControl(output);
        }
        table = this.myRequestData.get_Tables().get_Item("Session_State");
        control = HandlingTraceContext.CreateTable(table);
        if(control != null)
        {
          control.RenderControl(output);
        }
        table = this.myRequestData.get_Tables().get_Item("Application_State");
        control = HandlingTraceContext.CreateTable(table);
        if(control != null)
        {
          control.RenderControl(output);
        }
        table = this.myRequestData.get_Tables().get_Item("Cookies_Collection");
        control = HandlingTraceContext.CreateTable(table);
        if(control != null)
        {
          control.RenderControl(output);
        }
        table = this.myRequestData.get_Tables().get_Item("Headers_Collection");
        control = HandlingTraceContext.CreateTable(table);
        if(control != null)
        {
          control.RenderControl(output);
        }
        table = this.myRequestData.get_Tables().get_Item("Form_Collection");
        control = HandlingTraceContext.CreateTable(table);
        if(control != null)
        {
          control.RenderControl(output);
        }
        table = this.myRequestData.get_Tables().get_Item("Querystring_Collection");
        control = HandlingTraceContext.CreateTable(table);
        if(control != null)
        {
          control.RenderControl(output);
        }
        table = this.myRequestData.get_Tables().get_Item("Server_Variables");
        control = HandlingTraceContext.CreateTable(table);
        if(control != null)
        {
          control.RenderControl(output);
        }
        output.Write("</span>\r\n</div>\r\n");
        this.myIsEnabled = savedEnabled;
      }
    } catch(exception x)
    {
      throw x;
    } catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Stores an explicit setting, so the runtime profile is no longer consulted for IsEnabled or
   * PageOutput.
   */
  public void set_IsEnabled(boolean value)
  {
    if(value)
    {
      this.myIsEnabled = TraceEnable.Enable;
    } else
    {
      this.myIsEnabled = TraceEnable.Disable;
    }

  }

  /**
   * Overwrites the status in row 0. EndRequest writes the response status into the same cell the
   * first time it runs, so a value set here survives only if it is set after that.
   */
  public void set_StatusCode(int value)
  {
    this.VerifyStart();
    DataTable table = this.myRequestData.get_Tables().get_Item("Trace_Request");
    DataRow row = table.get_Rows().get_Item(0);
    row.set_Item("Status_Code", new Int32(value));
  }

  /**
   * Accepts only values 0 to 2 and throws ArgumentException otherwise. The new mode is applied to
   * the view at once only when tracing is enabled; if not, it takes effect at the next
   * ApplyTraceMode.
   */
  public void set_TraceMode(TraceMode value)
  {
    if(value.value__ >= 0)
    {
      if(value.value__ > 2)
      {
        throw new ArgumentException();
      } else
      {
        this.myTraceMode = value;
        if(this.get_IsEnabled())
        {
          this.ApplyTraceMode();
        }

      }
    } else
    {
      throw new ArgumentException();
    }
  }

  /**
   * Prepares collection on first use: it builds the shared master schema if none exists, then
   * gives this instance its own clone filled by InitRequest. Each step is skipped once done, so
   * every public method can call it first.
   */
  public void VerifyStart()
  {
    TraceContext lockTarget;
    // The master is checked again after taking the monitor so that a caller who waited does not
    // rebuild it; the monitor is this instance.
    if(myMasterRequest == null)
    {
      lockTarget = this;
      Monitor.Enter(this);

      try
      {
        if(myMasterRequest == null)
        {
          this.InitMaster();
        }
      } finally
      {
        Monitor.Exit(lockTarget);
      }
    }

    if(this.myRequestData == null)
    {
      try
      {
        this.myRequestData = myMasterRequest.Clone();
      } catch(Exception e)
      {
        // a failed clone is ignored
      }

      this.InitRequest();
    }

  }

  /**
   * The one-argument Warn and Write forms use an empty category.
   */
  public void Warn(String message)
  {
    this.Write("", message, (exception)null, true);
  }

  public void Warn(String category, String message)
  {
    this.Write(category, message, (exception)null, true);
  }

  public void Warn(String category, String message, exception errorInfo)
  {
    this.Write(category, message, errorInfo, true);
  }

  public void Write(String message)
  {
    this.Write("", message, (exception)null, false);
  }

  public void Write(String category, String message)
  {
    this.Write(category, message, (exception)null, false);
  }

  public void Write(String category, String message, exception errorInfo)
  {
    this.Write(category, message, errorInfo, false);
  }

  /**
   * Does nothing when tracing is off, so callers need not check first. A null category or message
   * is stored as an empty string. The Warning column gets "yes" for warnings and "no" otherwise.
   */
  public void Write(String category, String message, exception errorInfo, boolean isWarning)
  {
    if(this.get_IsEnabled())
    {
      this.VerifyStart();
      if(category == null)
      {
        category = "";
      }

      if(message == null)
      {
        message = "";
      }

      // The counter is read before the row is built so the timings reflect when the call was made.
      long now = Counter.get_Value();
      DataRow row = this.NewRow(this.myRequestData, "Trace_Information");
      row.set_Item("Category", category);
      row.set_Item("Message", message);
      String warning;
      if(!isWarning)
      {
        warning = "no";
      } else
      {
        warning = "yes";
      }

      row.set_Item("Warning", warning);
      if(errorInfo != null)
      {
        row.set_Item("ErrorInfoMessage", errorInfo.get_Message());
        row.set_Item("ErrorInfoStack", errorInfo.get_StackTrace());
      }

      // The first Write leaves both timing columns empty and sets both marks. The second fills
      // From_First and From_Last with the same interval. From the third on, From_First counts from
      // the first write and From_Last from the one before; both are seconds with six decimals.
      long elapsed = now - this.myFirstTime;
      if(this.myFirstTime != -1L)
      {
        double seconds = (now - this.myFirstTime) / Counter.get_Frequency();
        String text = (new DOuble(seconds)).ToString("0.000000");
        row.set_Item("From_First", text);
      }

      elapsed = now - this.myLastTime;
      if(this.myLastTime != -1L)
      {
        double seconds = (now - this.myLastTime) / Counter.get_Frequency();
        String text = (new DOuble(seconds)).ToString("0.000000");
        row.set_Item("From_Last", text);
      }

      // Updated only after both intervals are computed; setting it earlier would make From_Last
      // zero.
      this.myLastTime = now;
      if(this.myFirstTime == -1L)
      {
        this.myFirstTime = now;
      }

      this.AddRow(this.myRequestData, "Trace_Information", row);
    }
  }

  /**
   * Returns the fixed type name, not trace content.
   */
  public String toString()
  {
    return "system.Web.TraceContext";
  }

}
