package system.Web.Configuration;

/*
 * This class represents a rule for a variable assignment from
 * a server variable. When evaluated, the server variable is
 * resolved, and then assigned to the configured variable. As with
 * an assignment rule, the parent rule exit status is always
 * false.
 */

public class CapabilitiesUse extends CapabilitiesRule {

    public String _var;
    public String _as;

    public static final String AN_iNET = "system.web";

    public CapabilitiesUse(String var, String asParam) {
        _var = var;
        _as = asParam;
    }
    @Override
    public void Evaluate(CapabilitiesState state) {
        // _var names the server variable that is read. _as names the capabilities variable that is
        // written.
        state.SetVariable(_as, state.ResolveServerVariable(_var));
        state.set_Exit(false);
    }

}
