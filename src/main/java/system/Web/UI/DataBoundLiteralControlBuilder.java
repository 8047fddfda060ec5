package system.Web.UI;

import system.Collections.IEnumerator;
import system.string;

/**
 * This class is responsible for parsing and building a DataBoundLiteralControl object
 * that contains both static and databound literal content.
 */
public class DataBoundLiteralControlBuilder extends ControlBuilder {
    public static final String AN_iNET = "system.web";
    @Override
    public String toString() {
        return "system.Web.UI.DataBoundLiteralControlBuilder";
    }

    public DataBoundLiteralControlBuilder() {

    }

    /**
     * Sub-builders must alternate, with static text at even indexes and binding expressions at odd
     * ones. The two counts and BuildChildren rely on this layout.
     */
    public void AddLiteralString(String s) {
        Object lastBuilder = super.GetLastBuilder();
        if (lastBuilder != null && lastBuilder instanceof String) {
            super.AddSubBuilder(null); // force empty op string counted if we have two consecutive strings.
        }
        super.AddSubBuilder(s);
    }


    public  void AddDataBindingExpression(CodeBlockBuilder codeBlockBuilder) {
        Object lastBuilder = GetLastBuilder();

        if (lastBuilder == null || lastBuilder instanceof CodeBlockBuilder) {
            // If there is no previous builder or there are 2 CodeBlockBuilders next to each other,
            // add a null so static strings and binding expressions keep alternating in the count.
            super.AddSubBuilder(null);
        }

        super.AddSubBuilder(codeBlockBuilder);
    }

    /**
     * For example, [null, cb] gives (2+1)/2 = 1 static and 2/2 = 1 databound, and ["a", cb, "b"]
     * gives 2 and 1.
     */
    public int GetStaticLiteralsCount() {
        // static literals occupy the even positions of the sub-builders
        return (super.get_SubBuilders().get_Count() + 1) / 2;

    }

    public int GetDataBoundLiteralCount() {
        // databound literals occupy the odd positions of the sub-builders
        return (super.get_SubBuilders().get_Count()) / 2;
    }

    public Object BuildObject() {
        // The counts are read once here, so every sub-builder must be added before BuildObject.
        Object dataBoundLiteralCtrl = new DataBoundLiteralControl(GetStaticLiteralsCount(),
                                                                GetDataBoundLiteralCount());
        this.InitObject(dataBoundLiteralCtrl);
        return dataBoundLiteralCtrl;
    }

    public void BuildChildren(Object parentObj) {
        DataBoundLiteralControl dataBoundControl = (DataBoundLiteralControl) parentObj;
        //go through the substrings
        if (subBuilders != null) {
            int idx = -1;

            IEnumerator txtEnum = subBuilders.GetEnumerator();

            while (txtEnum.MoveNext_IEnumerator()) {
                Object txt1 = txtEnum.get_Current_IEnumerator();
                idx++;
                // Null placeholders are skipped, which leaves that static slot unset. Index 2
                // fills slot 1.
                if (txt1 != null && idx % 2 != 1) {
                    // even substrings represent static part
                    dataBoundControl.SetStaticString(idx / 2, (String) txt1);
                }
            }
        }
    }
}
