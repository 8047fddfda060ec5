/*
 * Stack of int values that boxes each into an Integer on Push and unboxes on Pop and Peek.
 */
package system.Runtime.Remoting.Emit;

import java.util.Stack;

class STACK extends Stack{
    public int Pop(){return ((Integer)super.pop()).intValue();}
    public void Push(int in){super.push(new Integer(in));}
    public boolean Empty(){return super.empty();}
    public int Peek(){return ((Integer)super.peek()).intValue();}
}
