/*
 * Runs the class loaded by name in main inside this JVM, passing on the command-line arguments,
 * and signals its end over a local socket. A shutdown hook connects to port 6699 when the JVM
 * stops, whether the invoked main returns, exits or fails. end, running in another process, blocks
 * on that port until the connection arrives, so it waits for the tool run to finish.
 */
package utils.ejb;

import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.Socket;

public class WeblogicEJBCToolCall {

    public WeblogicEJBCToolCall() {
    }

    public static void main(String args[]) {
        try {
            // Registered before the invoke, so that even a System.exit inside the invoked main, or
            // the exit(1) below, still runs the hook and lets a waiting end return.
            Runtime.getRuntime().addShutdownHook(new MyInnerThread());
            Class ejbcClass = Class.forName("weblogic.ejbc");
            Object invokeArgs[] = null;
            // Looks up the static main that takes a String array; args.getClass() gives String[],
            // and the array is wrapped as a single element so invoke passes it as one argument.
            Method method = ejbcClass.getMethod("main", new Class[] {
                args.getClass()
            });
            invokeArgs = new Object[] {
                args
            };
            method.invoke(null, invokeArgs);
        } catch(Exception exception) {
            exception.printStackTrace();
            System.exit(1);
        }
    }

    public static void end() {
        try {
            // Must use the same port the hook connects to; accept blocks until one connection
            // arrives, then the listener closes, so each call waits for exactly one hook.
            ServerSocket serversocket = new ServerSocket(6699);
            Socket socket = serversocket.accept();
            serversocket.close();
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    static class MyInnerThread extends Thread {

        public void run() {
            try {
                Socket socket = new Socket("localhost", 6699);
                socket.close();
            } catch(Exception exception) {
                exception.printStackTrace();
            }
        }

        MyInnerThread() {
        }
    }

}
