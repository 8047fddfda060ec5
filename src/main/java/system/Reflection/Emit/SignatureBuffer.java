/*
 * Collects signature bytes in an array that doubles whenever it is full, so m_buf may hold spare
 * bytes past m_curPos; AddData writes one unsigned value in one, two or four bytes.
 */
package system.Reflection.Emit;

/**
 * A growing byte buffer for signature bytes; m_curPos is the count written.
 */
public class SignatureBuffer extends system.Objectpeer {
	public static final String AN_iNET = "mscorlib";

	public byte[] m_buf = new byte[16];
	public int m_curPos;

	public void AddByte(int b) {
		if (m_curPos == m_buf.length) {
			byte[] n = new byte[m_buf.length * 2];
			System.arraycopy(m_buf, 0, n, 0, m_curPos);
			m_buf = n;
		}
		m_buf[m_curPos++] = (byte) b;
	}

	/** A compressed unsigned integer as metadata signatures write it. */
	public void AddData(int data) {
		// For example 300 (0x12C) is above 0x7F but within 0x3FFF, so it is written as two bytes,
		// 0x81 then 0x2C.
		if (data <= 0x7F) {
			AddByte(data);
		} else if (data <= 0x3FFF) {
			AddByte((data >> 8) | 0x80);
			AddByte(data);
		} else {
			AddByte((data >> 24) | 0xC0);
			AddByte(data >> 16);
			AddByte(data >> 8);
			AddByte(data);
		}
	}
}
