package system.Web.Configuration;

import system.Objectpeer;

/*
 * Each section of the browserCaps configuration consists of a group
 * of rules. There is a distinct class to represent each type of
 * rule, and they are each derived from the CapabilitiesRule
 * abstract base class.
 *
 * In the evaluation phase, an array of rules is evaluated in order.
 * A rule sets the CapabilitiesState.Exit flag to tell its parent
 * section to stop evaluating the remaining rules; a Case section
 * sets it once its own rules have been evaluated.
 */


abstract public class CapabilitiesRule  extends Objectpeer {
    static int Use = 0;
    static int Assign = 1;
    static int Filter = 2;
    static int Case = 3;
    int _type;

    public static final String AN_iNET = "system.web";

    /*
     *  This returns the type of this rule.
     */
    int get_Type()
    {
        return _type;
    }

    /*
     * This is the abstract base for the Evaluate method. This method
     * executes the rule, performs the appropriate state operation on
     * the rule state, and indicates whether the evaluator is to leave
     * this context.
     */

    abstract void Evaluate(CapabilitiesState state);

    CapabilitiesRule() {}
}
