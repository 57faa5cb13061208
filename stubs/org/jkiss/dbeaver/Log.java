// Stand-in for the host API.
package org.jkiss.dbeaver;

public class Log
{
    public static Log getLog(Class<?> type) {
        return new Log();
    }

    public void warn(String message) {
        System.err.println(message);
    }
}
