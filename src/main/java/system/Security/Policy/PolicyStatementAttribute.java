/*
 * Bit flags for policy statements: Exclusive is 1, LevelFinal is 2, All is 3 (their OR) and
 * Nothing is 0. Callers combine them through value__, as NetCodeGroup.Resolve does.
 */
package system.Security.Policy;

public class PolicyStatementAttribute extends system.Enum
{
public final static String AN_iNET = "mscorlib";
public static PolicyStatementAttribute  All                =new PolicyStatementAttribute(3);
public static PolicyStatementAttribute   Exclusive          =new PolicyStatementAttribute(1);
public static PolicyStatementAttribute   LevelFinal         =new PolicyStatementAttribute(2);

public static PolicyStatementAttribute   Nothing            =new PolicyStatementAttribute(0);

public PolicyStatementAttribute(){}
public PolicyStatementAttribute(long value) 
{
super(value);
}

}
