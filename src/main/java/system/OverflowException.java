package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

/**
 * Every public constructor sets error code -2146233066. The serialization constructor leaves it
 * unset.
 */
public class OverflowException extends arithmeticException{
	
	static final public String AN_iNET="mscorlib";
	
//
// 摘要:
// 初始化 System.OverflowException 類別的新執行個體。
// 預設的屬性值如下表所示:
//
//
// 屬性初始值
// System.Exception.InnerException null
// System.Exception.Message 暫存器格式化的字串:「算術運算
// 製造溢位。」
public OverflowException()
	 
{
	super("Arithmetic operation resulted in an overflow.");
	SetErrorCode(-2146233066);
}

//
// 摘要:
// 使用指定的訊息初始化 System.OverflowException 類別的新執行個體。
//
// 參數:
// message:描述錯誤的訊息。message 的內容應該以電腦
// 可讀取的格式而非本地語言來理解。
public OverflowException(String message)
{
	super(message);
	SetErrorCode(-2146233066);

}

//
// 摘要:
// 使用指定的錯誤訊息及造成這個例外狀況之內部例外狀況的參考，
// 初始化 System.OverflowException 類別的新執行個體。
//
// 參數:
// message:描述錯誤的訊息。
//
// inner:造成目前的例外狀況的例外狀況。
public OverflowException(String message,exception inner)
	
{
	super(message, inner);
	SetErrorCode(-2146233066);
	 
}

//
// 摘要:
// SerializationInfo 使用序列化的資料初始化 資料表 類別的新執
// 行個體。
//
// 參數:
// info:儲存序列化物件資料的 System.Runtime.Serialization.SerializationInfo。
//
// context:(保留) 描述序列化資料的來源及目的。
protected OverflowException(SerializationInfo info,StreamingContext context)
	 
{
	super(info, context);
	
}

}
