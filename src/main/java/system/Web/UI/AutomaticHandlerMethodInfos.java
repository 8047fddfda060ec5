/*
 * Holds one package-visible MethodInfo2 slot per page event (init, load, pre-render, unload, data
 * binding, error, transaction commit and abort) and has no logic of its own.
 */
package system.Web.UI;

import system.Objectpeer;

public final class AutomaticHandlerMethodInfos extends Objectpeer{

    public static final String AN_iNET="system.web";


    MethodInfo2 onAbortTransaction;
    MethodInfo2 onCommitTransaction;
    MethodInfo2 onDataBind;
    MethodInfo2 onError;
    MethodInfo2 onInit;
    MethodInfo2 onLoad;
    MethodInfo2 onPreRender;
    MethodInfo2 onUnload;

    public String toString() {return "system.Web.UI.AutomaticHandlerMethodInfos";}

}
