/*
 * Raises Elapsed repeatedly on a daemon actor thread that sleeps for Interval milliseconds between
 * ticks. The thread's loop runs only while _Enabled is true, so Start, Stop, Close and set_Enabled
 * steer it by setting that flag. Each tick stamps a new ElapsedEventArgs with the current time and
 * calls the combined handler list. With AutoReset off, the first tick clears Enabled and the loop
 * ends. Each actor thread is registered in RemotingServices.ThreadAndAppDomain under its hash
 * code, together with the creating AppDomain.
 */
package system.Timers;

import system.AppDomain;
import system.ComponentModel.component;
import system.DateTime;
import system.Delegate;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Runtime.Remoting.RemotingServices;

public class Timer extends component implements Runnable
{
    public static final String AN_iNET="system";

    private boolean _AutoReset=true;
    private boolean _Enabled=false;
    private double _Interval=100;
    private ElapsedEventHandler onIntervalElapsed;

    /**
     * Shared by all timers; numbers the thread names given by the interval constructor, so the
     * first two such timers get ActorThread_0 and ActorThread_1.
     */
    private static long counter;
    private Thread actor;

    public Timer()
    {
        actor=new Thread(this);
        RemotingServices.ThreadAndAppDomain.put(new Integer(actor.hashCode()),AppDomain.get_CurrentDomain());
        actor.setDaemon(true);
    }
    public Timer(TransparentProxy rp){super(rp);}

    public Timer(double interval)
    {
        _Interval=interval;
        actor=new Thread(this);
        actor.setName("ActorThread_"+counter++);
        RemotingServices.ThreadAndAppDomain.put(new Integer(actor.hashCode()),AppDomain.get_CurrentDomain());
        actor.setDaemon(true);
    }

    public void run()
    {
        while(_Enabled)
        {
            try
            {
                // The interval is cast to long, so fractional milliseconds are dropped: 250.9
                // sleeps 250 ms.
                Thread.currentThread().sleep((long)_Interval);
            }
            catch(Exception e)
            {
                // An interrupt from set_Enabled(false) ends the loop at the Enabled check, unless
                // Enabled was set true again meanwhile; any other exception ends the loop here.
                if(e instanceof InterruptedException)continue;
                break;
            }
            if(_Enabled)
            {
                ElapsedEventArgs event=new ElapsedEventArgs();
                event._SignalTime=DateTime.get_Now();
                // Reading the field once means an add or remove during this tick does not change
                // the list this call uses.
                ElapsedEventHandler handler=onIntervalElapsed;
                if(handler!=null)handler.Invoke(this,event);
                if(!_AutoReset)_Enabled=false;
            }
        }
    }

    public boolean get_AutoReset(){return _AutoReset;}
    public void set_AutoReset(boolean b)
    {
        if(b)_Enabled=b;
        _AutoReset=b;
    }

    public boolean get_Enabled(){return _Enabled;}
    public void set_Enabled(boolean b)
    {
        _Enabled=b;
        // Enabling goes through Start so the actor thread gets running. Disabling interrupts the
        // sleep, so the loop sees the cleared flag without waiting out the interval.
        if(b)Start();
        else
            actor.interrupt();
    }

    public double get_Interval(){return _Interval; }
    public void set_Interval(double d){_Interval=d;}

    public void add_Elapsed(ElapsedEventHandler value)
    {
        // Delegate.Combine builds the multicast list that run invokes; remove_Elapsed takes a
        // handler out the same way.
        onIntervalElapsed=(ElapsedEventHandler) Delegate.Combine(onIntervalElapsed,value);
    }
    public void remove_Elapsed(ElapsedEventHandler value)
    {
        onIntervalElapsed=(ElapsedEventHandler) Delegate.Remove(onIntervalElapsed,value);
    }

    public void BeginInit(){}
    public void EndInit(){_Enabled=false;}

    /**
     * A thread runs only once, so a Start after the actor has ended gives the timer a new actor
     * thread; while the actor still runs, it goes on raising Elapsed.
     */
    public void Start()
    {
        _Enabled=true;
        if(actor.isAlive())return;
        if(actor.getState()!=Thread.State.NEW)
        {
            Thread ended=actor;
            actor=new Thread(this,ended.getName());
            RemotingServices.ThreadAndAppDomain.put(new Integer(actor.hashCode()),AppDomain.get_CurrentDomain());
            actor.setDaemon(true);
        }
        actor.start();
    }
    /**
     * Stop and Close only clear the flag, so the actor's loop ends once its current sleep is over.
     * Because run checks the flag again after sleeping, no tick is raised for that interval.
     */
    public void Stop(){_Enabled=false;}
    public void Close(){_Enabled=false;}
}
