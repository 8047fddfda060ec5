/*
 * Expression node that applies one operator code to a single child node. Bind, the constancy
 * checks, HasLocalAggregate and DependsOn all defer to the child. Each Eval overload evaluates the
 * child first, then passes the result to EvalUnaryOp. Optimize folds a constant subtree into a
 * ConstNode.
 */
package system.Data;

import system.BOolean;
import system.BYte;
import system.Collections.arrayList;
import system.Convert;
import system.DBNull;
import system.DOuble;
import system.Decimal;
import system.Int16;
import system.Int32;
import system.Int64;
import system.Objectpeer;
import system.Single;
import system.string;

public class UnaryNode extends ExpressionNode {
    /**
     * Operator code: 0 returns the operand, 1 negates a number, 2 accepts a number unchanged, and
     * 3 negates its boolean value. Any other code throws UnsupportedOperator.
     */
    public int op;
    public ExpressionNode right;
    public static final String AN_iNET = "system.data";

    public UnaryNode(int op, ExpressionNode right) {
        this.op = op;
        this.right = right;
    }

    public void Bind(DataTable table, arrayList list) {
        right.Bind(table, list);
    }

    /**
     * Evaluates with no row; Optimize calls this only once the node is known to be constant.
     */
    public Object Eval() {
        return Eval((DataRow) null, new DataRowVersion(1536L));
    }

    public Object Eval(DataRow row, DataRowVersion version) {
        return EvalUnaryOp(op, right.Eval(row, version));
    }

    public Object Eval(int[] recordNos) {
        return EvalUnaryOp(op, right.Eval(recordNos));
    }

    public Object EvalUnaryOp(int op, Object operand) {
        Object result = null;
        int opValue = 0;

        result = DBNull.Value;
        // An unknown operand gives DBNull before the operator is examined, so no operator code is
        // checked for such input.
        if (DataExpression.IsUnknown(operand))
            return DBNull.Value;

        opValue = op;
        switch (opValue) {
            case 0:
                return operand;
            case 1:
                // negation, keeping the numeric type where possible
                if (ExpressionNode.IsNumeric(Objectpeer.GetType(operand))) {
                    // Byte and Int16 operands are widened to Int32 before negation, e.g. Int16 5
                    // gives Int32 -5. Int64, Single, DOuble and Decimal keep their type. A numeric
                    // operand of none of these seven types leaves result as DBNull.
                    if ((operand instanceof BYte ? (BYte) operand : null) != null)
                        result = new Int32(-Convert.ToByte(operand));
                    if ((operand instanceof Int16 ? (Int16) operand : null) != null)
                        result = new Int32(-((Int16) operand).value);
                    if ((operand instanceof Int32 ? (Int32) operand : null) != null)
                        result = new Int32(-((Int32) operand).value);
                    if ((operand instanceof Int64 ? (Int64) operand : null) != null)
                        result = new Int64(-((Int64) operand).value);
                    if ((operand instanceof Single ? (Single) operand : null) != null)
                        result = new Single(-((Single) operand).value);
                    if ((operand instanceof DOuble ? (DOuble) operand : null) != null)
                        result = new DOuble(-((DOuble) operand).value);
                    if ((operand instanceof Decimal ? (Decimal) operand : null) != null)
                        result = Decimal.op_UnaryNegation_Decimal((Decimal) operand);
                    return result;
                }
                throw ExprException.TypeMismatch(ToString());
            case 2:
                if (ExpressionNode.IsNumeric(Objectpeer.GetType(operand)))
                    return operand;
                throw ExprException.TypeMismatch(ToString());
            case 3:
                // Logical not: a true operand gives false, and anything ToBoolean reads as false
                // gives true.
                if (DataExpression.ToBoolean(operand))
                    return new BOolean(false);
                return new BOolean(true);
            default:
                throw ExprException.UnsupportedOperator(op);
        }
    }

    /**
     * Builds text such as "(" + operator + " " + operand + ")". The TypeMismatch errors above use
     * this text as their message.
     */
    public String ToString() {
        String str = "";
        String[] parts = null;

        parts = new String[5];
        parts[0] = "(";
        parts[1] = Operators.ToString(op);
        parts[2] = " ";
        parts[3] = Objectpeer.ToString(right);
        parts[4] = ")";
        str = string.Concat(parts);
        return str;
    }

    public boolean IsConstant() {
        return right.IsConstant();
    }

    public boolean IsTableConstant() {
        return right.IsTableConstant();
    }

    public boolean HasLocalAggregate() {
        return right.HasLocalAggregate();
    }

    public boolean DependsOn(DataColumn column) {
        return right.DependsOn(column);
    }

    public ExpressionNode Optimize() {
        Object result = null;

        // The child is optimized first so that IsConstant sees its folded form. A constant node is
        // then evaluated once and replaced by a ConstNode holding the result as Object.
        right = right.Optimize();
        if (!IsConstant())
            return this;
        result = Eval();
        return new ConstNode(DataValueType.Object, result, false);
    }
}
