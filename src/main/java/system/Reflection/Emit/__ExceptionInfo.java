/*
 * Tracks one protected region while an ILGenerator emits code. Handler addresses and class tokens
 * grow together in parallel arrays, and the first handler closes the try range. Catch sets state 2
 * and finally sets state 3. A finally records class token 0, which the class format reads as
 * catch-any.
 */
package system.Reflection.Emit;

/**
 * One try block of an ILGenerator: its protected range, its handlers in the order they were
 * opened and its state (0 try, 1 filter, 2 catch, 3 finally, 4 fault, 5 done). A finally handler
 * takes the last catch slot and is written as a catch-any entry covering the range up to
 * m_endFinally.
 */
public class __ExceptionInfo extends system.Objectpeer
{
	public static final String AN_iNET = "mscorlib";

	public int m_startAddr;
	public int m_endAddr;
	public int m_endFinally;
	public int m_finallyAddr;
	public int[] m_catchAddr = new int[4];
	public int[] m_catchClass = new int[4];
	public int m_currentCatch;
	public int m_currentState;
	public int m_finallyIndex;
	public Label m_endLabel;
	public Label m_finallyEndLabel;

	public __ExceptionInfo()
	{
	}

	public __ExceptionInfo(int startAddr, Label endLabel)
	{
		m_startAddr = startAddr;
		m_endLabel = endLabel;
	}

	void AddHandler(int addr, int classToken)
	{
		// The two arrays always have the same length, so a single check grows both, doubling from
		// 4 to 8 to 16.
		if (m_currentCatch == m_catchAddr.length)
		{
			int[] a = new int[m_currentCatch * 2], c = new int[m_currentCatch * 2];
			System.arraycopy(m_catchAddr, 0, a, 0, m_currentCatch);
			System.arraycopy(m_catchClass, 0, c, 0, m_currentCatch);
			m_catchAddr = a;
			m_catchClass = c;
		}
		// the try range ends where its first handler begins
		if (m_currentCatch == 0)
			m_endAddr = addr;
		m_catchAddr[m_currentCatch] = addr;
		m_catchClass[m_currentCatch++] = classToken;
	}

	public void MarkCatchAddr(int catchAddr, int classToken)
	{
		AddHandler(catchAddr, classToken);
		m_currentState = 2;
	}

	/** handlerAddr is the catch-any entry, finallyAddr where its body goes on. */
	public void MarkFinallyAddr(int handlerAddr, int finallyAddr)
	{
		AddHandler(handlerAddr, 0);
		// The finally's catch-any entry marks where its covered range ends, and finallyAddr marks
		// where the shared finally body continues.
		m_endFinally = handlerAddr;
		m_finallyAddr = finallyAddr;
		m_currentState = 3;
	}

	public void Done(int endAddr)
	{
		m_currentState = 5;
	}

	public int GetCurrentState() { return m_currentState; }
	public Label GetEndLabel() { return m_endLabel; }
	public Label GetFinallyEndLabel() { return m_finallyEndLabel; }
	public void SetFinallyEndLabel(Label lbl) { m_finallyEndLabel = lbl; }
}
