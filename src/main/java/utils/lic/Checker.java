/*
 * Decides once, when created, whether the license file under the home path verifies for the
 * product, and answers every later check-in from that cached result. A refused check-in gets the
 * manager's error message written to the servlet response. Static setup builds the license and log
 * paths from pieces held in Feature, and log appends timestamped lines to that log file.
 */
package utils.lic;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Date;

import javax.servlet.ServletResponse;

public class Checker {
    /** The tool to verify user's license. */
    private LSManager lsm = null;

    /** Does the license valid. */
    private boolean licenseflag = false;

    /** The path of the iNET's license. e.g. c:/license/inet.lic -- Windows; /home/user/license/inet.lic -- Unix.*/
    private static String licPath = null;

    /** The path of the log file, it's used to keep maintain the trace of the license verification progress. */
    private static String logPath = null;

    /** User executes the main program. It counts the connection times. */
    private static int userCount = 0;

    /**
    * The constructor.
    */
    Checker() {
        lsm = new LSManager();
        // Runs once per instance; because Feature keeps a single instance, a license changed on
        // disk takes effect only when a new Checker is built.
        licenseflag = lsm.verify(Feature.bytesToString(Feature.F_INET), licPath);
    }

    /**
    * Check whether the connection to the main program is allowed.
    * If the license is not valid, the error message is written to the response.
    * @param res The response.
    * @return <code>True</code> means connection allowed; otherwise <code>False</code>,
    * @see Feature
    */
    synchronized boolean checkin(ServletResponse res) {
        if (licenseflag) return true;

        try {
            // Write failures are swallowed, so the caller still gets false even when the message
            // can't be sent.
            res.getOutputStream().print(lsm.get_errmsg());
        } catch(Exception e) {
        }

        return false;
    }

    /**
    * Check out to quit.
    */
    synchronized void checkout() {
    }

    static {
        // Depends on Feature's earlier static block having filled iNET_HOME and properties; the
        // log name joins properties[2], properties[0] and the first three characters of
        // properties[3].
        licPath = Feature.iNET_HOME + File.separator + Feature.properties[1] + File.separator + Feature.properties[2];
        logPath = Feature.iNET_HOME + File.separator + Feature.properties[3] + File.separator + Feature.properties[2] +
                  Feature.properties[0] + Feature.properties[3].substring(0, 3);
    }

    /**
    * Log the license verification.
    * @param msg The message.
    */
    static void log(String msg) {
        PrintWriter pw = null;
        try {
            pw = new PrintWriter( new FileWriter( logPath, true ) );
            pw.println("["+(new Date()).toString() + "]: " + msg);
        } catch(Exception e) {}
        // If opening the writer failed, pw is still null and this close throws, which the empty
        // catch absorbs.
        try { pw.close(); } catch(Exception e) {}
    }
}
