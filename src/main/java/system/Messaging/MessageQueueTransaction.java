/*
 * Wraps one transacted JMS QueueSession, obtained through a JNDI lookup, and tracks its state in a
 * MessageQueueTransactionStatus. The constructor builds the connection and session and sets
 * Initialized (2). Begin starts the connection and sets Pending (3). Commit or Abort then end the
 * session, close the connection and set Committed (1) or Aborted (0). A null queuesession marks a
 * finished transaction, so any later Commit or Abort throws InvalidOperationException.
 * BeginQueueOperation and EndQueueOperation take and release this object's monitor around a queue
 * operation and must be called in pairs.
 */
package system.Messaging;

import javax.jms.Connection;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.naming.InitialContext;

import system.IDisposable;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Threading.Monitor;

// Allows several actions on Message Queuing queues to take place within the
// scope of a single transaction.
public class MessageQueueTransaction extends Objectpeer implements IDisposable {
    public static final String AN_iNET = "system.messaging";
    private boolean disposed;
    private QueueSession queuesession;
    private InitialContext initialcontext;
    private QueueConnectionFactory queueconnectionfactory;
    private QueueConnection queueconnection;

    // 事务状态
    private MessageQueueTransactionStatus transactionStatus = new MessageQueueTransactionStatus();


    public MessageQueueTransaction() {
        this.transactionStatus = new MessageQueueTransactionStatus(2L);//状态：Initialized
        try {
            this.initialcontext = new InitialContext();
            // The lookup relies on the JNDI environment supplying a "QueueConnectionFactory"
            // entry. A failure in the lookup, the cast or the connection creation surfaces as a
            // MessageQueueException that carries no cause.
            this.queueconnectionfactory = (QueueConnectionFactory) initialcontext.lookup("QueueConnectionFactory");
            this.queueconnection = queueconnectionfactory.createQueueConnection();
            // 开启事务
            this.queuesession = queueconnection.createQueueSession(true, Session.AUTO_ACKNOWLEDGE);
        } catch (Exception e) {
            throw new MessageQueueException();
        }
    }

    // Stops the pending transaction and rolls back all messages that have
    // participated in the transaction.
    public void Abort() {
        // The session is null once Commit, Abort or an explicit Dispose has run, so a second Abort
        // throws here instead of touching a closed connection.
        if (this.queuesession == null) {
            throw new InvalidOperationException("TransactionNotStarted");
        }

        try {
            this.queuesession.rollback();
            // The session is cleared before the connection is closed. If close throws, the session
            // is already null while the status keeps its earlier value.
            this.queuesession = null;
            this.queueconnection.close();
            this.transactionStatus = new MessageQueueTransactionStatus(0L);
        } catch (Exception e) {
            throw new MessageQueueException();
        }
    }

    protected QueueSession get_XQueueSession() {
        return queuesession;
    }

    /**
     * The monitor stays held after this returns, so each call must be followed by
     * EndQueueOperation.
     */
    protected void BeginQueueOperation() {
        Monitor.Enter(this);
        try {
            queueconnection.start();
        } catch (Exception e) {
            throw new MessageQueueException();
        }
    }

    protected void EndQueueOperation() {
        Monitor.Exit(this);
    }


    // Starts the connection and marks the transaction as pending.
    public void Begin() {
        Monitor.Enter(this);
        try {
            this.queueconnection.start();
            this.queuesession.run();
            // 3 is the Pending value of MessageQueueTransactionStatus.
            this.transactionStatus = new MessageQueueTransactionStatus(3L);// 设置事务为Pending
        } catch (Exception e) {
            throw new MessageQueueException();
        } finally {
            Monitor.Exit(this);
        }
    }


    public void Commit() {
        if (this.queuesession == null) {
            throw new InvalidOperationException("TransactionNotStarted");
        }

        Monitor.Enter(this);
        try {
            // The session is cleared only after both commit and close succeed. If either throws,
            // the session stays set and the status is unchanged, so Commit or Abort can be tried
            // again.
            this.queuesession.commit();
            this.queueconnection.close();
            this.queuesession = null;
            // 1 is the Committed value.
            this.transactionStatus = new MessageQueueTransactionStatus(1L);
        } catch (Exception e) {
            throw new MessageQueueException();
        } finally {
            Monitor.Exit(this);
        }
    }


    // Releases the resources used by the MessageQueueTransaction.
    public void Dispose() {
        Dispose(true);
    }

    public void Dispose_IDisposable() {
        Dispose();
    }


    // Rolls back the pending session when called explicitly; always marks the
    // transaction as disposed.
    protected void Dispose(boolean disposing) {
        // False comes from Finalize and skips every JMS call and the status change; only the
        // disposed flag is set.
        if (disposing) {
            // explicitly requested..
            if (this.queuesession != null) {
                Monitor.Enter(this);
                try {
                    this.queuesession.rollback();
                    this.queueconnection.close();
                } catch (Exception e) {
                    throw new MessageQueueException();
                } finally {
                    Monitor.Exit(this);
                }
            }
            // These two assignments run even when the session was already null. For example, a
            // Dispose after a successful Commit changes the status from Committed (1) to Aborted
            // (0).
            this.queuesession = null;
            this.transactionStatus = new MessageQueueTransactionStatus(0L);
        }
        disposed = true;
    }


//此方法重写 Finalize() 方法。
    public void Finalize() {
        try {
            // Passing false keeps JMS calls out of finalization, and the finally block still runs
            // the base Finalize if Dispose throws.
            Dispose(false);
        } finally {
            super.Finalize();

        }
    }


    // Gets the pending transaction status for the MessageQueueTransaction.
    public MessageQueueTransactionStatus get_Status() {
        return transactionStatus;
    }
}
