/*
 * Names the kinds of network error as system.Enum constants, each built from a fixed numeric
 * value. The sixteen constants use the values 0 to 15, each exactly once, with Success as 0.
 */
package system.Net;

/**
 * 指定由异常生成的网络错误
 * 
 * 
 */
public class WebExceptionStatus extends system.Enum 
{
	public static final String AN_iNET = "system";

	/** 连接失败 */
	public static final WebExceptionStatus ConnectFailure = new WebExceptionStatus(2);

	/** 连接已关闭 */
	public static final WebExceptionStatus ConnectionClosed = new WebExceptionStatus(8);

	/** 保持活动连接失败 */
	public static final WebExceptionStatus KeepAliveFailure = new WebExceptionStatus(12);

	/** 名称解析失败 */
	public static final WebExceptionStatus NameResolutionFailure = new WebExceptionStatus(1);

	/** 挂起 */
	public static final WebExceptionStatus Pending = new WebExceptionStatus(13);

	/** 有一个管道错误 */
	public static final WebExceptionStatus PipelineFailure = new WebExceptionStatus(5);

	/** 协议错误 */
	public static final WebExceptionStatus ProtocolError = new WebExceptionStatus(7);

	/** 代理名称解析失败 */
	public static final WebExceptionStatus ProxyNameResolutionFailure = new WebExceptionStatus(15);

	/** 接收失败 */
	public static final WebExceptionStatus ReceiveFailure = new WebExceptionStatus(3);

	/** 请求被取消 */
	public static final WebExceptionStatus RequestCanceled = new WebExceptionStatus(6);

	/** 安全通道失败 */
	public static final WebExceptionStatus SecureChannelFailure = new WebExceptionStatus(10);

	/** 发送失败 */
	public static final WebExceptionStatus SendFailure = new WebExceptionStatus(4);

	/** 服务器协议冲突 */
	public static final WebExceptionStatus ServerProtocolViolation = new WebExceptionStatus(11);

	/** 成功 */
	public static final WebExceptionStatus Success = new WebExceptionStatus(0);

	/** 超时 */
	public static final WebExceptionStatus Timeout = new WebExceptionStatus(14);

	/** 信任失败 */
	public static final WebExceptionStatus TrustFailure = new WebExceptionStatus(9);

	/** 默认构造方法 */
	public WebExceptionStatus() {}

	/**
	 * Hands the value to system.Enum; any long is accepted, not only the values listed above.
	 */
	public WebExceptionStatus(long value)
	{
		super(value);
	}
}
