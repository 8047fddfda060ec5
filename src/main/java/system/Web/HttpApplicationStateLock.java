package system.Web;

import system.Objectpeer;

/**
 * This class provides the fundamental locking mechanism used internally by classes in the Web application
 * state layer.
 */
public class HttpApplicationStateLock extends Objectpeer {
   /**
    * This member supports the System.Web infrastructure. It is not intended to be used directly from your code.
    */
   public int myRecursionCount;

   /**
    * Hash code of the thread that holds the write lock, or 0 when no thread holds it. Ownership is
    * decided by comparing this value with Thread.hashCode().
    */
   private int myThreadHashcode;
   // Number of readers holding the lock, or -1 while a writer holds it.
   private int myLock;

   /**
    * Acquires a shared read lock on the object that keeps writers from obtaining the lock.
    * This method blocks until the lock is obtained.
    */
   public void AcquireRead() {
      int hashCode= Thread.currentThread().hashCode();

      // A thread that holds the write lock takes no read lock. myLock is -1 then, so
      // AcquireReadInternal would wait on that thread's own lock forever. ReleaseRead skips the
      // same way.
      if (myThreadHashcode == hashCode)
         return;

      AcquireReadInternal();
   }

   /**
    * Releases a shared read lock on the object.
    */
   public void ReleaseRead() {
      int hashCode= Thread.currentThread().hashCode();

      // Matches the skip in AcquireRead, so the reader count is not decremented for a read that
      // was never counted.
      if (myThreadHashcode == hashCode)
         return;

      ReleaseReadInternal();
   }

   /**
    * Acquires a mutually exclusive write lock on the object to prevent other readers or writers from obtaining the
    * lock. This method blocks until the lock is obtained.
    */
   public void AcquireWrite() {
      int hashCode= Thread.currentThread().hashCode();

      // The write lock is re-entrant. The owner only counts nested acquisitions, and each one
      // needs its own ReleaseWrite.
      if (myThreadHashcode == hashCode) {
         ++myRecursionCount;
         return;
      }

      AcquireWriteInternal();
      // The owner is recorded only after the exclusive lock is held, so a waiting thread is never
      // taken for the owner.
      myThreadHashcode= hashCode;
      myRecursionCount= 1;
   }

   /**
    * Releases a mutually exclusive write lock on the object.
    */
   public void ReleaseWrite() {
      int hashCode= Thread.currentThread().hashCode();

      // Only the current owner of the lock can release it.
      if (myThreadHashcode != hashCode)
         return;

      // Only the last matching release frees the lock. The owner is cleared before
      // ReleaseWriteInternal wakes the waiting threads.
      --myRecursionCount;
      if (myRecursionCount != 0)
         return;
      myThreadHashcode= 0;
      ReleaseWriteInternal();
   }

   //--------------------------------------------- Private Methods ----------------------------------

   /**
    * Internal method which takes this object's lock unless it's in an (exclusive) write state.
    * It blocks until the lock is obtained. A count is maintained on each call to track the number
    * of readers that hold the lock.
    */
   private void AcquireReadInternal() {
      synchronized (this) {
         // While some other thread has exclusive access...
         while (myLock == -1) {
            // Allow other threads to enter the lock.
            try {
               // wait() gives up the monitor while waiting. Interrupts are swallowed, and the loop
               // checks the condition again.
               super.wait();
               // Then try again.
            } catch (InterruptedException e) {
            }
         }
         myLock++;
      }
   }

   /**
    * This internal method releases the read lock
    */
   private void ReleaseReadInternal() {
      synchronized (this) {
         // Wakes waiting writers only when the last reader leaves.
         if (--myLock == 0)
            super.notifyAll();
      }
   }

   /**
    * Internal method which takes this object's lock exclusively once no reader or writer holds it.
    * It blocks until the lock is obtained.
    */
   private void AcquireWriteInternal() {
      synchronized (this) {
         // While any other thread holds the lock...
         while (myLock != 0) {
            // Allow other threads to enter the lock.
            try {
               super.wait();
               // Then try again.
            } catch (InterruptedException e) {
            }
         }
         // -1 marks a writer and blocks all readers and writers until ReleaseWriteInternal resets
         // it to 0.
         myLock= -1;
      }
   }

   /**
    * This internal method releases the write lock.
    */
   private void ReleaseWriteInternal() {
      synchronized (this) {
         myLock= 0;
         // notifyAll wakes both readers and writers, and each one rechecks its own loop condition.
         super.notifyAll();
      }
   }

   public String toString() {
      return "system.Web.HttpApplicationStateLock";
   }

   // Reference to AssemblyInfo.
   public static final String AN_iNET = "system.web";
}
