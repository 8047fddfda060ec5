package system.Web.Configuration;

/*
 * This class represents a variable assignment. It carries the variable
 * name and a pattern. When the assignment is evaluated, the pattern
 * is expanded and then assigned to the variable. Exit is always false
 * for this type of rule.
 */

public class CapabilitiesAssignment extends CapabilitiesRule {


    public String _var;
    public CapabilitiesPattern _pat;

    public static final String AN_iNET = "system.web";

    public CapabilitiesAssignment(String var, CapabilitiesPattern pat) {
        _type = Assign;
        _var = var;
        _pat = pat;
    }
    @Override
    public void Evaluate(CapabilitiesState state) {
        // The pattern is expanded against the current state, so a value assigned by an earlier
        // rule in the same pass is visible here.
        state.SetVariable(_var, _pat.Expand(state));
        state.set_Exit(false);

    }

}
