/*
 * Exercises the SQL value types without a database: null propagation, overflow on fixed-width
 * integers, string comparison and concatenation, decimal arithmetic with sign and scale, date
 * rounding, and money with four decimal places. A result is checked either by its text, which pins
 * the scale, or by CompareTo, which ignores trailing zeros.
 */
package system.Data.SqlTypes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import system.OverflowException;

/**
 * Arithmetic, overflow, null handling and comparison of the SQL value types.
 */
public class SqlTypesTest
{
	@Test
	public void int32AddsAndKeepsNull()
	{
		assertEquals(5, SqlInt32.Add(new SqlInt32(2), new SqlInt32(3)).get_Value());
		assertTrue(SqlInt32.Add(new SqlInt32(2), SqlInt32.Null).get_IsNull());
	}

	@Test
	public void int16OverflowThrows()
	{
		// 32766 + 1 reaches exactly the largest short without error; adding 1 to 32767 must throw
		// OverflowException instead of wrapping to a negative value.
		assertEquals(32767, SqlInt16.Add(new SqlInt16((short) 32766), new SqlInt16((short) 1)).get_Value());
		try
		{
			SqlInt16.Add(new SqlInt16((short) 32767), new SqlInt16((short) 1));
			fail("no overflow");
		}
		catch (OverflowException e)
		{
		}
	}

	@Test
	public void stringsCompareAndConcatenate()
	{
		assertTrue(SqlString.LessThan(new SqlString("apple"), new SqlString("banana")).get_Value());
		assertTrue(SqlString.Equals(new SqlString("abc"), new SqlString("abc")).get_Value());
		assertEquals("abcd", SqlString.Concat(new SqlString("ab"), new SqlString("cd")).get_Value());
	}

	@Test
	public void decimalArithmetic()
	{
		SqlDecimal a = SqlDecimal.Parse("12.345");
		assertEquals("12.345", a.ToString());
		assertEquals("13.345", SqlDecimal.Add(a, SqlDecimal.Parse("1")).ToString());
		// CompareTo is used because the product's scale may differ from that of "10"; only the
		// value has to match.
		assertEquals(0, SqlDecimal.Multiply(SqlDecimal.Parse("2.5"), SqlDecimal.Parse("4")).CompareTo(SqlDecimal.Parse("10")));
		assertTrue(SqlDecimal.LessThan(SqlDecimal.Parse("-1.5"), SqlDecimal.Parse("0.1")).get_Value());
	}

	@Test
	public void decimalResultsKeepTheirSign()
	{
		// 2.5 × -3.2 gives -8.00: each operand has one decimal place, the two add up to two, and
		// the sign is kept.
		assertEquals("-8.00", SqlDecimal.Multiply(SqlDecimal.Parse("2.5"), SqlDecimal.Parse("-3.2")).ToString());
		assertEquals(0, SqlDecimal.Divide(SqlDecimal.Parse("-9"), SqlDecimal.Parse("3")).CompareTo(SqlDecimal.Parse("-3")));
		// 1.25 − 3 gives -1.75, a negative result from two positive operands.
		assertEquals("-1.75", SqlDecimal.Subtract(SqlDecimal.Parse("1.25"), SqlDecimal.Parse("3")).ToString());
	}

	@Test
	public void wideAndScaledValuesKeepTheirMagnitude()
	{
		// 10 / 0.25 must give 40, so the divisor's scale has to be taken into account.
		assertEquals(0, SqlDecimal.Divide(SqlDecimal.Parse("10"), SqlDecimal.Parse("0.25")).CompareTo(SqlDecimal.Parse("40")));
		// Floor rounds toward negative infinity, so -1.5 becomes -2, not -1.
		assertEquals(0, SqlDecimal.Floor(SqlDecimal.Parse("-1.5")).CompareTo(SqlDecimal.Parse("-2")));
		assertEquals(0, SqlDecimal.Ceiling(SqlDecimal.Parse("2.00")).CompareTo(SqlDecimal.Parse("2")));
		// 3,000,000,000 is beyond the int range, so the long constructor must keep its full
		// magnitude.
		assertEquals(3.0E9, new SqlDecimal(3000000000L).ToDouble(), 0);
		try
		{
			// 2^40 × 2^24 = 2^64, which exceeds the signed 64-bit range, so an overflow must be
			// reported.
			SqlInt64.Multiply(new SqlInt64(1L << 40), new SqlInt64(1L << 24));
			fail("no overflow");
		}
		catch (OverflowException e)
		{
		}
		// The last millisecond of a day rounds into the next day, so its day part equals that of
		// the following midnight.
		assertEquals(new SqlDateTime(2020, 1, 2).get_DayTicks(), new SqlDateTime(new system.DateTime(2020, 1, 1, 23, 59, 59, 999)).get_DayTicks());
	}

	@Test
	public void moneyHasFourDecimalPlaces()
	{
		// Money always prints four decimal places, even when the input had two.
		assertEquals("19.9900", SqlMoney.Parse("19.99").ToString());
		assertEquals("20.0100", SqlMoney.Add(SqlMoney.Parse("19.99"), SqlMoney.Parse("0.02")).ToString());
		assertEquals("10.0000", SqlMoney.Multiply(SqlMoney.Parse("2.5"), SqlMoney.Parse("4")).ToString());
		// 10 / 3 is cut to four places, giving 3.3333.
		assertEquals("3.3333", SqlMoney.Divide(SqlMoney.Parse("10"), SqlMoney.Parse("3")).ToString());
	}
}
