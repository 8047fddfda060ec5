/*
 * Formats a digit string through a custom numeric pattern of up to three ';'-separated sections
 * (positive, negative, zero), each parsed into its own NumberPattern. The constructor runs Scan,
 * which walks the pattern once. It records into the current section the digit placeholder
 * positions, the decimal point, comma scaling or grouping, percent signs and the exponent, and it
 * starts a new section at each accepted ';'. EndScan finalises each section. Format then picks a
 * section from the input's sign and value, rounds with RoundString, and inserts digits, separators
 * and exponent text into that section's data buffer: fraction part left to right, integer part
 * right to left.
 */
package system.Data.SqlTypes;

import system.Globalization.NumberFormatInfo;
import system.Objectpeer;

class NumberPatternGroup extends Objectpeer
{

	/**
	 * pospat is set by the two-argument constructor; negpat and zeropat stay null unless the
	 * pattern has those sections, and curpat is the section Scan is filling or Format is writing.
	 */
	NumberPattern negpat = null, pospat = null, zeropat = null, curpat = null;

	public static final String AN_iNET ="system.data";
	/* *** Object construction methods . *** */
	//一般のコンストラクタ
	NumberPatternGroup()
	{
	}

	/**
	 * The full pattern length serves as buffer capacity for the first section; later sections get
	 * the length remaining after their ';'.
	 */
	NumberPatternGroup(String pattern, NumberFormatInfo finfo){
		pospat = new NumberPattern(pattern.length(), finfo);
		curpat = pospat;
		Scan(pattern);
	}

	//パターンのスキャン
	private void Scan(String pattern){
		int i = 0, len = pattern.length(), temppos = -1, patcou = 0;
		StringBuffer	fbuf = new StringBuffer();
		boolean 		iskeep = false;

		while(i < len){
			char fch = pattern.charAt(i);
			switch(fch){
				case ';':
					// A third ';' or a ';' as the last character ends the scan, so text after the
					// third section is ignored.
					if(++patcou == 3 || i == len - 1){
						i = len;
						continue;
					}
					//エラーのチェック
					if(pattern.charAt(i + 1) == ';'){
						//エラーの見逃し
						if(patcou == 2 || i == len - 2 || pattern.charAt(i + 2) == ';'){
							i = len;
							continue;
						}
						//パラメータをスキップ
						i++;
						// An empty section ';;' skips the negative section, so the text after it
						// becomes the zero section; ';;' after the negative section, at the end,
						// or as ';;;' stops the scan instead.
						patcou++;
					}
					EndScan(fbuf, iskeep);
					fbuf.setLength(0);
					// The finished section is closed first, then a new one is made with the same
					// NumberFormatInfo; patcou 1 gives the negative section, 2 the zero section.
					if(patcou == 1){
						curpat = negpat = new NumberPattern(len - i, curpat.nfinfo);
					}
					else if(patcou == 2){
						curpat = zeropat = new NumberPattern(len - i, curpat.nfinfo);
					}
					break;
				case 'E':
				case 'e':
					if(i == len - 1){
						curpat.data.append(fch);
						break;
					}
					//指数をスキャンするかどうかと判断する
					char ch;
					int p;
					ch = pattern.charAt(i + 1);
					// E or e starts an exponent only when followed by '+', '-' or '0'; otherwise
					// it is copied as text.
					if(ch != '-' && ch != '+' && ch != '0'){
						curpat.data.append(fch);
						//普通の文字の場合
						break;
					}
					//後続の0を数える
					for(p = i + 2; p < len && pattern.charAt(p) == '0'; p++);
					//指数のチェック終り。通常記号の場合また、EXPの後ろに直接0が含まれないの場合
					if(ch != '0' && p == i +2){
						curpat.data.append(fch);
						curpat.data.append(ch);
						i = p;
						continue;
					}
					//一つしか指数にならない。もう一つは単純な文字
					if(curpat.exponent != null){
						curpat.data.append(pattern.substring(i, p));
						i = p;
						continue;
					}
					//スキャン
					iskeep = (i == 0 || pattern.charAt(i - 1) == ';') &&
							 (p == len || pattern.charAt(p) == ';');
					// exparsepos is the text position where the exponent will be inserted,
					// exorginalpos the placeholder index it follows.
					curpat.exponent = pattern.substring(i, p);
					curpat.exparsepos = curpat.data.length();
					curpat.exorginalpos = curpat.tracecount;
					i = p;
					continue;
				case '#':
				// Each placeholder records the text position it will later be filled at, and its
				// character goes into fbuf, which becomes the section's format string indexed by
				// placeholder number.
				case '0':
					//データ位置を記録する
					curpat.trace[curpat.tracecount++] = curpat.data.length();
					//トレンドのため。
					fbuf.append(fch);
					// Commas followed by another placeholder before the point mean grouping, so
					// "#,##0" sets isthousand and clears divnum, while trailing commas in "0,,"
					// leave divnum 2 for scaling in Format.
					if(curpat.divnum > 0 && curpat.point == -1){
						//数字の間のコンマは桁単位セパレータとして扱う
						curpat.divnum = 0;
						curpat.isthousand = true;
					}
					break;
				case '.':
					// Only the first '.' counts; point holds the number of placeholders before it.
					if(curpat.point == -1){
						curpat.point = curpat.tracecount;
					}
					break;
				case ',':
					// Commas before any placeholder or after the point are ignored.
					if(curpat.point == -1 && curpat.tracecount > 0){
						//桁単位変更
						curpat.divnum++;
					}
					break;
				case '%':
					// Each '%' multiplies the value by 100, counted as two extra digit shifts.
					curpat.percent += 2;
					curpat.data.append(curpat.nfinfo.get_PercentSymbol());
					break;
				case '\\':
					// A trailing backslash is dropped.
					if(i < len - 1){
						curpat.data.append(pattern.charAt(++i));
					}
					break;
				case '\"':
				case '\'':
					//スキャン
					i = FormatQuoteString(pattern, i, curpat.data);
					// continue is needed because FormatQuoteString already returns the index after
					// the closing quote.
					continue;
				default:
					curpat.data.append(fch);
					break;
			}
			i++;
		}
		EndScan(fbuf, iskeep);
	}

	private void EndScan(StringBuffer fbuf, boolean iskeep){
		// An exponent in a section without placeholders is put back as literal text at its
		// position, unless iskeep.
		if(curpat.tracecount == 0 && curpat.exponent != null && !iskeep){
			//データがないときの場合
			curpat.data.insert(curpat.exparsepos, curpat.exponent);
			//指数の使わない
			curpat.exponent = null;
			curpat.exparsepos =
			curpat.exorginalpos = -1;
		}
		//トレンド設定
		curpat.format = fbuf.toString();
	}

	/**
	 * Copies the text between the quote at pos and the next quote of the same kind into buf,
	 * returning the index after it, or the pattern length when unclosed.
	 */
	private static int FormatQuoteString(String pattern, int pos, StringBuffer buf){
		int len = pattern.length(), p = pos;

		//引用符(' または ")
		char ch = pattern.charAt(pos++);
		while(pos < len){
			char ch2 = pattern.charAt(pos++);
			if(ch2 == ch){
				return pos;
			}
			buf.append(ch2);
		}
		//閉じる引用符がない場合
		return pos;
	}

	/* *** 数値形式出力。 *** */
	//文字四捨五入
	static String RoundString(String src, int bit){
		//チェック
		if(bit == 0){
			return src;
		}
		// Drops the last bit digits with round-half-up: "12345" with bit 2 gives "123" since '4' <
		// '5'; "1995" with bit 1 gives "200"; "999" with bit 1 gives "100".
		int len = src.length();
		if(bit > len){
			//全部を遺棄
			return "";
		}
		len -= bit;
		if(src.charAt(len) < '5'){
			//端数を切り捨て
			return src.substring(0, len);
		}
		StringBuffer buf = new StringBuffer(src.substring(0, len));
		//末尾の9を0にして繰り上げる
		for(; --len >= 0 && src.charAt(len) == '9'; buf.setCharAt(len, '0'));
		//繰り上げ先の桁を加算
		if(len >= 0){
			buf.setCharAt(len, (char)(src.charAt(len) + 1));
		}
		//全桁が繰り上がった場合は先頭に1を追加
		else{
			// Every kept digit was 9, so a new leading 1 is needed.
			buf.insert(0, '1');
		}
		return buf.toString();
	}

	//指定された数値を文字とフォーマット
	String Format(String src){
		return Format(src, 0);
	}

	/**
	 * src is a digit string with an optional leading '-', and pointpos the count of its trailing
	 * digits that lie after the decimal point.
	 */
	String Format(String src, int pointpos){
		int cppoint, orginallen, vallen, pdigit, excount, pcount, pcount2;
		int pp, tscount;
		int i, valend, valencopy;
		int grouppointer, grouplen, tsize;
		int[] 	groupsizes = null;
		String 	decimalpoint;
		String 	decimalsep = null;
		String str;
		char fch;
		boolean isneg = false;
		// プラス、マイナスの判断
		curpat = pospat;
		// Without a negative section the sign is stripped here and NegativeSign added back at the
		// end; only the exact string "0" selects the zero section.
		if(src.charAt(0) == '-'){
			src = src.substring(1);
			if(negpat != null){
				curpat = negpat;
			}
			else{
				isneg = true;
			}
		}
		else if(src.length() == 1 && src.charAt(0) == '0' && zeropat != null){
			curpat = zeropat;
		}

		//デフォルトの追加ポインタ
		cppoint = pointpos;
		//位取りの追加
		if(curpat.divnum > 0){
			// Each scaling comma divides by 1000, treated as three more digits after the point.
			cppoint+=(curpat.divnum*3);
		}
		//小数点の計算
		pdigit=0;
		if(curpat.point >= 0){
			pdigit = curpat.tracecount - curpat.point;
		}
		//データ長さ
		vallen = src.length();
		orginallen = vallen;
		if(curpat.percent > 0){
			//パラセントが存在
			vallen += curpat.percent;
		}
		excount = 0;
		// excount is chosen so the digits left of the point exactly fill the integer placeholders,
		// and cppoint moves by the same amount.
		if(curpat.exponent != null){
			if(curpat.point != -1){
				excount = vallen - curpat.point;
			}
			else{
				excount = vallen - curpat.tracecount;
			}

			excount -= cppoint;
			cppoint += excount;
		}

		// 開点後の数値計算
		pcount = cppoint - pdigit;

		//四捨五入判断。%の仕事を考慮がの事
		pcount2 = pcount - curpat.percent;
		// pcount2 surplus fraction digits are rounded away; src "12345", pointpos 2, pattern "0.0"
		// rounds to "1235", keeps vallen 5, reads the fraction from index 3 and the integer from
		// index 2, spilling "12" ahead: "123.5".
		if(pcount2 > 0 && pdigit < cppoint){
			//四捨五入の動作
			src = RoundString(src, pcount2);
			//新しい長さ
			orginallen = src.length();
			// Rounding that adds a digit, such as 9.99 to 10.0, shifts the exponent by one.
			if(curpat.exponent != null && orginallen > curpat.tracecount){
				//指数の予約
				excount++;
				cppoint++;
			}
			// When rounding removes every digit, the zero section is used, or the positive one if
			// there is none.
			if(orginallen == 0){
				//ゼロパターンチェック
				if(zeropat != null){
					curpat = zeropat;
				}
				else{
					curpat = pospat;
				}
			}
			//長さ更新
			vallen = orginallen + pcount;
		}

		//コンマ(","の使用情報)
		if(curpat.isthousand){
			decimalsep = curpat.nfinfo.get_NumberGroupSeparator();
			groupsizes = curpat.nfinfo.get_NumberGroupSizes();
			// Group sizes run from index 0 to grouplen, and the last size repeats.
			grouplen = groupsizes.length - 1;
		}
		else{
			grouplen = -1;
		}
		grouppointer = 0;

		pp = curpat.tracecount;
		valend = -1;
		tscount = 0;
		//小数点の次からの計算
		if(curpat.point >= 0){
			decimalpoint = curpat.nfinfo.get_NumberDecimalSeparator();
			//小数点の読み込み終り位置
			valend = vallen - cppoint;
			valencopy = vallen;
			//小数点後の長さが違う時は修正
			if(valencopy > valend + pdigit){
				valencopy = valend + pdigit;
			}
			//情報の範囲をオーバーの場合対応
			if(valencopy > orginallen){
				valencopy = orginallen;
			}
			//整数部分のデータがなくオーバーの場合
			if(valencopy > valend){
				//データが存在する範囲を計算
				while(valencopy > 0 && src.charAt(valencopy - 1) == '0'){
					// Trailing zeros are trimmed so '#' places skip them, stopping at the first
					// fraction digit.
					if(--valencopy == valend){
						//= ０が終了
						break;
					}
				}
			}
			//小数点以下を前から順に処理
			for(pp = curpat.point - 1; ++pp < curpat.tracecount;){
				//指数が必要のかを判断
				if(curpat.exorginalpos == pp && pp > curpat.point){
					//指数情報を追加。プラス、マイナスを加える
					str = curpat.FormatExponentString(excount);
					//情報設定
					curpat.data.insert(curpat.exparsepos + tscount, str);
					tscount += str.length();
				}
				//処理
				switch(fch = curpat.format.charAt(pp)){
					// Fraction placeholders are filled left to right, so tscount adds the length
					// of text already inserted to each recorded position.
					case '0':
						pcount = curpat.trace[pp];
						if(pp == curpat.point){
							curpat.data.insert(pcount, decimalpoint);
							tscount += decimalpoint.length();
						}
						if(valend < 0){
							//整数部分の保管
							curpat.data.insert(pcount + tscount, '0');
							valend++;
						}
						else if(valend < valencopy){
							//実際のデータ出力
							curpat.data.insert(pcount + tscount, src.charAt(valend++));
						}
						else{
							//そうでない場合ゼロで補充
							curpat.data.insert(pcount + tscount, '0');
						}
						tscount++;
						break;
					case '#':
						//値で置き換える。必要のとき
						pcount = curpat.trace[pp];
						// '#' prints only while data remains or a '0' placeholder follows, so
						// "0.##" turns src "15" with pointpos 1 into "1.5".
						if(orginallen > 0 && valend < valencopy ||
						   curpat.format.indexOf('0', pp)>=0
						){
							if(pp == curpat.point){
								curpat.data.insert(pcount + tscount, decimalpoint);
								tscount += decimalpoint.length();
							}
							if(valend < 0){
								//整数部分の保管
								curpat.data.insert(pcount + tscount, '0');
								valend++;
							}
							else if(valend < valencopy){
								//値を出力する
								curpat.data.insert(pcount + tscount, src.charAt(valend++));
							}
							else{
								//そうでない場合ゼロで補充
								curpat.data.insert(pcount + tscount, '0');
							}
							tscount++;
						}
						break;
				}
			}
			//指数がまだ付加されないものを追加
			if(curpat.exorginalpos == pp){
				//指数情報を追加。プラス、マイナスを加える
				curpat.data.insert(
					curpat.exparsepos + tscount,
					curpat.FormatExponentString(excount));
				//フラグクリア(必要の指数の場合)
				curpat.exorginalpos = -1;
			}
			//ポインタ位置を逆にする
			pp = curpat.point;
		}
		//小数点の後を終り
		//整数部分のチェック
		//整数部分の長さ、左にあるゼロ数値の数値を考慮し算出
		tscount = 0;
		//整数部分の読み込み終り位置
		valend = vallen - cppoint - 1;
		//先頭にある予約数値
		valencopy = 0;
		// valend is the src index of the last integer digit; valencopy skips leading zeros up to
		// it, so they print only where '0' placeholders demand.
		if(valencopy <= valend){
			while(valencopy < orginallen && src.charAt(valencopy) == '0'){
				if(++valencopy > valend){
					//実際のデータなし。全部がゼロ」
					break;
				}
			}
		}
		//指数が今なら場所を設定の場合
		if(curpat.exorginalpos == pp){
			//指数情報を追加。プラス、マイナスを加える
			//文字列長の計算が不要
			curpat.data.insert(
				curpat.exparsepos,
				curpat.FormatExponentString(excount));
		}
		//整数部分の読み込み
		while(pp-- > 0){
			// Integer placeholders are filled right to left, so each insert lands before earlier
			// ones and recorded positions need no offset; tscount now counts digits since the last
			// group separator.
			switch(fch = curpat.format.charAt(pp)){
				case '0':
					pcount = curpat.trace[pp];
					if(curpat.isthousand && grouplen >= 0){
						tsize = groupsizes[grouppointer];
						// A group size of 0 stops grouping for the rest of the number.
						if(tsize == 0){
							curpat.isthousand = false;
						}
						else if(tsize == tscount){
							curpat.data.insert(pcount, decimalsep);
							tscount = 0;
							if(grouppointer < grouplen){
								grouppointer++;
							}
						}
					}
					// valend beyond the data happens when a percent or exponent shift adds zeros
					// after the last real digit.
					if(valend >= orginallen){
						curpat.data.insert(pcount, '0');
						valend--;
					}
					else if(valend < valencopy){
						//そうでない場合ゼロ値にセットのみ
						curpat.data.insert(pcount, '0');
					}
					else{
						//数値設定
						curpat.data.insert(pcount, src.charAt(valend--));
					}
					tscount++;
					break;
				case '#':
					//値で替わる。必要のとき
					pcount = curpat.trace[pp];
					// '#' prints only for a significant digit or when a '0' placeholder lies to
					// its left.
					if(valend >= valencopy ||
					   curpat.format.lastIndexOf('0', pp) >= 0
					){
						if(curpat.isthousand && grouplen >= 0){
							tsize = groupsizes[grouppointer];
							if(tsize == 0){
								curpat.isthousand = false;
							}
							else if(tsize == tscount){
								curpat.data.insert(pcount, decimalsep);
								tscount = 0;
								if(grouppointer < grouplen){
									grouppointer++;
								}
							}
						}
						if(valend >= orginallen){
							curpat.data.insert(pcount, '0');
							valend--;
						}
						//有効ゼロを処理
						else if(valend < valencopy){
							//そうでない場合ゼロ値にセットのみ
							curpat.data.insert(pcount, '0');
						}
						else{
							//数値を設定にする
							curpat.data.insert(pcount, src.charAt(valend--));
						}
						tscount++;
					}
					break;
			}
			//指数情報のその位置にある場合
			if(curpat.exorginalpos == pp){
				//指数情報を追加。プラス、マイナスを加える
				//文字列長の計算が不要
				curpat.data.insert(
					curpat.exparsepos,
					curpat.FormatExponentString(excount));
			}
		}
		// Digits left after all integer placeholders go in front of the first one, so 12345 with
		// pattern "0" prints "12345".
		if(valend >= valencopy && curpat.tracecount > 0){
			//パターンの桁数を超える数値が残る場合
			int startpos = curpat.trace[0];
			if(valend >= orginallen){
				//指定された位数が大きい場合
				int spos;
				for(i = valend - orginallen + 1, curpat.data.insert(startpos, src.substring(valencopy)),
					spos = startpos + orginallen - valencopy; --i >= 0; curpat.data.insert(spos, '0'));
			}
			else{
				curpat.data.insert(startpos, src.substring(valencopy,valend+1));
			}
			//続きの桁単位セパレータを処理する
			if(curpat.isthousand && grouplen >= 0){
				// Separators in the spilled digits continue the group count from tscount, measured
				// back from the end of the spilled text.
				for(valend = valend - valencopy + 1; valend > 0; ){
					if((tsize = groupsizes[grouppointer]) == 0){
						//処理しない
						break;
					}
					valend -= tsize - tscount;
					if(valend <= 0){
						break;
					}
					curpat.data.insert(startpos + valend, decimalsep);
					if(grouppointer < grouplen){
						grouppointer++;
					}
					tscount = 0;
				}
			}
		}
		//プラス、マイナスの追加
		if(isneg && orginallen > 0){
			curpat.data.insert(0, curpat.nfinfo.get_NegativeSign());
		}
		return curpat.data.toString();
	}
}
