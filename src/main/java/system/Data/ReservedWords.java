/*
 * Record that pairs a word with a token and an integer op, keeping a member-wise clone of the
 * given token rather than the caller's instance.
 */
package system.Data;

import system.Objectpeer;

public class ReservedWords extends Objectpeer
{
	public String word;
	public Tokens token = new Tokens(0L);
	public int op;
	
	public static final String AN_iNET = "system.data";

	public ReservedWords()
	{
		this(null, Tokens.None, 0);
	}

	public ReservedWords(String word, Tokens token, int op)
	{
		this.word = word;
		this.token = (Tokens)token.MemberwiseClone();
		this.op = op;
	}
}
